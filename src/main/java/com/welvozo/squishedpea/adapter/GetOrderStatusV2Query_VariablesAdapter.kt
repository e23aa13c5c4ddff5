/*
 * Writes the order-status query's variables as JSON. It is write-only, so reading it back throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetOrderStatusV2Query

@Suppress("DEPRECATION")
object GetOrderStatusV2Query_VariablesAdapter : Adapter<GetOrderStatusV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderStatusV2Query {
    // Variables are only ever sent, so any attempt to parse them as a response fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderStatusV2Query) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderStatusV2Query) {
    // routeService is a required Boolean and is written on every call.
    writer.name("routeService")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.routeService)
  }
}
