/*
 * Serializes the two AddDriverTipMutation variables, basketId as a string and tipAmount as a
 * double, into a JSON object the caller has already opened. Parsing the variables back is not
 * supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.AddDriverTipMutation

@Suppress("DEPRECATION")
object AddDriverTipMutation_VariablesAdapter : Adapter<AddDriverTipMutation> {
  /**
   * This always throws, because the adapter is write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDriverTipMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddDriverTipMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes a name and then a value for each field in a fixed order, without braces, so the caller
   * owns the enclosing object. StringAdapter and DoubleAdapter are the non-null adapters, matching
   * the non-null values they are given.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddDriverTipMutation) {
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("tipAmount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.tipAmount)
  }
}
