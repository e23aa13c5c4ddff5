/*
 * Writes the variables of a GetWeeklyAdItemsQuery as name/value pairs into a JSON object that the
 * caller has already begun. toJson only forwards to serializeVariables, and fromJson refuses to
 * read, because variables only go out with a request. storeId, page and qualifierTags are always
 * written. The four Optional variables are written only when Present, so an Absent one leaves its
 * key out entirely.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery

@Suppress("DEPRECATION")
object GetWeeklyAdItemsQuery_VariablesAdapter : Adapter<GetWeeklyAdItemsQuery> {
  /**
   * Variables are only ever serialized, so any attempt to parse them back fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdItemsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdItemsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdItemsQuery) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    // Example: pageNumber = Optional.Absent writes no pageNumber key, while Optional.Present(null)
    // writes "pageNumber": null; present() unwraps the Optional before NullableIntAdapter writes
    // the inner value.
    if (value.pageNumber is Optional.Present) {
      writer.name("pageNumber")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageNumber)
    }
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    writer.name("qualifierTags")
    // list() writes qualifierTags as a JSON array with one string per element, so an empty list
    // gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.qualifierTags)
    if (value.sortOrder is Optional.Present) {
      writer.name("sortOrder")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sortOrder)
    }
    if (value.filters is Optional.Present) {
      writer.name("filters")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filters)
    }
  }
}
