/*
 * Converts between JSON and the pickup substitution mutation's response: Data handles one field,
 * updatePickupSubstitutionStatus, a list of objects, and hands each element to
 * UpdatePickupSubstitutionStatus, which reads and writes five nullable strings. Reading accepts
 * fields in any order and leaves each missing one null. Writing emits every field in list order,
 * nulls included.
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
import com.welvozo.squishedpea.UpdatePickupSubstitutionStatusMutation

@Suppress("DEPRECATION")
object UpdatePickupSubstitutionStatusMutation_ResponseAdapter {
  object Data : Adapter<UpdatePickupSubstitutionStatusMutation.Data> {
    private val RESPONSE_NAMES = listOf("updatePickupSubstitutionStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePickupSubstitutionStatusMutation.Data {
      // Both the list and its elements may be null, so a missing key, a JSON null and a null entry
      // all come through as null.
      var updatePickupSubstitutionStatus: List<UpdatePickupSubstitutionStatusMutation.UpdatePickupSubstitutionStatus?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers build outward: obj(false) enters each element's object, nullable() allows
          // a null element, list() reads the array and the outer nullable() allows the whole array
          // to be null. For [{"result":"ok"},null] this gives a list holding
          // UpdatePickupSubstitutionStatus(result = "ok", all others null) and null.
          0 -> updatePickupSubstitutionStatus = UpdatePickupSubstitutionStatus.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePickupSubstitutionStatusMutation.Data(
        updatePickupSubstitutionStatus = updatePickupSubstitutionStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePickupSubstitutionStatusMutation.Data) {
      writer.name("updatePickupSubstitutionStatus")
      UpdatePickupSubstitutionStatus.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.updatePickupSubstitutionStatus)
    }
  }

  object UpdatePickupSubstitutionStatus : Adapter<UpdatePickupSubstitutionStatusMutation.UpdatePickupSubstitutionStatus> {
    /**
     * Indices 0 to 4 in this list map to result, msg, code, clientMessage and clientTitle in the
     * when below; the two must change together.
     */
    private val RESPONSE_NAMES = listOf("result", "msg", "code", "clientMessage", "clientTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePickupSubstitutionStatusMutation.UpdatePickupSubstitutionStatus {
      var result: String? = null
      var msg: String? = null
      var code: String? = null
      var clientMessage: String? = null
      var clientTitle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> clientMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A repeated key overwrites the earlier value, so its last occurrence wins.
          4 -> clientTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePickupSubstitutionStatusMutation.UpdatePickupSubstitutionStatus(
        result = result,
        msg = msg,
        code = code,
        clientMessage = clientMessage,
        clientTitle = clientTitle
      )
    }

    /**
     * All five names are written even for null values, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePickupSubstitutionStatusMutation.UpdatePickupSubstitutionStatus) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("clientMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMessage)
      writer.name("clientTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientTitle)
    }
  }
}
