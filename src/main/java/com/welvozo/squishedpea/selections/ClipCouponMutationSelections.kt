/*
 * Compiled selections for the clipCoupon mutation. The root field takes couponId from the variable
 * of the same name and reads msg, code and result from the returned Result.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object ClipCouponMutationSelections {
    /**
     * These are the same three leaves as the other Result lists, with msg listed first, and they
     * are selected in the order listed.
     */
    val resultFields = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "clipCoupon",
            type = Result.type,
        )
        .apply {
            // couponId is the only argument, bound to the operation variable of that name.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "couponId",
                    value = CompiledVariable("couponId"),
                ).build(),
            ))
            selections(resultFields)
        }
        .build()
    )

}
