/*
 * Fetches the facets (count, id and name) and the paging details of the coupons that match a card,
 * service location and filter set, without the coupon entries themselves. It takes the same ten
 * required variables as GetCouponsCountQuery and GetCouponsQuery, so one set of filter strings can
 * drive all three. serializeVariables writes the variables through the variables adapter,
 * adapter() parses the reply into Data, and rootField() gives the selection tree.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.GetCouponsFacetsQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.GetCouponsFacetsQuery_VariablesAdapter
import com.welvozo.squishedpea.selections.GetCouponsFacetsQuerySelections

data class GetCouponsFacetsQuery(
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
) : Query<GetCouponsFacetsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCouponsFacetsQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = GetCouponsFacetsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Query.type
    )
        .selections(selections = GetCouponsFacetsQuerySelections.couponsFacetsFields)
        .build()

    companion object {
        const val OPERATION_ID: String = "368f0adb304a4d116dc751074e400bc63f1c6152b6c65823731c902dd95ad3f5"

        // Only facets and paging are selected under coupons. The three paging fields here match
        // Paging one for one, and the three facet fields match Facet.
        const val OPERATION_DOCUMENT: String = "query getCouponsFacets(${'$'}cardNumber: String!, ${'$'}couponFilters: String!, ${'$'}filtersTargeted: String!, ${'$'}includeExpired: Boolean!, ${'$'}loadable: String!, ${'$'}loaded: String!, ${'$'}pagination: String!, ${'$'}serviceLocationId: String!, ${'$'}sorts: String!, ${'$'}sourceSystems: String!) { coupons(cardNumber: ${'$'}cardNumber, couponFilters: ${'$'}couponFilters, filtersTargeted: ${'$'}filtersTargeted, includeExpired: ${'$'}includeExpired, loadable: ${'$'}loadable, loaded: ${'$'}loaded, pagination: ${'$'}pagination, serviceLocationId: ${'$'}serviceLocationId, sorts: ${'$'}sorts, sourceSystems: ${'$'}sourceSystems) { facets { count id name } paging { total size isEndOfList } } }"

        const val OPERATION_NAME: String = "getCouponsFacets"
    }

    data class Data(
        val coupons: Coupon?
    ) : Query.Data

    /**
     * facets, each facet and paging may be null independently, so a reply can carry paging data
     * with no facet list, or the reverse.
     */
    data class Coupon(
        val facets: List<Facet?>?,
        val paging: Paging?
    )

    /**
     * total, size and isEndOfList are taken from the reply as they are. This type computes
     * nothing, so any page arithmetic is done by callers.
     */
    data class Paging(
        val total: Int?,
        val size: Int?,
        val isEndOfList: Boolean?
    )

    /**
     * count, id and name are all nullable, so a facet may arrive without a label or without a
     * count.
     */
    data class Facet(
        val count: Int?,
        val id: String?,
        val name: String?
    )
}
