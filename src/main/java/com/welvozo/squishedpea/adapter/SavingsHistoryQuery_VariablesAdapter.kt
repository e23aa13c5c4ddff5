/*
 * Writes the three SavingsHistoryQuery variables, card number, pagination input and trips period,
 * as JSON name/value pairs; parsing variables back is rejected.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SavingsHistoryQuery
import com.welvozo.squishedpea.type.adapter.PaginationInput_InputAdapter
import com.welvozo.squishedpea.type.adapter.TripsPeriod_ResponseAdapter

@Suppress("DEPRECATION")
object SavingsHistoryQuery_VariablesAdapter : Adapter<SavingsHistoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsHistoryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsHistoryQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes pairs only, without opening or closing an object, so the caller must have started the
   * enclosing JSON object; cardNumber uses the non-null string adapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsHistoryQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("pagination")
    // obj() adds the braces around the fields that PaginationInput_InputAdapter writes, making
    // pagination a nested JSON object.
    PaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
    writer.name("period")
    // period is written through TripsPeriod_ResponseAdapter's toJson, which decides its JSON form.
    TripsPeriod_ResponseAdapter.toJson(writer, customScalarAdapters, value.period)
  }
}
