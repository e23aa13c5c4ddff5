/*
 * Writes the service location mutation's variables: six required values always, and pupId only
 * when it is Present; fromJson always throws, as these variables are only sent.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.welvozo.squishedpea.UpdateServiceLocationV2Mutation
import com.welvozo.squishedpea.type.adapter.ServiceType_ResponseAdapter

@Suppress("DEPRECATION")
object UpdateServiceLocationV2Mutation_VariablesAdapter : Adapter<UpdateServiceLocationV2Mutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateServiceLocationV2Mutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateServiceLocationV2Mutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Only names and values are written, so the caller must already have opened the enclosing JSON
   * object; fields go out in the order shown.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateServiceLocationV2Mutation) {
    writer.name("serviceLocationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.serviceLocationId)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("futureServiceType")
    // ServiceType_ResponseAdapter is used with no nullable wrapper, so futureServiceType must be
    // non-null here.
    ServiceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.futureServiceType)
    // An absent pupId leaves the key out entirely, while Present(null) writes "pupId": null; with
    // pupId = Present("p1"), "pupId":"p1" appears between futureServiceType and basketId.
    if (value.pupId is Optional.Present) {
      writer.name("pupId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.pupId)
    }
    writer.name("basketId")
    StringAdapter.toJson(writer, customScalarAdapters, value.basketId)
    writer.name("custTypeChange")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.custTypeChange)
  }
}
