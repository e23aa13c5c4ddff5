/*
 * Converts between JSON and the preference mutation's response: Data handles the
 * updateOrderPreferences field and hands the nested object to UpdateOrderPreferences, which holds
 * three nullable strings, result, msg and code. Reading takes fields in any order and leaves each
 * one that never arrives as null. Writing always emits every field in list order, with nulls
 * written out.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateOrderPreferenceMutation

@Suppress("DEPRECATION")
object UpdateOrderPreferenceMutation_ResponseAdapter {
  object Data : Adapter<UpdateOrderPreferenceMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateOrderPreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOrderPreferenceMutation.Data {
      var updateOrderPreferences: UpdateOrderPreferenceMutation.UpdateOrderPreferences? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent updateOrderPreferences both give Data(updateOrderPreferences
          // = null); obj(false) enters and leaves the nested object around the inner fromJson.
          0 -> updateOrderPreferences = UpdateOrderPreferences.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateOrderPreferenceMutation.Data(
        updateOrderPreferences = updateOrderPreferences
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderPreferenceMutation.Data) {
      writer.name("updateOrderPreferences")
      UpdateOrderPreferences.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateOrderPreferences)
    }
  }

  object UpdateOrderPreferences : Adapter<UpdateOrderPreferenceMutation.UpdateOrderPreferences> {
    /**
     * Positions here fix the indices 0, 1 and 2 matched below; reordering the list without the
     * branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("result", "msg", "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOrderPreferenceMutation.UpdateOrderPreferences {
      var result: String? = null
      var msg: String? = null
      var code: String? = null
      while (true) {
        // For {"code":"E1","result":"ok"} the loop takes index 2 then 0, leaving msg null, and
        // builds UpdateOrderPreferences(result = "ok", msg = null, code = "E1").
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateOrderPreferenceMutation.UpdateOrderPreferences(
        result = result,
        msg = msg,
        code = code
      )
    }

    /**
     * All three names are written even when their values are null, so the output never lacks a
     * key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderPreferenceMutation.UpdateOrderPreferences) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
