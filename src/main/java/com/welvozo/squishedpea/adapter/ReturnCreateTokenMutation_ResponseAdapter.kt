/*
 * Maps the ReturnCreateTokenMutation response JSON to and from its model. Data requires a
 * createToken object and hands it to the CreateToken adapter, which reads a single optional
 * cookieAdapterToken string. Unlike the top-level fields of the other response adapters,
 * createToken has no nullable() wrapper, so a missing createToken makes parsing fail rather than
 * yielding null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.ReturnCreateTokenMutation

@Suppress("DEPRECATION")
object ReturnCreateTokenMutation_ResponseAdapter {
  object Data : Adapter<ReturnCreateTokenMutation.Data> {
    /**
     * This one-element list means selectName can only return index 0 for a match.
     */
    private val RESPONSE_NAMES = listOf("createToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnCreateTokenMutation.Data {
      var createToken: ReturnCreateTokenMutation.CreateToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, so the adapter expects an object value for
          // createToken.
          0 -> createToken = CreateToken.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // createToken is still null if the key never appeared. This check fails in that case, which
      // is why the !! below never meets null.
      checkFieldNotMissing(createToken, "createToken")
      return ReturnCreateTokenMutation.Data(
        createToken = createToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnCreateTokenMutation.Data) {
      writer.name("createToken")
      // The value is written without a null check because the model field is non-null, as the !!
      // in fromJson requires.
      CreateToken.obj(false).toJson(writer, customScalarAdapters, value.createToken)
    }
  }

  object CreateToken : Adapter<ReturnCreateTokenMutation.CreateToken> {
    private val RESPONSE_NAMES = listOf("cookieAdapterToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnCreateTokenMutation.CreateToken {
      var cookieAdapterToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and a JSON null both give a null cookieAdapterToken. For example, {}
          // produces CreateToken(cookieAdapterToken = null).
          0 -> cookieAdapterToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReturnCreateTokenMutation.CreateToken(
        cookieAdapterToken = cookieAdapterToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnCreateTokenMutation.CreateToken) {
      writer.name("cookieAdapterToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cookieAdapterToken)
    }
  }
}
