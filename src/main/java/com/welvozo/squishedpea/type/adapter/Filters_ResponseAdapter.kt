/*
 * Turns a JSON string into a Filters constant and back, keyed on rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.Filters

object Filters_ResponseAdapter : Adapter<Filters> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filters {
    // An equal rawValue wins, otherwise the result is UNKNOWN__; because of !!, a null token
    // throws NullPointerException instead of mapping to UNKNOWN__.
    val rawValue = reader.nextString()!!
    return Filters.values().firstOrNull { it.rawValue == rawValue } ?: Filters.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Filters) {
    writer.value(value.rawValue)
  }
}
