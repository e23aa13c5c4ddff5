/*
 * Converts the SetCartSubsPreferenceMutation response between JSON and its model. Data reads the
 * setCartSubsPreference key and hands the nested object, or null, to the SetCartSubsPreference
 * adapter, which collects three nullable strings: code, msg and result. Reading walks keys with
 * selectName until it returns -1 at the object's end, skipping unknown keys. Writing emits every
 * key in RESPONSE_NAMES order, even when its value is null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SetCartSubsPreferenceMutation

@Suppress("DEPRECATION")
object SetCartSubsPreferenceMutation_ResponseAdapter {
  object Data : Adapter<SetCartSubsPreferenceMutation.Data> {
    private val RESPONSE_NAMES = listOf("setCartSubsPreference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCartSubsPreferenceMutation.Data {
      var setCartSubsPreference: SetCartSubsPreferenceMutation.SetCartSubsPreference? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent setCartSubsPreference object still yields a Data instance, just with
          // a null field.
          0 -> setCartSubsPreference = SetCartSubsPreference.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCartSubsPreferenceMutation.Data(
        setCartSubsPreference = setCartSubsPreference
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCartSubsPreferenceMutation.Data) {
      writer.name("setCartSubsPreference")
      SetCartSubsPreference.obj(false).nullable().toJson(writer, customScalarAdapters, value.setCartSubsPreference)
    }
  }

  object SetCartSubsPreference : Adapter<SetCartSubsPreferenceMutation.SetCartSubsPreference> {
    /**
     * Positions 0, 1 and 2 map to code, msg and result in the when below; the list and the
     * branches must change together.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetCartSubsPreferenceMutation.SetCartSubsPreference {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No field is required, so an object such as {"msg": "x"} yields msg set to "x" with
          // code and result null.
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetCartSubsPreferenceMutation.SetCartSubsPreference(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Output order is code, msg, result regardless of input order; nulls are written as JSON null,
     * so all three keys always appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetCartSubsPreferenceMutation.SetCartSubsPreference) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
