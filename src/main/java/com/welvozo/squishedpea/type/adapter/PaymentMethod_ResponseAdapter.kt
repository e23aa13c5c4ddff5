/*
 * Maps PaymentMethod constants to and from their rawValue strings in JSON.
 */
package com.welvozo.squishedpea.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.type.PaymentMethod

object PaymentMethod_ResponseAdapter : Adapter<PaymentMethod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethod {
    // An exact rawValue match returns that constant, any other string returns UNKNOWN__, and a
    // null token throws at !!.
    val rawValue = reader.nextString()!!
    return PaymentMethod.values().firstOrNull { it.rawValue == rawValue } ?: PaymentMethod.UNKNOWN__
  }

  /**
   * Writes rawValue as a single string value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethod) {
    writer.value(value.rawValue)
  }
}
