/*
 * Converts the checkout mutation's JSON response into PlaceOrderMutation.Data and back. Data looks
 * for a single checkoutV3 key and delegates its object to CheckoutV3, which collects five nullable
 * strings: msg, code, result, basketId and orderId. Serialization mirrors the same nesting and
 * field order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.PlaceOrderMutation

@Suppress("DEPRECATION")
object PlaceOrderMutation_ResponseAdapter {
  object Data : Adapter<PlaceOrderMutation.Data> {
    /**
     * The index of each name here is what selectName returns and what the when below matches on.
     */
    private val RESPONSE_NAMES = listOf("checkoutV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrderMutation.Data {
      var checkoutV3: PlaceOrderMutation.CheckoutV3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing checkoutV3 key both leave checkoutV3 null; obj(false) reads
          // the nested object without buffering it.
          0 -> checkoutV3 = CheckoutV3.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlaceOrderMutation.Data(
        checkoutV3 = checkoutV3
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation.Data) {
      writer.name("checkoutV3")
      CheckoutV3.obj(false).nullable().toJson(writer, customScalarAdapters, value.checkoutV3)
    }
  }

  object CheckoutV3 : Adapter<PlaceOrderMutation.CheckoutV3> {
    /**
     * Order matters: msg is 0, code 1, result 2, basketId 3 and orderId 4 in the when branches of
     * fromJson.
     */
    private val RESPONSE_NAMES = listOf("msg", "code", "result", "basketId", "orderId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceOrderMutation.CheckoutV3 {
      var msg: String? = null
      var code: String? = null
      var result: String? = null
      var basketId: String? = null
      var orderId: String? = null
      // Loops until selectName returns something other than 0 through 4. Example:
      // {"code":"OK","orderId":"77"} yields code OK and orderId 77, with null for msg, result and
      // basketId.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> basketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlaceOrderMutation.CheckoutV3(
        msg = msg,
        code = code,
        result = result,
        basketId = basketId,
        orderId = orderId
      )
    }

    /**
     * Always writes all five names and uses JSON null for null properties, so a value read from a
     * partial response comes back out with every key present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation.CheckoutV3) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("basketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.basketId)
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    }
  }
}
