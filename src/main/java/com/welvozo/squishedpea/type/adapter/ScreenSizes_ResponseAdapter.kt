/*
 * Maps ScreenSizes to and from its JSON string form, the rawValue of each entry.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.ScreenSizes

object ScreenSizes_ResponseAdapter : Adapter<ScreenSizes> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenSizes {
    val rawValue = reader.nextString()!!
    // Entries are checked in declaration order, so with a repeated rawValue the first wins; no
    // match gives UNKNOWN__.
    return ScreenSizes.values().firstOrNull { it.rawValue == rawValue } ?: ScreenSizes.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScreenSizes) {
    writer.value(value.rawValue)
  }
}
