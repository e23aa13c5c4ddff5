/*
 * Writes the order-summary query's variables as JSON. basketIdValue is always written, while
 * paymentMethod is written only when it was supplied. Reading is not supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.GetOrderSummaryQuery
import com.welvozo.squishedpea.type.adapter.PaymentMethod_ResponseAdapter

@Suppress("DEPRECATION")
object GetOrderSummaryQuery_VariablesAdapter : Adapter<GetOrderSummaryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSummaryQuery {
    // Variables are only ever sent, so parsing them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSummaryQuery) {
    writer.name("basketIdValue")
    // basketIdValue is required, and StringAdapter writes it as a non-null string.
    StringAdapter.toJson(writer, customScalarAdapters, value.basketIdValue)
    // An Optional.Absent payment method leaves the key out entirely. Optional.Present(null) writes
    // "paymentMethod": null, because the present adapter unwraps the value and the nullable
    // adapter accepts null.
    if (value.paymentMethod is Optional.Present) {
      writer.name("paymentMethod")
      PaymentMethod_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.paymentMethod)
    }
  }
}
