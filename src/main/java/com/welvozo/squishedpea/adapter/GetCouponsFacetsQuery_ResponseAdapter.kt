/*
 * Converts the coupon-facets response between JSON and data classes. Data holds an optional
 * coupons object, which holds a nullable list of nullable Facet entries and an optional Paging
 * block; Facet carries count, id and name, and Paging carries total, size and isEndOfList.
 * fromJson reads down this tree by handing each key to the adapter of its nested type, while
 * toJson walks the same tree and writes every key, null or not.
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
import com.welvozo.squishedpea.GetCouponsFacetsQuery

@Suppress("DEPRECATION")
object GetCouponsFacetsQuery_ResponseAdapter {
  object Data : Adapter<GetCouponsFacetsQuery.Data> {
    private val RESPONSE_NAMES = listOf("coupons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsFacetsQuery.Data {
      var coupons: GetCouponsFacetsQuery.Coupon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> coupons = Coupon.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsFacetsQuery.Data(
        coupons = coupons
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsFacetsQuery.Data) {
      writer.name("coupons")
      Coupon.obj(false).nullable().toJson(writer, customScalarAdapters, value.coupons)
    }
  }

  object Coupon : Adapter<GetCouponsFacetsQuery.Coupon> {
    /**
     * With two names, selectName yields 0 for facets and 1 for paging, whichever comes first in
     * the JSON.
     */
    private val RESPONSE_NAMES = listOf("facets", "paging")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsFacetsQuery.Coupon {
      var facets: List<GetCouponsFacetsQuery.Facet?>? = null
      var paging: GetCouponsFacetsQuery.Paging? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers make the list and each facet nullable independently: {"facets":
          // [{"count":3,"id":"a","name":"A"}, null]} gives two elements with the second null, and
          // {"facets": null} gives a null list.
          0 -> facets = Facet.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> paging = Paging.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object lacks either key, that property stays null; a repeated key overwrites the
      // earlier value.
      return GetCouponsFacetsQuery.Coupon(
        facets = facets,
        paging = paging
      )
    }

    /**
     * Facets are written before paging, and either one is written as an explicit null when it is
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsFacetsQuery.Coupon) {
      writer.name("facets")
      Facet.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.facets)
      writer.name("paging")
      Paging.obj(false).nullable().toJson(writer, customScalarAdapters, value.paging)
    }
  }

  object Paging : Adapter<GetCouponsFacetsQuery.Paging> {
    /**
     * Indices 0, 1 and 2 map to total, size and isEndOfList in the when below, so changing this
     * order means changing those branches with it.
     */
    private val RESPONSE_NAMES = listOf("total", "size", "isEndOfList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsFacetsQuery.Paging {
      var total: Int? = null
      var size: Int? = null
      var isEndOfList: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // total and size are nullable Ints and isEndOfList is a nullable Boolean, so none of
          // them defaults to zero or false when its key is missing.
          0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> isEndOfList = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsFacetsQuery.Paging(
        total = total,
        size = size,
        isEndOfList = isEndOfList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsFacetsQuery.Paging) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("size")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isEndOfList")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEndOfList)
    }
  }

  object Facet : Adapter<GetCouponsFacetsQuery.Facet> {
    /**
     * count comes first here, so its branch is 0, ahead of Facet's two string fields.
     */
    private val RESPONSE_NAMES = listOf("count", "id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsFacetsQuery.Facet {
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
      return GetCouponsFacetsQuery.Facet(
        count = count,
        id = id,
        name = name
      )
    }

    /**
     * Keys go out as count, id, name, matching RESPONSE_NAMES; each null value is written as JSON
     * null rather than dropped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsFacetsQuery.Facet) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
