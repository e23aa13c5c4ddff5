package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SummaryItemType

object SummaryItemType_ResponseAdapter : Adapter<SummaryItemType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummaryItemType {
    val rawValue = reader.nextString()!!
    return SummaryItemType.values().firstOrNull { it.rawValue == rawValue } ?: SummaryItemType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SummaryItemType) {
    writer.value(value.rawValue)
  }
}
