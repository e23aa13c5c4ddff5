/*
 * Writes the mutation's variables as JSON fields; fromJson always throws, so these variables are
 * never read back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.UpdateOrderAdjustmentAccessibilityPreferenceMutation

@Suppress("DEPRECATION")
object UpdateOrderAdjustmentAccessibilityPreferenceMutation_VariablesAdapter : Adapter<UpdateOrderAdjustmentAccessibilityPreferenceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOrderAdjustmentAccessibilityPreferenceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderAdjustmentAccessibilityPreferenceMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Only names and values are written here, so the writer must already be inside an open JSON
   * object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderAdjustmentAccessibilityPreferenceMutation) {
    // Each variable is written only when Present, so an absent one is left out entirely while
    // Present(null) writes an explicit null; with basketId = Present("b1") and listId absent, only
    // "basketId":"b1" appears.
    if (value.basketId is Optional.Present) {
      writer.name("basketId")
      // present() unwraps the Optional.Present before NullableStringAdapter writes the string or
      // null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.basketId)
    }
    if (value.listId is Optional.Present) {
      writer.name("listId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listId)
    }
  }
}
