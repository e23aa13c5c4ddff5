/*
 * Converts OrderAdjustmentUpdateType constants to JSON strings and back through their rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.OrderAdjustmentUpdateType

object OrderAdjustmentUpdateType_ResponseAdapter : Adapter<OrderAdjustmentUpdateType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderAdjustmentUpdateType {
    // fromJson requires a non-null string token, or !! throws; a string that equals no rawValue
    // maps to UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return OrderAdjustmentUpdateType.values().firstOrNull { it.rawValue == rawValue } ?: OrderAdjustmentUpdateType.UNKNOWN__
  }

  /**
   * toJson emits rawValue as a bare value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderAdjustmentUpdateType) {
    writer.value(value.rawValue)
  }
}
