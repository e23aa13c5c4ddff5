/*
 * Writes the variables of UpdateDeliveryPreferenceMutation as JSON: the preference key through
 * UserPreferenceKey_ResponseAdapter and an untyped value through AnyAdapter. Both are written on
 * every call, and reading variables back always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.UpdateDeliveryPreferenceMutation
import com.welvozo.squishedpea.type.adapter.UserPreferenceKey_ResponseAdapter

@Suppress("DEPRECATION")
object UpdateDeliveryPreferenceMutation_VariablesAdapter : Adapter<UpdateDeliveryPreferenceMutation> {
  /**
   * Any call throws IllegalStateException, since this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryPreferenceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryPreferenceMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryPreferenceMutation) {
    writer.name("preference")
    UserPreferenceKey_ResponseAdapter.toJson(writer, customScalarAdapters, value.preference)
    writer.name("value")
    // AnyAdapter chooses the JSON form from the runtime type of value, so the same variable can
    // carry a string, number, boolean, list or map.
    AnyAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
