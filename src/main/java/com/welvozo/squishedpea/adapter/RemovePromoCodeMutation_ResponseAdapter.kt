/*
 * Reads and writes the response of RemovePromoCodeMutation. Data reads the removeOrderAdjustment
 * key and passes its object to the RemoveOrderAdjustment adapter, whose one field, code, is an
 * OrderAdjustmentCode enum decoded by that enum's own adapter. Missing keys and JSON nulls both
 * give null fields.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.RemovePromoCodeMutation
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.type.adapter.OrderAdjustmentCode_ResponseAdapter

@Suppress("DEPRECATION")
object RemovePromoCodeMutation_ResponseAdapter {
  object Data : Adapter<RemovePromoCodeMutation.Data> {
    /**
     * The position in this list is the index that selectName returns and that the when matches.
     */
    private val RESPONSE_NAMES = listOf("removeOrderAdjustment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePromoCodeMutation.Data {
      var removeOrderAdjustment: RemovePromoCodeMutation.RemoveOrderAdjustment? = null
      while (true) {
        // Index 0 decodes the nested object; any other result ends the loop, so the field stays
        // null if the key is missing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter handle the object braces, and nullable() maps a
          // JSON null to a null field.
          0 -> removeOrderAdjustment = RemoveOrderAdjustment.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePromoCodeMutation.Data(
        removeOrderAdjustment = removeOrderAdjustment
      )
    }

    /**
     * Writes the name/value pair only, with obj writing the nested braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePromoCodeMutation.Data) {
      writer.name("removeOrderAdjustment")
      RemoveOrderAdjustment.obj(false).nullable().toJson(writer, customScalarAdapters, value.removeOrderAdjustment)
    }
  }

  object RemoveOrderAdjustment : Adapter<RemovePromoCodeMutation.RemoveOrderAdjustment> {
    /**
     * code is the only field, so only index 0 is acted on in fromJson.
     */
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePromoCodeMutation.RemoveOrderAdjustment {
      var code: OrderAdjustmentCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the enum adapter, so a JSON null gives a null code; how a non-null
          // value becomes an OrderAdjustmentCode is decided inside that adapter.
          0 -> code = OrderAdjustmentCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePromoCodeMutation.RemoveOrderAdjustment(
        code = code
      )
    }

    /**
     * Always writes the code key, using JSON null when code is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePromoCodeMutation.RemoveOrderAdjustment) {
      writer.name("code")
      OrderAdjustmentCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}
