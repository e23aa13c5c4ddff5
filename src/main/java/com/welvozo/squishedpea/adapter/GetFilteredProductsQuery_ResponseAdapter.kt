/*
 * Decodes the GetFilteredProductsQuery response. Data holds an optional products wrapper, and that
 * wrapper holds a required list of Product entries. Each Product stores only its __typename itself
 * and hands every other field to ProductImpl_ResponseAdapter, which rereads the same JSON object
 * after a rewind. Serialization mirrors this by writing __typename and then the fragment's output
 * into the same object.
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
import com.welvozo.squishedpea.GetFilteredProductsQuery

@Suppress("DEPRECATION")
object GetFilteredProductsQuery_ResponseAdapter {
  object Data : Adapter<GetFilteredProductsQuery.Data> {
    private val RESPONSE_NAMES = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsQuery.Data {
      var products: GetFilteredProductsQuery.Products? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper object may be absent or null, in which case Data is built with products
          // set to null.
          0 -> products = Products.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFilteredProductsQuery.Data(
        products = products
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsQuery.Data) {
      writer.name("products")
      Products.obj(false).nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Products : Adapter<GetFilteredProductsQuery.Products> {
    private val RESPONSE_NAMES = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsQuery.Products {
      var products: List<GetFilteredProductsQuery.Product>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is used here because Product.fromJson rewinds the reader. Unlike the outer
          // wrapper in Data, neither this list nor its elements accept null.
          0 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null products list fails here instead of producing a Products with no list,
      // so the !! below cannot throw.
      checkFieldNotMissing(products, "products")
      return GetFilteredProductsQuery.Products(
        products = products!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsQuery.Products) {
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Product : Adapter<GetFilteredProductsQuery.Product> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass only collected __typename. Rewinding returns to the start of the object, so
      // the fragment adapter sees every field, including those this loop did not match.
      reader.rewind()
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment has been parsed; a missing or null __typename then
      // stops with an error before the Product is built.
      checkFieldNotMissing(__typename, "__typename")
      return GetFilteredProductsQuery.Product(
        __typename = __typename!!,
        product = product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter uses the same writer with no beginObject in between, so anything it
      // writes lands in the same object, right after the __typename pair.
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }
}
