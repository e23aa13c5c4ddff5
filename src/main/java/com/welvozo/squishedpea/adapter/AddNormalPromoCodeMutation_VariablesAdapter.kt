/*
 * Serializes the AddNormalPromoCodeMutation variables, adjustmentData and basketId, both as
 * non-null strings, into a JSON object the caller has opened. It cannot parse variables.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.AddNormalPromoCodeMutation

@Suppress("DEPRECATION")
object AddNormalPromoCodeMutation_VariablesAdapter : Adapter<AddNormalPromoCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddNormalPromoCodeMutation {
    // Always throws, because this adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddNormalPromoCodeMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Output order is adjustmentData, then basketId. No braces are written here, so the caller must
   * open and close the object around this call.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddNormalPromoCodeMutation) {
    writer.name("adjustmentData")
    StringAdapter.toJson(writer, customScalarAdapters, value.adjustmentData)
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
  }
}
