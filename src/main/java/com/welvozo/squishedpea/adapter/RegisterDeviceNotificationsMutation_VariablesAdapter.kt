/*
 * Serializes deviceId, vendorDeviceId and deviceType as the variables of
 * RegisterDeviceNotificationsMutation. toJson delegates to serializeVariables, and reading
 * variables back is refused with an exception.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.RegisterDeviceNotificationsMutation
import com.welvozo.squishedpea.type.adapter.DeviceType_ResponseAdapter

@Suppress("DEPRECATION")
object RegisterDeviceNotificationsMutation_VariablesAdapter : Adapter<RegisterDeviceNotificationsMutation> {
  /**
   * Variables only go out to the server, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterDeviceNotificationsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterDeviceNotificationsMutation) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes the pairs in fixed order without braces, so the caller must already have opened the
   * variables object. Both ids go through the non-null StringAdapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterDeviceNotificationsMutation) {
    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
    writer.name("vendorDeviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.vendorDeviceId)
    writer.name("deviceType")
    // deviceType is an enum whose JSON form is chosen by its own type adapter.
    DeviceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.deviceType)
  }
}
