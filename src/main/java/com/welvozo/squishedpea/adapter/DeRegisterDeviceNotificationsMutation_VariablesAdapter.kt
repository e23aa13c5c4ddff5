/*
 * Writes the vendorDeviceId variable of the device-notification removal mutation into a JSON
 * object opened by the caller. It throws on any attempt to read variables back.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.DeRegisterDeviceNotificationsMutation

@Suppress("DEPRECATION")
object DeRegisterDeviceNotificationsMutation_VariablesAdapter : Adapter<DeRegisterDeviceNotificationsMutation> {
  /**
   * Throws IllegalStateException because these variables are input only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeRegisterDeviceNotificationsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeRegisterDeviceNotificationsMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * vendorDeviceId is required, so every request carries it, written through StringAdapter as a
   * JSON string.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeRegisterDeviceNotificationsMutation) {
    writer.name("vendorDeviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.vendorDeviceId)
  }
}
