/*
 * Writes the GetShoppingListQuery variables as JSON name/value pairs using Apollo's built-in
 * String and Int adapters, and refuses to read them back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetShoppingListQuery

@Suppress("DEPRECATION")
object GetShoppingListQuery_VariablesAdapter : Adapter<GetShoppingListQuery> {
  /**
   * Any call throws IllegalStateException, because these variables are only ever written as
   * request input and never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShoppingListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Delegates entirely to serializeVariables, which writes names and values but no enclosing
   * braces, so the caller must already have a JSON object open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits all six fields unconditionally in this fixed order, each through a non-nullable scalar
   * adapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShoppingListQuery) {
    writer.name("listId")
    StringAdapter.toJson(writer, customScalarAdapters, value.listId)
    writer.name("size")
    IntAdapter.toJson(writer, customScalarAdapters, value.size)
    writer.name("start")
    IntAdapter.toJson(writer, customScalarAdapters, value.start)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("sort")
    StringAdapter.toJson(writer, customScalarAdapters, value.sort)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
