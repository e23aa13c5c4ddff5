/*
 * Describes the createShoppingList mutation, whose root field takes userId from a variable and
 * returns a list of ShoppingListDetails; each list element is read with the single listId
 * selection.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.ShoppingListDetails

object CreateShoppingListMutationSelections {
    @JvmField val __listIdSelections = listOf(
        CompiledField.Builder(
            name = "listId",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Because the type is wrapped with list() and notNull() is not applied, both the list and its
     * elements may be null, and the list can hold zero or many entries.
     */
    @JvmField val __mutationSelections = listOf(
        CompiledField.Builder(
            name = "createShoppingList",
            type = ShoppingListDetails.type.list()
        ).arguments(
            listOf(
                CompiledArgument.Builder("userId", CompiledVariable("userId")).build())
        ).selections(__listIdSelections).build()
    )
}
