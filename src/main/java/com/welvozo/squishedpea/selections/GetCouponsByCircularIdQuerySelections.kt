/*
 * Describes the response shape of a query that fetches the coupons belonging to a circular: the
 * root field couponsByCircularId returns a nullable list of Coupon, and each entry carries the
 * twelve fields of couponFields. The root field depends only on couponFields, which must be
 * declared before it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.Coupon
import com.welvozo.squishedpea.type.GraphQLBoolean
import com.welvozo.squishedpea.type.GraphQLString

object GetCouponsByCircularIdQuerySelections {

    /**
     * Unlike the coupon selections of GetCouponByIdQuerySelections, this set includes loadable but
     * not sourceSystem, loyaltyReward, multiQty or maxDiscount; every field is nullable.
     */
    val couponFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "circularId",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(name = "name", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "title", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "description", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "couponType", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "imageUrl", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "startDate", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "endDate", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "legalText", type = GraphQLString.type).build(),

        CompiledField.Builder(
            name = "loaded",
            type = GraphQLBoolean.type
        ).build(),

        CompiledField.Builder(
            name = "loadable",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * The root field returns the list directly, with no wrapper object. cardNumber, externalId and
     * serviceLocationId are resolved from the operation variables of the same names.
     */
    val couponsByCircularIdFields = listOf(
        CompiledField.Builder(
            name = "couponsByCircularId",
            type = Coupon.type.list()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "cardNumber",
                    value = CompiledVariable("cardNumber")
                ).build(),
                CompiledArgument.Builder(
                    name = "externalId",
                    value = CompiledVariable("externalId")
                ).build(),
                CompiledArgument.Builder(
                    name = "serviceLocationId",
                    value = CompiledVariable("serviceLocationId")
                ).build()
            )
        ).selections(couponFields).build(),
    )

}
