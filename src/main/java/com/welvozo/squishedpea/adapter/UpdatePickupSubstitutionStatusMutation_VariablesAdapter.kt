/*
 * Writes the substitution mutation's variables, orderId, substituteActionInfo and userId, in that
 * order and always all three; fromJson always throws, since these variables are never read back.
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
import com.welvozo.squishedpea.UpdatePickupSubstitutionStatusMutation
import com.welvozo.squishedpea.type.adapter.SubstituteActionInfo_InputAdapter

@Suppress("DEPRECATION")
object UpdatePickupSubstitutionStatusMutation_VariablesAdapter : Adapter<UpdatePickupSubstitutionStatusMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePickupSubstitutionStatusMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePickupSubstitutionStatusMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Only names and values go out here, so the caller must already have opened the enclosing JSON
   * object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePickupSubstitutionStatusMutation) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("substituteActionInfo")
    // The list itself must be non-null, while each element may be null and is then written as a
    // JSON null; an empty list is written as [].
    SubstituteActionInfo_InputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.substituteActionInfo)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
