/*
 * Converts the AddPickupContactInfoMutation response between JSON and models. Data reads the
 * nullable addPickupContactInfo object and hands it to AddPickupContactInfo, which reads code, msg
 * and result as nullable strings. Each toJson writes the same names its fromJson accepts, in the
 * order RESPONSE_NAMES lists them.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AddPickupContactInfoMutation

@Suppress("DEPRECATION")
object AddPickupContactInfoMutation_ResponseAdapter {
  object Data : Adapter<AddPickupContactInfoMutation.Data> {
    /**
     * The name at index 0 is the only field Data reads.
     */
    private val RESPONSE_NAMES = listOf("addPickupContactInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPickupContactInfoMutation.Data {
      var addPickupContactInfo: AddPickupContactInfoMutation.AddPickupContactInfo? = null
      // The loop ends on the first selectName result that matches no branch. A missing field
      // therefore leaves addPickupContactInfo null, and a repeated one keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object's braces, and nullable() turns a JSON null into a
          // null value instead of an object.
          0 -> addPickupContactInfo = AddPickupContactInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddPickupContactInfoMutation.Data(
        addPickupContactInfo = addPickupContactInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPickupContactInfoMutation.Data) {
      writer.name("addPickupContactInfo")
      AddPickupContactInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.addPickupContactInfo)
    }
  }

  object AddPickupContactInfo : Adapter<AddPickupContactInfoMutation.AddPickupContactInfo> {
    /**
     * Positions give the branch numbers below: 0 is code, 1 is msg and 2 is result.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPickupContactInfoMutation.AddPickupContactInfo {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Field order in the JSON is free. For example, {"result":"r","code":"c"} hits index 2 and
      // then 0, leaving msg null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any value that was never read is passed as null.
      return AddPickupContactInfoMutation.AddPickupContactInfo(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Writes all three names, with explicit nulls for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPickupContactInfoMutation.AddPickupContactInfo) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
