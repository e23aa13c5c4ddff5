/*
 * Converts the cart-product fragment between Apollo's streaming JSON and its Kotlin model, in both
 * directions. CartProduct.fromJson reads nine top-level keys. It hands the nested image object to
 * the Image adapter through obj().nullable(), which consumes that object's braces or a JSON null.
 * toJson mirrors this and writes every key in a fixed order. Neither adapter opens or closes its
 * own object, so a caller must already be inside the object or wrap the adapter with obj().
 */
package com.welvozo.squishedpea.fragment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Silences deprecation warnings for every declaration inside this object, including both nested
 * adapters.
 */
@Suppress("DEPRECATION")
object CartProductImpl_ResponseAdapter {
  /**
   * Adapter for the top level of the fragment. The bare name Image inside it resolves to the
   * sibling adapter declared below in this same object.
   */
  object CartProduct : Adapter<com.welvozo.squishedpea.fragment.CartProduct> {
    /**
     * The position of each name is the index the when branches test. For example, price is index 3
     * and is read as a Double, and image is index 7. Adding or moving a name means renumbering
     * those branches to match.
     */
    private val RESPONSE_NAMES = listOf("prodId", "name", "size", "price", "regularPrice", "unitPrice", "unitMeasure", "image", "brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.CartProduct {
      // Every local starts null and stays null when its key is absent, so a response holding only
      // prodId yields a CartProduct with eight null fields.
      var prodId: Int? = null
      var name: String? = null
      var size: String? = null
      var price: Double? = null
      var regularPrice: Double? = null
      var unitPrice: Double? = null
      var unitMeasure: String? = null
      var image: com.welvozo.squishedpea.fragment.CartProduct.Image? = null
      var brand: String? = null
      // Runs until selectName yields an index outside 0..8, which signals that the object has no
      // more of these keys. Keys not in RESPONSE_NAMES are skipped by the reader and never reach a
      // branch.
      while (true) {
        // Matching is by name, not position, so {"name":"Milk","prodId":7} hits branch 1 and then
        // branch 0. A key that appears twice overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> prodId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> regularPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> unitPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> unitMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the image object's braces around Image.fromJson. nullable() turns a
          // JSON null into a null image instead of passing it to the object reader.
          7 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.CartProduct(
        prodId = prodId,
        name = name,
        size = size,
        price = price,
        regularPrice = regularPrice,
        unitPrice = unitPrice,
        unitMeasure = unitMeasure,
        image = image,
        brand = brand
      )
    }

    /**
     * Writes the name/value pairs in RESPONSE_NAMES order and always emits all nine keys. A null
     * property becomes a JSON null, not an omitted key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.CartProduct) {
      writer.name("prodId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.prodId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("regularPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.regularPrice)
      writer.name("unitPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unitPrice)
      writer.name("unitMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitMeasure)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }
  }

  /**
   * Reads the two-size image object under image. It is reached through CartProduct's
   * obj().nullable() wrapper, which supplies the surrounding braces.
   */
  object Image : Adapter<com.welvozo.squishedpea.fragment.CartProduct.Image> {
    private val RESPONSE_NAMES = listOf("small", "medium")

    /**
     * Same loop pattern with indices 0 and 1. For example, {"medium":"m.jpg"} sets medium and
     * leaves small null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.CartProduct.Image {
      var small: String? = null
      var medium: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.CartProduct.Image(small = small, medium = medium)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.CartProduct.Image) {
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }
}
