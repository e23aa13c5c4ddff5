/*
 * Writes the cardNumber and points variables of a RedeemLoyaltyDonationsMutation into the request
 * JSON, and refuses to read them back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RedeemLoyaltyDonationsMutation

@Suppress("DEPRECATION")
object RedeemLoyaltyDonationsMutation_VariablesAdapter : Adapter<RedeemLoyaltyDonationsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyDonationsMutation {
    // Variables go out with the request only, so reading them throws before touching the reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationsMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes bare pairs, so the caller must already have opened the object; the card is sent under
   * the name cardNumber, and points is written as a JSON integer through IntAdapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationsMutation) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("points")
    IntAdapter.toJson(writer, customScalarAdapters, value.points)
  }
}
