/*
 * Writes the variables of a SavingsDetailsQuery as JSON for the Apollo Kotlin runtime; reading
 * them back is not supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SavingsDetailsQuery

@Suppress("DEPRECATION")
object SavingsDetailsQuery_VariablesAdapter : Adapter<SavingsDetailsQuery> {
  /**
   * Variables only travel outward to the server, so any attempt to parse them throws instead of
   * returning a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits only the name/value pair and no braces, so the caller must already have a JSON object
   * open; basketId goes through the non-null string adapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
  }
}
