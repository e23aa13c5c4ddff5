/*
 * Writes the variables of a credentials-creating mutation as JSON name/value pairs and refuses to
 * read them back. toJson hands straight to serializeVariables. That method always emits username
 * and password, and emits recaptchaVerified only when it was supplied.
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
import com.welvozo.squishedpea.CreateCredentialsMutation

@Suppress("DEPRECATION")
object CreateCredentialsMutation_VariablesAdapter : Adapter<CreateCredentialsMutation> {
  /**
   * Variables only travel outward in a request, so reading them from JSON is unsupported and
   * always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCredentialsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCredentialsMutation) {
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // An Optional.Absent value leaves the key out entirely. Optional.Present(null) still writes
    // the key, with an explicit JSON null.
    if (value.recaptchaVerified is Optional.Present) {
      writer.name("recaptchaVerified")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.recaptchaVerified)
    }
  }
}
