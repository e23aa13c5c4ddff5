/*
 * Response shape of the updateCommunicationPrefsV2 mutation. cardNumber and communicationTypes
 * come from the operation variables, and the field returns a list of Result objects whose code,
 * msg and result strings are read.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders.buildCompiledField

object UpdateCommunicationPrefsV2MutationSelections {
    val resultSelections = listOf(
        CompiledField.Builder(
            name = "code", type = GraphQLString.type
        ).build(),
        buildCompiledField("msg", GraphQLString.type),
        buildCompiledField("result", GraphQLString.type)
    )

    /**
     * Result.type.list() makes the root field a nullable list, and resultSelections applies to
     * every element. For example, two Results in the response mean two sets of code, msg and
     * result, and an empty list yields none.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            name = "updateCommunicationPrefsV2", type = Result.type.list()
        ).apply {
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "cardNumber",
                    value = CompiledVariable("cardNumber")
                ).build(),

                CompiledArgument.Builder(
                    name = "communicationTypes",
                    value = CompiledVariable("communicationTypes")
                ).build()
            ))
            selections(resultSelections)
        }.build()
    )
}
