/*
 * Reads and writes OrderHistorySort as a JSON string holding rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.OrderHistorySort

object OrderHistorySort_ResponseAdapter : Adapter<OrderHistorySort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHistorySort {
    // Comparison is exact and case-sensitive; a token that matches nothing yields UNKNOWN__, and a
    // null token throws.
    val rawValue = reader.nextString()!!
    return OrderHistorySort.values().firstOrNull { it.rawValue == rawValue } ?: OrderHistorySort.UNKNOWN__
  }

  /**
   * Only the value is written; naming it is up to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderHistorySort) {
    writer.value(value.rawValue)
  }
}
