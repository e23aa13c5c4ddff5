/*
 * Writes an OrderPreferenceInput as a required type followed by an optional string value, inside
 * an object already opened on the writer; decoding throws.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.type.OrderPreferenceInput

object OrderPreferenceInput_InputAdapter : Adapter<OrderPreferenceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderPreferenceInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderPreferenceInput) {
    // type is an OrderPreferenceType enum, so writing it is handed to
    // OrderPreferenceType_ResponseAdapter, which writes the constant's rawValue string.
    writer.name("type")
    OrderPreferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    // value appears only when Present: Present(null) writes JSON null, and Absent leaves the key
    // out.
    if (value.value is Optional.Present) {
      writer.name("value")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
