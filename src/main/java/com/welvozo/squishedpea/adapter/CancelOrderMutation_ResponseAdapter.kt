/*
 * Converts the CancelOrderMutation response between JSON and models. Data reads the nullable
 * cancelOrder object and hands it to CancelOrder, which reads code, msg and result as nullable
 * strings. Each toJson writes the names its fromJson accepts, in RESPONSE_NAMES order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CancelOrderMutation

@Suppress("DEPRECATION")
object CancelOrderMutation_ResponseAdapter {
  object Data : Adapter<CancelOrderMutation.Data> {
    /**
     * The name at index 0 is the only field Data reads.
     */
    private val RESPONSE_NAMES = listOf("cancelOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelOrderMutation.Data {
      var cancelOrder: CancelOrderMutation.CancelOrder? = null
      // Reading stops when selectName returns an index with no branch. If cancelOrder never
      // appears, it stays null, and a repeated field keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) handles the nested object's braces, and nullable() lets a JSON null become
          // a null cancelOrder.
          0 -> cancelOrder = CancelOrder.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CancelOrderMutation.Data(
        cancelOrder = cancelOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelOrderMutation.Data) {
      writer.name("cancelOrder")
      CancelOrder.obj(false).nullable().toJson(writer, customScalarAdapters, value.cancelOrder)
    }
  }

  object CancelOrder : Adapter<CancelOrderMutation.CancelOrder> {
    /**
     * Positions give the branch numbers below: 0 is code, 1 is msg and 2 is result.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelOrderMutation.CancelOrder {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Fields may come in any order. For example, {"msg":"m"} hits index 1 only, leaving code and
      // result null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every value that was not read is passed as null.
      return CancelOrderMutation.CancelOrder(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Writes all three names, with nulls written explicitly, in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelOrderMutation.CancelOrder) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
