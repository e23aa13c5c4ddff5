/*
 * Writes the variables of UpdateDeliveryInstructionsMutation as JSON. adjustmentData and basketId
 * are Optional and are written only when Present, while adjustmentType is written on every call;
 * reading variables back always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.UpdateDeliveryInstructionsMutation
import com.welvozo.squishedpea.type.adapter.OrderAdjustmentType_InputAdapter
import com.welvozo.squishedpea.type.adapter.OrderAdjustmentUpdateType_ResponseAdapter

@Suppress("DEPRECATION")
object UpdateDeliveryInstructionsMutation_VariablesAdapter : Adapter<UpdateDeliveryInstructionsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryInstructionsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryInstructionsMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryInstructionsMutation) {
    // Absent leaves the key out entirely, while Present(null) writes "adjustmentData": null.
    // present() unwraps the Present value, and the cast to Adapter<Any?> is needed because the
    // field is passed still wrapped in Optional.
    if (value.adjustmentData is Optional.Present<*>) {
      writer.name("adjustmentData")
      @Suppress("UNCHECKED_CAST")
      (OrderAdjustmentType_InputAdapter.obj().nullable().present() as Adapter<Any?>).toJson(writer, customScalarAdapters, value.adjustmentData)
    }
    // Same rule as adjustmentData: for example Optional.Absent writes no basketId key, and
    // Present("x") writes "basketId": "x".
    if (value.basketId is Optional.Present<*>) {
      writer.name("basketId")
      @Suppress("UNCHECKED_CAST")
      (NullableStringAdapter.present() as Adapter<Any?>).toJson(writer, customScalarAdapters, value.basketId)
    }
    // adjustmentType has no Optional wrapper, so this key is always written.
    writer.name("adjustmentType")
    OrderAdjustmentUpdateType_ResponseAdapter.toJson(writer, customScalarAdapters, value.adjustmentType)
  }
}
