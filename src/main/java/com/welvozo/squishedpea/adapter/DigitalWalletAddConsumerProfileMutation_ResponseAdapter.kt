/*
 * Reads and writes the response of the digital wallet consumer profile mutation, whose only field
 * is a nullable string at the top level.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.DigitalWalletAddConsumerProfileMutation

@Suppress("DEPRECATION")
object DigitalWalletAddConsumerProfileMutation_ResponseAdapter {
  object Data : Adapter<DigitalWalletAddConsumerProfileMutation.Data> {
    private val RESPONSE_NAMES = listOf("digitalWalletAddConsumerProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletAddConsumerProfileMutation.Data {
      // The result is a scalar, not an object, so no nested adapter or obj() wrapper is involved.
      // A JSON null and a missing key both yield null.
      var digitalWalletAddConsumerProfile: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> digitalWalletAddConsumerProfile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DigitalWalletAddConsumerProfileMutation.Data(
        digitalWalletAddConsumerProfile = digitalWalletAddConsumerProfile
      )
    }

    /**
     * A null string is written as the key with a JSON null, so the output always contains
     * digitalWalletAddConsumerProfile.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletAddConsumerProfileMutation.Data) {
      writer.name("digitalWalletAddConsumerProfile")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.digitalWalletAddConsumerProfile)
    }
  }
}
