package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.TripsPeriod

object TripsPeriod_ResponseAdapter : Adapter<TripsPeriod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripsPeriod {
    val rawValue = reader.nextString()!!
    return TripsPeriod.values().firstOrNull { it.rawValue == rawValue } ?: TripsPeriod.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripsPeriod) {
    writer.value(value.rawValue)
  }
}
