/*
 * Reads and writes the JSON response of the coupons-by-circular-id query. The top-level Data
 * adapter holds a nullable list of nullable entries and hands each non-null element object to
 * CouponsByCircularId, which fills twelve nullable scalar fields. Writing walks the same two
 * levels with the same wrappers, in a field order fixed by the adapter rather than by the incoming
 * JSON.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetCouponsByCircularIdQuery

@Suppress("DEPRECATION")
object GetCouponsByCircularIdQuery_ResponseAdapter {
  object Data : Adapter<GetCouponsByCircularIdQuery.Data> {
    /**
     * Only one key is recognised; its position 0 is what the when branch below matches.
     */
    private val RESPONSE_NAMES = listOf("couponsByCircularId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsByCircularIdQuery.Data {
      var couponsByCircularId: List<GetCouponsByCircularIdQuery.CouponsByCircularId?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list sits directly on Data: the outer nullable() allows a null list, list() steps
          // through the array, and the inner nullable() lets single entries be null, so
          // {"couponsByCircularId": [null]} yields a one-element list holding null.
          0 -> couponsByCircularId = CouponsByCircularId.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsByCircularIdQuery.Data(
        couponsByCircularId = couponsByCircularId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsByCircularIdQuery.Data) {
      writer.name("couponsByCircularId")
      // Writes the key even when the list is null, and writes null entries as JSON nulls in their
      // positions.
      CouponsByCircularId.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.couponsByCircularId)
    }
  }

  object CouponsByCircularId : Adapter<GetCouponsByCircularIdQuery.CouponsByCircularId> {
    /**
     * Twelve names whose positions 0 to 11 match the when branches in fromJson; this order need
     * not match the order of keys in the JSON.
     */
    private val RESPONSE_NAMES = listOf("id", "circularId", "name", "title", "description", "couponType", "imageUrl", "startDate", "endDate", "legalText", "loaded", "loadable")

    /**
     * Keys may arrive in any order because each is dispatched by name; absent keys leave their
     * variable null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCouponsByCircularIdQuery.CouponsByCircularId {
      var id: String? = null
      var circularId: String? = null
      var name: String? = null
      var title: String? = null
      var description: String? = null
      var couponType: String? = null
      var imageUrl: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var legalText: String? = null
      var loaded: Boolean? = null
      var loadable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> circularId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> couponType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> legalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only loaded and loadable are booleans; startDate and endDate are read as plain strings
          // without parsing.
          10 -> loaded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> loadable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCouponsByCircularIdQuery.CouponsByCircularId(
        id = id,
        circularId = circularId,
        name = name,
        title = title,
        description = description,
        couponType = couponType,
        imageUrl = imageUrl,
        startDate = startDate,
        endDate = endDate,
        legalText = legalText,
        loaded = loaded,
        loadable = loadable
      )
    }

    /**
     * Emits all twelve keys in RESPONSE_NAMES order with nulls written explicitly, so this method,
     * not the order of the incoming response, decides the output field order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCouponsByCircularIdQuery.CouponsByCircularId) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("circularId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.circularId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("couponType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponType)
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
      writer.name("loadable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loadable)
    }
  }
}
