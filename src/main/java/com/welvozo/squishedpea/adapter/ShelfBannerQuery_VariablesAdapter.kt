/*
 * Writes the two string variables of a ShelfBannerQuery, serviceLocationId and then searchKeyword,
 * as named JSON fields. toJson only forwards to serializeVariables, and reading variables back is
 * refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ShelfBannerQuery

@Suppress("DEPRECATION")
object ShelfBannerQuery_VariablesAdapter : Adapter<ShelfBannerQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelfBannerQuery {
    // Variables are only ever written out, so any attempt to parse them fails at once with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelfBannerQuery) {
    // Both fields go through the non-null StringAdapter, so neither key is ever left out of the
    // variables object.
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("searchKeyword")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchKeyword)
  }
}
