/*
 * Writes the three string variables of the coupon-by-id query into a JSON object the caller has
 * already opened; the reverse direction is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetCouponByIdQuery

@Suppress("DEPRECATION")
object GetCouponByIdQuery_VariablesAdapter : Adapter<GetCouponByIdQuery> {
  /**
   * Variables only go outward through this adapter, so reading them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponByIdQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes cardNumber, ids and serviceLocationId in that order, each as a plain string with no
   * null handling, and leaves opening and closing the surrounding object to the caller.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponByIdQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("ids")
    StringAdapter.toJson(writer, customScalarAdapters, value.ids)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
