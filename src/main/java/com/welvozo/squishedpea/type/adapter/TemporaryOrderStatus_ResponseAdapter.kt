package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.TemporaryOrderStatus

object TemporaryOrderStatus_ResponseAdapter : Adapter<TemporaryOrderStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemporaryOrderStatus {
    val rawValue = reader.nextString()!!
    return TemporaryOrderStatus.values().firstOrNull { it.rawValue == rawValue } ?: TemporaryOrderStatus.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TemporaryOrderStatus) {
    writer.value(value.rawValue)
  }
}
