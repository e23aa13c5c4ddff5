/*
 * Serializes the orderId and productId arguments of RemoveDeliOrderItemMutation as GraphQL
 * variables. toJson simply calls serializeVariables, and reading variables back always fails.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RemoveDeliOrderItemMutation

@Suppress("DEPRECATION")
object RemoveDeliOrderItemMutation_VariablesAdapter : Adapter<RemoveDeliOrderItemMutation> {
  /**
   * Variables are write-only, so this throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveDeliOrderItemMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveDeliOrderItemMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits two non-null string pairs in fixed order and writes no braces, so the caller must
   * already have opened the object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveDeliOrderItemMutation) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
