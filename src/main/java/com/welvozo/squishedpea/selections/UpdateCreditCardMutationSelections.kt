/*
 * Response shape of the updateCreditCard mutation. capsId, nickname, primaryAccount and
 * userAddress all come from the operation variables, and the returned Result yields code, msg and
 * result strings.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object UpdateCreditCardMutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type
        ).build(),
        buildCompiledField("msg", GraphQLString.type),
        buildCompiledField("result", GraphQLString.type)
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "updateCreditCard", type = Result.type
        ).apply {
            // Every argument here is a CompiledVariable, so no value is fixed in this selection.
            // Each name must match a variable the operation declares, because that name is the
            // only link to the value sent with the mutation.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "capsId", value = CompiledVariable("capsId")
                ).build(),

                CompiledArgument.Builder(
                    name = "nickname", value = CompiledVariable("nickname")
                ).build(),

                CompiledArgument.Builder(
                    name = "primaryAccount", value = CompiledVariable("primaryAccount")
                ).build(),

                CompiledArgument.Builder(
                    name = "userAddress", value = CompiledVariable("userAddress")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
