/*
 * Converts the createCredsV2 mutation result between JSON and CreateCredentialsMutation models.
 * Data holds one nullable object with two optional strings, code and result. Parsing accepts the
 * fields in any order and skips unknown ones. Writing always emits both keys, with null where a
 * value is missing.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CreateCredentialsMutation

@Suppress("DEPRECATION")
object CreateCredentialsMutation_ResponseAdapter {
  object Data : Adapter<CreateCredentialsMutation.Data> {
    private val RESPONSE_NAMES = listOf("createCredsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCredentialsMutation.Data {
      var createCredsV2: CreateCredentialsMutation.CreateCredsV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent createCredsV2 both leave the property null, because the
          // variable starts as null and no presence check follows.
          0 -> createCredsV2 = CreateCredsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCredentialsMutation.Data(
        createCredsV2 = createCredsV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsMutation.Data) {
      writer.name("createCredsV2")
      CreateCredsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.createCredsV2)
    }
  }

  object CreateCredsV2 : Adapter<CreateCredentialsMutation.CreateCredsV2> {
    private val RESPONSE_NAMES = listOf("code", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCredentialsMutation.CreateCredsV2 {
      var code: String? = null
      var result: String? = null
      while (true) {
        // Indexes 0 and 1 follow the RESPONSE_NAMES order, code and then result. Any other return
        // value, including the end-of-object result, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCredentialsMutation.CreateCredsV2(
        code = code,
        result = result
      )
    }

    /**
     * Writes into an object opened by the obj wrapper in Data.toJson, so no braces are written
     * here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsMutation.CreateCredsV2) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
