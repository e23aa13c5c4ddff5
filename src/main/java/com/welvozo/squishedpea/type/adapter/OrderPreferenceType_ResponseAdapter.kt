/*
 * Converts OrderPreferenceType between JSON strings and constants;
 * OrderPreferenceInput_InputAdapter also uses toJson to write its type field.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.OrderPreferenceType

object OrderPreferenceType_ResponseAdapter : Adapter<OrderPreferenceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderPreferenceType {
    // Unmatched strings decode as UNKNOWN__, and a null token throws at !!.
    val rawValue = reader.nextString()!!
    return OrderPreferenceType.values().firstOrNull { it.rawValue == rawValue } ?: OrderPreferenceType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderPreferenceType) {
    writer.value(value.rawValue)
  }
}
