/*
 * Reads and writes the JSON response of GiftCardBalanceQuery. Data wraps a nullable
 * giftCardBalance object, and GiftCardBalance holds amount, cardNumber and userId. Each fromJson
 * loops over selectName and stores each recognised field by its index in RESPONSE_NAMES, then
 * builds the model. toJson writes the same names in the same order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GiftCardBalanceQuery

@Suppress("DEPRECATION")
object GiftCardBalanceQuery_ResponseAdapter {
  object Data : Adapter<GiftCardBalanceQuery.Data> {
    private val RESPONSE_NAMES = listOf("giftCardBalance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceQuery.Data {
      var giftCardBalance: GiftCardBalanceQuery.GiftCardBalance? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object without buffering, and nullable() turns a JSON null
          // into a null giftCardBalance rather than an error.
          0 -> giftCardBalance = GiftCardBalance.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GiftCardBalanceQuery.Data(
        giftCardBalance = giftCardBalance
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceQuery.Data) {
      writer.name("giftCardBalance")
      GiftCardBalance.obj(false).nullable().toJson(writer, customScalarAdapters, value.giftCardBalance)
    }
  }

  object GiftCardBalance : Adapter<GiftCardBalanceQuery.GiftCardBalance> {
    /**
     * The indexes match the when branches below: 0 amount, 1 cardNumber, 2 userId.
     */
    private val RESPONSE_NAMES = listOf("amount", "cardNumber", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceQuery.GiftCardBalance {
      var amount: Double? = null
      var cardNumber: String? = null
      var userId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // amount goes through the Double adapter, so an integer JSON number such as 25 is read
          // as 25.0.
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked here, so a missing key just leaves its property null, and an empty
      // object gives a GiftCardBalance whose three properties are all null.
      return GiftCardBalanceQuery.GiftCardBalance(
        amount = amount,
        cardNumber = cardNumber,
        userId = userId
      )
    }

    /**
     * Every key is always written, so a null property appears as an explicit JSON null rather than
     * being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceQuery.GiftCardBalance) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("cardNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
