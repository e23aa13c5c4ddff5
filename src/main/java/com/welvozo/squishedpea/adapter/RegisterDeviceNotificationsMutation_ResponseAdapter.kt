/*
 * Reads and writes the response of RegisterDeviceNotificationsMutation. Data reads the single
 * registerDeviceNotifications key and passes its object to the RegisterDeviceNotifications
 * adapter, which reads one nullable code string. Missing keys leave fields null, and writing
 * always emits every key.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RegisterDeviceNotificationsMutation

@Suppress("DEPRECATION")
object RegisterDeviceNotificationsMutation_ResponseAdapter {
  object Data : Adapter<RegisterDeviceNotificationsMutation.Data> {
    /**
     * The position in this list is the index that selectName returns and that the when matches.
     */
    private val RESPONSE_NAMES = listOf("registerDeviceNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterDeviceNotificationsMutation.Data {
      var registerDeviceNotifications: RegisterDeviceNotificationsMutation.RegisterDeviceNotifications? = null
      while (true) {
        // Index 0 decodes the nested object; any other result ends the loop, so a missing key
        // leaves the field null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter handle the object's own braces, and nullable()
          // maps a JSON null to a null field.
          0 -> registerDeviceNotifications = RegisterDeviceNotifications.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterDeviceNotificationsMutation.Data(
        registerDeviceNotifications = registerDeviceNotifications
      )
    }

    /**
     * Writes the name/value pair only; the nested braces come from obj, and a null value is
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterDeviceNotificationsMutation.Data) {
      writer.name("registerDeviceNotifications")
      RegisterDeviceNotifications.obj(false).nullable().toJson(writer, customScalarAdapters, value.registerDeviceNotifications)
    }
  }

  object RegisterDeviceNotifications : Adapter<RegisterDeviceNotificationsMutation.RegisterDeviceNotifications> {
    /**
     * code is the only field, so only index 0 is meaningful in fromJson below.
     */
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterDeviceNotificationsMutation.RegisterDeviceNotifications {
      var code: String? = null
      // Any key other than code ends the loop. For example, {"code":"200"} gives code "200", and
      // {} leaves it null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterDeviceNotificationsMutation.RegisterDeviceNotifications(
        code = code
      )
    }

    /**
     * Always writes the code key, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterDeviceNotificationsMutation.RegisterDeviceNotifications) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
