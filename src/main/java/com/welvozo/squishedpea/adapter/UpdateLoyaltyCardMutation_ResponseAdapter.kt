/*
 * Converts the response of UpdateLoyaltyCardMutation between JSON and Kotlin objects. Data reads
 * the single updateLoyaltyCard field and hands its object to UpdateLoyaltyCard through
 * obj(false).nullable(), and that adapter reads one nullable cardNumber string. Both fromJson
 * methods start fields at null, assign them by their index in RESPONSE_NAMES and stop when
 * selectName returns -1.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateLoyaltyCardMutation

@Suppress("DEPRECATION")
object UpdateLoyaltyCardMutation_ResponseAdapter {
  /**
   * Top level of the response, holding only updateLoyaltyCard.
   */
  object Data : Adapter<UpdateLoyaltyCardMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateLoyaltyCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLoyaltyCardMutation.Data {
      var updateLoyaltyCard: UpdateLoyaltyCardMutation.UpdateLoyaltyCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj(false) is enough because UpdateLoyaltyCard reads its object in a single
          // pass; a JSON null gives a null field.
          0 -> updateLoyaltyCard = UpdateLoyaltyCard.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateLoyaltyCardMutation.Data(
        updateLoyaltyCard = updateLoyaltyCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyCardMutation.Data) {
      writer.name("updateLoyaltyCard")
      UpdateLoyaltyCard.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateLoyaltyCard)
    }
  }

  /**
   * Result object of the card update, with cardNumber as its only field.
   */
  object UpdateLoyaltyCard : Adapter<UpdateLoyaltyCardMutation.UpdateLoyaltyCard> {
    private val RESPONSE_NAMES = listOf("cardNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLoyaltyCardMutation.UpdateLoyaltyCard {
      var cardNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key or a JSON null both leave cardNumber null.
          0 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateLoyaltyCardMutation.UpdateLoyaltyCard(
        cardNumber = cardNumber
      )
    }

    /**
     * A null cardNumber is written as JSON null, not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateLoyaltyCardMutation.UpdateLoyaltyCard) {
      writer.name("cardNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    }
  }
}
