/*
 * Serializes the one variable of SetPrimaryBasketMutation, basketIdValue, as a JSON string. toJson
 * forwards to serializeVariables, and reading is refused.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.SetPrimaryBasketMutation

@Suppress("DEPRECATION")
object SetPrimaryBasketMutation_VariablesAdapter : Adapter<SetPrimaryBasketMutation> {
  /**
   * Variables only travel out to the server, so parsing them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPrimaryBasketMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPrimaryBasketMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes basketIdValue with the non-null StringAdapter, as a bare name/value pair inside an
   * object the caller has already begun.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPrimaryBasketMutation) {
    writer.name("basketIdValue")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketIdValue)
  }
}
