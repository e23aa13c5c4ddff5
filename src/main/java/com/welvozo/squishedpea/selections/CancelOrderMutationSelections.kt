/*
 * Compiled selections for the cancelOrder mutation. It sends the basketId variable with a fixed
 * isMarketPlaceOrder value and reads code, msg and result from the returned Result.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object CancelOrderMutationSelections {
    val resultFields = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).build(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "cancelOrder",
            type = Result.type,
        )
        .apply {
            // isMarketPlaceOrder is the literal false rather than a variable, so every
            // cancellation built from these selections sends it as false, and only basketId varies
            // per call.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId",
                    value = CompiledVariable("basketId"),
                ).build(),
                CompiledArgument.Builder(
                    name = "isMarketPlaceOrder",
                    value = false,
                ).build(),
            ))
            selections(resultFields)
        }
        .build()
    )

}
