/*
 * Converts the AppliedGiftCardsQuery response between JSON and models across three levels. Data
 * reads the nullable appliedGiftCards object and passes it to AppliedGiftCards, which reads a
 * nullable description and a nullable array of gift cards. Each array element goes to GiftCard,
 * which reads amount, userId and cardNumber. Every toJson writes the same names its fromJson
 * accepts, so a round trip keeps the shape.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AppliedGiftCardsQuery

@Suppress("DEPRECATION")
object AppliedGiftCardsQuery_ResponseAdapter {
  object Data : Adapter<AppliedGiftCardsQuery.Data> {
    /**
     * The single name Data accepts, at index 0.
     */
    private val RESPONSE_NAMES = listOf("appliedGiftCards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppliedGiftCardsQuery.Data {
      var appliedGiftCards: AppliedGiftCardsQuery.AppliedGiftCards? = null
      // The loop stops at the first selectName result without a branch. A missing appliedGiftCards
      // stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested braces, and nullable() maps a JSON null to null.
          0 -> appliedGiftCards = AppliedGiftCards.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppliedGiftCardsQuery.Data(
        appliedGiftCards = appliedGiftCards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppliedGiftCardsQuery.Data) {
      writer.name("appliedGiftCards")
      AppliedGiftCards.obj(false).nullable().toJson(writer, customScalarAdapters, value.appliedGiftCards)
    }
  }

  object AppliedGiftCards : Adapter<AppliedGiftCardsQuery.AppliedGiftCards> {
    /**
     * Index 0 is description and index 1 is giftCards in the branches below.
     */
    private val RESPONSE_NAMES = listOf("description", "giftCards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppliedGiftCardsQuery.AppliedGiftCards {
      var description: String? = null
      var giftCards: List<AppliedGiftCardsQuery.GiftCard>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list is nullable but its elements are not: obj(false).list() has no inner
          // nullable(), so the whole array may be null while each entry is read only as an object.
          1 -> giftCards = GiftCard.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are passed as read, with null for any that never arrived.
      return AppliedGiftCardsQuery.AppliedGiftCards(
        description = description,
        giftCards = giftCards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppliedGiftCardsQuery.AppliedGiftCards) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("giftCards")
      // Writing uses the same composed adapter, so a null list is written as JSON null and a
      // non-null one as an array of objects.
      GiftCard.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.giftCards)
    }
  }

  object GiftCard : Adapter<AppliedGiftCardsQuery.GiftCard> {
    /**
     * Indexes 0, 1 and 2 in this list are amount, userId and cardNumber in fromJson below.
     */
    private val RESPONSE_NAMES = listOf("amount", "userId", "cardNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppliedGiftCardsQuery.GiftCard {
      var amount: Double? = null
      var userId: String? = null
      var cardNumber: String? = null
      // Order in the JSON does not matter. For example, {"cardNumber":"c","amount":5.0} hits index
      // 2 and then 0, and yields amount 5.0, userId null and cardNumber "c".
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppliedGiftCardsQuery.GiftCard(
        amount = amount,
        userId = userId,
        cardNumber = cardNumber
      )
    }

    /**
     * Always writes all three names in list order, with explicit nulls for missing values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppliedGiftCardsQuery.GiftCard) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("cardNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    }
  }
}
