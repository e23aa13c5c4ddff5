/*
 * Writes the single cardNumber variable of GetFuelRewardsConnectionInfoQuery. toJson delegates to
 * serializeVariables, and fromJson is unsupported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetFuelRewardsConnectionInfoQuery

@Suppress("DEPRECATION")
object GetFuelRewardsConnectionInfoQuery_VariablesAdapter : Adapter<GetFuelRewardsConnectionInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFuelRewardsConnectionInfoQuery {
    // Always throws IllegalStateException, because variables are only ever serialized.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFuelRewardsConnectionInfoQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits only the cardNumber pair, through the non-null StringAdapter, into an object the caller
   * has opened.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFuelRewardsConnectionInfoQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
  }
}
