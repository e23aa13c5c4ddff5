/*
 * Gives Apollo the response shape of the setCartItemComment mutation. Its one root field takes
 * basketId, comment and productId from the operation variables and returns a Result, from which
 * code, msg and result are read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object SetCommentMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type
        ).build(),
        buildCompiledField("msg", GraphQLString.type),
        buildCompiledField("result", GraphQLString.type)
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "setCartItemComment", type = Result.type
        ).apply {
            // Each CompiledVariable holds only a variable name, which is resolved against the
            // variables sent with the mutation. "basketId", "comment" and "productId" must
            // therefore match the names the operation declares.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "basketId", value = CompiledVariable("basketId")
                ).build(),

                CompiledArgument.Builder(
                    name = "comment", value = CompiledVariable("comment")
                ).build(),

                CompiledArgument.Builder(
                    name = "productId", value = CompiledVariable("productId")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
