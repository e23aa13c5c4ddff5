/*
 * Reads an OrderAdjustmentCode from its JSON string and writes it back via rawValue.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.OrderAdjustmentCode

object OrderAdjustmentCode_ResponseAdapter : Adapter<OrderAdjustmentCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderAdjustmentCode {
    // Unknown codes decode as UNKNOWN__, so a response with a code outside this enum still parses;
    // a null token still throws at !!.
    val rawValue = reader.nextString()!!
    return OrderAdjustmentCode.values().firstOrNull { it.rawValue == rawValue } ?: OrderAdjustmentCode.UNKNOWN__
  }

  /**
   * Writes the string without a key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderAdjustmentCode) {
    writer.value(value.rawValue)
  }
}
