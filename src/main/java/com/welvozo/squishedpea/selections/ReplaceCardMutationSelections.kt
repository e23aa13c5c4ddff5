/*
 * Describes the replaceLoyaltyCard mutation as Apollo compiled fields: one root field reads its
 * cardNumber argument from the operation variable of the same name and selects the msg and code
 * strings of the returned Result.
 */
package com.welvozo.squishedpea.selections

import shared.SelectionBuilders
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object ReplaceCardMutationSelections {
    val resultSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("code",GraphQLString.type)
    )

    /**
     * Object properties are initialized in textual order, so resultSelections must stay declared
     * above this one or it would still be null when this list is built.
     */
    val rootSelections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "replaceLoyaltyCard",
            type = Result.type
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "cardNumber",
                value = CompiledVariable("cardNumber")
            ).build()
        )).selections(resultSelections).build()
    )
}
