/*
 * Converts RestrictType constants to and from JSON strings via rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.RestrictType

object RestrictType_ResponseAdapter : Adapter<RestrictType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestrictType {
    // An exact match on rawValue selects the constant; no match gives UNKNOWN__, and a null token
    // throws at !!.
    val rawValue = reader.nextString()!!
    return RestrictType.values().firstOrNull { it.rawValue == rawValue } ?: RestrictType.UNKNOWN__
  }

  /**
   * Writes rawValue as a bare string.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RestrictType) {
    writer.value(value.rawValue)
  }
}
