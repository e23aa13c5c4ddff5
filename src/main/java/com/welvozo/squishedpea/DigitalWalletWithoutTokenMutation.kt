/*
 * Defines a GraphQL mutation that sends nine required strings to the digitalWalletToken field,
 * with no token argument. It reads back a token, a scanned status and a message. Apollo sends the
 * request using id(), document() and name(). serializeVariables hands the whole object to the
 * variables adapter, and adapter() parses the reply into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.DigitalWalletWithoutTokenMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.DigitalWalletWithoutTokenMutation_VariablesAdapter

/**
 * As a data class, this type's equality, hashing and toString cover all nine variables, so two
 * mutations with different inputs never compare equal.
 */
data class DigitalWalletWithoutTokenMutation(
    val appName: String,
    val paymentInfo: String,
    val paymentType: String,
    val loyaltyNumber: String,
    val maskedAccountNumber: String,
    val storeNumber: String,
    val serviceLocationId: String,
    val tokenType: String,
    val capsId: String,
) : Mutation<DigitalWalletWithoutTokenMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.DigitalWalletWithoutTokenMutationSelections.__mutationSelections)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this object to the variables adapter so that its nine fields become the JSON
        // variables of the request.
        DigitalWalletWithoutTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = DigitalWalletWithoutTokenMutation_ResponseAdapter.Data.obj()

    data class Data(
        val digitalWalletToken: DigitalWalletToken?,
    ) : Mutation.Data

    /**
     * Has the same fields as the with-token mutation's DigitalWalletToken but is a separate type,
     * so a value of one cannot be passed where the other is expected. Every field may be null.
     */
    data class DigitalWalletToken(
        val token: String?,
        val scannedStatus: String?,
        val message: String?,
    )

    /**
     * ${'$'} puts a literal dollar sign into the raw string for each GraphQL variable reference.
     * Unlike the with-token document, this one declares no $token and passes no token argument.
     */
    companion object {
        const val OPERATION_ID: String =
            "6aaf150addb2e74d5712d7fd9bfbf71b878d9021bb33c7d4e7cae3caeb782575"

        // language=GraphQL
        const val OPERATION_DOCUMENT: String =
            """mutation DigitalWalletWithoutToken(${'$'}appName: String!, ${'$'}paymentInfo: String!, ${'$'}paymentType: String!, ${'$'}loyaltyNumber: String!, ${'$'}maskedAccountNumber: String!, ${'$'}storeNumber: String!, ${'$'}serviceLocationId: String!, ${'$'}tokenType: String!, ${'$'}capsId: String!) { digitalWalletToken(appName: ${'$'}appName, paymentInfo: ${'$'}paymentInfo, paymentType: ${'$'}paymentType, loyaltyNumber: ${'$'}loyaltyNumber, maskedAccountNumber: ${'$'}maskedAccountNumber, storeNumber: ${'$'}storeNumber, serviceLocationId: ${'$'}serviceLocationId, tokenType: ${'$'}tokenType, capsId: ${'$'}capsId) { token scannedStatus message } }"""

        const val OPERATION_NAME: String = "DigitalWalletWithoutToken"
    }
}
