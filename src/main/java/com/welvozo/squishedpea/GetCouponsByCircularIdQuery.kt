/*
 * Builds a GraphQL query for the coupons tied to one circular, for a given card and service
 * location, and defines the Kotlin types the reply is read into. The three constructor values
 * become the query's required variables, and serializeVariables passes them to the variables
 * adapter. adapter() turns the JSON reply into Data. rootField() describes the same field
 * selection as a tree, for code that walks selections instead of parsing the document.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCouponsByCircularIdQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetCouponsByCircularIdQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetCouponsByCircularIdQuerySelections

/**
 * Because this is a data class, two queries with the same card number, external id and service
 * location are equal and hash alike. All three values are non-null, matching the String!
 * declarations in the document.
 */
data class GetCouponsByCircularIdQuery(
    val cardNumber: String,
    val externalId: String,
    val serviceLocationId: String
) : Query<GetCouponsByCircularIdQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCouponsByCircularIdQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetCouponsByCircularIdQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetCouponsByCircularIdQuerySelections.couponsByCircularIdFields)
        .build()

    companion object {
        const val OPERATION_ID: String = "85c988c3200f73ba7bfb61eef8f8d4dabd7f9e2e253debacbd287f8cf117e197"

        // ${'$'} is how Kotlin puts a literal dollar sign in a string, so the text sent reads
        // $cardNumber and so on. The twelve fields selected here map one to one onto
        // CouponsByCircularId and must stay in step with it and with the selections object.
        const val OPERATION_DOCUMENT: String = "query getCouponsByCircularId(${'$'}cardNumber: String!, ${'$'}externalId: String!, ${'$'}serviceLocationId: String!) { couponsByCircularId(cardNumber: ${'$'}cardNumber, externalId: ${'$'}externalId, serviceLocationId: ${'$'}serviceLocationId) { id circularId name title description couponType imageUrl startDate endDate legalText loaded loadable } }"

        const val OPERATION_NAME: String = "getCouponsByCircularId"
    }

    /**
     * Both the list and each entry may be null, so a missing list, a null element and an empty
     * list are three separate cases for callers.
     */
    data class Data(
        val couponsByCircularId: List<CouponsByCircularId?>?
    ) : Query.Data

    /**
     * Every field is nullable, so a coupon with no title or no loaded flag still fits this type,
     * and a null loaded is not the same as false.
     */
    data class CouponsByCircularId(
        val id: String?,
        val circularId: String?,
        val name: String?,
        val title: String?,
        val description: String?,
        val couponType: String?,
        val imageUrl: String?,
        val startDate: String?,
        val endDate: String?,
        val legalText: String?,
        val loaded: Boolean?,
        val loadable: Boolean?
    )
}
