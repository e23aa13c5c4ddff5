/*
 * Converts between JSON and the service location mutation's response: Data handles the
 * updateServiceLocationV2 field and hands the nested object to UpdateServiceLocationV2, which
 * carries four nullable strings, result, code, cookieAdapterToken and userPrefMsg. Reading accepts
 * fields in any order and leaves each one that never arrives as null. Writing emits all four in a
 * fixed order with nulls written out.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateServiceLocationV2Mutation

@Suppress("DEPRECATION")
object UpdateServiceLocationV2Mutation_ResponseAdapter {
  object Data : Adapter<UpdateServiceLocationV2Mutation.Data> {
    private val RESPONSE_NAMES = listOf("updateServiceLocationV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateServiceLocationV2Mutation.Data {
      var updateServiceLocationV2: UpdateServiceLocationV2Mutation.UpdateServiceLocationV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) enters and leaves the nested object around the inner fromJson, and
          // nullable() maps a JSON null to null; a missing key keeps the initial null.
          0 -> updateServiceLocationV2 = UpdateServiceLocationV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateServiceLocationV2Mutation.Data(
        updateServiceLocationV2 = updateServiceLocationV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateServiceLocationV2Mutation.Data) {
      writer.name("updateServiceLocationV2")
      UpdateServiceLocationV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateServiceLocationV2)
    }
  }

  object UpdateServiceLocationV2 : Adapter<UpdateServiceLocationV2Mutation.UpdateServiceLocationV2> {
    /**
     * Each name's index is the branch number below: 0 result, 1 code, 2 cookieAdapterToken, 3
     * userPrefMsg; changing one without the other misplaces values.
     */
    private val RESPONSE_NAMES = listOf("result", "code", "cookieAdapterToken", "userPrefMsg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateServiceLocationV2Mutation.UpdateServiceLocationV2 {
      var result: String? = null
      var code: String? = null
      var cookieAdapterToken: String? = null
      var userPrefMsg: String? = null
      // For {"userPrefMsg":"m","result":"ok"} the loop takes index 3 then 0 and yields result =
      // "ok", userPrefMsg = "m", with code and cookieAdapterToken null; a repeated key keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cookieAdapterToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> userPrefMsg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateServiceLocationV2Mutation.UpdateServiceLocationV2(
        result = result,
        code = code,
        cookieAdapterToken = cookieAdapterToken,
        userPrefMsg = userPrefMsg
      )
    }

    /**
     * All four names are written even for null values, in the order of RESPONSE_NAMES rather than
     * the order they were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateServiceLocationV2Mutation.UpdateServiceLocationV2) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("cookieAdapterToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cookieAdapterToken)
      writer.name("userPrefMsg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPrefMsg)
    }
  }
}
