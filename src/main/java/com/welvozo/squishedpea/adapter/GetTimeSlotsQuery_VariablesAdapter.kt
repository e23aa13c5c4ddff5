/*
 * Writes the five string variables of GetTimeSlotsQuery into JSON as name/value pairs, in a fixed
 * order. The adapter only serializes: reading a query back from JSON always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetTimeSlotsQuery

@Suppress("DEPRECATION")
object GetTimeSlotsQuery_VariablesAdapter : Adapter<GetTimeSlotsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimeSlotsQuery {
    // Variables are only ever sent, never parsed, so any attempt to read this query from JSON
    // fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits only pairs, with no enclosing braces, so the caller must already have opened a JSON
   * object on the writer.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimeSlotsQuery) {
    writer.name("pupId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pupId)
    writer.name("selectedSlotInfo")
    StringAdapter.toJson(writer, customScalarAdapters, value.selectedSlotInfo)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("serviceType")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceType)
    writer.name("viewDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.viewDate)
  }
}
