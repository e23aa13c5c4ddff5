/*
 * Serializes the single AddPickupContactInfoMutation variable, pickupContactInfo, as a nested
 * input object through PickupContactInfoInput_InputAdapter. It writes into a JSON object the
 * caller opens, and parsing always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AddPickupContactInfoMutation
import com.welvozo.squishedpea.type.adapter.PickupContactInfoInput_InputAdapter

@Suppress("DEPRECATION")
object AddPickupContactInfoMutation_VariablesAdapter : Adapter<AddPickupContactInfoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPickupContactInfoMutation {
    // Always throws, because variables are never read back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPickupContactInfoMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Only the name and the nested object are written here. obj() adds the braces for
   * pickupContactInfo itself, while the outer object's braces belong to the caller.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPickupContactInfoMutation) {
    writer.name("pickupContactInfo")
    PickupContactInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pickupContactInfo)
  }
}
