/*
 * Turns the arguments of a RedeemLoyaltyOfferMutation into GraphQL variables JSON and never reads
 * them back. toJson hands its work to serializeVariables, which writes cardNumber, points and
 * redemptionType in that fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RedeemLoyaltyOfferMutation
import com.welvozo.squishedpea.type.adapter.RewardRedemptionType_ResponseAdapter

@Suppress("DEPRECATION")
object RedeemLoyaltyOfferMutation_VariablesAdapter : Adapter<RedeemLoyaltyOfferMutation> {
  /**
   * Variables only travel from client to server, so reading them is unsupported and always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyOfferMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyOfferMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes bare name/value pairs without opening or closing braces, so the caller must already be
   * inside a JSON object. The String and Int adapters take non-null values here.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyOfferMutation) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("points")
    IntAdapter.toJson(writer, customScalarAdapters, value.points)
    // The enum is written through its own type adapter, so how it is encoded is decided there.
    writer.name("redemptionType")
    RewardRedemptionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.redemptionType)
  }
}
