/*
 * Describes the response shape of a query that fetches coupons by id: the root field couponById
 * takes cardNumber, ids and serviceLocationId from operation variables and selects a coupons list
 * whose items carry couponFields. The lists nest leaf-first, couponFields into couponsFields into
 * couponByIdFields, so each list must be declared before the one that uses it.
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
import com.welvozo.squishedpea.type.GraphQLString

object GetCouponByIdQuerySelections {

    /**
     * Every field here is nullable, so any coupon attribute may be absent from a response; the
     * dates are plain strings, and maxDiscount is the only Float.
     */
    val couponFields = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(name = "name", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "title", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "description", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "imageUrl", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "startDate", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "endDate", type = GraphQLString.type).build(),

        CompiledField.Builder(name = "legalText", type = GraphQLString.type).build(),

        CompiledField.Builder(
            name = "loaded",
            type = GraphQLBoolean.type
        ).build(),

        CompiledField.Builder(
            name = "circularId",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "couponType",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "sourceSystem",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "loyaltyReward",
            type = GraphQLBoolean.type
        ).build(),

        CompiledField.Builder(
            name = "multiQty",
            type = GraphQLBoolean.type
        ).build(),

        CompiledField.Builder(
            name = "maxDiscount",
            type = GraphQLFloat.type
        ).build(),
    )

    /**
     * Coupon.type.list() yields the nullable type [Coupon], so both the list and each entry in it
     * may be null.
     */
    val couponsFields = listOf(
        CompiledField.Builder(
            name = "coupons",
            type = Coupon.type.list()
        ).selections(couponFields).build()
    )

    /**
     * couponById is a nullable CouponInfo, so the whole result may be null. Each argument is bound
     * to the operation variable of the same name, so renaming a query variable means changing the
     * matching CompiledVariable here.
     */
    val couponByIdFields = listOf(
        CompiledField
            .Builder(
                name = "couponById",
                type = CouponInfo.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "cardNumber",
                        value = CompiledVariable("cardNumber")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "ids",
                        value = CompiledVariable("ids")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "serviceLocationId",
                        value = CompiledVariable("serviceLocationId")
                    ).build()
                )
            ).selections(couponsFields)
            .build()
    )

}
