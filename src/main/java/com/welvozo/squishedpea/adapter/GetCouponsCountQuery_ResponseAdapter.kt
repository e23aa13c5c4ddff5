/*
 * Decodes and encodes the coupon-count response, a chain of three nested single-field objects:
 * Data holds coupons, coupons holds paging, and paging holds the integer total. Each level's
 * fromJson passes its nested object to the next adapter through obj(false).nullable(), so a null
 * at any level stops the descent and leaves that field null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetCouponsCountQuery

@Suppress("DEPRECATION")
object GetCouponsCountQuery_ResponseAdapter {
  object Data : Adapter<GetCouponsCountQuery.Data> {
    private val RESPONSE_NAMES = listOf("coupons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsCountQuery.Data {
      var coupons: GetCouponsCountQuery.Coupon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"coupons":{"paging":{"total":12}}} this yields Data(Coupon(Paging(total = 12)));
          // for {"coupons":null} it yields Data(coupons = null) without entering Coupon.
          0 -> coupons = Coupon.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsCountQuery.Data(
        coupons = coupons
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsCountQuery.Data) {
      writer.name("coupons")
      // The key is always written, so a null coupons becomes "coupons": null.
      Coupon.obj(false).nullable().toJson(writer, customScalarAdapters, value.coupons)
    }
  }

  object Coupon : Adapter<GetCouponsCountQuery.Coupon> {
    private val RESPONSE_NAMES = listOf("paging")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsCountQuery.Coupon {
      var paging: GetCouponsCountQuery.Paging? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing paging key leaves paging null, the same result as an explicit JSON null.
          0 -> paging = Paging.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsCountQuery.Coupon(
        paging = paging
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsCountQuery.Coupon) {
      writer.name("paging")
      Paging.obj(false).nullable().toJson(writer, customScalarAdapters, value.paging)
    }
  }

  object Paging : Adapter<GetCouponsCountQuery.Paging> {
    private val RESPONSE_NAMES = listOf("total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsCountQuery.Paging {
      var total: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // total is read as a nullable Int, so a JSON null and a missing key both give null
          // rather than zero.
          0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsCountQuery.Paging(
        total = total
      )
    }

    /**
     * Writes total even when it is null, so every written Paging object contains the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsCountQuery.Paging) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
