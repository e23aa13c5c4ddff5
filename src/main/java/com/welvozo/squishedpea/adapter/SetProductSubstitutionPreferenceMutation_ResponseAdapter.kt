/*
 * Reads and writes the SetProductSubstitutionPreferenceMutation response. The Data object holds
 * one nested setProductSubstitutionPreference object, which in turn holds just a nullable result
 * string. Data delegates the nested object to the SetProductSubstitutionPreference adapter through
 * obj(false).nullable(), and toJson mirrors the read path.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SetProductSubstitutionPreferenceMutation

@Suppress("DEPRECATION")
object SetProductSubstitutionPreferenceMutation_ResponseAdapter {
  object Data : Adapter<SetProductSubstitutionPreferenceMutation.Data> {
    /**
     * selectName returns 0 for setProductSubstitutionPreference; any other outcome ends the loop
     * below.
     */
    private val RESPONSE_NAMES = listOf("setProductSubstitutionPreference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetProductSubstitutionPreferenceMutation.Data {
      var setProductSubstitutionPreference: SetProductSubstitutionPreferenceMutation.SetProductSubstitutionPreference? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An explicit null or a missing field both yield a null
          // setProductSubstitutionPreference. Otherwise obj(false) wraps the nested adapter with
          // the object's begin and end.
          0 -> setProductSubstitutionPreference = SetProductSubstitutionPreference.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetProductSubstitutionPreferenceMutation.Data(
        setProductSubstitutionPreference = setProductSubstitutionPreference
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionPreferenceMutation.Data) {
      writer.name("setProductSubstitutionPreference")
      SetProductSubstitutionPreference.obj(false).nullable().toJson(writer, customScalarAdapters, value.setProductSubstitutionPreference)
    }
  }

  object SetProductSubstitutionPreference : Adapter<SetProductSubstitutionPreferenceMutation.SetProductSubstitutionPreference> {
    /**
     * Only result is listed, so any other field in this object is passed over by selectName.
     */
    private val RESPONSE_NAMES = listOf("result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetProductSubstitutionPreferenceMutation.SetProductSubstitutionPreference {
      var result: String? = null
      // The loop runs until no further result field is found. For example, {"result":"ok"} gives
      // result "ok", and {} gives null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetProductSubstitutionPreferenceMutation.SetProductSubstitutionPreference(
        result = result
      )
    }

    /**
     * Always writes the result key, using JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionPreferenceMutation.SetProductSubstitutionPreference) {
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
