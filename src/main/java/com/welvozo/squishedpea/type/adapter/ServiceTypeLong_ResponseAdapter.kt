/*
 * Turns the JSON strings of a ServiceTypeLong field into entries and back, through each entry's
 * rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.ServiceTypeLong

object ServiceTypeLong_ResponseAdapter : Adapter<ServiceTypeLong> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceTypeLong {
    // A null from the reader throws here via !!, so only strings reach the match below.
    val rawValue = reader.nextString()!!
    return ServiceTypeLong.values().firstOrNull { it.rawValue == rawValue } ?: ServiceTypeLong.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceTypeLong) {
    writer.value(value.rawValue)
  }
}
