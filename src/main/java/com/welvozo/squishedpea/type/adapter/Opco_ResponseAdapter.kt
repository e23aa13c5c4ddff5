/*
 * Converts Opco values between JSON strings and enum constants using rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.Opco

object Opco_ResponseAdapter : Adapter<Opco> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Opco {
    // Matching is exact string equality; a miss gives UNKNOWN__, and a null token raises
    // NullPointerException through !!.
    val rawValue = reader.nextString()!!
    return Opco.values().firstOrNull { it.rawValue == rawValue } ?: Opco.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Opco) {
    writer.value(value.rawValue)
  }
}
