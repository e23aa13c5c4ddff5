/*
 * Defines a GraphQL query with no variables that fetches a wallet customer ID, that customer's
 * bank accounts and a flag for whether the pay-by-bank welcome is done. Apollo sends the request
 * using id(), document() and name(). It writes no variables and parses the reply through adapter()
 * into Data. Instances hold no state, so every instance is equal to every other.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.DigitalWalletUserAccountsInfoQuery_ResponseAdapter

class DigitalWalletUserAccountsInfoQuery : Query<DigitalWalletUserAccountsInfoQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.DigitalWalletUserAccountsInfoQuerySelections.__querySelections)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This operation has no variables
    }

    /**
     * obj() wraps the Data response adapter so that it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> = DigitalWalletUserAccountsInfoQuery_ResponseAdapter.Data.obj()

    /**
     * Compares classes only, because there are no variables to compare. hashCode matches this
     * rule.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val digitalWalletUserAccountsInfo: DigitalWalletUserAccountsInfo?,
    ) : Query.Data

    /**
     * Every field is nullable. accounts may be null as a whole or may hold null entries, so
     * callers must check both levels before they read an Account.
     */
    data class DigitalWalletUserAccountsInfo(
        val digitalWalletCustomerId: String?,
        val accounts: List<Account?>?,
        val isPayByBankWelcomeComplete: Boolean?,
    )

    data class Account(
        val accountId: String?,
        val bankName: String?,
        val bankAccountLastFour: String?,
        val accountType: String?,
        val accountStatus: String?,
    )

    companion object {
        const val OPERATION_ID: String =
            "acbe14315a75669bd117bdb9cc576abb258270d4bf23fcd75b14608eca87ca67"

        // language=GraphQL
        const val OPERATION_DOCUMENT: String =
            """query DigitalWalletUserAccountsInfo { digitalWalletUserAccountsInfo { digitalWalletCustomerId accounts { accountId bankName bankAccountLastFour accountType accountStatus } isPayByBankWelcomeComplete } }"""

        const val OPERATION_NAME: String = "DigitalWalletUserAccountsInfo"
    }
}
