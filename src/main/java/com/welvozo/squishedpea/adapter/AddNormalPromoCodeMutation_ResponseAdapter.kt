/*
 * Converts the AddNormalPromoCodeMutation response between JSON and models. Data reads the
 * nullable updateOrderAdjustment object and hands it to UpdateOrderAdjustment. That object's only
 * field, code, is an OrderAdjustmentCode value read and written through
 * OrderAdjustmentCode_ResponseAdapter, and serialization mirrors parsing field for field.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.AddNormalPromoCodeMutation
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.type.adapter.OrderAdjustmentCode_ResponseAdapter

@Suppress("DEPRECATION")
object AddNormalPromoCodeMutation_ResponseAdapter {
  object Data : Adapter<AddNormalPromoCodeMutation.Data> {
    /**
     * Holds the only accepted name at index 0.
     */
    private val RESPONSE_NAMES = listOf("updateOrderAdjustment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddNormalPromoCodeMutation.Data {
      var updateOrderAdjustment: AddNormalPromoCodeMutation.UpdateOrderAdjustment? = null
      // Reading continues until selectName stops matching. If updateOrderAdjustment is missing,
      // the result is left null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateOrderAdjustment = UpdateOrderAdjustment.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddNormalPromoCodeMutation.Data(
        updateOrderAdjustment = updateOrderAdjustment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddNormalPromoCodeMutation.Data) {
      writer.name("updateOrderAdjustment")
      UpdateOrderAdjustment.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateOrderAdjustment)
    }
  }

  object UpdateOrderAdjustment : Adapter<AddNormalPromoCodeMutation.UpdateOrderAdjustment> {
    /**
     * Its position, 0, is the branch that reads code.
     */
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddNormalPromoCodeMutation.UpdateOrderAdjustment {
      var code: OrderAdjustmentCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the enum adapter so that a JSON null becomes a null code. Non-null
          // values are converted by OrderAdjustmentCode_ResponseAdapter.
          0 -> code = OrderAdjustmentCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddNormalPromoCodeMutation.UpdateOrderAdjustment(
        code = code
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddNormalPromoCodeMutation.UpdateOrderAdjustment) {
      writer.name("code")
      // Writing uses the same wrapped adapter, so a null code is written as JSON null.
      OrderAdjustmentCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}
