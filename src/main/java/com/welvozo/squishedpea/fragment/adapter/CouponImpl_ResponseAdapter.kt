/*
 * Converts the coupon fragment to and from JSON. fromJson walks the keys of an already-open
 * object, matches each against RESPONSE_NAMES and reads it with the scalar adapter for its type:
 * string, Boolean, Int or Double. It then builds the Coupon from whatever was seen. toJson writes
 * all eleven keys back in list order, with JSON null for absent values.
 */
package com.welvozo.squishedpea.fragment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.fragment.Coupon

/**
 * Silences deprecation warnings for the adapter nested in this object.
 */
@Suppress("DEPRECATION")
object CouponImpl_ResponseAdapter {
  object Coupon : Adapter<com.welvozo.squishedpea.fragment.Coupon> {
    /**
     * Eleven names drive branches 0 through 10. id is index 7 and is read as a String, multiQty
     * (4) is an Int and maxDiscount (5) is a Double. Renumbering is needed if a name is inserted.
     */
    private val RESPONSE_NAMES = listOf("title", "description", "clippingRequired", "promotionType", "multiQty", "maxDiscount", "targeted", "id", "loaded", "startDate", "endDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.welvozo.squishedpea.fragment.Coupon {
      // All eleven locals start null, and that null is what a missing key leaves in the built
      // Coupon.
      var title: String? = null
      var description: String? = null
      var clippingRequired: Boolean? = null
      var promotionType: String? = null
      var multiQty: Int? = null
      var maxDiscount: Double? = null
      var targeted: Boolean? = null
      var id: String? = null
      var loaded: Boolean? = null
      var startDate: String? = null
      var endDate: String? = null
      // Each pass reads one key and its value. For {"loaded":true,"title":"X"}, selectName returns
      // 8 and then 0, and the next call returns a non-matching index that ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // clippingRequired, targeted and loaded go through NullableBooleanAdapter, so each is
          // three-state: true, false, or null when the key is absent or JSON null.
          2 -> clippingRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> promotionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> multiQty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> maxDiscount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> targeted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> loaded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // startDate and endDate are kept as raw strings. No date parsing and no ordering check
          // between them happens here.
          9 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.welvozo.squishedpea.fragment.Coupon(
        title = title,
        description = description,
        clippingRequired = clippingRequired,
        promotionType = promotionType,
        multiQty = multiQty,
        maxDiscount = maxDiscount,
        targeted = targeted,
        id = id,
        loaded = loaded,
        startDate = startDate,
        endDate = endDate
      )
    }

    /**
     * Emits title through endDate in RESPONSE_NAMES order without enclosing braces, so the caller
     * or an obj() wrapper must provide them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.welvozo.squishedpea.fragment.Coupon) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("clippingRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.clippingRequired)
      writer.name("promotionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionType)
      writer.name("multiQty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.multiQty)
      writer.name("maxDiscount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDiscount)
      writer.name("targeted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.targeted)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("loaded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loaded)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
  }
}
