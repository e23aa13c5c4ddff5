/*
 * Converts the JSON response of GetYMLProductsQuery to and from its Kotlin model, with one nested
 * adapter per response object: Data holds ymlProducts, which holds a list of Product plus an
 * optional Pagination. Each fromJson walks the current object with selectName, storing each value
 * by its index in RESPONSE_NAMES until selectName returns an index outside that list, and then
 * builds the model. Product reads __typename, rewinds the reader and passes the same object to the
 * fragment adapter in ProductImpl_ResponseAdapter. Each toJson writes the fields back in
 * RESPONSE_NAMES order, nulls included.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetYMLProductsQuery

@Suppress("DEPRECATION")
object GetYMLProductsQuery_ResponseAdapter {
  object Data : Adapter<GetYMLProductsQuery.Data> {
    private val RESPONSE_NAMES = listOf("ymlProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetYMLProductsQuery.Data {
      var ymlProducts: GetYMLProductsQuery.YmlProducts? = null
      // If a key appears twice, the later value overwrites the earlier one; if a key is missing,
      // its local stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object directly without buffering, and nullable() maps a
          // JSON null to a null ymlProducts.
          0 -> ymlProducts = YmlProducts.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetYMLProductsQuery.Data(
        ymlProducts = ymlProducts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetYMLProductsQuery.Data) {
      writer.name("ymlProducts")
      YmlProducts.obj(false).nullable().toJson(writer, customScalarAdapters, value.ymlProducts)
    }
  }

  object YmlProducts : Adapter<GetYMLProductsQuery.YmlProducts> {
    /**
     * The positions in this list must match the when branches below: 0 products, 1 pagination, 2
     * pageImpressionId. Reordering one without the other would store values in the wrong field.
     */
    private val RESPONSE_NAMES = listOf("products", "pagination", "pageImpressionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetYMLProductsQuery.YmlProducts {
      var products: List<GetYMLProductsQuery.Product>? = null
      var pagination: GetYMLProductsQuery.Pagination? = null
      var pageImpressionId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each product object so that Product.fromJson can rewind and read it
          // a second time; an unbuffered reader could not go back. list() is not nullable, so a
          // JSON null here is not accepted.
          0 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> pagination = Pagination.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> pageImpressionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // products is the only required field here, so a missing key throws at this point; a missing
      // pagination or pageImpressionId just stays null.
      checkFieldNotMissing(products, "products")
      return GetYMLProductsQuery.YmlProducts(
        products = products!!,
        pagination = pagination,
        pageImpressionId = pageImpressionId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetYMLProductsQuery.YmlProducts) {
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
      writer.name("pagination")
      Pagination.obj(false).nullable().toJson(writer, customScalarAdapters, value.pagination)
      writer.name("pageImpressionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageImpressionId)
    }
  }

  object Product : Adapter<GetYMLProductsQuery.Product> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetYMLProductsQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered product object, so the fragment adapter
      // sees every key, including __typename, which has already been read.
      reader.rewind()
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // The check comes after the fragment is parsed, so a product without __typename fails only
      // once the whole object has been read.
      checkFieldNotMissing(__typename, "__typename")
      return GetYMLProductsQuery.Product(
        __typename = __typename!!,
        product = product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetYMLProductsQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object after __typename, not as a
      // nested object.
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * start and total are both optional, so an empty pagination object yields Pagination(start =
   * null, total = null).
   */
  object Pagination : Adapter<GetYMLProductsQuery.Pagination> {
    private val RESPONSE_NAMES = listOf("start", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetYMLProductsQuery.Pagination {
      var start: Int? = null
      var total: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetYMLProductsQuery.Pagination(
        start = start,
        total = total
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetYMLProductsQuery.Pagination) {
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
