/*
 * Tells Apollo what the setCartSubsPreference mutation's response looks like. One root field takes
 * basketId and substitutionsAllowed from the operation variables and returns a Result, from which
 * the code, msg and result strings are read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object SetCartSubsPreferenceMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type
        ).build(),
        buildCompiledField("msg", GraphQLString.type),
        buildCompiledField("result", GraphQLString.type)
    )

    /**
     * Declared after resultSelections because object properties initialize in declaration order.
     * If it were declared first, it would nest a list that has not been assigned yet.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            name = "setCartSubsPreference", type = Result.type
        ).apply {
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId", value = CompiledVariable("basketId")
                ).build(),

                CompiledArgument.Builder(
                    name = "substitutionsAllowed",
                    value = CompiledVariable("substitutionsAllowed")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
