/*
 * Writes the four variables of the bonus offers query as required strings and refuses to read
 * them. toJson hands off to serializeVariables, which emits cardNumber, offerType, orderId and
 * serviceLocationId, in that order, into an object the caller has already opened.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.GetBonusOffersListQuery

@Suppress("DEPRECATION")
object GetBonusOffersListQuery_VariablesAdapter : Adapter<GetBonusOffersListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBonusOffersListQuery {
    // Variables only go to the server, so deserializing them throws unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBonusOffersListQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBonusOffersListQuery) {
    writer.name("cardNumber")
    // Each variable is a non-null String, so all four keys are present in every output.
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("offerType")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerType)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
