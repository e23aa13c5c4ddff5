/*
 * Serializes the variables of the digital wallet mutation sent without a token and rejects
 * deserialization. toJson forwards to serializeVariables, which writes nine required strings under
 * fixed keys, in fixed order, into an object the caller has already opened. Unlike the token
 * variant, it has no optional variable, so the set of keys it writes never changes.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.DigitalWalletWithoutTokenMutation

@Suppress("DEPRECATION")
object DigitalWalletWithoutTokenMutation_VariablesAdapter : Adapter<DigitalWalletWithoutTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletWithoutTokenMutation {
    // Variables only travel outward, so parsing them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletWithoutTokenMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletWithoutTokenMutation) {
    // Each variable is a non-null String passed to StringAdapter, so every key below is present in
    // the output on every call.
    writer.name("appName")
    StringAdapter.toJson(writer, customScalarAdapters, value.appName)
    writer.name("paymentInfo")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentInfo)
    writer.name("paymentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentType)
    writer.name("loyaltyNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.loyaltyNumber)
    writer.name("maskedAccountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.maskedAccountNumber)
    writer.name("storeNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("tokenType")
    StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
    writer.name("capsId")
    StringAdapter.toJson(writer, customScalarAdapters, value.capsId)
  }
}
