/*
 * Serializes the two variables of GetFilteredProductsQuery, filter and serviceLocationId, as
 * name/value pairs; it cannot read variables back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetFilteredProductsQuery

@Suppress("DEPRECATION")
object GetFilteredProductsQuery_VariablesAdapter : Adapter<GetFilteredProductsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsQuery {
    // Always throws, because this variables adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Both values go through the non-null StringAdapter, so filter is sent as a single string. The
   * caller supplies the surrounding object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsQuery) {
    writer.name("filter")
    StringAdapter.toJson(writer, customScalarAdapters, value.filter)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
