/*
 * Reads and writes the response of RedeemLoyaltySpecialOfferMutation. Data handles the top-level
 * object and passes its one field, redeemLoyaltyOffer, to the nested RedeemLoyaltyOffer adapter,
 * which fills code, msg and result as nullable strings. Reading accepts keys in any order, while
 * writing always emits them in a fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RedeemLoyaltySpecialOfferMutation

@Suppress("DEPRECATION")
object RedeemLoyaltySpecialOfferMutation_ResponseAdapter {
  object Data : Adapter<RedeemLoyaltySpecialOfferMutation.Data> {
    /**
     * The index of each name in this list is the value that selectName returns and that the when
     * below matches on.
     */
    private val RESPONSE_NAMES = listOf("redeemLoyaltyOffer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltySpecialOfferMutation.Data {
      var redeemLoyaltyOffer: RedeemLoyaltySpecialOfferMutation.RedeemLoyaltyOffer? = null
      while (true) {
        // Index 0 decodes the nested object. Any other result ends the loop, so if the key never
        // appears the field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter open and close the JSON object itself, and
          // nullable() turns a JSON null into a null field instead of failing.
          0 -> redeemLoyaltyOffer = RedeemLoyaltyOffer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltySpecialOfferMutation.Data(
        redeemLoyaltyOffer = redeemLoyaltyOffer
      )
    }

    /**
     * Writes only the name/value pair; the caller supplies the braces around Data, while obj
     * writes the nested object's braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltySpecialOfferMutation.Data) {
      writer.name("redeemLoyaltyOffer")
      RedeemLoyaltyOffer.obj(false).nullable().toJson(writer, customScalarAdapters, value.redeemLoyaltyOffer)
    }
  }

  object RedeemLoyaltyOffer : Adapter<RedeemLoyaltySpecialOfferMutation.RedeemLoyaltyOffer> {
    /**
     * Each position must agree with the when branches in fromJson (code is 0, msg is 1, result is
     * 2), so reordering this list means renumbering those branches too.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltySpecialOfferMutation.RedeemLoyaltyOffer {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Keys may arrive in any order. For example, {"result":"ok","code":"1"} sets result first
      // and then code, while msg is never seen and stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltySpecialOfferMutation.RedeemLoyaltyOffer(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Always writes all three keys in this order and writes JSON null for any null value, so
     * absent fields come out as explicit nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltySpecialOfferMutation.RedeemLoyaltyOffer) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
