/*
 * Serializes the registrationAttemptId argument of ResendEmailVerificationMutation as a GraphQL
 * variable. toJson delegates to serializeVariables, and reading variables back always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ResendEmailVerificationMutation

@Suppress("DEPRECATION")
object ResendEmailVerificationMutation_VariablesAdapter : Adapter<ResendEmailVerificationMutation> {
  /**
   * Variables are write-only, so every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendEmailVerificationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailVerificationMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes one non-null string pair without braces, so the caller must already have opened the
   * variables object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendEmailVerificationMutation) {
    writer.name("registrationAttemptId")
    StringAdapter.toJson(writer, customScalarAdapters, value.registrationAttemptId)
  }
}
