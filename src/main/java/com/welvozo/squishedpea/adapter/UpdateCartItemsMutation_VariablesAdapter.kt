/*
 * Writes the two variables of UpdateCartItemsMutation: basketId and the cartItems list. Each item
 * in the list is written by CartItemInput_InputAdapter. Parsing variables is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateCartItemsMutation
import com.welvozo.squishedpea.type.adapter.CartItemInput_InputAdapter

@Suppress("DEPRECATION")
object UpdateCartItemsMutation_VariablesAdapter : Adapter<UpdateCartItemsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartItemsMutation {
    // Variables only flow from client to server, so reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartItemsMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartItemsMutation) {
    writer.name("basketId")
    // basketId is always written, using the non-null StringAdapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("cartItems")
    // The list has no outer nullable, so cartItems is always written as an array, while each
    // element may be null. For example, two inputs followed by a null give a three-element array
    // that ends in null.
    CartItemInput_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.cartItems)
  }
}
