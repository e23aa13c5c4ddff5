/*
 * Parses the response of a RedeemLoyaltyDonationsMutation and writes it back in the same shape.
 * Data reads the redeemLoyaltyDonation field, the same response name used by
 * RedeemLoyaltyDonationMutation_ResponseAdapter, but builds RedeemLoyaltyDonationsMutation types
 * from it. The nested RedeemLoyaltyDonation then collects msg, code and result, all nullable and
 * unchecked.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RedeemLoyaltyDonationsMutation

@Suppress("DEPRECATION")
object RedeemLoyaltyDonationsMutation_ResponseAdapter {
  object Data : Adapter<RedeemLoyaltyDonationsMutation.Data> {
    /**
     * Branch 0 below corresponds to this name.
     */
    private val RESPONSE_NAMES = listOf("redeemLoyaltyDonation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyDonationsMutation.Data {
      var redeemLoyaltyDonation: RedeemLoyaltyDonationsMutation.RedeemLoyaltyDonation? = null
      while (true) {
        // Leaves the loop when selectName returns anything other than 0, so a missing field stays
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null yields a null field through nullable(); obj(false) reads the nested object
          // without buffering.
          0 -> redeemLoyaltyDonation = RedeemLoyaltyDonation.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltyDonationsMutation.Data(
        redeemLoyaltyDonation = redeemLoyaltyDonation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationsMutation.Data) {
      writer.name("redeemLoyaltyDonation")
      RedeemLoyaltyDonation.obj(false).nullable().toJson(writer, customScalarAdapters, value.redeemLoyaltyDonation)
    }
  }

  object RedeemLoyaltyDonation : Adapter<RedeemLoyaltyDonationsMutation.RedeemLoyaltyDonation> {
    /**
     * The order here is msg, code, result, so index 0 is msg; the branches below must keep to this
     * order.
     */
    private val RESPONSE_NAMES = listOf("msg", "code", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemLoyaltyDonationsMutation.RedeemLoyaltyDonation {
      var msg: String? = null
      var code: String? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 fills msg and index 1 fills code, the reverse of the donation adapter that
          // reads code first.
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemLoyaltyDonationsMutation.RedeemLoyaltyDonation(
        msg = msg,
        code = code,
        result = result
      )
    }

    /**
     * Writes msg, code and result in list order, with nulls written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemLoyaltyDonationsMutation.RedeemLoyaltyDonation) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
