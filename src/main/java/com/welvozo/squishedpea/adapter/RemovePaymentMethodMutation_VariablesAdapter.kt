/*
 * Serializes the single capsId argument of RemovePaymentMethodMutation as a GraphQL variable.
 * toJson delegates to serializeVariables, and reading variables back always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RemovePaymentMethodMutation

@Suppress("DEPRECATION")
object RemovePaymentMethodMutation_VariablesAdapter : Adapter<RemovePaymentMethodMutation> {
  /**
   * Variables are write-only, so every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePaymentMethodMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePaymentMethodMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes one non-null Int pair without braces, so the caller must already have opened the
   * object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePaymentMethodMutation) {
    writer.name("capsId")
    IntAdapter.toJson(writer, customScalarAdapters, value.capsId)
  }
}
