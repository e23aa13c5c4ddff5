/*
 * Parses the JSON response of GetCouponsQuery and can write it back out. Data reads the top-level
 * coupons object through Coupon, which hands each facets entry to Facet, each coupons entry to
 * Coupon1 and the paging block to Paging. Every fromJson follows the same pattern: it loops over
 * selectName against the adapter's RESPONSE_NAMES, stores each matched value in a local, then
 * builds the model. Every toJson writes the same names back in RESPONSE_NAMES order. Every field
 * at every level is nullable, so a missing or null field yields null rather than an error.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetCouponsQuery

@Suppress("DEPRECATION")
object GetCouponsQuery_ResponseAdapter {
  /**
   * Root adapter for the response data; it reads names straight away without beginObject, so the
   * caller must already have entered the data object.
   */
  object Data : Adapter<GetCouponsQuery.Data> {
    /**
     * Positions in this list are the case labels in fromJson: index 0 means coupons.
     */
    private val RESPONSE_NAMES = listOf("coupons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsQuery.Data {
      var coupons: GetCouponsQuery.Coupon? = null
      // selectName returns the index of the next matched name, and any other result ends the loop.
      // Fields may therefore arrive in any order, and an absent coupons field leaves the local
      // null. If a name appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps Coupon so the nested object is entered and exited around it.
          // nullable() lets a JSON null come back as a null Coupon instead of reaching
          // Coupon.fromJson.
          0 -> coupons = Coupon.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsQuery.Data(
        coupons = coupons
      )
    }

    /**
     * Writes only the coupons pair, using the same wrapped adapter as fromJson, so a null
     * value.coupons is written as a null literal.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsQuery.Data) {
      writer.name("coupons")
      Coupon.obj(false).nullable().toJson(writer, customScalarAdapters, value.coupons)
    }
  }

  /**
   * Holds the three sections of the coupons result; indices 0, 1 and 2 of RESPONSE_NAMES map to
   * facets, coupons and paging.
   */
  object Coupon : Adapter<GetCouponsQuery.Coupon> {
    private val RESPONSE_NAMES = listOf("facets", "coupons", "paging")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsQuery.Coupon {
      var facets: List<GetCouponsQuery.Facet?>? = null
      var coupons: List<GetCouponsQuery.Coupon1?>? = null
      var paging: GetCouponsQuery.Paging? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This chain has two layers of nullability: the outer nullable() accepts a null facets
          // field, list() reads a JSON array, and the inner nullable() accepts null elements. For
          // example, [null, {count: 3}] gives a two-element list whose first entry is null and
          // whose second is a Facet with count 3 and null id and name.
          0 -> facets = Facet.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Same shape as facets, but each element is parsed by Coupon1.
          1 -> coupons = Coupon1.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // paging is a single object rather than a list, so only one nullable() wrapper is
          // applied.
          2 -> paging = Paging.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsQuery.Coupon(
        facets = facets,
        coupons = coupons,
        paging = paging
      )
    }

    /**
     * Writes facets, coupons and paging in that order with the same adapter chains as fromJson, so
     * a parsed value serializes back to the same structure.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsQuery.Coupon) {
      writer.name("facets")
      Facet.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.facets)
      writer.name("coupons")
      Coupon1.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coupons)
      writer.name("paging")
      Paging.obj(false).nullable().toJson(writer, customScalarAdapters, value.paging)
    }
  }

  object Paging : Adapter<GetCouponsQuery.Paging> {
    private val RESPONSE_NAMES = listOf("total", "size", "isEndOfList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsQuery.Paging {
      var total: Int? = null
      var size: Int? = null
      var isEndOfList: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> isEndOfList = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsQuery.Paging(
        total = total,
        size = size,
        isEndOfList = isEndOfList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsQuery.Paging) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("size")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isEndOfList")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEndOfList)
    }
  }

  /**
   * Adapter for one element of the coupons list held by Coupon.
   */
  object Coupon1 : Adapter<GetCouponsQuery.Coupon1> {
    /**
     * There are fifteen names, and each name's position is its case number in fromJson. Adding or
     * reordering a name means moving the matching when branch, the local and the toJson pair
     * together. For example, index 6 is loaded, 7 is loadable and 14 is maxDiscount.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "description", "title", "startDate", "endDate", "loaded", "loadable", "imageUrl", "circularId", "couponType", "sourceSystem", "loyaltyReward", "multiQty", "maxDiscount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsQuery.Coupon1 {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      var title: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var loaded: Boolean? = null
      var loadable: Boolean? = null
      var imageUrl: String? = null
      var circularId: String? = null
      var couponType: String? = null
      var sourceSystem: String? = null
      var loyaltyReward: Boolean? = null
      var multiQty: Boolean? = null
      var maxDiscount: Double? = null
      // Every property here is nullable, so an object containing only id still produces a Coupon1
      // whose other fourteen properties are null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // In this response, loaded and loadable are read as Booleans, whereas the query
          // variables with the same names are written as Strings.
          6 -> loaded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> loadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> circularId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> couponType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> sourceSystem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> loyaltyReward = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> multiQty = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsQuery.Coupon1(
        id = id,
        name = name,
        description = description,
        title = title,
        startDate = startDate,
        endDate = endDate,
        loaded = loaded,
        loadable = loadable,
        imageUrl = imageUrl,
        circularId = circularId,
        couponType = couponType,
        sourceSystem = sourceSystem,
        loyaltyReward = loyaltyReward,
        multiQty = multiQty,
        maxDiscount = maxDiscount
      )
    }

    /**
     * Writes all fifteen pairs in RESPONSE_NAMES order and emits a null literal for each absent
     * property instead of leaving it out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsQuery.Coupon1) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("loaded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loaded)
      writer.name("loadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loadable)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("circularId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.circularId)
      writer.name("couponType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponType)
      writer.name("sourceSystem")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceSystem)
      writer.name("loyaltyReward")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loyaltyReward)
      writer.name("multiQty")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.multiQty)
      writer.name("maxDiscount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDiscount)
    }
  }

  /**
   * One facet entry with a count and an id/name pair, any of which may be null.
   */
  object Facet : Adapter<GetCouponsQuery.Facet> {
    private val RESPONSE_NAMES = listOf("count", "id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsQuery.Facet {
      var count: Int? = null
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsQuery.Facet(
        count = count,
        id = id,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsQuery.Facet) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
