/*
 * Describes the loyaltyEmailLookUp query, which sends one email and gets back a loyaltyEmailUnique
 * result made of msg and code strings. The client builds the request from document(), which
 * returns the DOCUMENT constant, lets LoyaltyEmailLookUpQuery_VariablesAdapter write the email
 * variable, and decodes the reply into Data and LoyaltyEmailUnique through the response adapter.
 * As a data class, queries for the same email are equal.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.LoyaltyEmailLookUpQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.LoyaltyEmailLookUpQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.LoyaltyEmailLookUpQuerySelections

/** Whether an e-mail is free for a new loyalty card (msg and code of the answer). */
data class LoyaltyEmailLookUpQuery(
    val email: String
) : Query<LoyaltyEmailLookUpQuery.Data> {
    /**
     * loyaltyEmailUnique is nullable, so a reply with no result decodes to Data(null).
     */
    data class Data(
        val loyaltyEmailUnique: LoyaltyEmailUnique?
    ) : Query.Data

    data class LoyaltyEmailUnique(
        val msg: String?,
        val code: String?
    )

    override fun adapter(): ObjectAdapter<Data> = LoyaltyEmailLookUpQuery_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The adapter reads email from this instance; the document declares it String!.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LoyaltyEmailLookUpQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = LoyaltyEmailLookUpQuerySelections.loyaltyEmailUniqueSelections)
        .build()

    companion object {
        const val OPERATION_ID: String = "9c1e2d3f4a5b6c7d8e9f0a1b2c3d4e5f6a7b8c9d0e1f2a3b4c5d6e7f8a9b0c1d"
        // DOCUMENT is a plain val rather than a const, unlike the other two constants; its ${'$'}
        // pieces render as the literal $email.
        val DOCUMENT: String =
            "query loyaltyEmailLookUp(${'$'}email: String!) { loyaltyEmailUnique(email: ${'$'}email) { msg code } }"
        const val OPERATION_NAME: String = "loyaltyEmailLookUp"
    }
}
