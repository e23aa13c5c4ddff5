/*
 * Parses the response of a RedeemLoyaltyDonationMutation and writes it back in the same shape.
 * Data reads the one redeemLoyaltyDonation field and passes the nested object to
 * RedeemLoyaltyDonation, which collects code, msg and result. All of these are nullable and
 * unchecked, so an empty or null response still produces an object, just with null fields.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RedeemLoyaltyDonationMutation

@Suppress("DEPRECATION")
object RedeemLoyaltyDonationMutation_ResponseAdapter {
  object Data : Adapter<RedeemLoyaltyDonationMutation.Data> {
    /**
     * The one name that branch 0 below matches.
     */
    private val RESPONSE_NAMES = listOf("redeemLoyaltyDonation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyDonationMutation.Data {
      var redeemLoyaltyDonation: RedeemLoyaltyDonationMutation.RedeemLoyaltyDonation? = null
      while (true) {
        // Stops at the first selectName result that is not index 0, so an absent
        // redeemLoyaltyDonation leaves the field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object in place, and nullable() accepts a JSON null for
          // it.
          0 -> redeemLoyaltyDonation = RedeemLoyaltyDonation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltyDonationMutation.Data(
        redeemLoyaltyDonation = redeemLoyaltyDonation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationMutation.Data) {
      writer.name("redeemLoyaltyDonation")
      // Writes the field name, then either the nested object or JSON null.
      RedeemLoyaltyDonation.obj(false).nullable().toJson(writer, customScalarAdapters, value.redeemLoyaltyDonation)
    }
  }

  object RedeemLoyaltyDonation : Adapter<RedeemLoyaltyDonationMutation.RedeemLoyaltyDonation> {
    /**
     * Indexes 0, 1 and 2 are code, msg and result; the branches below rely on this order.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyDonationMutation.RedeemLoyaltyDonation {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // The loop reads fields in whatever order they arrive; each branch only fills its own
      // variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltyDonationMutation.RedeemLoyaltyDonation(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Writes the three names in list order, with nulls written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationMutation.RedeemLoyaltyDonation) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
