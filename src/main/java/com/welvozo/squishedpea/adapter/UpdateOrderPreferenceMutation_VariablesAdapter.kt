/*
 * Writes the preference mutation's variables, externalOrderId then orderPreferenceInput, both
 * always present; fromJson always throws, since these variables are only sent.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateOrderPreferenceMutation
import com.welvozo.squishedpea.type.adapter.OrderPreferenceInput_InputAdapter

@Suppress("DEPRECATION")
object UpdateOrderPreferenceMutation_VariablesAdapter : Adapter<UpdateOrderPreferenceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOrderPreferenceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderPreferenceMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Only names and values are written, so the caller must already have opened the enclosing JSON
   * object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderPreferenceMutation) {
    writer.name("externalOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalOrderId)
    writer.name("orderPreferenceInput")
    // obj().nullable().list() needs a non-null list but accepts null entries, each written as
    // null; listOf(input, null) becomes an array of one object followed by null.
    OrderPreferenceInput_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.orderPreferenceInput)
  }
}
