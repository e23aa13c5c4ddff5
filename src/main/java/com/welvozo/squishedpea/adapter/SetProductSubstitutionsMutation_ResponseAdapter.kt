/*
 * Maps the SetProductSubstitutionsMutation response to and from JSON. Data picks out
 * setProductSubstitutions and reads it through the SetProductSubstitutions adapter, which gathers
 * code, msg and result as nullable strings. The write path uses the same adapters with a fixed key
 * order, and neither adapter writes braces for its own level.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SetProductSubstitutionsMutation

@Suppress("DEPRECATION")
object SetProductSubstitutionsMutation_ResponseAdapter {
  object Data : Adapter<SetProductSubstitutionsMutation.Data> {
    /**
     * The single listed name gives selectName the result 0.
     */
    private val RESPONSE_NAMES = listOf("setProductSubstitutions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetProductSubstitutionsMutation.Data {
      var setProductSubstitutions: SetProductSubstitutionsMutation.SetProductSubstitutions? = null
      // Stops as soon as selectName finds no further listed name; a missing field leaves
      // setProductSubstitutions null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as null, and obj(false) begins and ends the nested
          // object around SetProductSubstitutions.fromJson.
          0 -> setProductSubstitutions = SetProductSubstitutions.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetProductSubstitutionsMutation.Data(
        setProductSubstitutions = setProductSubstitutions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionsMutation.Data) {
      writer.name("setProductSubstitutions")
      SetProductSubstitutions.obj(false).nullable().toJson(writer, customScalarAdapters, value.setProductSubstitutions)
    }
  }

  object SetProductSubstitutions : Adapter<SetProductSubstitutionsMutation.SetProductSubstitutions> {
    /**
     * Positions 0, 1 and 2 select code, msg and result below, so this list and the branches must
     * change together.
     */
    private val RESPONSE_NAMES = listOf("code", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetProductSubstitutionsMutation.SetProductSubstitutions {
      var code: String? = null
      var msg: String? = null
      var result: String? = null
      // Field order in the input does not matter, because each branch is chosen by name. A key
      // repeated in the input keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetProductSubstitutionsMutation.SetProductSubstitutions(
        code = code,
        msg = msg,
        result = result
      )
    }

    /**
     * Writes code, msg and result in list order, with JSON null for any missing value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionsMutation.SetProductSubstitutions) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
