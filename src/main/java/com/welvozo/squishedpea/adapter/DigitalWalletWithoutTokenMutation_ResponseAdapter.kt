/*
 * Reads and writes the response of the digital wallet mutation that is sent without a token, with
 * the same shape as the token variant. Data holds one nullable digitalWalletToken object and hands
 * its contents to DigitalWalletToken, which fills token, scannedStatus and message from optional
 * strings. On output, Data writes the field name and obj(false) supplies the braces around the
 * nested object. Data itself writes no braces, so the top-level object must already be open.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.DigitalWalletWithoutTokenMutation

@Suppress("DEPRECATION")
object DigitalWalletWithoutTokenMutation_ResponseAdapter {
  object Data : Adapter<DigitalWalletWithoutTokenMutation.Data> {
    /**
     * The index of each entry is what selectName returns, so reordering this list without
     * reordering the when branches would misassign fields.
     */
    private val RESPONSE_NAMES = listOf("digitalWalletToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletWithoutTokenMutation.Data {
      var digitalWalletToken: DigitalWalletWithoutTokenMutation.DigitalWalletToken? = null
      // Each pass reads one field; the first result outside the list ends the object, and a
      // missing digitalWalletToken leaves Data holding null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here short-circuits to null through nullable(); otherwise obj(false) steps
          // into the braces and DigitalWalletToken reads the fields inside.
          0 -> digitalWalletToken = DigitalWalletToken.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DigitalWalletWithoutTokenMutation.Data(
        digitalWalletToken = digitalWalletToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletWithoutTokenMutation.Data) {
      writer.name("digitalWalletToken")
      DigitalWalletToken.obj(false).nullable().toJson(writer, customScalarAdapters, value.digitalWalletToken)
    }
  }

  object DigitalWalletToken : Adapter<DigitalWalletWithoutTokenMutation.DigitalWalletToken> {
    /**
     * Names are matched by position: "token" is 0, "scannedStatus" is 1, "message" is 2.
     */
    private val RESPONSE_NAMES = listOf("token", "scannedStatus", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletWithoutTokenMutation.DigitalWalletToken {
      var token: String? = null
      var scannedStatus: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scannedStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so no checkFieldNotMissing call appears; every field that was absent
      // in the JSON stays null.
      return DigitalWalletWithoutTokenMutation.DigitalWalletToken(
        token = token,
        scannedStatus = scannedStatus,
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletWithoutTokenMutation.DigitalWalletToken) {
      // All three keys are always written, with JSON null for null values, so a round trip
      // reproduces every field.
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("scannedStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.scannedStatus)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
