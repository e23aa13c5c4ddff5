/*
 * Serializes the four variables of GetProductSubstitutionsQuery, in alphabetical order of name,
 * into a JSON object the caller has already opened, and rejects deserialization because the
 * variables are only sent. The cartItem value is a nested input object written by
 * CartItemInput_InputAdapter.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetProductSubstitutionsQuery
import com.welvozo.squishedpea.type.adapter.CartItemInput_InputAdapter

@Suppress("DEPRECATION")
object GetProductSubstitutionsQuery_VariablesAdapter : Adapter<GetProductSubstitutionsQuery> {
  /**
   * Always throws, because this adapter only ever writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSubstitutionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSubstitutionsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSubstitutionsQuery) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("cartItem")
    // obj() opens and closes a JSON object around what the input adapter writes, so cartItem
    // appears as a nested object rather than as loose fields.
    CartItemInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.cartItem)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
