/*
 * Converts the response of UpdateDeliveryInstructionsMutation between JSON and Kotlin objects.
 * Data holds one nullable updateOrderAdjustment object, which holds one nullable code of type
 * OrderAdjustmentCode. Data.fromJson drives the read and hands the inner object to
 * UpdateOrderAdjustment through an unbuffered obj(false) wrapper, since nothing here rewinds.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.UpdateDeliveryInstructionsMutation
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.type.adapter.OrderAdjustmentCode_ResponseAdapter

@Suppress("DEPRECATION")
object UpdateDeliveryInstructionsMutation_ResponseAdapter {
  object Data : Adapter<UpdateDeliveryInstructionsMutation.Data> {
    private val RESPONSE_NAMES = listOf("updateOrderAdjustment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryInstructionsMutation.Data {
      var updateOrderAdjustment: UpdateDeliveryInstructionsMutation.UpdateOrderAdjustment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and an explicit null both end as a null updateOrderAdjustment.
          0 -> updateOrderAdjustment = UpdateOrderAdjustment.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryInstructionsMutation.Data(
        updateOrderAdjustment = updateOrderAdjustment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryInstructionsMutation.Data) {
      writer.name("updateOrderAdjustment")
      UpdateOrderAdjustment.obj(false).nullable().toJson(writer, customScalarAdapters, value.updateOrderAdjustment)
    }
  }

  object UpdateOrderAdjustment : Adapter<UpdateDeliveryInstructionsMutation.UpdateOrderAdjustment> {
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeliveryInstructionsMutation.UpdateOrderAdjustment {
      // Stays null if the response has no code key.
      var code: OrderAdjustmentCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps JSON null to null before OrderAdjustmentCode_ResponseAdapter is
          // reached; a non-null value is converted by that adapter.
          0 -> code = OrderAdjustmentCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeliveryInstructionsMutation.UpdateOrderAdjustment(
        code = code
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDeliveryInstructionsMutation.UpdateOrderAdjustment) {
      writer.name("code")
      // Written through the same nullable enum chain, so a null code becomes JSON null.
      OrderAdjustmentCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}
