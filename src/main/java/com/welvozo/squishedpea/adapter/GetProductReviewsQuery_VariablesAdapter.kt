/*
 * Writes the five variables of GetProductReviewsQuery as JSON name/value pairs in alphabetical
 * order of name, and refuses to read them back because variables only go from client to server.
 * toJson hands off to serializeVariables, which writes into an object the caller has already
 * opened, so the caller must also close it.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetProductReviewsQuery

@Suppress("DEPRECATION")
object GetProductReviewsQuery_VariablesAdapter : Adapter<GetProductReviewsQuery> {
  /**
   * Always throws, since a variables adapter has no JSON input to parse.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Every value is non-null here, so the plain Int and String adapters are used and all five keys
   * are written on every call.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsQuery) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("reviewId")
    StringAdapter.toJson(writer, customScalarAdapters, value.reviewId)
    writer.name("sort")
    StringAdapter.toJson(writer, customScalarAdapters, value.sort)
    writer.name("start")
    IntAdapter.toJson(writer, customScalarAdapters, value.start)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
