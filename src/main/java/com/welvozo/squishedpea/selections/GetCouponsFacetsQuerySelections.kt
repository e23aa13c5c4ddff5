/*
 * Describes the response shape of a query that fetches the facets for a filtered coupon set: the
 * root field coupons, typed CouponInfo, takes ten arguments from operation variables and selects a
 * facet list plus paging, but no coupons themselves. The facet and paging fields are built first
 * and combined in facetsAndPagingSelections, which the root field then uses.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.CouponInfo
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLID
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Pagination
import com.welvozo.squishedpea.type.ProductFacet

/**
 * Declarations run leaf-first because each list refers to lists defined above it and object
 * properties initialize in order.
 */
object GetCouponsFacetsQuerySelections {
    /**
     * Each facet carries a count, an id typed ID and a name, and all three are nullable; GraphQL
     * serializes an ID as a string even when it looks numeric.
     */
    val facetFields =
        listOf(
            CompiledField.Builder(name = "count", type = GraphQLInt.type).build(),
            CompiledField.Builder(name = "id", type = GraphQLID.type).build(),
            CompiledField.Builder(name = "name", type = GraphQLString.type).build()
        )

    /**
     * Paging here selects total, size and isEndOfList but not start, so a response to this query
     * carries no offset.
     */
    val facetsPagingFields =
        listOf(
            CompiledField.Builder(name = "total", type = GraphQLInt.type).build(),
            CompiledField.Builder(name = "size", type = GraphQLInt.type).build(),
            CompiledField.Builder(name = "isEndOfList", type = GraphQLBoolean.type).build()
        )

    /**
     * facets is [ProductFacet], so both the list and its entries may be null; paging is a nullable
     * Pagination object.
     */
    val facetsAndPagingSelections =
        listOf(
            CompiledField.Builder(name = "facets", type = ProductFacet.type.list())
                .selections(facetFields).build(),
            CompiledField.Builder(name = "paging", type = Pagination.type)
                .selections(facetsPagingFields).build()
        )

    /**
     * Each of the ten arguments resolves from the operation variable of the same name; they are
     * the same ten arguments the coupons field takes in GetCouponsQuerySelections.
     */
    val couponsFacetsFields =
        listOf(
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
                ).selections(facetsAndPagingSelections).build()
        )
}
