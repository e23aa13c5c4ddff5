/*
 * Reads an OrderState from a JSON string and writes a constant as its rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.OrderState

object OrderState_ResponseAdapter : Adapter<OrderState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderState {
    // A scan of values() returns the first constant with an equal rawValue, or UNKNOWN__; a null
    // token throws via !!.
    val rawValue = reader.nextString()!!
    return OrderState.values().firstOrNull { it.rawValue == rawValue } ?: OrderState.UNKNOWN__
  }

  /**
   * Emits the rawValue string with no key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderState) {
    writer.value(value.rawValue)
  }
}
