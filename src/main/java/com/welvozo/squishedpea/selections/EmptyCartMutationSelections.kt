/*
 * Describes the emptyCart mutation, which takes basketId from a variable and returns one Result
 * object read for its code, msg and result strings.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders

object EmptyCartMutationSelections {
    /**
     * These are the same three nullable fields as the shopping-list delete, but here Result is a
     * single object rather than a list, so at most one set of them is returned.
     */
    @JvmField val __resultSelections = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("msg", GraphQLString.type),
        SelectionBuilders.buildCompiledField("result", GraphQLString.type)
    )

    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "emptyCart",
            type = Result.type
        ).arguments(
            listOf(
                CompiledArgument.Builder("basketId", CompiledVariable("basketId")).build())
        ).selections(__resultSelections).build()
    )
}
