/*
 * Serializes the single couponId variable of ClipCouponMutation as a non-null string into an
 * object the caller has opened. toJson only forwards to serializeVariables.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ClipCouponMutation

@Suppress("DEPRECATION")
object ClipCouponMutation_VariablesAdapter : Adapter<ClipCouponMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipCouponMutation {
    // Variables are written out only, so decoding them is rejected with an exception every time.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipCouponMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipCouponMutation) {
    // couponId is the only key this adapter writes.
    writer.name("couponId")
    StringAdapter.toJson(writer, customScalarAdapters, value.couponId)
  }
}
