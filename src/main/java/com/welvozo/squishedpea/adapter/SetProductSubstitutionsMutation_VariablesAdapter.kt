/*
 * Serializes the four SetProductSubstitutionsMutation variables: three strings followed by the
 * substitute type. toJson forwards to serializeVariables, and reading variables back throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SetProductSubstitutionsMutation
import com.welvozo.squishedpea.type.adapter.SubstituteType_ResponseAdapter

@Suppress("DEPRECATION")
object SetProductSubstitutionsMutation_VariablesAdapter : Adapter<SetProductSubstitutionsMutation> {
  /**
   * Variables are write-only, so this throws IllegalStateException whenever it is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetProductSubstitutionsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionsMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Every variable is written unconditionally as a name/value pair, inside an object the caller
   * has already opened.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetProductSubstitutionsMutation) {
    writer.name("basketID")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketID)
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("substituteProductId")
    StringAdapter.toJson(writer, customScalarAdapters, value.substituteProductId)
    // The key is written exactly as subtituteType, matching the property name. Its value is
    // serialized by SubstituteType_ResponseAdapter rather than by a built-in scalar adapter.
    writer.name("subtituteType")
    SubstituteType_ResponseAdapter.toJson(writer, customScalarAdapters, value.subtituteType)
  }
}
