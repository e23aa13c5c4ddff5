/*
 * Turns the JSON response of TopCategoriesQuery into its Data tree and writes that tree back. Data
 * reads the productCategoriesV2 list and hands each element to ProductCategoriesV2.
 * ProductCategoriesV2 passes its category object to Category and each entry of childCategories to
 * ChildCategory. Every field at every level is nullable, so an absent key leaves a null in the
 * built object instead of failing. toJson walks the same tree and writes every field, nulls
 * included, in a fixed key order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.TopCategoriesQuery

@Suppress("DEPRECATION")
object TopCategoriesQuery_ResponseAdapter {
  object Data : Adapter<TopCategoriesQuery.Data> {
    /**
     * selectName returns the position of a matched name in this list, so the when branches below
     * depend on the order of its entries.
     */
    private val RESPONSE_NAMES = listOf("productCategoriesV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopCategoriesQuery.Data {
      var productCategoriesV2: List<TopCategoriesQuery.ProductCategoriesV2?>? = null
      // Reads one key per pass; the else branch ends the loop once selectName reports no further
      // listed name in the current object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain builds the adapter from the inside out. obj wraps the element adapter, the
          // first nullable allows a null entry, list reads the array, and the outer nullable
          // allows the whole field to be null. For example, [null, {...}] gives a two-element list
          // whose first item is null.
          0 -> productCategoriesV2 = ProductCategoriesV2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, productCategoriesV2 stays null and Data is still built.
      return TopCategoriesQuery.Data(
        productCategoriesV2 = productCategoriesV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopCategoriesQuery.Data) {
      // The same wrapper chain as in fromJson writes a null list as a JSON null under this key.
      writer.name("productCategoriesV2")
      ProductCategoriesV2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.productCategoriesV2)
    }
  }

  object ProductCategoriesV2 : Adapter<TopCategoriesQuery.ProductCategoriesV2> {
    /**
     * Index 0 is category and index 1 is childCategories, matching the branches of the when below.
     */
    private val RESPONSE_NAMES = listOf("category", "childCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopCategoriesQuery.ProductCategoriesV2 {
      var category: TopCategoriesQuery.Category? = null
      var childCategories: List<TopCategoriesQuery.ChildCategory?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // category is a single nullable object, while childCategories is a nullable list of
          // nullable objects.
          0 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> childCategories = ChildCategory.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopCategoriesQuery.ProductCategoriesV2(
        category = category,
        childCategories = childCategories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopCategoriesQuery.ProductCategoriesV2) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("childCategories")
      ChildCategory.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.childCategories)
    }
  }

  object Category : Adapter<TopCategoriesQuery.Category> {
    /**
     * There are seven names at indices 0 to 6, each tied to one branch in fromJson. Inserting a
     * name shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf("categoryId", "categoryName", "catImageURL", "categoryTreeId", "consumCatId", "hasChildren", "cmsCatImageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopCategoriesQuery.Category {
      // Every field starts as null and stays null if its key is absent, since all seven are read
      // with nullable adapters.
      var categoryId: Int? = null
      var categoryName: String? = null
      var catImageURL: String? = null
      var categoryTreeId: Int? = null
      var consumCatId: Int? = null
      var hasChildren: Boolean? = null
      var cmsCatImageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"categoryId": 12, "hasChildren": true} gives categoryId 12 and
          // hasChildren true and leaves the other five fields null.
          0 -> categoryId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> categoryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> catImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> categoryTreeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> consumCatId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> hasChildren = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> cmsCatImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopCategoriesQuery.Category(
        categoryId = categoryId,
        categoryName = categoryName,
        catImageURL = catImageURL,
        categoryTreeId = categoryTreeId,
        consumCatId = consumCatId,
        hasChildren = hasChildren,
        cmsCatImageUrl = cmsCatImageUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopCategoriesQuery.Category) {
      // Keys are written in this fixed order, whatever order they arrived in when read.
      writer.name("categoryId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("categoryName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
      writer.name("catImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.catImageURL)
      writer.name("categoryTreeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.categoryTreeId)
      writer.name("consumCatId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.consumCatId)
      writer.name("hasChildren")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasChildren)
      writer.name("cmsCatImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cmsCatImageUrl)
    }
  }

  object ChildCategory : Adapter<TopCategoriesQuery.ChildCategory> {
    /**
     * These are the seven names of Category, in the same order, plus webCategoryUrl at index 7.
     */
    private val RESPONSE_NAMES = listOf("categoryId", "categoryName", "catImageURL", "categoryTreeId", "consumCatId", "hasChildren", "cmsCatImageUrl", "webCategoryUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopCategoriesQuery.ChildCategory {
      var categoryId: Int? = null
      var categoryName: String? = null
      var catImageURL: String? = null
      var categoryTreeId: Int? = null
      var consumCatId: Int? = null
      var hasChildren: Boolean? = null
      var cmsCatImageUrl: String? = null
      var webCategoryUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categoryId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> categoryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> catImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> categoryTreeId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> consumCatId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> hasChildren = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> cmsCatImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only ChildCategory reads webCategoryUrl. Category's name list lacks it, so the same
          // key on a top-level category never reaches a branch.
          7 -> webCategoryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopCategoriesQuery.ChildCategory(
        categoryId = categoryId,
        categoryName = categoryName,
        catImageURL = catImageURL,
        categoryTreeId = categoryTreeId,
        consumCatId = consumCatId,
        hasChildren = hasChildren,
        cmsCatImageUrl = cmsCatImageUrl,
        webCategoryUrl = webCategoryUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopCategoriesQuery.ChildCategory) {
      writer.name("categoryId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("categoryName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
      writer.name("catImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.catImageURL)
      writer.name("categoryTreeId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.categoryTreeId)
      writer.name("consumCatId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.consumCatId)
      writer.name("hasChildren")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasChildren)
      writer.name("cmsCatImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cmsCatImageUrl)
      // Written last, after the seven fields shared with Category.
      writer.name("webCategoryUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webCategoryUrl)
    }
  }
}
