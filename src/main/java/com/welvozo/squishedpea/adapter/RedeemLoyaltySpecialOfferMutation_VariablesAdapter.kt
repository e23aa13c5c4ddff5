/*
 * Serializes the cardNumber and offerId arguments of RedeemLoyaltySpecialOfferMutation as GraphQL
 * variables. toJson delegates to serializeVariables, and reading variables back always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RedeemLoyaltySpecialOfferMutation

@Suppress("DEPRECATION")
object RedeemLoyaltySpecialOfferMutation_VariablesAdapter : Adapter<RedeemLoyaltySpecialOfferMutation> {
  /**
   * Variables are write-only, so this throws IllegalStateException on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltySpecialOfferMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltySpecialOfferMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits only name/value pairs, both non-null strings, in fixed order; the enclosing JSON object
   * must already be open.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltySpecialOfferMutation) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
  }
}
