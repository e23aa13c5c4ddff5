/*
 * Compiled selections for the clearShoppingList mutation. The root field takes the listId and
 * userId variables and returns a single Result read as code, msg and result strings.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object ClearShoppingListMutationSelections {
    /**
     * Three nullable string leaves are selected under Result.
     */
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
            name = "clearShoppingList",
            type = Result.type,
        )
        .apply {
            // Both identifiers are passed as variables. Unlike addShoppingListItems, no item data
            // is sent and the result is a single Result, not a list.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "listId",
                    value = CompiledVariable("listId"),
                ).build(),
                CompiledArgument.Builder(
                    name = "userId",
                    value = CompiledVariable("userId"),
                ).build(),
            ))
            selections(resultFields)
        }
        .build()
    )

}
