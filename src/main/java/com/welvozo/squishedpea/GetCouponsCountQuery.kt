/*
 * Asks the coupons field only for its paging total, which gives the number of coupons that match a
 * card, service location and filter set without downloading the coupons. The ten constructor
 * values map one to one onto the query's required variables, and serializeVariables passes them to
 * the variables adapter. adapter() reads the reply into the nesting Data → Coupon → Paging, and
 * rootField() gives the selection tree for that same shape.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCouponsCountQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetCouponsCountQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetCouponsCountQuerySelections

/**
 * Filters, sorts, pagination and source systems travel as plain strings, so any structure inside
 * them is shared only between caller and server. includeExpired is the only Boolean.
 */
data class GetCouponsCountQuery(
    val cardNumber: String,
    val couponFilters: String,
    val filtersTargeted: String,
    val includeExpired: Boolean,
    val loadable: String,
    val loaded: String,
    val pagination: String,
    val serviceLocationId: String,
    val sorts: String,
    val sourceSystems: String
) : Query<GetCouponsCountQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCouponsCountQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetCouponsCountQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetCouponsCountQuerySelections.couponsCountFields)
        .build()

    companion object {
        const val OPERATION_ID: String = "4f1910247d3436cc44d6fd1fb99d533e4b442181afe8a556c36eb9d3e8cf9faf"

        // Only paging { total } is selected under coupons. Adding a field here without adding it
        // to Paging and to the selections object puts the types out of step with the document.
        const val OPERATION_DOCUMENT: String = "query getCouponsCount(${'$'}cardNumber: String!, ${'$'}couponFilters: String!, ${'$'}filtersTargeted: String!, ${'$'}includeExpired: Boolean!, ${'$'}loadable: String!, ${'$'}loaded: String!, ${'$'}pagination: String!, ${'$'}serviceLocationId: String!, ${'$'}sorts: String!, ${'$'}sourceSystems: String!) { coupons(cardNumber: ${'$'}cardNumber, couponFilters: ${'$'}couponFilters, filtersTargeted: ${'$'}filtersTargeted, includeExpired: ${'$'}includeExpired, loadable: ${'$'}loadable, loaded: ${'$'}loaded, pagination: ${'$'}pagination, serviceLocationId: ${'$'}serviceLocationId, sorts: ${'$'}sorts, sourceSystems: ${'$'}sourceSystems) { paging { total } } }"

        const val OPERATION_NAME: String = "getCouponsCount"
    }

    data class Data(
        val coupons: Coupon?
    ) : Query.Data

    data class Coupon(
        val paging: Paging?
    )

    /**
     * total is nullable, and a null Data.coupons or paging also leaves no count. For example,
     * data.coupons?.paging?.total ?: 0 turns any missing level into zero.
     */
    data class Paging(
        val total: Int?
    )
}
