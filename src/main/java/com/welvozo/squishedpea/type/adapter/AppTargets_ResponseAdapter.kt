/*
 * Converts AppTargets enum values to and from their JSON string form by matching rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.AppTargets

object AppTargets_ResponseAdapter : Adapter<AppTargets> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppTargets {
    // The !! throws if the reader yields null; a string matching no constant's rawValue decodes as
    // UNKNOWN__ rather than throwing.
    val rawValue = reader.nextString()!!
    return AppTargets.values().firstOrNull { it.rawValue == rawValue } ?: AppTargets.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppTargets) {
    writer.value(value.rawValue)
  }
}
