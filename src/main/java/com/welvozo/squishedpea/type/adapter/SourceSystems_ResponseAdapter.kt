/*
 * Reads SourceSystems from the string a response holds and writes an entry back as its rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SourceSystems

object SourceSystems_ResponseAdapter : Adapter<SourceSystems> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SourceSystems {
    // The !! turns a null read into a thrown NullPointerException.
    val rawValue = reader.nextString()!!
    // Any string no entry carries is kept as UNKNOWN__ rather than rejected.
    return SourceSystems.values().firstOrNull { it.rawValue == rawValue } ?: SourceSystems.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceSystems) {
    writer.value(value.rawValue)
  }
}
