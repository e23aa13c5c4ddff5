/*
 * Writes the two required string variables of LinkLoyaltyCardMutation as JSON. Parsing them back
 * is deliberately unsupported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.LinkLoyaltyCardMutation

@Suppress("DEPRECATION")
object LinkLoyaltyCardMutation_VariablesAdapter : Adapter<LinkLoyaltyCardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkLoyaltyCardMutation {
    // Reading variables is not a supported direction, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkLoyaltyCardMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits lastName and then loyaltyIdentifier as name/value pairs into an object the caller has
   * already opened. Both use StringAdapter, so neither value is null.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkLoyaltyCardMutation) {
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("loyaltyIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.loyaltyIdentifier)
  }
}
