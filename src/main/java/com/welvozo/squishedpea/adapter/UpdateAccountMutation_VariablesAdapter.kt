/*
 * Writes the single variable of UpdateAccountMutation as a nested object whose one key is the
 * chosen attribute. Parsing variables is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.UpdateAccountMutation

@Suppress("DEPRECATION")
object UpdateAccountMutation_VariablesAdapter : Adapter<UpdateAccountMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAccountMutation {
    // Variables only travel outward, so reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAccountMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /** accountAttribute: {"<the attribute's name>": value}. */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAccountMutation) {
    writer.name("accountAttribute")
    // beginObject and endObject must bracket the single entry; dropping either one leaves the
    // writer's nesting unbalanced.
    writer.beginObject()
    // The key is the enum's rawValue, so the name of the entry changes with value.attribute. An
    // attribute with rawValue X and value v writes {"X": "v"}.
    writer.name(value.attribute.rawValue)
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.endObject()
  }
}
