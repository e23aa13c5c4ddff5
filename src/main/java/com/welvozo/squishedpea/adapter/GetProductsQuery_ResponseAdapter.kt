/*
 * Parses the GetProductsQuery response into its Kotlin model and writes the model back as JSON.
 * Data reads products into Product, which splits into a list of Product1 entries, optional Facet
 * lists (Nutrition, Sustainability, Brand and Category, each an id/name pair) and an optional
 * Pagination. Each Product1 reads only __typename itself, then rewinds the reader so the
 * ProductImpl fragment adapter can parse the same object from its start. For that to work, the
 * list is built with obj(true), which buffers each element. Every fromJson collects fields in
 * local variables in whatever order the keys arrive and builds the model after the loop.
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
import com.welvozo.squishedpea.GetProductsQuery

@Suppress("DEPRECATION")
object GetProductsQuery_ResponseAdapter {
  object Data : Adapter<GetProductsQuery.Data> {
    /**
     * There is a single key; when it is absent or null, Data.products stays null and no error is
     * raised.
     */
    private val RESPONSE_NAMES = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Data {
      var products: GetProductsQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the object straight from the stream without buffering, and nullable()
          // turns a JSON null into a Kotlin null.
          0 -> products = Product.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductsQuery.Data(
        products = products
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Data) {
      writer.name("products")
      Product.obj(false).nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Product : Adapter<GetProductsQuery.Product> {
    /**
     * Index i here pairs with branch i in fromJson, so keep the two in step.
     */
    private val RESPONSE_NAMES = listOf("products", "facets", "pagination", "pageImpressionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Product {
      var products: List<GetProductsQuery.Product1>? = null
      var facets: GetProductsQuery.Facet? = null
      var pagination: GetProductsQuery.Pagination? = null
      var pageImpressionId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // products is a non-null list of non-null entries, and obj(true) buffers each element so
          // that Product1 can call rewind on it.
          0 -> products = Product1.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> facets = Facet.obj(false).nullable().fromJson(reader, customScalarAdapters)
          2 -> pagination = Pagination.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> pageImpressionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // products is the only required field of this object. A missing key fails here with the
      // field's name, so the !! below only narrows the type.
      checkFieldNotMissing(products, "products")
      return GetProductsQuery.Product(
        products = products!!,
        facets = facets,
        pagination = pagination,
        pageImpressionId = pageImpressionId
      )
    }

    /**
     * Writes all four keys in a fixed order; facets, pagination and pageImpressionId are written
     * as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Product) {
      writer.name("products")
      Product1.obj(true).list().toJson(writer, customScalarAdapters, value.products)
      writer.name("facets")
      Facet.obj(false).nullable().toJson(writer, customScalarAdapters, value.facets)
      writer.name("pagination")
      Pagination.obj(false).nullable().toJson(writer, customScalarAdapters, value.pagination)
      writer.name("pageImpressionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageImpressionId)
    }
  }

  object Pagination : Adapter<GetProductsQuery.Pagination> {
    /**
     * Every pagination field is optional. For example, {"size":20,"start":40,"total":95} gives a
     * Pagination with isEndOfList null, and no field is derived from the others here.
     */
    private val RESPONSE_NAMES = listOf("size", "start", "total", "isEndOfList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Pagination {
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
      return GetProductsQuery.Pagination(
        size = size,
        start = start,
        total = total,
        isEndOfList = isEndOfList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Pagination) {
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

  object Facet : Adapter<GetProductsQuery.Facet> {
    /**
     * Each facet list is read with obj(false).nullable().list().nullable(), so the list itself and
     * each of its entries may be null, and a missing key also gives null.
     */
    private val RESPONSE_NAMES = listOf("nutrition", "sustainability", "brands", "categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Facet {
      var nutrition: List<GetProductsQuery.Nutrition?>? = null
      var sustainability: List<GetProductsQuery.Sustainability?>? = null
      var brands: List<GetProductsQuery.Brand?>? = null
      var categories: List<GetProductsQuery.Category?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nutrition = Nutrition.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> sustainability = Sustainability.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> brands = Brand.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Category.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductsQuery.Facet(
        nutrition = nutrition,
        sustainability = sustainability,
        brands = brands,
        categories = categories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Facet) {
      writer.name("nutrition")
      Nutrition.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nutrition)
      writer.name("sustainability")
      Sustainability.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sustainability)
      writer.name("brands")
      Brand.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.brands)
      writer.name("categories")
      Category.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  object Category : Adapter<GetProductsQuery.Category> {
    /**
     * Category, Brand, Sustainability and Nutrition have the same id/name shape but are distinct
     * model types, so each keeps its own adapter.
     */
    private val RESPONSE_NAMES = listOf("id", "name")

    /**
     * Both fields are optional, so an empty object gives a Category whose id and name are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Category {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductsQuery.Category(
        id = id,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Category) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Brand : Adapter<GetProductsQuery.Brand> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Brand {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductsQuery.Brand(
        id = id,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Brand) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Sustainability : Adapter<GetProductsQuery.Sustainability> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Sustainability {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductsQuery.Sustainability(
        id = id,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Sustainability) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Nutrition : Adapter<GetProductsQuery.Nutrition> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Nutrition {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductsQuery.Nutrition(
        id = id,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Nutrition) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Product1 : Adapter<GetProductsQuery.Product1> {
    /**
     * Only __typename is read directly; every other key is left to the fragment adapter after the
     * rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Product1 {
      var __typename: String? = null
      // The loop ends when selectName reports no further listed key, and the position reached is
      // then discarded by rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the fragment adapter sees all of its
      // keys, including any the loop above passed over. This only works because obj(true) in
      // Product buffered the element.
      reader.rewind()
      val product = com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment parse, so a missing __typename is reported only once
      // the fragment has been read.
      checkFieldNotMissing(__typename, "__typename")
      return GetProductsQuery.Product1(
        __typename = __typename!!,
        product = product
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its fields to the same open object, so
     * the fragment's keys sit beside __typename rather than in a nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Product1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.welvozo.squishedpea.fragment.adapter.ProductImpl_ResponseAdapter.Product.toJson(writer, customScalarAdapters, value.product)
    }
  }
}
