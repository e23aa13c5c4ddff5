/*
 * Serializes the single variable of GiftCardBalanceQuery, giftCardNumber, as a required string
 * inside a JSON object the caller has opened; fromJson throws, because variables are never parsed
 * back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GiftCardBalanceQuery

@Suppress("DEPRECATION")
object GiftCardBalanceQuery_VariablesAdapter : Adapter<GiftCardBalanceQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftCardBalanceQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * giftCardNumber is not Optional, so its key is written on every call; this differs from the
   * Optional variables elsewhere, which may be left out.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftCardBalanceQuery) {
    writer.name("giftCardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.giftCardNumber)
  }
}
