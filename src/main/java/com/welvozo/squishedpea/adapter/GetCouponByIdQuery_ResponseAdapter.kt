/*
 * Converts the coupon-by-id response between JSON and the query's data classes through a
 * three-level chain: Data holds an optional couponById, which holds an optional list of optional
 * Coupon entries, each a flat record of nullable scalars. Reading walks down through nested obj,
 * nullable and list wrappers, and each level's fromJson hands the inner object to the next
 * adapter; writing follows the same path. No adapter holds state beyond its fixed RESPONSE_NAMES
 * list, so the objects can be shared across calls.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetCouponByIdQuery

@Suppress("DEPRECATION")
object GetCouponByIdQuery_ResponseAdapter {
  object Data : Adapter<GetCouponByIdQuery.Data> {
    /**
     * The positions in this list are the indices selectName returns, so they must match the when
     * branches below.
     */
    private val RESPONSE_NAMES = listOf("couponById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponByIdQuery.Data {
      var couponById: GetCouponByIdQuery.CouponById? = null
      // Loops over the fields of the current object; selectName gives the position of the next
      // field in RESPONSE_NAMES, and any result without a branch falls to else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) opens and closes the nested JSON object around CouponById.fromJson, and
          // nullable() turns a JSON null into a null couponById without calling into that adapter.
          0 -> couponById = CouponById.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field missing from the JSON keeps its initial null; if the key repeats, the last value
      // read wins.
      return GetCouponByIdQuery.Data(
        couponById = couponById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponByIdQuery.Data) {
      writer.name("couponById")
      // The key is written even when couponById is null, producing "couponById": null rather than
      // omitting it.
      CouponById.obj(false).nullable().toJson(writer, customScalarAdapters, value.couponById)
    }
  }

  object CouponById : Adapter<GetCouponByIdQuery.CouponById> {
    private val RESPONSE_NAMES = listOf("coupons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponByIdQuery.CouponById {
      var coupons: List<GetCouponByIdQuery.Coupon?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply inside out: each element is a nullable Coupon object, the elements
          // form a list, and the list itself may be null; for example [{"id":"7"}, null] yields a
          // Coupon with id "7" followed by a null.
          0 -> coupons = Coupon.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponByIdQuery.CouponById(
        coupons = coupons
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponByIdQuery.CouponById) {
      writer.name("coupons")
      Coupon.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coupons)
    }
  }

  object Coupon : Adapter<GetCouponByIdQuery.Coupon> {
    /**
     * Fifteen names whose order fixes the indices 0 to 14 used in fromJson, so inserting a name
     * mid-list would shift every later branch.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "title", "description", "imageUrl", "startDate", "endDate", "legalText", "loaded", "circularId", "couponType", "sourceSystem", "loyaltyReward", "multiQty", "maxDiscount")

    /**
     * Every field is optional: each starts null and is set only if its key appears, so a bare {}
     * yields a Coupon with all fifteen properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponByIdQuery.Coupon {
      var id: String? = null
      var name: String? = null
      var title: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var legalText: String? = null
      var loaded: Boolean? = null
      var circularId: String? = null
      var couponType: String? = null
      var sourceSystem: String? = null
      var loyaltyReward: Boolean? = null
      var multiQty: Boolean? = null
      var maxDiscount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> legalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // loaded, loyaltyReward and multiQty are read as booleans and maxDiscount as a double;
          // every other field is a string.
          8 -> loaded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> circularId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> couponType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> sourceSystem = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> loyaltyReward = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> multiQty = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponByIdQuery.Coupon(
        id = id,
        name = name,
        title = title,
        description = description,
        imageUrl = imageUrl,
        startDate = startDate,
        endDate = endDate,
        legalText = legalText,
        loaded = loaded,
        circularId = circularId,
        couponType = couponType,
        sourceSystem = sourceSystem,
        loyaltyReward = loyaltyReward,
        multiQty = multiQty,
        maxDiscount = maxDiscount
      )
    }

    /**
     * Writes all fifteen keys in RESPONSE_NAMES order, nulls included, so the output always
     * carries the full field set whichever values are present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponByIdQuery.Coupon) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("legalText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalText)
      writer.name("loaded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loaded)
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
}
