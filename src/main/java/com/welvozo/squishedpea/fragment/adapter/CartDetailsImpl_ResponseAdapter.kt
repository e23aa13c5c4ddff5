/*
 * Reads and writes the CartDetails fragment, its Item list and each item's Product as JSON.
 * CartDetails.fromJson hands the items array to Item through list and object wrappers, and Item
 * hands its product to Product. Product reads __typename, then rewinds to parse the same object as
 * the shared Product fragment. An absent key leaves its field null, and only __typename is
 * required. Each toJson mirrors its reads, in list order.
 */
package com.welvozo.squishedpea.fragment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.fragment.CartDetails

@Suppress("DEPRECATION")
object CartDetailsImpl_ResponseAdapter {
  /**
   * The top-level adapter; each RESPONSE_NAMES index matches a when branch, so a new field needs
   * an entry in both.
   */
  object CartDetails : Adapter<com.welvozo.squishedpea.fragment.CartDetails> {
    private val RESPONSE_NAMES = listOf("cartId", "cartCount", "subtotal", "substitutionsAllowed", "isModifyMode", "items")

    /**
     * Keys may arrive in any order; each read fills one local variable, and the object is built
     * after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.CartDetails {
      var cartId: String? = null
      var cartCount: Int? = null
      var subtotal: Double? = null
      var substitutionsAllowed: Boolean? = null
      var isModifyMode: Boolean? = null
      var items: List<com.welvozo.squishedpea.fragment.CartDetails.Item?>? = null
      // The loop ends on the else branch, when selectName yields an index outside 0 to 5.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cartId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cartCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> substitutionsAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isModifyMode = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry are nullable, so for example [null, {...}] keeps a null
          // first entry; obj(false) parses each entry directly, without buffering.
          5 -> items = Item.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every parameter is nullable, so an empty object yields a CartDetails whose fields are all
      // null.
      return com.welvozo.squishedpea.fragment.CartDetails(
        cartId = cartId,
        cartCount = cartCount,
        subtotal = subtotal,
        substitutionsAllowed = substitutionsAllowed,
        isModifyMode = isModifyMode,
        items = items
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order without opening an object; the caller opens and
     * closes it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.CartDetails) {
      writer.name("cartId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cartId)
      writer.name("cartCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cartCount)
      writer.name("subtotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.subtotal)
      writer.name("substitutionsAllowed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.substitutionsAllowed)
      writer.name("isModifyMode")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isModifyMode)
      writer.name("items")
      // Uses the same wrapper chain as the read, so a null items list is written as JSON null.
      Item.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * The adapter for one cart line, reached through the obj wrapper that opens and closes each
   * entry's object.
   */
  object Item : Adapter<com.welvozo.squishedpea.fragment.CartDetails.Item> {
    /**
     * Eleven names; index 10 is product, the only field whose value is an object.
     */
    private val RESPONSE_NAMES = listOf("id", "productId", "title", "productCount", "quantity", "price", "hasSubstitute", "substitutionsAllowed", "substituteName", "substitutionMessage", "product")

    /**
     * Every local starts as null, so a key missing from the entry stays null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.CartDetails.Item {
      var id: String? = null
      var productId: String? = null
      var title: String? = null
      var productCount: String? = null
      var quantity: Int? = null
      var price: Double? = null
      var hasSubstitute: Boolean? = null
      var substitutionsAllowed: Boolean? = null
      var substituteName: String? = null
      var substitutionMessage: String? = null
      var product: com.welvozo.squishedpea.fragment.CartDetails.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productCount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> hasSubstitute = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> substitutionsAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> substituteName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> substitutionMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the product object so that Product.fromJson can rewind over it; a
          // JSON null product stays null.
          10 -> product = Product.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.CartDetails.Item(
        id = id,
        productId = productId,
        title = title,
        productCount = productCount,
        quantity = quantity,
        price = price,
        hasSubstitute = hasSubstitute,
        substitutionsAllowed = substitutionsAllowed,
        substituteName = substituteName,
        substitutionMessage = substitutionMessage,
        product = product
      )
    }

    /**
     * Mirrors fromJson, writing the fields in list order with the same product wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.CartDetails.Item) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("productCount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCount)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("hasSubstitute")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasSubstitute)
      writer.name("substitutionsAllowed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.substitutionsAllowed)
      writer.name("substituteName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.substituteName)
      writer.name("substitutionMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.substitutionMessage)
      writer.name("product")
      Product.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Reads a product both by its __typename and as the shared Product fragment, from one and the
   * same JSON object.
   */
  object Product : Adapter<com.welvozo.squishedpea.fragment.CartDetails.Product> {
    /**
     * Only __typename is matched on this pass; the fragment's fields are read after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.CartDetails.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null StringAdapter, unlike the nullable adapters of the other fields.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object, which the buffering from obj(true)
      // allows, so the fragment adapter reads the object from its first field.
      reader.rewind()
      // The shared Product fragment adapter parses the whole object here.
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // The check runs after the fragment parse, so a missing __typename fails only once the
      // product has been read, and the !! below is never reached with null.
      checkFieldNotMissing(__typename, "__typename")
      return com.welvozo.squishedpea.fragment.CartDetails.Product(
        __typename = __typename!!,
        product = product
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same object, with no nested key,
     * matching how fromJson reads them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.CartDetails.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }
}
