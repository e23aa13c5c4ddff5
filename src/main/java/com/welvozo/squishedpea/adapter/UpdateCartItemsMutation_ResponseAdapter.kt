/*
 * Parses the response of UpdateCartItemsMutation and writes it back. Data reads updateCartItemsV2,
 * which holds a cart and a list of cartMessages. Cart and CartMessage read only __typename
 * themselves and take their other fields from fragment adapters: CartDetails for the cart and
 * CartUpdateMessages for each message. So the fragment sees the whole object, each of these two
 * reads __typename, rewinds the reader to the start of the object and passes it on. __typename is
 * the only field in this file that is checked as required.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateCartItemsMutation

@Suppress("DEPRECATION")
object UpdateCartItemsMutation_ResponseAdapter {
  object Data : Adapter<UpdateCartItemsMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateCartItemsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartItemsMutation.Data {
      var updateCartItemsV2: UpdateCartItemsMutation.UpdateCartItemsV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads this level in one pass, since it never rewinds.
          0 -> updateCartItemsV2 = UpdateCartItemsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCartItemsMutation.Data(
        updateCartItemsV2 = updateCartItemsV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartItemsMutation.Data) {
      writer.name("updateCartItemsV2")
      UpdateCartItemsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateCartItemsV2)
    }
  }

  object UpdateCartItemsV2 : Adapter<UpdateCartItemsMutation.UpdateCartItemsV2> {
    private val RESPONSE_NAMES = listOf("cart", "cartMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartItemsMutation.UpdateCartItemsV2 {
      var cart: UpdateCartItemsMutation.Cart? = null
      var cartMessages: List<UpdateCartItemsMutation.CartMessage?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the cart object, so that Cart.fromJson can rewind and read the same
          // object a second time.
          0 -> cart = Cart.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each message is buffered the same way, inside a nullable list of nullable entries. For
          // example, [null, {...}] gives two entries, the first of them null.
          1 -> cartMessages = CartMessage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCartItemsMutation.UpdateCartItemsV2(
        cart = cart,
        cartMessages = cartMessages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartItemsMutation.UpdateCartItemsV2) {
      writer.name("cart")
      Cart.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
      writer.name("cartMessages")
      CartMessage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.cartMessages)
    }
  }

  object Cart : Adapter<UpdateCartItemsMutation.Cart> {
    /**
     * Only __typename is read here; every other key in the object is left for the fragment
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartItemsMutation.Cart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the buffered object, so the fragment adapter also
      // sees keys that the loop above passed over.
      reader.rewind()
      // The fragment is parsed from the same object, not from a nested one.
      val cartDetails = com.welvozo.squishedpea.fragment.adapter.CartDetailsImpl_ResponseAdapter.CartDetails.fromJson(reader, customScalarAdapters)
      // The check comes after the fragment read, so a missing __typename throws here. The !! below
      // depends on this check.
      checkFieldNotMissing(__typename, "__typename")
      return UpdateCartItemsMutation.Cart(
        __typename = __typename!!,
        cartDetails = cartDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartItemsMutation.Cart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not into a
      // nested object of their own.
      com.welvozo.squishedpea.fragment.adapter.CartDetailsImpl_ResponseAdapter.CartDetails.toJson(writer, customScalarAdapters, value.cartDetails)
    }
  }

  object CartMessage : Adapter<UpdateCartItemsMutation.CartMessage> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartItemsMutation.CartMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rewind as in Cart; the fragment adapter needs the message object from its first
      // key.
      reader.rewind()
      val cartUpdateMessages = com.welvozo.squishedpea.fragment.adapter.CartUpdateMessagesImpl_ResponseAdapter.CartUpdateMessages.fromJson(reader, customScalarAdapters)
      // Throws when __typename was absent, which keeps the !! below from failing.
      checkFieldNotMissing(__typename, "__typename")
      return UpdateCartItemsMutation.CartMessage(
        __typename = __typename!!,
        cartUpdateMessages = cartUpdateMessages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartItemsMutation.CartMessage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the message object, after __typename.
      com.welvozo.squishedpea.fragment.adapter.CartUpdateMessagesImpl_ResponseAdapter.CartUpdateMessages.toJson(writer, customScalarAdapters, value.cartUpdateMessages)
    }
  }
}
