/*
 * Writes the cart items query variables: a required basketId and two optional Boolean flags.
 * toJson only delegates to serializeVariables, and fromJson always throws because these values are
 * never parsed. Each optional flag is written only when it was explicitly given, so the key set
 * varies from call to call.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.GetCartItemsQuery

@Suppress("DEPRECATION")
object GetCartItemsQuery_VariablesAdapter : Adapter<GetCartItemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartItemsQuery {
    // Variables are write-only here; any attempt to parse them fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCartItemsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCartItemsQuery) {
    writer.name("basketId")
    // basketId is a non-null String, so it is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    // When image is absent its key is omitted; Present(null) writes "image": null, and
    // Present(true) writes true.
    if (value.image is Optional.Present) {
      writer.name("image")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.image)
    }
    // substitute follows the same rule as image, so either flag can be sent without the other.
    if (value.substitute is Optional.Present) {
      writer.name("substitute")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.substitute)
    }
  }
}
