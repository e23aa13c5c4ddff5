/*
 * Gives Apollo the response shape of the setPrimaryBasket mutation: a single basketId variable
 * goes in, and a Result comes out with code, result and msg selected.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object SetPrimaryBasketMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type
        ).build(),
        buildCompiledField("result", GraphQLString.type),
        buildCompiledField("msg", GraphQLString.type)
    )

    /**
     * Built after resultSelections because it nests that list, and object properties initialize in
     * declaration order.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            name = "setPrimaryBasket", type = Result.type
        ).apply {
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId", value = CompiledVariable("basketId")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
