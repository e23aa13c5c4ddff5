/*
 * Handles the response of UpdateCommunicationPrefsV2Mutation. Data reads
 * updateCommunicationPrefsV2 as a list of result objects. UpdateCommunicationPrefsV2 parses each
 * one into three optional strings: code, msg and result. toJson writes the same shape back in the
 * same key order.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateCommunicationPrefsV2Mutation

@Suppress("DEPRECATION")
object UpdateCommunicationPrefsV2Mutation_ResponseAdapter {
  object Data : Adapter<UpdateCommunicationPrefsV2Mutation.Data> {
    private val RESPONSE_NAMES = listOf("updateCommunicationPrefsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCommunicationPrefsV2Mutation.Data {
      // The element type is non-null, matching the adapter chain below, and only the list itself
      // may be null.
      var updateCommunicationPrefsV2: List<UpdateCommunicationPrefsV2Mutation.UpdateCommunicationPrefsV2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements are not wrapped in nullable, so every entry in the array must be an
          // object. Only the whole list may be null.
          0 -> updateCommunicationPrefsV2 = UpdateCommunicationPrefsV2.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCommunicationPrefsV2Mutation.Data(
        updateCommunicationPrefsV2 = updateCommunicationPrefsV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCommunicationPrefsV2Mutation.Data) {
      writer.name("updateCommunicationPrefsV2")
      // Written with the same chain as in fromJson, so a null list becomes a JSON null under this
      // key.
      UpdateCommunicationPrefsV2.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.updateCommunicationPrefsV2)
    }
  }

  object UpdateCommunicationPrefsV2 : Adapter<UpdateCommunicationPrefsV2Mutation.UpdateCommunicationPrefsV2> {
    /**
     * code, msg and result take indices 0, 1 and 2, matching the branches of the when below.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCommunicationPrefsV2Mutation.UpdateCommunicationPrefsV2 {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, an entry {"result": "ok"} leaves code and msg null and sets result to
          // "ok".
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCommunicationPrefsV2Mutation.UpdateCommunicationPrefsV2(
        code = code,
        msg = msg,
        result = result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCommunicationPrefsV2Mutation.UpdateCommunicationPrefsV2) {
      // Each entry writes all three keys, with nulls written as JSON null.
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
