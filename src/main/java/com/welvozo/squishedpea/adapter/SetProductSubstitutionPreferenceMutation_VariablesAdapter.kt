/*
 * Serializes the SetProductSubstitutionPreferenceMutation variables productId and
 * shouldSubstitute. toJson hands off to serializeVariables, and fromJson throws because variables
 * are write-only.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SetProductSubstitutionPreferenceMutation

@Suppress("DEPRECATION")
object SetProductSubstitutionPreferenceMutation_VariablesAdapter : Adapter<SetProductSubstitutionPreferenceMutation> {
  /**
   * Variables are never parsed from JSON, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetProductSubstitutionPreferenceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionPreferenceMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes productId as a string and shouldSubstitute as a boolean, both unconditionally, into an
   * object the caller has already begun.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionPreferenceMutation) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("shouldSubstitute")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldSubstitute)
  }
}
