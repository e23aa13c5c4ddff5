/*
 * Describes the GraphQL mutation that clears one shopping list for a user, with userId and listId
 * as its variables. Apollo sends document() or id(), writes both ids into the request through
 * serializeVariables, and reads the JSON reply into Data through adapter(). rootField() gives the
 * same reply shape as a field tree rooted at "data".
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.ClearShoppingListMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.ClearShoppingListMutation_VariablesAdapter

/**
 * As a data class, two instances with the same userId and listId are equal and hash alike.
 */
data class ClearShoppingListMutation(
    val userId: String,
    val listId: String
) : Mutation<ClearShoppingListMutation.Data> {
    override fun adapter(): ObjectAdapter<Data> = ClearShoppingListMutation_ResponseAdapter.Data.obj(false)

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.ClearShoppingListMutationSelections.rootSelections)
  .build()


    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ClearShoppingListMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    data class Data(val clearShoppingList: ClearShoppingList?) : Mutation.Data

    /**
     * Every field is nullable, so a reply that omits or nulls code, msg or result maps to null
     * here.
     */
    data class ClearShoppingList(
        val code: String?,
        val msg: String?,
        val result: String?
    )

    companion object {
        const val OPERATION_ID: String = "3535349b0d6e69f135082f52b15f7520a8fd625887ffef1d824ccf2e1d19ff18"

        const val OPERATION_NAME: String = "clearShoppingList"

        /**
         * ${'$'} puts a literal dollar sign in the text so Kotlin does not read $userId or $listId
         * as templates; userId goes out as GraphQL ID and listId as String.
         */
        val OPERATION_DOCUMENT: String = "mutation clearShoppingList(${'$'}userId: ID!, ${'$'}listId: String!) { clearShoppingList(userId: ${'$'}userId, listId: ${'$'}listId) { code msg result } }"
    }
}
