/*
 * Writes the listId, listItems and userId variables of the item-deletion mutation as string pairs
 * into a caller-opened JSON object. It throws if variables are read.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.DeleteItemShoppingListItemMutation

@Suppress("DEPRECATION")
object DeleteItemShoppingListItemMutation_VariablesAdapter : Adapter<DeleteItemShoppingListItemMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteItemShoppingListItemMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteItemShoppingListItemMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * All three are required and written every time, in the order listId, listItems, userId. Since
   * listItems goes through StringAdapter, it is sent as a single JSON string value, not as an
   * array.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteItemShoppingListItemMutation) {
    writer.name("listId")
    StringAdapter.toJson(writer, customScalarAdapters, value.listId)
    writer.name("listItems")
    StringAdapter.toJson(writer, customScalarAdapters, value.listItems)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
