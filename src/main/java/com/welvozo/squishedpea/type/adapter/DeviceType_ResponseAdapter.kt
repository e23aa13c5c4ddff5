/*
 * Converts DeviceType constants to and from their rawValue strings in JSON.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.DeviceType

object DeviceType_ResponseAdapter : Adapter<DeviceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceType {
    // A linear search over values() picks the constant with an equal rawValue; anything else
    // returns UNKNOWN__, and a null token throws.
    val rawValue = reader.nextString()!!
    return DeviceType.values().firstOrNull { it.rawValue == rawValue } ?: DeviceType.UNKNOWN__
  }

  /**
   * The output is one string value, and any key for it is written by the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceType) {
    writer.value(value.rawValue)
  }
}
