/*
 * Turns a GetCouponsFacetsQuery into the JSON variables sent with the request. toJson hands off to
 * serializeVariables, which writes ten name/value pairs in a fixed alphabetical order. Reading
 * variables back from JSON is not supported and always fails.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetCouponsFacetsQuery

@Suppress("DEPRECATION")
object GetCouponsFacetsQuery_VariablesAdapter : Adapter<GetCouponsFacetsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsFacetsQuery {
    // Always throws, so this adapter can only write variables and never parse them from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsFacetsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes pairs into an object that the caller has already opened and will close; there is no
   * beginObject or endObject here. Nine values go through the non-null StringAdapter and
   * includeExpired goes through BooleanAdapter, so every property is written as a concrete value.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsFacetsQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("couponFilters")
    StringAdapter.toJson(writer, customScalarAdapters, value.couponFilters)
    writer.name("filtersTargeted")
    StringAdapter.toJson(writer, customScalarAdapters, value.filtersTargeted)
    writer.name("includeExpired")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeExpired)
    writer.name("loadable")
    StringAdapter.toJson(writer, customScalarAdapters, value.loadable)
    writer.name("loaded")
    StringAdapter.toJson(writer, customScalarAdapters, value.loaded)
    writer.name("pagination")
    StringAdapter.toJson(writer, customScalarAdapters, value.pagination)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("sorts")
    StringAdapter.toJson(writer, customScalarAdapters, value.sorts)
    writer.name("sourceSystems")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceSystems)
  }
}
