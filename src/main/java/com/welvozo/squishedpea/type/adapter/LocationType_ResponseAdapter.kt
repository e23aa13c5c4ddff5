/*
 * Reads a LocationType from a JSON string and writes it back as that same rawValue string.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.LocationType

object LocationType_ResponseAdapter : Adapter<LocationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationType {
    // Decoding accepts unknown strings by returning UNKNOWN__, but a null token makes !! throw.
    val rawValue = reader.nextString()!!
    return LocationType.values().firstOrNull { it.rawValue == rawValue } ?: LocationType.UNKNOWN__
  }

  /**
   * Encoding is the reverse: rawValue is emitted as it is.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationType) {
    writer.value(value.rawValue)
  }
}
