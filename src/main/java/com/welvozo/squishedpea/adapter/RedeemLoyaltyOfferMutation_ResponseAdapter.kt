/*
 * Parses the response of a RedeemLoyaltyOfferMutation and writes it back in the same shape. Data
 * reads the redeemLoyaltyPoints field and hands the nested object to RedeemLoyaltyPoints, which
 * collects msg, code and result. All fields are nullable and none is checked for presence, so a
 * missing field just stays null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RedeemLoyaltyOfferMutation

@Suppress("DEPRECATION")
object RedeemLoyaltyOfferMutation_ResponseAdapter {
  object Data : Adapter<RedeemLoyaltyOfferMutation.Data> {
    /**
     * The response field read here is named redeemLoyaltyPoints, and branch 0 below matches it.
     */
    private val RESPONSE_NAMES = listOf("redeemLoyaltyPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyOfferMutation.Data {
      var redeemLoyaltyPoints: RedeemLoyaltyOfferMutation.RedeemLoyaltyPoints? = null
      while (true) {
        // The loop ends as soon as selectName returns something other than index 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets redeemLoyaltyPoints be JSON null; obj(false) reads the nested object
          // without buffering it.
          0 -> redeemLoyaltyPoints = RedeemLoyaltyPoints.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltyOfferMutation.Data(
        redeemLoyaltyPoints = redeemLoyaltyPoints
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyOfferMutation.Data) {
      writer.name("redeemLoyaltyPoints")
      RedeemLoyaltyPoints.obj(false).nullable().toJson(writer, customScalarAdapters, value.redeemLoyaltyPoints)
    }
  }

  object RedeemLoyaltyPoints : Adapter<RedeemLoyaltyOfferMutation.RedeemLoyaltyPoints> {
    /**
     * Indexes 0, 1 and 2 map to msg, code and result, matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf("msg", "code", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyOfferMutation.RedeemLoyaltyPoints {
      var msg: String? = null
      var code: String? = null
      var result: String? = null
      // Fields may arrive in any order; each branch fills only its own variable, and any field
      // that never appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltyOfferMutation.RedeemLoyaltyPoints(
        msg = msg,
        code = code,
        result = result
      )
    }

    /**
     * Always writes msg, code and result in this order, with a null written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyOfferMutation.RedeemLoyaltyPoints) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
