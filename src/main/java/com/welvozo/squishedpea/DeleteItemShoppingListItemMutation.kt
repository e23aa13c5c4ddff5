/*
 * Removes items from a user's shopping list and returns a status entry for each. It takes the same
 * three variables and gets the same code, msg and result reply as AddItemShoppingListItemMutation,
 * but sends deleteShoppingListItems. The instance's values reach the request through
 * serializeVariables and the variables adapter, and adapter() reads the reply's data object into
 * Data.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.DeleteItemShoppingListItemMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.DeleteItemShoppingListItemMutation_VariablesAdapter
import com.welvozo.squishedpea.selections.DeleteItemShoppingListItemMutationSelections

data class DeleteItemShoppingListItemMutation(
    val listId: String,
    val listItems: String,
    val userId: String
) : Mutation<DeleteItemShoppingListItemMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DeleteItemShoppingListItemMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = DeleteItemShoppingListItemMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = DeleteItemShoppingListItemMutationSelections.__mutationSelections)
        .build()

    companion object {
        const val OPERATION_ID: String = "3ccd13a7aa74242d5d8558eeb52905e9c858da53227891c4e0c1bfc4e013a443"

        const val OPERATION_DOCUMENT: String = "mutation deleteItemShoppingListItem(${'$'}listId: String!, ${'$'}listItems: String!, ${'$'}userId: String!) { deleteShoppingListItems(listId: ${'$'}listId, listItems: ${'$'}listItems, userId: ${'$'}userId) { code msg result } }"

        const val OPERATION_NAME: String = "deleteItemShoppingListItem"
    }

    data class Data(
        val deleteShoppingListItems: List<DeleteShoppingListItem?>?
    ) : Mutation.Data

    data class DeleteShoppingListItem(
        val code: String?,
        val msg: String?,
        val result: String?
    )
}
