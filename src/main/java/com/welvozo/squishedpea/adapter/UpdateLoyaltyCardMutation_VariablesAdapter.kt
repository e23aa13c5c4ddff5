/*
 * Writes the two variables of UpdateLoyaltyCardMutation, cardNumber and lastName, each as a
 * non-null string on every call; reading variables back always throws IllegalStateException.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.UpdateLoyaltyCardMutation

@Suppress("DEPRECATION")
object UpdateLoyaltyCardMutation_VariablesAdapter : Adapter<UpdateLoyaltyCardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLoyaltyCardMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyCardMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes names and values only; the caller opens and closes the surrounding object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyCardMutation) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
  }
}
