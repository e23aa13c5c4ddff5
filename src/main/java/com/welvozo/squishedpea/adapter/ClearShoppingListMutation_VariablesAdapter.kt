/*
 * Writes the two variables of ClearShoppingListMutation, userId then listId, as non-null strings
 * into a variables object opened by the caller. Any attempt to read variables back from JSON is
 * refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ClearShoppingListMutation

@Suppress("DEPRECATION")
object ClearShoppingListMutation_VariablesAdapter : Adapter<ClearShoppingListMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearShoppingListMutation {
    // There is no response shape for variables to decode, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearShoppingListMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearShoppingListMutation) {
    // StringAdapter takes non-null values, so both names appear on every call.
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("listId")
    StringAdapter.toJson(writer, customScalarAdapters, value.listId)
  }
}
