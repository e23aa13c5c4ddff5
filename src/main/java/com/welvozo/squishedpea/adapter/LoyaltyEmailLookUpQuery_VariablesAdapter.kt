/*
 * Writes the single email variable of LoyaltyEmailLookUpQuery as JSON. Reading variables back
 * always fails.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.LoyaltyEmailLookUpQuery

@Suppress("DEPRECATION")
object LoyaltyEmailLookUpQuery_VariablesAdapter : Adapter<LoyaltyEmailLookUpQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyEmailLookUpQuery {
    // Only the output direction exists for variables, so this throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyEmailLookUpQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Adds just the email pair, so the caller must have already opened the enclosing object.
   * StringAdapter requires a non-null value.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyEmailLookUpQuery) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
