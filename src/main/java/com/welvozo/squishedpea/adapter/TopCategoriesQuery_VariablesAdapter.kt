/*
 * Writes the single serviceLocationId variable of TopCategoriesQuery. toJson only forwards to
 * serializeVariables, and parsing variables is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.TopCategoriesQuery

@Suppress("DEPRECATION")
object TopCategoriesQuery_VariablesAdapter : Adapter<TopCategoriesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopCategoriesQuery {
    // Parsing variables is not supported, and every call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopCategoriesQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopCategoriesQuery) {
    // Written with the non-null StringAdapter, so the key is always present in the variables
    // object.
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
