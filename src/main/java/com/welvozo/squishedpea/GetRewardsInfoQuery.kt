/*
 * Defines a query that reads a rewards summary for a card number at a given store.
 * serializeVariables writes cardNumber and storeNumber through the variables adapter. adapter()
 * reads the reply into Data, which nests RewardsInfo, its Balance list and each balance's
 * BalanceDetail list. rootField() exposes the same selections under the schema Query type.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetRewardsInfoQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetRewardsInfoQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetRewardsInfoQuerySelections
import com.welvozo.squishedpea.type.RewardsProgramCode

data class GetRewardsInfoQuery(
    val cardNumber: String,
    val storeNumber: String
) : Query<GetRewardsInfoQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The variables adapter writes cardNumber and storeNumber from this instance. Both are
     * declared String! in the document, so every request must carry both, and the constructor
     * accepts no nulls.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetRewardsInfoQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetRewardsInfoQuery_ResponseAdapter.Data.obj()

    /**
     * Query is written with its full package here because the bare name Query in this file refers
     * to the Apollo interface imported above. The type used here is the schema's root type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetRewardsInfoQuerySelections.rewardsInfoQuery)
        .build()

    companion object {
        const val OPERATION_ID: String = "33fda5944d569e984c1685aee13b9906d7a2b93bfa44665970c88c59d50269b0"

        // The reply nests three levels: rewardsInfo, then balances, then balanceDetail. This
        // matches the Data, RewardsInfo, Balance and BalanceDetail classes below field for field.
        const val OPERATION_DOCUMENT: String = "query getRewardsInfo(${'$'}cardNumber: String!, ${'$'}storeNumber: String!) { rewardsInfo(cardNumber: ${'$'}cardNumber, storeNumber: ${'$'}storeNumber) { yearToDateSavings rewardsName balances { id name balance rewardsProgramCode rewardsProgramTitle availableDollarAmount balanceDetail { type balance expirationDate rewardType dollarsToExpire balanceToExpire } } } }"

        const val OPERATION_NAME: String = "getRewardsInfo"
    }

    data class Data(
        val rewardsInfo: RewardsInfo?
    ) : Query.Data

    data class RewardsInfo(
        val yearToDateSavings: Double?,
        val rewardsName: String?,
        val balances: List<Balance?>?
    )

    data class Balance(
        val id: String?,
        val name: String?,
        val balance: Double?,
        val rewardsProgramCode: RewardsProgramCode?,
        val rewardsProgramTitle: String?,
        val availableDollarAmount: Double?,
        val balanceDetail: List<BalanceDetail?>?
    )

    /**
     * balance is an Int here while Balance.balance is a Double, so code that compares or adds the
     * two needs a conversion. dollarsToExpire and balanceToExpire are Doubles.
     */
    data class BalanceDetail(
        val type: String?,
        val balance: Int?,
        val expirationDate: String?,
        val rewardType: String?,
        val dollarsToExpire: Double?,
        val balanceToExpire: Double?
    )
}
