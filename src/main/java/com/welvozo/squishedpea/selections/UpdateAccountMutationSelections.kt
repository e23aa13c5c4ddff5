/*
 * Response shape of the updateAccount mutation: a single accountAttribute variable goes in, and a
 * Result comes out with result, code and msg selected.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object UpdateAccountMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "result", type = GraphQLString.type
        ).build(),
        buildCompiledField("code", GraphQLString.type),
        buildCompiledField("msg", GraphQLString.type)
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "updateAccount", type = Result.type
        ).apply {
            // accountAttribute is passed through as one variable. Which fields it carries is set
            // by the variable's declared type in the operation, not by this list.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "accountAttribute",
                    value = CompiledVariable("accountAttribute")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
