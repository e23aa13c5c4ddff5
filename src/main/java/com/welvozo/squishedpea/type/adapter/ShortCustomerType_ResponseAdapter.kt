/*
 * Converts ShortCustomerType to and from JSON strings; every entry is written and matched by its
 * rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.ShortCustomerType

object ShortCustomerType_ResponseAdapter : Adapter<ShortCustomerType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShortCustomerType {
    val rawValue = reader.nextString()!!
    // Compares with ==, so a string differing only in case or spacing falls back to UNKNOWN__.
    return ShortCustomerType.values().firstOrNull { it.rawValue == rawValue } ?: ShortCustomerType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShortCustomerType) {
    writer.value(value.rawValue)
  }
}
