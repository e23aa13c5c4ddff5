/*
 * Serializes the six variables of ProductRecommendationsCompleteYourCartQuery in a fixed order and
 * refuses to deserialize them.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.ProductRecommendationsCompleteYourCartQuery

@Suppress("DEPRECATION")
object ProductRecommendationsCompleteYourCartQuery_VariablesAdapter : Adapter<ProductRecommendationsCompleteYourCartQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRecommendationsCompleteYourCartQuery {
    // Variables have no read path, so calling this throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRecommendationsCompleteYourCartQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * None of these variables is nullable here: the strings, the cartItems list of strings and the
   * Int count all go through non-null adapters. The enclosing object is left for the caller to
   * open.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRecommendationsCompleteYourCartQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("cartItems")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.cartItems)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("recommendationCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.recommendationCount)
    writer.name("recommendationType")
    // recommendationType bypasses the adapters: its rawValue goes straight to the writer, so
    // customScalarAdapters plays no part in it.
    writer.value(value.recommendationType.rawValue)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
