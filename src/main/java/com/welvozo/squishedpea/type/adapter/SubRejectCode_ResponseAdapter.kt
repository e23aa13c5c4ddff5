/*
 * Maps SubRejectCode to and from its JSON string, the rawValue of the matching entry.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SubRejectCode

object SubRejectCode_ResponseAdapter : Adapter<SubRejectCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubRejectCode {
    // A null from the reader throws through !! before any matching is tried.
    val rawValue = reader.nextString()!!
    // Case-sensitive equality; no match falls back to UNKNOWN__.
    return SubRejectCode.values().firstOrNull { it.rawValue == rawValue } ?: SubRejectCode.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubRejectCode) {
    writer.value(value.rawValue)
  }
}
