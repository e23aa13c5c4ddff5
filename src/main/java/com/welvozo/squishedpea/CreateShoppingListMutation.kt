/*
 * Describes the CreateShoppingList mutation, which takes a user id and reads back listId values.
 * serializeVariables passes userId to the variables adapter, and adapter() parses the reply into
 * Data and a list of CreateShoppingList entries. The document text, operation name and fixed id
 * come from the companion constants through document(), name() and id().
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.CreateShoppingListMutation_ResponseAdapter
import com.welvozo.squishedpea.adapter.CreateShoppingListMutation_VariablesAdapter

/**
 * userId is a Kotlin String but is declared as ID! in the document, so it is sent as a non-null
 * id.
 */
public data class CreateShoppingListMutation(
  public val userId: String,
) : Mutation<CreateShoppingListMutation.Data> {
  public override fun id(): String = CreateShoppingListMutation_OPERATION_ID

  public override fun document(): String = CreateShoppingListMutation_OPERATION_DOCUMENT
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Mutation.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.CreateShoppingListMutationSelections.__mutationSelections)
  .build()


  public override fun name(): String = CreateShoppingListMutation_OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateShoppingListMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this, )
  }

  public override fun adapter(): ObjectAdapter<Data> =
      CreateShoppingListMutation_ResponseAdapter.Data.obj(false, )

  public companion object {
    public const val CreateShoppingListMutation_OPERATION_ID: String =
        "16b5262fea02641bab1e001fe93a35b7322149c244e5ebc0a05ed4ec44dea396"

    public const val CreateShoppingListMutation_OPERATION_DOCUMENT: String =
        "mutation CreateShoppingList(${'$'}userId: ID!) { createShoppingList(userId: ${'$'}userId) { listId } }"

    public const val CreateShoppingListMutation_OPERATION_NAME: String = "CreateShoppingList"
  }

  /**
   * There are three distinct empty cases. The list itself can be null, it can be empty, or it can
   * hold null entries, so each must be checked before reading listId.
   */
  public data class Data(
    public val createShoppingList: List<CreateShoppingList?>?,
  ) : Mutation.Data

  /**
   * listId can be null inside a present entry.
   */
  public data class CreateShoppingList(
    public val listId: String?,
  )
}
