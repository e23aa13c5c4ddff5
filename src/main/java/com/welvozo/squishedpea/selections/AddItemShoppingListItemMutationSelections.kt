/*
 * Defines the compiled selections for the addShoppingListItems mutation. It sends the listId,
 * listItems and userId variables and returns a list of Result objects, each read as code, msg and
 * result strings.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result

object AddItemShoppingListItemMutationSelections {
    /**
     * These fields apply to every element of the returned list, so a response with three Results
     * yields three code, msg and result triples.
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

    /**
     * Result.type.list() marks the field as a list of Result, unlike the single Result returned by
     * the other result-style mutations in these selections.
     */
    val rootSelections = listOf(
        CompiledField.Builder(
            name = "addShoppingListItems",
            type = Result.type.list(),
        )
        .apply {
            // listItems is passed as one variable, so the whole set of items goes in a single
            // argument alongside the list and user identifiers.
            arguments(listOf(
                CompiledArgument.Builder(
                    name = "listId",
                    value = CompiledVariable("listId"),
                ).build(),
                CompiledArgument.Builder(
                    name = "listItems",
                    value = CompiledVariable("listItems"),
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
