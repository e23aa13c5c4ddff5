/*
 * Translates SponsoredProductsType to and from JSON strings, using the rawValue of each entry as
 * its text.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SponsoredProductsType

object SponsoredProductsType_ResponseAdapter : Adapter<SponsoredProductsType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsoredProductsType {
    val rawValue = reader.nextString()!!
    // Unmatched strings become UNKNOWN__; with a duplicated rawValue the earliest declared entry
    // is picked.
    return SponsoredProductsType.values().firstOrNull { it.rawValue == rawValue } ?: SponsoredProductsType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsoredProductsType) {
    // Writes the rawValue bare, with no field name of its own.
    writer.value(value.rawValue)
  }
}
