/*
 * Describes the response shape of a query that reads only a total coupon count: the root field
 * coupons, typed CouponInfo, takes ten arguments from operation variables and selects nothing but
 * paging.total. The lists nest totalCountFields into pagingFields into couponsCountFields, and
 * each is declared before the list that uses it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.CouponInfo
import com.welvozo.squishedpea.type.GraphQLInt
import com.welvozo.squishedpea.type.Pagination

object GetCouponsCountQuerySelections {

    /**
     * total is a nullable Int, so the count can be absent from a response rather than zero.
     */
    val totalCountFields = listOf(
        CompiledField.Builder(
            name = "total",
            type = GraphQLInt.type
        ).build()
    )

    /**
     * The field is named paging while its type is Pagination; the response key follows the field
     * name, not the type.
     */
    val pagingFields = listOf(
        CompiledField.Builder(
            name = "paging",
            type = Pagination.type
        ).selections(totalCountFields).build(),
    )

    /**
     * These ten arguments have the same names and variables as the coupons field in
     * GetCouponsQuerySelections and GetCouponsFacetsQuerySelections, so the three queries ask the
     * same root field with the same filters and differ only in what they select beneath it.
     */
    val couponsCountFields = listOf(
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
            ).selections(pagingFields).build(),
    )

}
