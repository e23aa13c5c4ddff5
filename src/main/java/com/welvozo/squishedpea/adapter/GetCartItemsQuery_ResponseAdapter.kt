/*
 * Converts the cart items query response through three nested levels: Data holds an optional
 * cartItemsV2, which holds an optional cart, which is read by Cart. Cart first reads only
 * __typename, then rewinds and lets the CartDetails fragment adapter read the same object again
 * from its start. That rewind works only because CartItemsV2 reads the cart through obj(true),
 * which buffers the object. On output, Cart writes __typename and then the fragment's fields into
 * one JSON object.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetCartItemsQuery

@Suppress("DEPRECATION")
object GetCartItemsQuery_ResponseAdapter {
  object Data : Adapter<GetCartItemsQuery.Data> {
    private val RESPONSE_NAMES = listOf("cartItemsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartItemsQuery.Data {
      var cartItemsV2: GetCartItemsQuery.CartItemsV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) is enough at this level, because only the cart object below needs to be
          // read twice.
          0 -> cartItemsV2 = CartItemsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCartItemsQuery.Data(
        cartItemsV2 = cartItemsV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCartItemsQuery.Data) {
      writer.name("cartItemsV2")
      CartItemsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.cartItemsV2)
    }
  }

  object CartItemsV2 : Adapter<GetCartItemsQuery.CartItemsV2> {
    private val RESPONSE_NAMES = listOf("cart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartItemsQuery.CartItemsV2 {
      var cart: GetCartItemsQuery.Cart? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the cart object so that Cart.fromJson can call reader.rewind(); with
          // obj(false), the second read of the same object would not be possible.
          0 -> cart = Cart.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCartItemsQuery.CartItemsV2(
        cart = cart
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCartItemsQuery.CartItemsV2) {
      writer.name("cart")
      Cart.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
    }
  }

  object Cart : Adapter<GetCartItemsQuery.Cart> {
    /**
     * Only __typename is listed, so every other key is skipped on the first pass and left for the
     * fragment adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCartItemsQuery.Cart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns the reader to the start of the buffered cart object, so the fragment
      // adapter sees every key again, including those skipped above.
      reader.rewind()
      val cartDetails = com.welvozo.squishedpea.fragment.adapter.CartDetailsImpl_ResponseAdapter.CartDetails.fromJson(reader, customScalarAdapters)
      // This check comes after the fragment read, so a cart without __typename is rejected only
      // after the fragment adapter has already run.
      checkFieldNotMissing(__typename, "__typename")
      return GetCartItemsQuery.Cart(
        __typename = __typename!!,
        cartDetails = cartDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCartItemsQuery.Cart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, so the
      // output is one flat object with no nested fragment key.
      com.welvozo.squishedpea.fragment.adapter.CartDetailsImpl_ResponseAdapter.CartDetails.toJson(writer, customScalarAdapters, value.cartDetails)
    }
  }
}
