/*
 * Writes the three GetStoresQuery variables, filters, query and type, as JSON string fields for
 * sending. Variables are never parsed back, so fromJson always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetStoresQuery

@Suppress("DEPRECATION")
object GetStoresQuery_VariablesAdapter : Adapter<GetStoresQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoresQuery {
    // Variables only flow outward, so any attempt to parse them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoresQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoresQuery) {
    // Opens no object itself; StringAdapter takes non-null strings, so all three names are always
    // written with string values in this order.
    writer.name("filters")
    StringAdapter.toJson(writer, customScalarAdapters, value.filters)
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
