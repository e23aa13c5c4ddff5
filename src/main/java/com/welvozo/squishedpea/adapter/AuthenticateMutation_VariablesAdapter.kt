/*
 * Serializes the AuthenticateMutation variables into a JSON object the caller opens: user, pass
 * and validationCode as non-null strings, and secureLogin as a boolean. Reading variables back
 * always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.AuthenticateMutation

@Suppress("DEPRECATION")
object AuthenticateMutation_VariablesAdapter : Adapter<AuthenticateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateMutation {
    // Always throws, because the variables are never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes name/value pairs in a fixed order without braces. Each value uses a non-null adapter,
   * matching the non-null properties it reads.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateMutation) {
    writer.name("user")
    StringAdapter.toJson(writer, customScalarAdapters, value.user)
    writer.name("pass")
    StringAdapter.toJson(writer, customScalarAdapters, value.pass)
    writer.name("validationCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.validationCode)
    writer.name("secureLogin")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.secureLogin)
  }
}
