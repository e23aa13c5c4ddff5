/*
 * Describes the deleteShoppingListItems mutation, which takes listId, listItems and userId from
 * variables and returns a list of Result objects, each read for its code, msg and result strings.
 * The same Result type is read with only code in DeRegisterDeviceNotificationsMutationSelections,
 * so the fields requested depend on the operation, not on the type.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.Result
import shared.SelectionBuilders

object DeleteItemShoppingListItemMutationSelections {
    @JvmField val __resultSelections = listOf(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
        ).build(),
        SelectionBuilders.buildCompiledField("msg", GraphQLString.type),
        SelectionBuilders.buildCompiledField("result", GraphQLString.type)
    )

    /**
     * Because of the list() wrapper, one set of three strings is read for each returned element,
     * and an empty list yields no entries.
     */
    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "deleteShoppingListItems",
            type = Result.type.list()
        ).arguments(
            listOf(
                CompiledArgument.Builder("listId", CompiledVariable("listId")).build(),
                CompiledArgument.Builder("listItems", CompiledVariable("listItems")).build(),
                CompiledArgument.Builder("userId", CompiledVariable("userId")).build())
        ).selections(__resultSelections).build()
    )
}
