/*
 * Writes the two integer variables of InitiateEbtPinpadMutation as JSON. toJson only forwards to
 * serializeVariables, and reading variables back is not supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.InitiateEbtPinpadMutation

@Suppress("DEPRECATION")
object InitiateEbtPinpadMutation_VariablesAdapter : Adapter<InitiateEbtPinpadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateEbtPinpadMutation {
    // Variables only go out with the request, so any attempt to parse them throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateEbtPinpadMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes bare name/value pairs, so the writer must already be inside an open JSON object. The
   * order is capsId first, then initiateEbtPinpadServiceLocationId.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateEbtPinpadMutation) {
    writer.name("capsId")
    IntAdapter.toJson(writer, customScalarAdapters, value.capsId)
    writer.name("initiateEbtPinpadServiceLocationId")
    IntAdapter.toJson(writer, customScalarAdapters, value.initiateEbtPinpadServiceLocationId)
  }
}
