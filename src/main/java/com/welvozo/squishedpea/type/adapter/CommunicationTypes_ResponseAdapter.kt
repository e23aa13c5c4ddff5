/*
 * Reads and writes CommunicationTypes as a single JSON string token holding the constant's
 * rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.CommunicationTypes

object CommunicationTypes_ResponseAdapter : Adapter<CommunicationTypes> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationTypes {
    // nextString() must return non-null or !! throws; comparison is exact, so an unrecognised
    // string, even one differing only in letter case, decodes as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return CommunicationTypes.values().firstOrNull { it.rawValue == rawValue } ?: CommunicationTypes.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationTypes) {
    writer.value(value.rawValue)
  }
}
