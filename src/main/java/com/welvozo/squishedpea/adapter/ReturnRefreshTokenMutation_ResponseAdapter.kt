/*
 * Translates the ReturnRefreshTokenMutation response between JSON and model objects. Data reads
 * the optional refreshTokenV2 object and passes it to the RefreshTokenV2 adapter, which fills two
 * optional strings, cookieAdapterToken and msg. Each fromJson loops until selectName yields no
 * index from its RESPONSE_NAMES list. Each toJson writes every key back in list order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ReturnRefreshTokenMutation

@Suppress("DEPRECATION")
object ReturnRefreshTokenMutation_ResponseAdapter {
  object Data : Adapter<ReturnRefreshTokenMutation.Data> {
    /**
     * Index 0 of this list is the only value the when below handles.
     */
    private val RESPONSE_NAMES = listOf("refreshTokenV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnRefreshTokenMutation.Data {
      var refreshTokenV2: ReturnRefreshTokenMutation.RefreshTokenV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If refreshTokenV2 is JSON null or absent from the payload, Data is built with
          // refreshTokenV2 = null.
          0 -> refreshTokenV2 = RefreshTokenV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReturnRefreshTokenMutation.Data(
        refreshTokenV2 = refreshTokenV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnRefreshTokenMutation.Data) {
      writer.name("refreshTokenV2")
      // A null value is written as a JSON null under the same key rather than being omitted.
      RefreshTokenV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.refreshTokenV2)
    }
  }

  object RefreshTokenV2 : Adapter<ReturnRefreshTokenMutation.RefreshTokenV2> {
    /**
     * Index 0 maps to cookieAdapterToken and index 1 to msg in the when below, so the two must
     * change together.
     */
    private val RESPONSE_NAMES = listOf("cookieAdapterToken", "msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnRefreshTokenMutation.RefreshTokenV2 {
      var cookieAdapterToken: String? = null
      var msg: String? = null
      // Keys may come in either order. For example, {"msg":"x"} sets msg to "x" and leaves
      // cookieAdapterToken null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cookieAdapterToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReturnRefreshTokenMutation.RefreshTokenV2(
        cookieAdapterToken = cookieAdapterToken,
        msg = msg
      )
    }

    /**
     * Both keys are always written, with nulls written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnRefreshTokenMutation.RefreshTokenV2) {
      writer.name("cookieAdapterToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cookieAdapterToken)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}
