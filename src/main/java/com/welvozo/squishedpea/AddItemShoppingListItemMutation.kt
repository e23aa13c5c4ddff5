/*
 * Adds items to a user's shopping list and returns a status entry for each. The three constructor
 * values are the request variables: serializeVariables hands this instance to the variables
 * adapter, document() gives the mutation text whose variables they fill, and adapter() turns the
 * reply's data object into Data. id(), document() and name() all read companion constants, so
 * instances differ only in their variables.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.AddItemShoppingListItemMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.AddItemShoppingListItemMutation_VariablesAdapter
import com.welvozo.squishedpea.selections.AddItemShoppingListItemMutationSelections

data class AddItemShoppingListItemMutation(
    val listId: String,
    val listItems: String,
    val userId: String
) : Mutation<AddItemShoppingListItemMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddItemShoppingListItemMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = AddItemShoppingListItemMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.welvozo.squishedpea.type.Mutation.type
    )
        .selections(selections = AddItemShoppingListItemMutationSelections.rootSelections)
        .build()

    companion object {
        const val OPERATION_ID: String = "3b89803f5e9e73c2836872c340ffabe61a4188a553a53e2240a1c6188469ecbd"

        const val OPERATION_DOCUMENT: String = "mutation addItemShoppingListItem(${'$'}listId: String!, ${'$'}listItems: String!, ${'$'}userId: String!) { addShoppingListItems(listId: ${'$'}listId, listItems: ${'$'}listItems, userId: ${'$'}userId) { code msg result } }"

        const val OPERATION_NAME: String = "addItemShoppingListItem"
    }

    data class Data(
        val addShoppingListItems: List<AddShoppingListItem?>?
    ) : Mutation.Data

    data class AddShoppingListItem(
        val code: String?,
        val msg: String?,
        val result: String?
    )
}
