/*
 * Writes the variables of UpdateDeliveryAddressV2Mutation as JSON. None of addressId,
 * deliveryAddress or userConfirmation is wrapped in Optional, so every call writes all three, and
 * reading variables back is not supported.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateDeliveryAddressV2Mutation
import com.welvozo.squishedpea.type.adapter.UserAddressInput_InputAdapter

@Suppress("DEPRECATION")
object UpdateDeliveryAddressV2Mutation_VariablesAdapter : Adapter<UpdateDeliveryAddressV2Mutation> {
  /**
   * Any call throws IllegalStateException, since this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryAddressV2Mutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes names and values only; the caller opens and closes the surrounding object.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryAddressV2Mutation) {
    writer.name("addressId")
    IntAdapter.toJson(writer, customScalarAdapters, value.addressId)
    writer.name("deliveryAddress")
    // obj() wraps UserAddressInput_InputAdapter so deliveryAddress is written as a nested JSON
    // object.
    UserAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deliveryAddress)
    writer.name("userConfirmation")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.userConfirmation)
  }
}
