/*
 * Converts the AuthenticateMutation response between JSON and models. Data reads the nullable
 * authenticate object and passes it to Authenticate, which reads four nullable strings: gqlToken,
 * deviceToken, msg and result. Parsing and writing use the same names, and any of them missing
 * from the response leaves that value null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AuthenticateMutation

@Suppress("DEPRECATION")
object AuthenticateMutation_ResponseAdapter {
  object Data : Adapter<AuthenticateMutation.Data> {
    /**
     * The name at index 0 is the only field Data reads.
     */
    private val RESPONSE_NAMES = listOf("authenticate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateMutation.Data {
      var authenticate: AuthenticateMutation.Authenticate? = null
      // A missing authenticate field leaves the value null, because the loop simply ends when
      // selectName no longer matches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> authenticate = Authenticate.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateMutation.Data(
        authenticate = authenticate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateMutation.Data) {
      writer.name("authenticate")
      Authenticate.obj(false).nullable().toJson(writer, customScalarAdapters, value.authenticate)
    }
  }

  object Authenticate : Adapter<AuthenticateMutation.Authenticate> {
    /**
     * Positions in this list give the branch numbers below: 0 is gqlToken, 1 is deviceToken, 2 is
     * msg and 3 is result. Adding a field means extending this list and the when together.
     */
    private val RESPONSE_NAMES = listOf("gqlToken", "deviceToken", "msg", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateMutation.Authenticate {
      var gqlToken: String? = null
      var deviceToken: String? = null
      var msg: String? = null
      var result: String? = null
      // Each recognised name fills its variable, and any other selectName result ends the loop, so
      // fields that are never sent stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gqlToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deviceToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateMutation.Authenticate(
        gqlToken = gqlToken,
        deviceToken = deviceToken,
        msg = msg,
        result = result
      )
    }

    /**
     * Writes the tokens along with msg and result, nulls included, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateMutation.Authenticate) {
      writer.name("gqlToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gqlToken)
      writer.name("deviceToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
      writer.name("result")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.result)
    }
  }
}
