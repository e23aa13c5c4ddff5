/*
 * Decodes and encodes the Mode enum as a plain JSON string equal to rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.Mode

object Mode_ResponseAdapter : Adapter<Mode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Mode {
    // If no Mode has this rawValue, UNKNOWN__ is returned; if the token is null, !! throws before
    // any lookup.
    val rawValue = reader.nextString()!!
    return Mode.values().firstOrNull { it.rawValue == rawValue } ?: Mode.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Mode) {
    writer.value(value.rawValue)
  }
}
