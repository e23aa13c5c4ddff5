/*
 * Serializes the two required GetRewardsInfoQuery variables, cardNumber and then storeNumber, as
 * string fields; deserializing them throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetRewardsInfoQuery

@Suppress("DEPRECATION")
object GetRewardsInfoQuery_VariablesAdapter : Adapter<GetRewardsInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsInfoQuery {
    // Refused because variables are only ever written out and never parsed back into a query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsInfoQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * StringAdapter takes non-null strings, so both variables must be set; only name/value pairs are
   * emitted, inside an object the caller has already begun.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsInfoQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("storeNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
  }
}
