/*
 * Emits the single userId variable of the shopping-list creation mutation into an already open
 * JSON object. Parsing variables is unsupported and throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.CreateShoppingListMutation

@Suppress("DEPRECATION")
object CreateShoppingListMutation_VariablesAdapter : Adapter<CreateShoppingListMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateShoppingListMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateShoppingListMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * userId is a required string, so it is written unconditionally and no Optional check is needed,
   * unlike adapters with optional variables.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateShoppingListMutation) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
