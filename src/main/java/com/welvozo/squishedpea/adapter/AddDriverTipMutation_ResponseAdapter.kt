/*
 * Converts the AddDriverTipMutation response between JSON and model objects. Data reads the
 * top-level updateDriverTip field and hands its nested object to UpdateDriverTip, which reads the
 * nullable amount. Each toJson writes exactly the names its fromJson looks for, so the two
 * directions mirror each other.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AddDriverTipMutation

@Suppress("DEPRECATION")
object AddDriverTipMutation_ResponseAdapter {
  object Data : Adapter<AddDriverTipMutation.Data> {
    /**
     * These are the field names that selectName matches; a name's position in this list is the
     * branch number used in fromJson.
     */
    private val RESPONSE_NAMES = listOf("updateDriverTip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDriverTipMutation.Data {
      var updateDriverTip: AddDriverTipMutation.UpdateDriverTip? = null
      // The loop walks the object's fields. selectName gives the index of a matching name, and any
      // other result breaks out, so a field absent from the response leaves updateDriverTip null
      // and a repeated field keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the surrounding braces of the nested object, and nullable() lets a
          // JSON null through as a null value.
          0 -> updateDriverTip = UpdateDriverTip.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddDriverTipMutation.Data(
        updateDriverTip = updateDriverTip
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddDriverTipMutation.Data) {
      writer.name("updateDriverTip")
      UpdateDriverTip.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateDriverTip)
    }
  }

  object UpdateDriverTip : Adapter<AddDriverTipMutation.UpdateDriverTip> {
    private val RESPONSE_NAMES = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDriverTipMutation.UpdateDriverTip {
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"amount": 2.5} this yields amount = 2.5; for {} or "amount": null, amount stays
          // null.
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddDriverTipMutation.UpdateDriverTip(
        amount = amount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddDriverTipMutation.UpdateDriverTip) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
