/*
 * Serializes the username, password and optional recaptchaVerified variables of the second-version
 * credentials mutation into an open JSON object, and rejects any attempt to parse them.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.CreateCredentialsV2Mutation

@Suppress("DEPRECATION")
object CreateCredentialsV2Mutation_VariablesAdapter : Adapter<CreateCredentialsV2Mutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCredentialsV2Mutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsV2Mutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes only name/value pairs, so the caller must have begun the enclosing JSON object and must
   * end it afterwards. Username and password are required and always written.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsV2Mutation) {
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // Leaving recaptchaVerified Absent keeps the key out of the request, unlike Present(null),
    // which sends it as null.
    if (value.recaptchaVerified is Optional.Present) {
      writer.name("recaptchaVerified")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.recaptchaVerified)
    }
  }
}
