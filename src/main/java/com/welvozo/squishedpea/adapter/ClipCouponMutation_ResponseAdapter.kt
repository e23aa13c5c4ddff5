/*
 * Converts the JSON response of ClipCouponMutation in two layers. Data reads clipCoupon and passes
 * the nested object to ClipCoupon, which gathers msg, code and result as optional strings. toJson
 * writes the same keys back in list order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ClipCouponMutation

@Suppress("DEPRECATION")
object ClipCouponMutation_ResponseAdapter {
  object Data : Adapter<ClipCouponMutation.Data> {
    private val RESPONSE_NAMES = listOf("clipCoupon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipCouponMutation.Data {
      var clipCoupon: ClipCouponMutation.ClipCoupon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key and a JSON null both end as a null clipCoupon.
          0 -> clipCoupon = ClipCoupon.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClipCouponMutation.Data(
        clipCoupon = clipCoupon
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipCouponMutation.Data) {
      writer.name("clipCoupon")
      ClipCoupon.obj(false).nullable().toJson(writer, customScalarAdapters, value.clipCoupon)
    }
  }

  object ClipCoupon : Adapter<ClipCouponMutation.ClipCoupon> {
    /**
     * Here msg is index 0 and code is index 1, the reverse of the ClearShoppingList adapter. The
     * branch numbers below must follow this list.
     */
    private val RESPONSE_NAMES = listOf("msg", "code", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipCouponMutation.ClipCoupon {
      var msg: String? = null
      var code: String? = null
      var result: String? = null
      // Example: {"code":"E1","msg":"done"} yields indices 1 then 0. That gives code "E1", msg
      // "done" and a null result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClipCouponMutation.ClipCoupon(
        msg = msg,
        code = code,
        result = result
      )
    }

    /**
     * Null fields are still emitted as explicit JSON nulls, so all three keys always appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipCouponMutation.ClipCoupon) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
