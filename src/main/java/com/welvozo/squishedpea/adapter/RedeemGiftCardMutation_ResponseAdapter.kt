/*
 * Parses the response of a RedeemGiftCardMutation and writes it back in the same shape. Data reads
 * the single redeemGiftCard field and passes the nested object to RedeemGiftCard, which fills
 * code, msg and result. All three are nullable strings and none is checked, so absent fields
 * simply stay null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RedeemGiftCardMutation

@Suppress("DEPRECATION")
object RedeemGiftCardMutation_ResponseAdapter {
  object Data : Adapter<RedeemGiftCardMutation.Data> {
    /**
     * Branch 0 below corresponds to this one name.
     */
    private val RESPONSE_NAMES = listOf("redeemGiftCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemGiftCardMutation.Data {
      var redeemGiftCard: RedeemGiftCardMutation.RedeemGiftCard? = null
      while (true) {
        // Ends on any result of selectName other than index 0, leaving redeemGiftCard null when it
        // never appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null field; obj(false) reads the nested object
          // without buffering.
          0 -> redeemGiftCard = RedeemGiftCard.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemGiftCardMutation.Data(
        redeemGiftCard = redeemGiftCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemGiftCardMutation.Data) {
      writer.name("redeemGiftCard")
      RedeemGiftCard.obj(false).nullable().toJson(writer, customScalarAdapters, value.redeemGiftCard)
    }
  }

  object RedeemGiftCard : Adapter<RedeemGiftCardMutation.RedeemGiftCard> {
    /**
     * Indexes 0, 1 and 2 map to code, msg and result, in the same order as the when branches.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemGiftCardMutation.RedeemGiftCard {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Each branch overwrites its variable, so if a name appeared twice the later value would be
      // the one kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemGiftCardMutation.RedeemGiftCard(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Writes code, msg and result in that fixed order, with a null value written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemGiftCardMutation.RedeemGiftCard) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
