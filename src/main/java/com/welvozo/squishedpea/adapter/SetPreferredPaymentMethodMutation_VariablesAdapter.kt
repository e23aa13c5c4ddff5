/*
 * Serializes the single paymentType variable of SetPreferredPaymentMethodMutation. toJson forwards
 * to serializeVariables, and fromJson throws because variables are never read back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SetPreferredPaymentMethodMutation

@Suppress("DEPRECATION")
object SetPreferredPaymentMethodMutation_VariablesAdapter : Adapter<SetPreferredPaymentMethodMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPreferredPaymentMethodMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPreferredPaymentMethodMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPreferredPaymentMethodMutation) {
    writer.name("paymentType")
    // AnyAdapter writes paymentType according to its runtime type rather than a fixed scalar type,
    // so this adapter does not check what kind of value it holds.
    AnyAdapter.toJson(writer, customScalarAdapters, value.paymentType)
  }
}
