/*
 * Maps the product-specials query response to ProductSpecialsQuery.Data and back. Data delegates
 * productSpecials to ProductSpecial, which drives four child adapters: Product for each item,
 * SimpleFacet for the facets, Category and Pagination. products is the only required field at that
 * level, and the check for it runs after the read loop; the other children and all their scalars
 * are nullable. Each Product reads __typename, rewinds and passes the same object to the product
 * fragment adapter.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ProductSpecialsQuery

@Suppress("DEPRECATION")
object ProductSpecialsQuery_ResponseAdapter {
  object Data : Adapter<ProductSpecialsQuery.Data> {
    private val RESPONSE_NAMES = listOf("productSpecials")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSpecialsQuery.Data {
      var productSpecials: ProductSpecialsQuery.ProductSpecial? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent productSpecials gives Data a null productSpecials instead of failing.
          0 -> productSpecials = ProductSpecial.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSpecialsQuery.Data(
        productSpecials = productSpecials
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery.Data) {
      writer.name("productSpecials")
      ProductSpecial.obj(false).nullable().toJson(writer, customScalarAdapters, value.productSpecials)
    }
  }

  object ProductSpecial : Adapter<ProductSpecialsQuery.ProductSpecial> {
    /**
     * Indices 0 to 3 in this list correspond to the four when branches below, so the two must
     * change together.
     */
    private val RESPONSE_NAMES = listOf("products", "simpleFacets", "category", "pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSpecialsQuery.ProductSpecial {
      var products: List<ProductSpecialsQuery.Product>? = null
      var simpleFacets: List<ProductSpecialsQuery.SimpleFacet>? = null
      var category: ProductSpecialsQuery.Category? = null
      var pagination: ProductSpecialsQuery.Pagination? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // products is a non-null list, and each element is buffered by obj(true) because
          // Product.fromJson rewinds over it.
          0 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          // simpleFacets as a whole may be null, but each element inside it must be an object.
          1 -> simpleFacets = SimpleFacet.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> category = Category.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> pagination = Pagination.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when the response had no products key, so products!! below is reached only with a
      // list; an empty array passes this check and gives an empty list.
      checkFieldNotMissing(products, "products")
      return ProductSpecialsQuery.ProductSpecial(
        products = products!!,
        simpleFacets = simpleFacets,
        category = category,
        pagination = pagination
      )
    }

    /**
     * Writes every field name and emits JSON null for a null simpleFacets, category or pagination
     * rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery.ProductSpecial) {
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
      writer.name("simpleFacets")
      SimpleFacet.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.simpleFacets)
      writer.name("category")
      Category.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("pagination")
      Pagination.obj(false).nullable().toJson(writer, customScalarAdapters, value.pagination)
    }
  }

  object Pagination : Adapter<ProductSpecialsQuery.Pagination> {
    private val RESPONSE_NAMES = listOf("size", "start", "total", "isEndOfList")

    /**
     * Example: {"size":20,"start":40,"isEndOfList":false} gives size 20, start 40, total null and
     * isEndOfList false; each value is taken as given, with no relation enforced between them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSpecialsQuery.Pagination {
      var size: Int? = null
      var start: Int? = null
      var total: Int? = null
      var isEndOfList: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> isEndOfList = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSpecialsQuery.Pagination(
        size = size,
        start = start,
        total = total,
        isEndOfList = isEndOfList
      )
    }

    /**
     * All four keys are always written, null or not, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery.Pagination) {
      writer.name("size")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("isEndOfList")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEndOfList)
    }
  }

  object Category : Adapter<ProductSpecialsQuery.Category> {
    private val RESPONSE_NAMES = listOf("categoryId", "categoryTreeId")

    /**
     * Both ids are optional Ints, so a response with neither key still yields a Category holding
     * two nulls.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSpecialsQuery.Category {
      var categoryId: Int? = null
      var categoryTreeId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categoryId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> categoryTreeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSpecialsQuery.Category(
        categoryId = categoryId,
        categoryTreeId = categoryTreeId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery.Category) {
      writer.name("categoryId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("categoryTreeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.categoryTreeId)
    }
  }

  object SimpleFacet : Adapter<ProductSpecialsQuery.SimpleFacet> {
    private val RESPONSE_NAMES = listOf("count", "id")

    /**
     * count and id are independent and optional: {"id":"organic"} yields a SimpleFacet with id
     * organic and a null count.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSpecialsQuery.SimpleFacet {
      var count: Int? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSpecialsQuery.SimpleFacet(
        count = count,
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery.SimpleFacet) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Product : Adapter<ProductSpecialsQuery.Product> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads __typename first, then calls rewind() to return to the start of the object so that
     * ProductImpl_ResponseAdapter.Product can read the fragment fields from that same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSpecialsQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // __typename must be present even though the fragment has already been read; otherwise this
      // throws and the !! below is never reached.
      checkFieldNotMissing(__typename, "__typename")
      return ProductSpecialsQuery.Product(
        __typename = __typename!!,
        product = product
      )
    }

    /**
     * The fragment adapter writes its fields directly after __typename, into the one object that
     * the obj(true) wrapper opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSpecialsQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }
}
