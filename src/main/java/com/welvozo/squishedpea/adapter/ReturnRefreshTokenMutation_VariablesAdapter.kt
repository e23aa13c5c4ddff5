/*
 * Serializes the serviceLocationId variable of ReturnRefreshTokenMutation for the outgoing
 * request. This adapter cannot parse variables.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ReturnRefreshTokenMutation

@Suppress("DEPRECATION")
object ReturnRefreshTokenMutation_VariablesAdapter : Adapter<ReturnRefreshTokenMutation> {
  /**
   * Reading variables is not supported here, so calling this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnRefreshTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnRefreshTokenMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes a single name/value pair, so the caller has to open and close the enclosing JSON
   * object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnRefreshTokenMutation) {
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
  }
}
