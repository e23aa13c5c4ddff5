/*
 * Serializes the single AppliedGiftCardsQuery variable, basketId, as a non-null string into a JSON
 * object the caller has opened. Parsing variables always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.AppliedGiftCardsQuery

@Suppress("DEPRECATION")
object AppliedGiftCardsQuery_VariablesAdapter : Adapter<AppliedGiftCardsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppliedGiftCardsQuery {
    // Always throws, because this adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppliedGiftCardsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes the name and the value but no braces, so the caller opens and closes the enclosing
   * object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppliedGiftCardsQuery) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
  }
}
