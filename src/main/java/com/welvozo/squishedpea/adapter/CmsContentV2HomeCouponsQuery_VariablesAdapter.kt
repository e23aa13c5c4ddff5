/*
 * Serializes the variables of CmsContentV2HomeCouponsQuery into an already open JSON object, and
 * never parses them, so fromJson always throws. Four variables are always written with non-null
 * adapters, while regions is written only when the caller supplied it.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.CmsContentV2HomeCouponsQuery
import com.welvozo.squishedpea.type.adapter.AppTargets_ResponseAdapter
import com.welvozo.squishedpea.type.adapter.RegionParam_InputAdapter
import com.welvozo.squishedpea.type.adapter.ScreenSizes_ResponseAdapter

@Suppress("DEPRECATION")
object CmsContentV2HomeCouponsQuery_VariablesAdapter : Adapter<CmsContentV2HomeCouponsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CmsContentV2HomeCouponsQuery {
    // Variables only go out with a request, so any attempt to read them back fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CmsContentV2HomeCouponsQuery) {
    writer.name("appTargeting")
    AppTargets_ResponseAdapter.toJson(writer, customScalarAdapters, value.appTargeting)
    writer.name("screenSize")
    ScreenSizes_ResponseAdapter.toJson(writer, customScalarAdapters, value.screenSize)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    // An Optional.Absent regions is left out of the JSON entirely rather than written as null.
    // When present, the list itself is written non-null, while each element may be null.
    if (value.regions is Optional.Present) {
      writer.name("regions")
      RegionParam_InputAdapter.obj().nullable().list().present().toJson(writer, customScalarAdapters, value.regions)
    }
  }
}
