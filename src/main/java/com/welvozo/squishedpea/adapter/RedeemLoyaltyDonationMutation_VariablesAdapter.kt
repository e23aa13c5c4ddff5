/*
 * Writes the cardNo and points variables of a RedeemLoyaltyDonationMutation into the request JSON,
 * and refuses to read them back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RedeemLoyaltyDonationMutation

@Suppress("DEPRECATION")
object RedeemLoyaltyDonationMutation_VariablesAdapter : Adapter<RedeemLoyaltyDonationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyDonationMutation {
    // Variables are only serialized for the request, so this direction always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes bare pairs into an object the caller has already opened: cardNo goes through the
   * non-null StringAdapter, then points is written as a JSON integer through IntAdapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationMutation) {
    writer.name("cardNo")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNo)
    writer.name("points")
    IntAdapter.toJson(writer, customScalarAdapters, value.points)
  }
}
