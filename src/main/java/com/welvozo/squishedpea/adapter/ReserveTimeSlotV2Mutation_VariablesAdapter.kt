/*
 * Serializes the five string variables of ReserveTimeSlotV2Mutation into a JSON writer for the
 * outgoing request. toJson hands straight off to serializeVariables, and fromJson refuses to run,
 * because this adapter only writes variables.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.ReserveTimeSlotV2Mutation

@Suppress("DEPRECATION")
object ReserveTimeSlotV2Mutation_VariablesAdapter : Adapter<ReserveTimeSlotV2Mutation> {
  /**
   * Variables only travel in requests, so any attempt to parse them throws IllegalStateException
   * instead of building a mutation.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveTimeSlotV2Mutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReserveTimeSlotV2Mutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes bare name/value pairs in a fixed order and never opens or closes an object, so the
   * caller must already have begun the enclosing JSON object. Every value goes through the
   * non-null StringAdapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReserveTimeSlotV2Mutation) {
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("slotId")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotId)
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
  }
}
