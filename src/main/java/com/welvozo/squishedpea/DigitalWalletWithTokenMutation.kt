/*
 * Defines a GraphQL mutation that sends nine required strings and an optional token to the
 * digitalWalletToken field. It reads back a token, a scanned status and a message. Apollo sends
 * the request using id(), document() and name(). serializeVariables hands the whole object to the
 * variables adapter, and adapter() parses the reply into Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.DigitalWalletWithTokenMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.DigitalWalletWithTokenMutation_VariablesAdapter

/**
 * As a data class, this type's equality and hashing cover all ten variables, unlike the
 * variable-free queries that compare by class alone. token is an Optional, so a caller can leave
 * it unset or give it a value, which may be null.
 */
data class DigitalWalletWithTokenMutation(
    val appName: String,
    val paymentInfo: String,
    val paymentType: String,
    val loyaltyNumber: String,
    val maskedAccountNumber: String,
    val storeNumber: String,
    val serviceLocationId: String,
    val tokenType: String,
    val capsId: String,
    val token: Optional<String?>,
) : Mutation<DigitalWalletWithTokenMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.DigitalWalletWithTokenMutationSelections.__mutationSelections)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this object to the variables adapter so that its fields become the JSON variables
        // of the request.
        DigitalWalletWithTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = DigitalWalletWithTokenMutation_ResponseAdapter.Data.obj()

    data class Data(
        val digitalWalletToken: DigitalWalletToken?,
    ) : Mutation.Data

    /**
     * Every reply field is nullable, so token, scannedStatus and message each need a null check.
     */
    data class DigitalWalletToken(
        val token: String?,
        val scannedStatus: String?,
        val message: String?,
    )

    /**
     * In the document, ${'$'} inserts a literal dollar sign so that GraphQL variable references
     * are not read as Kotlin string templates. The nine String! variables are required, while
     * $token is a plain String and may be null.
     */
    companion object {
        const val OPERATION_ID: String =
            "c11fa5ac2e7cb44bb6c7488b9345e42889481755ea0e2964ddc348319a181d19"

        // language=GraphQL
        const val OPERATION_DOCUMENT: String =
            """mutation DigitalWalletWithToken(${'$'}appName: String!, ${'$'}paymentInfo: String!, ${'$'}paymentType: String!, ${'$'}loyaltyNumber: String!, ${'$'}maskedAccountNumber: String!, ${'$'}storeNumber: String!, ${'$'}serviceLocationId: String!, ${'$'}tokenType: String!, ${'$'}capsId: String!, ${'$'}token: String) { digitalWalletToken(appName: ${'$'}appName, paymentInfo: ${'$'}paymentInfo, paymentType: ${'$'}paymentType, loyaltyNumber: ${'$'}loyaltyNumber, maskedAccountNumber: ${'$'}maskedAccountNumber, storeNumber: ${'$'}storeNumber, serviceLocationId: ${'$'}serviceLocationId, tokenType: ${'$'}tokenType, capsId: ${'$'}capsId, token: ${'$'}token) { token scannedStatus message } }"""

        const val OPERATION_NAME: String = "DigitalWalletWithToken"
    }
}
