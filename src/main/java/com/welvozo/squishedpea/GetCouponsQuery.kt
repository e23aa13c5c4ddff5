/*
 * Loads one page of coupons for a card and service location, together with the facets and paging
 * data of the same result, in one request. The query class holds the ten required variables, and
 * serializeVariables hands them to the variables adapter. adapter() reads the JSON into Data, and
 * rootField() exposes the same selection as a tree. The reply nests as Data → Coupon (facets,
 * coupons, paging), where Coupon is the wrapper and Coupon1 is one coupon entry.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCouponsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetCouponsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetCouponsQuerySelections

/**
 * Constructor values are sent as given. Each Kotlin type is non-null, matching a non-null
 * declaration in the document.
 */
data class GetCouponsQuery(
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
) : Query<GetCouponsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCouponsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetCouponsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetCouponsQuerySelections.couponsFields)
        .build()

    companion object {
        const val OPERATION_ID: String = "cf326cba88535c527999ad86c04d2d8c6f9990eb9e9d32c0336f59c43f511258"

        // The selection under coupons contains everything the count and facets queries select,
        // plus the coupon list. The fifteen fields inside coupons { } map one to one onto Coupon1.
        const val OPERATION_DOCUMENT: String = "query getCoupons(${'$'}cardNumber: String!, ${'$'}couponFilters: String!, ${'$'}filtersTargeted: String!, ${'$'}includeExpired: Boolean!, ${'$'}loadable: String!, ${'$'}loaded: String!, ${'$'}pagination: String!, ${'$'}serviceLocationId: String!, ${'$'}sorts: String!, ${'$'}sourceSystems: String!) { coupons(cardNumber: ${'$'}cardNumber, couponFilters: ${'$'}couponFilters, filtersTargeted: ${'$'}filtersTargeted, includeExpired: ${'$'}includeExpired, loadable: ${'$'}loadable, loaded: ${'$'}loaded, pagination: ${'$'}pagination, serviceLocationId: ${'$'}serviceLocationId, sorts: ${'$'}sorts, sourceSystems: ${'$'}sourceSystems) { facets { count id name } coupons { id name description title startDate endDate loaded loadable imageUrl circularId couponType sourceSystem loyaltyReward multiQty maxDiscount } paging { total size isEndOfList } } }"

        const val OPERATION_NAME: String = "getCoupons"
    }

    data class Data(
        val coupons: Coupon?
    ) : Query.Data

    /**
     * Coupon is the wrapper and Coupon1 the entry, and both are reached through fields named
     * coupons: data.coupons?.coupons is the list of entries. The list and each entry are nullable.
     */
    data class Coupon(
        val facets: List<Facet?>?,
        val coupons: List<Coupon1?>?,
        val paging: Paging?
    )

    /**
     * Same fields as Paging in GetCouponsFacetsQuery, but a separate class, so values from one
     * cannot be assigned to the other without copying.
     */
    data class Paging(
        val total: Int?,
        val size: Int?,
        val isEndOfList: Boolean?
    )

    /**
     * Dates stay raw strings and maxDiscount is a Double, so callers parse the dates and format
     * the amount. The Boolean flags are nullable, so a missing loaded or loadable is not the same
     * as false.
     */
    data class Coupon1(
        val id: String?,
        val name: String?,
        val description: String?,
        val title: String?,
        val startDate: String?,
        val endDate: String?,
        val loaded: Boolean?,
        val loadable: Boolean?,
        val imageUrl: String?,
        val circularId: String?,
        val couponType: String?,
        val sourceSystem: String?,
        val loyaltyReward: Boolean?,
        val multiQty: Boolean?,
        val maxDiscount: Double?
    )

    /**
     * Same shape as Facet in GetCouponsFacetsQuery, yet a distinct Kotlin type.
     */
    data class Facet(
        val count: Int?,
        val id: String?,
        val name: String?
    )
}
