/*
 * Decodes ServiceType from the JSON string of a response and encodes it back as that entry's
 * rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.ServiceType

object ServiceType_ResponseAdapter : Adapter<ServiceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceType {
    val rawValue = reader.nextString()!!
    return ServiceType.values().firstOrNull { it.rawValue == rawValue } ?: ServiceType.UNKNOWN__
  }

  /**
   * The string read is not kept, so a value decoded as UNKNOWN__ is written as UNKNOWN__'s
   * rawValue, not as what arrived.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceType) {
    writer.value(value.rawValue)
  }
}
