/*
 * Writes all eight GetProductsQuery variables as name/value pairs, in alphabetical order of name,
 * into a JSON object the caller has opened, and refuses to parse them. Every value is non-null and
 * written with a plain scalar adapter, so every key is present on each call.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetProductsQuery

@Suppress("DEPRECATION")
object GetProductsQuery_VariablesAdapter : Adapter<GetProductsQuery> {
  /**
   * Always throws, since these variables are only ever serialized for a request.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * The key order is fixed and alphabetical; includeSponsors is the only Boolean, and limit and
   * start are the only Ints.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery) {
    writer.name("filter")
    StringAdapter.toJson(writer, customScalarAdapters, value.filter)
    writer.name("includeSponsors")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeSponsors)
    writer.name("keywords")
    StringAdapter.toJson(writer, customScalarAdapters, value.keywords)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("sort")
    StringAdapter.toJson(writer, customScalarAdapters, value.sort)
    writer.name("start")
    IntAdapter.toJson(writer, customScalarAdapters, value.start)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
