/*
 * Looks up coupons by id for a card and service location. The three constructor values fill the
 * document's String! variables through the variables adapter. adapter() reads the reply into Data,
 * which nests a nullable couponById holding a nullable list of coupons. Every coupon field is
 * nullable, so entries missing any detail still parse.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCouponByIdQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetCouponByIdQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetCouponByIdQuerySelections

data class GetCouponByIdQuery(
    val cardNumber: String,
    val ids: String,
    val serviceLocationId: String
) : Query<GetCouponByIdQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCouponByIdQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetCouponByIdQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetCouponByIdQuerySelections.couponByIdFields)
        .build()

    companion object {
        const val OPERATION_ID: String = "3085d4523b9149fe76df1497a2a5d562f4a35a3ed5f0d2aaee66dc0d6d0f414b"

        // Selects 15 coupon fields, matching Coupon's properties one for one and in the same
        // order.
        const val OPERATION_DOCUMENT: String = "query getCouponById(${'$'}cardNumber: String!, ${'$'}ids: String!, ${'$'}serviceLocationId: String!) { couponById(cardNumber: ${'$'}cardNumber, ids: ${'$'}ids, serviceLocationId: ${'$'}serviceLocationId) { coupons { id name title description imageUrl startDate endDate legalText loaded circularId couponType sourceSystem loyaltyReward multiQty maxDiscount } } }"

        const val OPERATION_NAME: String = "getCouponById"
    }

    data class Data(
        val couponById: CouponById?
    ) : Query.Data

    /**
     * coupons may be null as a whole or entry by entry.
     */
    data class CouponById(
        val coupons: List<Coupon?>?
    )

    /**
     * maxDiscount is the only Double. loaded, loyaltyReward and multiQty are Booleans, and the
     * rest are Strings, dates included.
     */
    data class Coupon(
        val id: String?,
        val name: String?,
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val startDate: String?,
        val endDate: String?,
        val legalText: String?,
        val loaded: Boolean?,
        val circularId: String?,
        val couponType: String?,
        val sourceSystem: String?,
        val loyaltyReward: Boolean?,
        val multiQty: Boolean?,
        val maxDiscount: Double?
    )
}
