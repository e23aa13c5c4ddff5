/*
 * Maps OrderHistoryFilter constants to and from their rawValue strings in JSON.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.OrderHistoryFilter

object OrderHistoryFilter_ResponseAdapter : Adapter<OrderHistoryFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHistoryFilter {
    // The first constant whose rawValue equals the token is returned; with no such constant the
    // result is UNKNOWN__, and a null token fails at !!.
    val rawValue = reader.nextString()!!
    return OrderHistoryFilter.values().firstOrNull { it.rawValue == rawValue } ?: OrderHistoryFilter.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderHistoryFilter) {
    writer.value(value.rawValue)
  }
}
