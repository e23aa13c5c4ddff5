/*
 * Reads and writes the response of ReserveTimeSlotV2Mutation. Data reads the reserveTimeSlotV2 key
 * and passes its object to the ReserveTimeSlotV2 adapter, which fills code, result and
 * cookieAdapterToken as nullable strings. Reading accepts keys in any order and leaves absent ones
 * null, while writing emits all three in a fixed order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ReserveTimeSlotV2Mutation

@Suppress("DEPRECATION")
object ReserveTimeSlotV2Mutation_ResponseAdapter {
  object Data : Adapter<ReserveTimeSlotV2Mutation.Data> {
    /**
     * The position in this list is the index that selectName returns and that the when matches.
     */
    private val RESPONSE_NAMES = listOf("reserveTimeSlotV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveTimeSlotV2Mutation.Data {
      var reserveTimeSlotV2: ReserveTimeSlotV2Mutation.ReserveTimeSlotV2? = null
      while (true) {
        // Index 0 decodes the nested object; any other result ends the loop, so a missing key
        // leaves the field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter handle its own braces, and nullable() maps a JSON
          // null to a null field.
          0 -> reserveTimeSlotV2 = ReserveTimeSlotV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReserveTimeSlotV2Mutation.Data(
        reserveTimeSlotV2 = reserveTimeSlotV2
      )
    }

    /**
     * Writes the name/value pair only; obj writes the nested braces, and a null value becomes JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReserveTimeSlotV2Mutation.Data) {
      writer.name("reserveTimeSlotV2")
      ReserveTimeSlotV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.reserveTimeSlotV2)
    }
  }

  object ReserveTimeSlotV2 : Adapter<ReserveTimeSlotV2Mutation.ReserveTimeSlotV2> {
    /**
     * The positions give the fromJson indices (code is 0, result is 1, cookieAdapterToken is 2),
     * so this list and the branches must change together.
     */
    private val RESPONSE_NAMES = listOf("code", "result", "cookieAdapterToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveTimeSlotV2Mutation.ReserveTimeSlotV2 {
      var code: String? = null
      var result: String? = null
      var cookieAdapterToken: String? = null
      // Keys may arrive in any order. For example, {"cookieAdapterToken":"t","code":"1"} sets
      // cookieAdapterToken and then code, and result stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cookieAdapterToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReserveTimeSlotV2Mutation.ReserveTimeSlotV2(
        code = code,
        result = result,
        cookieAdapterToken = cookieAdapterToken
      )
    }

    /**
     * Always writes code, result and cookieAdapterToken in this order, with JSON null for any null
     * value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReserveTimeSlotV2Mutation.ReserveTimeSlotV2) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("cookieAdapterToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cookieAdapterToken)
    }
  }
}
