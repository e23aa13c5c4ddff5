/*
 * Converts the response of UpdateDeliveryPreferenceMutation between JSON and Kotlin objects. Data
 * reads the single updateUserPreference field and hands its object to UpdateUserPreference through
 * obj(false).nullable(), and that adapter reads three nullable strings. Both fromJson methods use
 * the same loop: start every field at null, take values by their index in RESPONSE_NAMES, and stop
 * when selectName returns -1.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateDeliveryPreferenceMutation

@Suppress("DEPRECATION")
object UpdateDeliveryPreferenceMutation_ResponseAdapter {
  /**
   * Top level of the response, holding only updateUserPreference.
   */
  object Data : Adapter<UpdateDeliveryPreferenceMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateUserPreference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryPreferenceMutation.Data {
      var updateUserPreference: UpdateDeliveryPreferenceMutation.UpdateUserPreference? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj(false) is enough because UpdateUserPreference reads the object in a
          // single pass; a JSON null gives a null field.
          0 -> updateUserPreference = UpdateUserPreference.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryPreferenceMutation.Data(
        updateUserPreference = updateUserPreference
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryPreferenceMutation.Data) {
      writer.name("updateUserPreference")
      UpdateUserPreference.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateUserPreference)
    }
  }

  /**
   * Result of the preference update: code, msg and result, each of which may be null or missing.
   */
  object UpdateUserPreference : Adapter<UpdateDeliveryPreferenceMutation.UpdateUserPreference> {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryPreferenceMutation.UpdateUserPreference {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Names outside RESPONSE_NAMES are skipped by selectName, so extra server fields do not
      // break the read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any key absent from the response stays null in the returned object.
      return UpdateDeliveryPreferenceMutation.UpdateUserPreference(
        code = code,
        msg = msg,
        result = result
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryPreferenceMutation.UpdateUserPreference) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
