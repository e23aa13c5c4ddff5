/*
 * Serializes the variables of SetCartSubsPreferenceMutation as JSON for Apollo: toJson passes
 * straight to serializeVariables, which writes basketId as a string and then substitutionsAllowed
 * as a boolean, and reading the variables back is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SetCartSubsPreferenceMutation

@Suppress("DEPRECATION")
object SetCartSubsPreferenceMutation_VariablesAdapter : Adapter<SetCartSubsPreferenceMutation> {
  /**
   * Variables are only written, never parsed, so any attempt to read them throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCartSubsPreferenceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCartSubsPreferenceMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes name/value pairs only, with no beginObject or endObject, so the caller must already
   * have opened the enclosing JSON object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCartSubsPreferenceMutation) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("substitutionsAllowed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.substitutionsAllowed)
  }
}
