/*
 * Parses the JSON response of a ProductSubstitutionPreferenceQuery into its Data object and writes
 * that object back in the same shape. Data.fromJson reads the one top-level field and hands the
 * nested object to ProductSubstitutionPreference, which collects code and result. Both toJson
 * methods write their names in a fixed order, whatever order the fields arrived in. Every field
 * here may be null, so nothing is checked for presence and an empty object still parses.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ProductSubstitutionPreferenceQuery
import com.welvozo.squishedpea.type.ProductSubstitutionPref
import com.welvozo.squishedpea.type.adapter.ProductSubstitutionPref_ResponseAdapter

@Suppress("DEPRECATION")
object ProductSubstitutionPreferenceQuery_ResponseAdapter {
  object Data : Adapter<ProductSubstitutionPreferenceQuery.Data> {
    /**
     * The position of each name in this list is the index the when branches below match on.
     */
    private val RESPONSE_NAMES = listOf("productSubstitutionPreference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSubstitutionPreferenceQuery.Data {
      var productSubstitutionPreference: ProductSubstitutionPreferenceQuery.ProductSubstitutionPreference? = null
      while (true) {
        // selectName gives the index of the next field name found in RESPONSE_NAMES; any other
        // result means the object has nothing more to offer and ends the loop, so a field that
        // never appears stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) lets the nested adapter read inside the object's braces without buffering
          // it, and nullable() turns a JSON null into a null field instead of a failure.
          0 -> productSubstitutionPreference = ProductSubstitutionPreference.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSubstitutionPreferenceQuery.Data(
        productSubstitutionPreference = productSubstitutionPreference
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSubstitutionPreferenceQuery.Data) {
      writer.name("productSubstitutionPreference")
      ProductSubstitutionPreference.obj(false).nullable().toJson(writer, customScalarAdapters, value.productSubstitutionPreference)
    }
  }

  object ProductSubstitutionPreference : Adapter<ProductSubstitutionPreferenceQuery.ProductSubstitutionPreference> {
    /**
     * Index 0 is code and index 1 is result, matching the when branches.
     */
    private val RESPONSE_NAMES = listOf("code", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSubstitutionPreferenceQuery.ProductSubstitutionPreference {
      var code: ProductSubstitutionPref? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code field is converted through the response adapter for ProductSubstitutionPref,
          // wrapped so that a JSON null becomes null.
          0 -> code = ProductSubstitutionPref_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductSubstitutionPreferenceQuery.ProductSubstitutionPreference(
        code = code,
        result = result
      )
    }

    /**
     * Always writes both names, code then result, with a null value written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSubstitutionPreferenceQuery.ProductSubstitutionPreference) {
      writer.name("code")
      ProductSubstitutionPref_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
