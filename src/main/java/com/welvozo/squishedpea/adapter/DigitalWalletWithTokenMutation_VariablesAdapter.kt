/*
 * Writes the variables of the digital wallet token mutation as JSON name/value pairs and refuses
 * to read them back. toJson only delegates to serializeVariables, which emits nine required
 * strings in a fixed order and then the optional token. The caller must have opened the enclosing
 * JSON object, because neither method begins or ends one.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.DigitalWalletWithTokenMutation

@Suppress("DEPRECATION")
object DigitalWalletWithTokenMutation_VariablesAdapter : Adapter<DigitalWalletWithTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DigitalWalletWithTokenMutation {
    // These variables are only ever sent, so any attempt to parse them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletWithTokenMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DigitalWalletWithTokenMutation) {
    writer.name("appName")
    // StringAdapter takes a non-null String, so each of these nine fields is sent on every call.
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
    // token is written only when it is Optional.Present: an absent token leaves the key out
    // entirely, while Present(null) writes "token": null, so the receiver can tell the two cases
    // apart.
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
  }
}
