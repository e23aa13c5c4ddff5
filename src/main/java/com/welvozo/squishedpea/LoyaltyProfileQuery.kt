/*
 * Describes the loyaltyProfile query, which looks up a profile by card number and returns its
 * postal address, card number and email. The card number is the only variable, written by
 * LoyaltyProfileQuery_VariablesAdapter from this instance. The reply is decoded through the
 * response adapter into Data, LoyaltyProfile and Address. As a data class, two queries compare
 * equal when their cardNumber strings match.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.LoyaltyProfileQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.LoyaltyProfileQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.LoyaltyProfileQuerySelections

data class LoyaltyProfileQuery(
    val cardNumber: String
) : Query<LoyaltyProfileQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this query so the adapter can write cardNumber, which the document declares String!.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LoyaltyProfileQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = LoyaltyProfileQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = LoyaltyProfileQuerySelections.profileSelections)
        .build()

    companion object {
        const val OPERATION_ID: String = "310104f5d9df9328d6d9f672a5bc4924313c9c7d3ef79724de3e0cca10bf6ffa"

        // The address selection nests eight fields; the ${'$'} escapes produce the literal
        // $cardNumber references.
        const val OPERATION_DOCUMENT: String = "query loyaltyProfile(${'$'}cardNumber: String!) { loyaltyProfile(cardNumber: ${'$'}cardNumber) { address { firstName lastName addressLine1 addressLine2 city state zip phone } cardNumber email } }"

        const val OPERATION_NAME: String = "loyaltyProfile"
    }

    data class Data(
        val loyaltyProfile: LoyaltyProfile?
    ) : Query.Data

    /**
     * Every level is nullable, from the profile to its address and each field, so a partial reply
     * still decodes.
     */
    data class LoyaltyProfile(
        val address: Address?,
        val cardNumber: String?,
        val email: String?
    )

    /**
     * Unlike DeliveryAddress in GetUserProfileQuery, this address carries no addressId and no
     * deliveryInstructions.
     */
    data class Address(
        val firstName: String?,
        val lastName: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val phone: String?
    )
}
