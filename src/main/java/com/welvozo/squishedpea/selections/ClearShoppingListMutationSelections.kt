package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

/**
 * Selections for clearShoppingList, which reads the code, msg and result strings.
 */
object ClearShoppingListMutationSelections {
    val resultFields = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type,
        ).a(),
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type,
        ).a(),
        CompiledField.Builder(
            name = "result",
            type = GraphQLString.type,
        ).a(),
    )

    val rootSelections = listOf(
        CompiledField.Builder(
            name = "clearShoppingList",
            type = Result.type,
        )
        .apply {
            // Both listId and userId are sent bound to variables: the list is named by its id,
            // with the user alongside it.
            c = listOf(
                CompiledArgument.Builder(
                    name = "listId",
                    value = CompiledVariable(),
                ).a(),
                CompiledArgument.Builder(
                    name = "userId",
                    value = CompiledVariable(),
                ).a(),
            )
            d = resultFields
        }
        .a()
    )

}
