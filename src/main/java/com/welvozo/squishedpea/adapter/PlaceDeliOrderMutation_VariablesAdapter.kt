/*
 * Serializes the variables of PlaceDeliOrderMutation into the JSON writer, one name per variable
 * in a fixed order; reading variables back is not supported and throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.welvozo.squishedpea.PlaceDeliOrderMutation

@Suppress("DEPRECATION")
object PlaceDeliOrderMutation_VariablesAdapter : Adapter<PlaceDeliOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceDeliOrderMutation {
    // Variables only travel outward, so any attempt to parse them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceDeliOrderMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes name/value pairs only, so the caller must already have opened the enclosing object.
   * Only phone can be written as JSON null; the other four go through non-null adapters, and so do
   * the elements of both lists.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceDeliOrderMutation) {
    writer.name("storeNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
    writer.name("slotId")
    IntAdapter.toJson(writer, customScalarAdapters, value.slotId)
    writer.name("phone")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
    writer.name("productIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.productIds)
    writer.name("quantities")
    IntAdapter.list().toJson(writer, customScalarAdapters, value.quantities)
  }
}
