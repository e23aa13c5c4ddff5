/*
 * Writes the amount, basketId and giftCardNumber variables of a RedeemGiftCardMutation into the
 * request JSON, and refuses to read them back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RedeemGiftCardMutation

@Suppress("DEPRECATION")
object RedeemGiftCardMutation_VariablesAdapter : Adapter<RedeemGiftCardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemGiftCardMutation {
    // Variables are only ever sent, so reading them throws before any input is consumed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemGiftCardMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes bare pairs into an object the caller has already opened: amount is written as a JSON
   * number through DoubleAdapter, and basketId and giftCardNumber as non-null strings, always in
   * this order.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemGiftCardMutation) {
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("giftCardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.giftCardNumber)
  }
}
