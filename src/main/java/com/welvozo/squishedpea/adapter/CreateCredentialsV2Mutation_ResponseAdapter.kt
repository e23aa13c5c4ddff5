/*
 * Turns the JSON response of the second-version credentials mutation into
 * CreateCredentialsV2Mutation.Data and writes that model back out in the same shape. Data reads
 * the single top-level field and delegates its object to CreateCredsV2, which collects four
 * nullable strings. Both readers expect to be positioned inside an already opened object. The
 * obj() wrapper opens and closes the nested object, while the caller does this for Data.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.CreateCredentialsV2Mutation

@Suppress("DEPRECATION")
object CreateCredentialsV2Mutation_ResponseAdapter {
  object Data : Adapter<CreateCredentialsV2Mutation.Data> {
    private val RESPONSE_NAMES = listOf("createCredsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCredentialsV2Mutation.Data {
      var createCredsV2: CreateCredentialsV2Mutation.CreateCredsV2? = null
      while (true) {
        // selectName yields the position of the matched name in RESPONSE_NAMES, so the branch
        // numbers must stay aligned with that list. Any other result stops the loop, and whatever
        // has been read so far is used.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null before obj() would try to open an
          // object.
          0 -> createCredsV2 = CreateCredsV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCredentialsV2Mutation.Data(
        createCredsV2 = createCredsV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsV2Mutation.Data) {
      writer.name("createCredsV2")
      CreateCredsV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.createCredsV2)
    }
  }

  object CreateCredsV2 : Adapter<CreateCredentialsV2Mutation.CreateCredsV2> {
    private val RESPONSE_NAMES = listOf("code", "email", "registrationAttemptId", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCredentialsV2Mutation.CreateCredsV2 {
      var code: String? = null
      var email: String? = null
      var registrationAttemptId: String? = null
      var result: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> registrationAttemptId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCredentialsV2Mutation.CreateCredsV2(
        code = code,
        email = email,
        registrationAttemptId = registrationAttemptId,
        result = result
      )
    }

    /**
     * Every key is written even when its value is null, and fromJson reads such nulls back as
     * null, so the model keeps its shape through a write and a read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsV2Mutation.CreateCredsV2) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("registrationAttemptId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registrationAttemptId)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
