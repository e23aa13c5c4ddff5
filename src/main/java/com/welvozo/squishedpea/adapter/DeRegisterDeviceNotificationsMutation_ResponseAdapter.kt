/*
 * Decodes and encodes the response of the device-notification removal mutation. Data reads the
 * removeDeviceNotifications field and passes its nested object to RemoveDeviceNotifications, which
 * keeps only a nullable code string. Both levels tolerate missing keys and JSON nulls by leaving
 * the property null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.DeRegisterDeviceNotificationsMutation

@Suppress("DEPRECATION")
object DeRegisterDeviceNotificationsMutation_ResponseAdapter {
  object Data : Adapter<DeRegisterDeviceNotificationsMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeDeviceNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeRegisterDeviceNotificationsMutation.Data {
      // Stays null unless the response carries the key with a non-null object.
      var removeDeviceNotifications: DeRegisterDeviceNotificationsMutation.RemoveDeviceNotifications? = null
      while (true) {
        // With a single listed name, the loop ends as soon as selectName returns anything other
        // than 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeDeviceNotifications = RemoveDeviceNotifications.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeRegisterDeviceNotificationsMutation.Data(
        removeDeviceNotifications = removeDeviceNotifications
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeRegisterDeviceNotificationsMutation.Data) {
      writer.name("removeDeviceNotifications")
      RemoveDeviceNotifications.obj(false).nullable().toJson(writer, customScalarAdapters, value.removeDeviceNotifications)
    }
  }

  object RemoveDeviceNotifications : Adapter<DeRegisterDeviceNotificationsMutation.RemoveDeviceNotifications> {
    /**
     * Only one name is listed, so selectName can match nothing but index 0 here.
     */
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeRegisterDeviceNotificationsMutation.RemoveDeviceNotifications {
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is passed on as the raw string, and any meaning of its values is left to whoever
          // reads the model.
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeRegisterDeviceNotificationsMutation.RemoveDeviceNotifications(
        code = code
      )
    }

    /**
     * Writes only the key/value pair; the enclosing braces come from the obj() wrapper used by
     * Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeRegisterDeviceNotificationsMutation.RemoveDeviceNotifications) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
