package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.SubstituteType

object SubstituteType_ResponseAdapter : Adapter<SubstituteType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstituteType {
    val rawValue = reader.nextString()!!
    return SubstituteType.values().firstOrNull { it.rawValue == rawValue } ?: SubstituteType.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstituteType) {
    writer.value(value.rawValue)
  }
}
