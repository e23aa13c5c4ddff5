/*
 * Writes the variables of CancelOrderMutation as JSON and refuses to read them back. toJson hands
 * off to serializeVariables. That method emits a single basketId name and string value into an
 * object the caller has already opened.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.CancelOrderMutation

@Suppress("DEPRECATION")
object CancelOrderMutation_VariablesAdapter : Adapter<CancelOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelOrderMutation {
    // Variables only travel outward, so any attempt to decode them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelOrderMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelOrderMutation) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
  }
}
