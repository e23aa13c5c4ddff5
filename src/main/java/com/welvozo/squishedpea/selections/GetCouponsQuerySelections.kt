/*
 * Describes the response shape of the main coupon list query: the root field coupons, typed
 * CouponInfo, takes ten arguments from operation variables and returns three sibling fields,
 * facets, a nested coupons list and paging. The leaf lists facetFields, couponFields and
 * pagingFields are combined in facetsCouponsPagingSelections, which the root field selects, so the
 * declarations must keep this order. The name coupons occurs twice: once for the CouponInfo root
 * and once for the [Coupon] list inside it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.Coupon
import com.welvozo.squishedpea.type.CouponInfo
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLFloat
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.ProductFacet

object GetCouponsQuerySelections {

    /**
     * Facet entries carry count, id and name, all nullable; facetFields in
     * GetCouponsFacetsQuerySelections selects the same three fields, but the two are separate
     * lists, so a change to one does not reach the other.
     */
    val facetFields = listOf(
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        ).build(),

        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type
        ).build(),

        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * These fifteen nullable fields combine those of the by-id and by-circular-id coupon
     * selections: loadable as well as sourceSystem, loyaltyReward, multiQty and maxDiscount, but
     * not legalText.
     */
    val couponFields = listOf(
        CompiledField.Builder(name = "id", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "name", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "description", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "title", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "startDate", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "endDate", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "loaded", type = GraphQLBoolean.type).build(),

        CompiledField.Builder(name = "loadable", type = GraphQLBoolean.type).build(),

        CompiledField.Builder(name = "imageUrl", type = GraphQLString.type).build(),

        CompiledField.Builder(
            name = "circularId",
            type = GraphQLString.type,
        ).build(),

        CompiledField.Builder(
            name = "couponType",
            type = GraphQLString.type,
        ).build(),

        CompiledField.Builder(
            name = "sourceSystem",
            type = GraphQLString.type,
        ).build(),

        CompiledField.Builder(
            name = "loyaltyReward",
            type = GraphQLBoolean.type,
        ).build(),

        CompiledField.Builder(
            name = "multiQty",
            type = GraphQLBoolean.type,
        ).build(),

        CompiledField.Builder(
            name = "maxDiscount",
            type = GraphQLFloat.type
        ).build(),
    )

    /**
     * isEndOfList marks the last page directly, while total and size allow a page count: a total
     * of 45 at size 20 gives ceil(45 / 20) = 3 pages. start is not selected.
     */
    val pagingFields = listOf(
        CompiledField.Builder(name = "total", type = GraphQLInt.type).build(),

        CompiledField.Builder(name = "size", type = GraphQLInt.type).build(),

        CompiledField.Builder(name = "isEndOfList", type = GraphQLBoolean.type).build(),
    )

    /**
     * All three siblings are nullable: facets is [ProductFacet], coupons is [Coupon] and paging is
     * Pagination, so a response may carry any one of them without the others.
     */
    val facetsCouponsPagingSelections = listOf(
        CompiledField.Builder(
            name = "facets",
            type = ProductFacet.type.list()
        ).selections(facetFields).build(),

        CompiledField.Builder(
            name = "coupons",
            type = Coupon.type.list()
        ).selections(couponFields).build(),

        CompiledField.Builder(
            name = "paging",
            type = Pagination.type
        ).selections(pagingFields).build(),
    )

    /**
     * The ten arguments are bound by name to operation variables. GetCouponsCountQuerySelections
     * and GetCouponsFacetsQuerySelections pass the same ten to the same field, so for one filter
     * set the three queries send identical arguments.
     */
    val couponsFields = listOf(
        CompiledField
            .Builder(
                name = "coupons",
                type = CouponInfo.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "cardNumber",
                        value = CompiledVariable("cardNumber")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "couponFilters",
                        value = CompiledVariable("couponFilters")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "filtersTargeted",
                        value = CompiledVariable("filtersTargeted")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "includeExpired",
                        value = CompiledVariable("includeExpired")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "loadable",
                        value = CompiledVariable("loadable")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "loaded",
                        value = CompiledVariable("loaded")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "pagination",
                        value = CompiledVariable("pagination")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "serviceLocationId",
                        value = CompiledVariable("serviceLocationId")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "sorts",
                        value = CompiledVariable("sorts")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "sourceSystems",
                        value = CompiledVariable("sourceSystems")
                    ).build()
                )
            ).selections(facetsCouponsPagingSelections).build(),
    )

}
