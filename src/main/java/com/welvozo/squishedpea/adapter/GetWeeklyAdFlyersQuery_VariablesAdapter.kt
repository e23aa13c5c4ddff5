/*
 * Writes the single storeId variable of GetWeeklyAdFlyersQuery as a JSON name/value pair. Reading
 * throws, so this adapter only serializes.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery

@Suppress("DEPRECATION")
object GetWeeklyAdFlyersQuery_VariablesAdapter : Adapter<GetWeeklyAdFlyersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWeeklyAdFlyersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdFlyersQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes no braces, so the caller must open and close the surrounding JSON object. storeId goes
   * through StringAdapter, which expects a non-null string.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWeeklyAdFlyersQuery) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
