/*
 * Reads and writes the response of LinkLoyaltyCardMutation. Data reads the top-level
 * linkLoyaltyCard key and passes its value to the LinkLoyaltyCard adapter, which reads one
 * cardNumber string. Both levels are nullable, so a missing key or a JSON null leaves the field
 * null instead of failing. On output, the same two adapters write the same keys in the same
 * nesting.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.LinkLoyaltyCardMutation

@Suppress("DEPRECATION")
object LinkLoyaltyCardMutation_ResponseAdapter {
  object Data : Adapter<LinkLoyaltyCardMutation.Data> {
    /**
     * Index positions in this list are the numbers the when branch below matches on, so adding a
     * key means adding a branch with the same index.
     */
    private val RESPONSE_NAMES = listOf("linkLoyaltyCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkLoyaltyCardMutation.Data {
      var linkLoyaltyCard: LinkLoyaltyCardMutation.LinkLoyaltyCard? = null
      // selectName returns the index of the next key found in RESPONSE_NAMES and skips keys that
      // are not listed. It returns -1 once the object has no more keys, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) opens and closes the nested object without buffering, since nothing here
          // rewinds. nullable() turns a JSON null into null.
          0 -> linkLoyaltyCard = LinkLoyaltyCard.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LinkLoyaltyCardMutation.Data(
        linkLoyaltyCard = linkLoyaltyCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkLoyaltyCardMutation.Data) {
      writer.name("linkLoyaltyCard")
      LinkLoyaltyCard.obj(false).nullable().toJson(writer, customScalarAdapters, value.linkLoyaltyCard)
    }
  }

  object LinkLoyaltyCard : Adapter<LinkLoyaltyCardMutation.LinkLoyaltyCard> {
    private val RESPONSE_NAMES = listOf("cardNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkLoyaltyCardMutation.LinkLoyaltyCard {
      // For example, {"cardNumber":"123"} gives "123", while {} or {"cardNumber":null} both leave
      // null.
      var cardNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LinkLoyaltyCardMutation.LinkLoyaltyCard(
        cardNumber = cardNumber
      )
    }

    /**
     * The cardNumber key is written even when the value is null, so the output object always has
     * it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkLoyaltyCardMutation.LinkLoyaltyCard) {
      writer.name("cardNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    }
  }
}
