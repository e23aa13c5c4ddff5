/*
 * Writes the cardNumber variable of RewardsPrefFlexMutation into the request JSON. Parsing
 * variables back is not allowed.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RewardsPrefFlexMutation

@Suppress("DEPRECATION")
object RewardsPrefFlexMutation_VariablesAdapter : Adapter<RewardsPrefFlexMutation> {
  /**
   * Variables appear only in requests, so reading always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPrefFlexMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPrefFlexMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits one cardNumber string pair into an object the caller has already opened.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsPrefFlexMutation) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
  }
}
