/*
 * Parses the GetLastOrderQuery response, which has the same three-level layout as the
 * filtered-products response. Data holds an optional pastPurchaseProductsV2 object, and that
 * object holds a required list of Product entries. Each Product reads __typename in a first pass,
 * rewinds, and lets ProductImpl_ResponseAdapter parse the whole object again. toJson walks the
 * same chain back out.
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
import com.welvozo.squishedpea.GetLastOrderQuery

@Suppress("DEPRECATION")
object GetLastOrderQuery_ResponseAdapter {
  object Data : Adapter<GetLastOrderQuery.Data> {
    private val RESPONSE_NAMES = listOf("pastPurchaseProductsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastOrderQuery.Data {
      var pastPurchaseProductsV2: GetLastOrderQuery.PastPurchaseProductsV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper object may be absent or null, in which case Data is built with
          // pastPurchaseProductsV2 set to null.
          0 -> pastPurchaseProductsV2 = PastPurchaseProductsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLastOrderQuery.Data(
        pastPurchaseProductsV2 = pastPurchaseProductsV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastOrderQuery.Data) {
      writer.name("pastPurchaseProductsV2")
      PastPurchaseProductsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.pastPurchaseProductsV2)
    }
  }

  object PastPurchaseProductsV2 : Adapter<GetLastOrderQuery.PastPurchaseProductsV2> {
    private val RESPONSE_NAMES = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastOrderQuery.PastPurchaseProductsV2 {
      var products: List<GetLastOrderQuery.Product>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are wrapped with obj(true) because Product.fromJson rewinds the reader;
          // neither the list nor its elements accept null.
          0 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rejects a missing or null products list, so a present pastPurchaseProductsV2 always
      // carries a list, possibly an empty one.
      checkFieldNotMissing(products, "products")
      return GetLastOrderQuery.PastPurchaseProductsV2(
        products = products!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastOrderQuery.PastPurchaseProductsV2) {
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Product : Adapter<GetLastOrderQuery.Product> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastOrderQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the current object so the fragment adapter reads all of its
      // fields, not only those after __typename.
      reader.rewind()
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // Checked only after the fragment parse, so a response without __typename fails here even
      // when the fragment itself parsed.
      checkFieldNotMissing(__typename, "__typename")
      return GetLastOrderQuery.Product(
        __typename = __typename!!,
        product = product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastOrderQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's output to the object that already holds __typename, using the same
      // writer.
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }
}
