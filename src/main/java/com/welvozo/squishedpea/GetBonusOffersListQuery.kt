/*
 * Fetches the loyalty offers for a card, offer type, order and service location. The four
 * constructor values fill the document's four String! variables through the variables adapter.
 * adapter() reads the reply's data object into a nullable list of LoyaltyOffersV2 entries. The
 * Kotlin names follow the server field loyaltyOffersV2, not the operation name getBonusOffersList,
 * so renaming the server field means changing both the document and Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetBonusOffersListQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetBonusOffersListQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetBonusOffersListQuerySelections

data class GetBonusOffersListQuery(
    val cardNumber: String,
    val offerType: String,
    val orderId: String,
    val serviceLocationId: String
) : Query<GetBonusOffersListQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetBonusOffersListQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetBonusOffersListQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetBonusOffersListQuerySelections.loyaltyOffersSelections)
        .build()

    companion object {
        const val OPERATION_ID: String = "b1014a34ea77fd0d82034f5a26164b9d88ff44e2b1f6e164cc5076c7c3db443c"

        // Selects 24 fields, and LoyaltyOffersV2 declares the same 24 in the same order.
        const val OPERATION_DOCUMENT: String = "query getBonusOffersList(${'$'}cardNumber: String!, ${'$'}offerType: String!, ${'$'}orderId: String!, ${'$'}serviceLocationId: String!) { loyaltyOffersV2(cardNumber: ${'$'}cardNumber, offerType: ${'$'}offerType, orderId: ${'$'}orderId, serviceLocationId: ${'$'}serviceLocationId) { id name description title startDate endDate optedIn progress unit goal percentComplete redeemValue rewardType rewardValue maxDiscount pointDisplay free legalText offerType imageUrl earnValue header limitsReached activationEndDate } }"

        const val OPERATION_NAME: String = "getBonusOffersList"
    }

    /**
     * Null when the server returns no list; single entries may also be null.
     */
    data class Data(
        val loyaltyOffersV2: List<LoyaltyOffersV2?>?
    ) : Query.Data

    /**
     * id is the one non-null field, so every entry built from a reply has an id, while any other
     * field may be absent. progress, rewardValue and maxDiscount are Doubles, whereas goal and
     * percentComplete are Ints.
     */
    data class LoyaltyOffersV2(
        val id: String,
        val name: String?,
        val description: String?,
        val title: String?,
        val startDate: String?,
        val endDate: String?,
        val optedIn: Boolean?,
        val progress: Double?,
        val unit: String?,
        val goal: Int?,
        val percentComplete: Int?,
        val redeemValue: String?,
        val rewardType: String?,
        val rewardValue: Double?,
        val maxDiscount: Double?,
        val pointDisplay: String?,
        val free: Boolean?,
        val legalText: String?,
        val offerType: String?,
        val imageUrl: String?,
        val earnValue: String?,
        val header: String?,
        val limitsReached: Boolean?,
        val activationEndDate: String?
    )
}
