/*
 * Serialises the three string variables of the coupons-by-circular-id query into a JSON object the
 * caller has already opened; deserialising them is not supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetCouponsByCircularIdQuery

@Suppress("DEPRECATION")
object GetCouponsByCircularIdQuery_VariablesAdapter : Adapter<GetCouponsByCircularIdQuery> {
  /**
   * Throws IllegalStateException on every call because this adapter only writes variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsByCircularIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * toJson adds nothing of its own, so both entry points produce identical output.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsByCircularIdQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes cardNumber, externalId and serviceLocationId in that fixed order through StringAdapter,
   * without beginObject or endObject.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsByCircularIdQuery) {
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("externalId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalId)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
