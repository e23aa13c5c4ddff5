/*
 * Converts the JSON data object of GetSearchListQuery into GetSearchListQuery.Data and back.
 * fromJson walks the object's fields by name and keeps only typeaheadTermsV2, a list of nullable
 * strings. toJson writes that one field back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.GetSearchListQuery

@Suppress("DEPRECATION")
object GetSearchListQuery_ResponseAdapter {
  object Data  : Adapter<GetSearchListQuery.Data> {
    private val RESPONSE_NAMES = listOf("typeaheadTermsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchListQuery.Data {
      var typeaheadTermsV2 : List<String?>? = null
      // selectName gives the index of each field name in RESPONSE_NAMES, so index 0 is
      // typeaheadTermsV2; any other result ends the loop.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typeaheadTermsV2 = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // The !! makes typeaheadTermsV2 required: if the key never appears, a NullPointerException
      // is thrown instead of a Data being built.
      return GetSearchListQuery.Data(
        typeaheadTermsV2 = typeaheadTermsV2!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchListQuery.Data) {
      writer.name("typeaheadTermsV2")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.typeaheadTermsV2)
    }
  }
}
