/*
 * Reads a SiteInfo entry from the JSON string of a response and writes an entry back as its
 * rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SiteInfo

object SiteInfo_ResponseAdapter : Adapter<SiteInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SiteInfo {
    val rawValue = reader.nextString()!!
    // values() builds a fresh array on each call, scanned until the first rawValue match; none
    // gives UNKNOWN__.
    return SiteInfo.values().firstOrNull { it.rawValue == rawValue } ?: SiteInfo.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SiteInfo) {
    writer.value(value.rawValue)
  }
}
