/*
 * Writes the single token variable of ReturnCreateTokenMutation into the request JSON. The reverse
 * direction is rejected.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ReturnCreateTokenMutation

@Suppress("DEPRECATION")
object ReturnCreateTokenMutation_VariablesAdapter : Adapter<ReturnCreateTokenMutation> {
  /**
   * This adapter does not parse variables, so reading always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnCreateTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnCreateTokenMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Adds one "token" string pair to an object the caller must already have opened and will close.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnCreateTokenMutation) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
