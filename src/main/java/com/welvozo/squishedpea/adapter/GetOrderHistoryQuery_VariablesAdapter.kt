/*
 * Writes the variables of GetOrderHistoryQuery as JSON name/value pairs and refuses to read them
 * back. toJson only delegates to serializeVariables, which writes cardNumber, filter and sort in
 * that fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.welvozo.squishedpea.GetOrderHistoryQuery
import com.welvozo.squishedpea.type.adapter.OrderHistoryFilter_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.OrderHistorySort_ResponseAdapter

@Suppress("DEPRECATION")
object GetOrderHistoryQuery_VariablesAdapter : Adapter<GetOrderHistoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderHistoryQuery {
    // Variables are only ever sent, so any attempt to parse them throws instead of returning a
    // value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * It writes names and values only and never opens or closes an object, so the caller must
   * already have begun the enclosing JSON object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderHistoryQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("filter")
    // The list adapter wraps a nullable item adapter, so single entries of the list may be written
    // as null.
    OrderHistoryFilter_ResponseAdapter.nullable().list().toJson(writer, customScalarAdapters, value.filter)
    writer.name("sort")
    OrderHistorySort_ResponseAdapter.toJson(writer, customScalarAdapters, value.sort)
  }
}
