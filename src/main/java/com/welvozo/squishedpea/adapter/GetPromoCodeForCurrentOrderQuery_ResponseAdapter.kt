/*
 * Maps the GetPromoCodeForCurrentOrderQuery response to its model and back. Data reads an optional
 * orderAdjustment, whose adapter reads an optional list of Adjustment entries plus a code read
 * through OrderAdjustmentCode_ResponseAdapter. Each level gathers its keys in local variables, in
 * any order, and then builds its object. No field in this file is required, so a missing or null
 * key at any level simply yields null.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.type.OrderAdjustmentCode
import com.welvozo.squishedpea.type.adapter.OrderAdjustmentCode_ResponseAdapter

@Suppress("DEPRECATION")
object GetPromoCodeForCurrentOrderQuery_ResponseAdapter {
  object Data : Adapter<GetPromoCodeForCurrentOrderQuery.Data> {
    /**
     * A response without orderAdjustment, or with it null, gives Data(orderAdjustment = null).
     */
    private val RESPONSE_NAMES = listOf("orderAdjustment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoCodeForCurrentOrderQuery.Data {
      var orderAdjustment: GetPromoCodeForCurrentOrderQuery.OrderAdjustment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderAdjustment = OrderAdjustment.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPromoCodeForCurrentOrderQuery.Data(
        orderAdjustment = orderAdjustment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoCodeForCurrentOrderQuery.Data) {
      writer.name("orderAdjustment")
      OrderAdjustment.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderAdjustment)
    }
  }

  object OrderAdjustment : Adapter<GetPromoCodeForCurrentOrderQuery.OrderAdjustment> {
    /**
     * Branch 0 reads adjustments and branch 1 reads code, so this list and the when branches must
     * stay aligned.
     */
    private val RESPONSE_NAMES = listOf("adjustments", "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoCodeForCurrentOrderQuery.OrderAdjustment {
      var adjustments: List<GetPromoCodeForCurrentOrderQuery.Adjustment?>? = null
      var code: OrderAdjustmentCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adjustments = Adjustment.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null code into a Kotlin null, and non-null values are
          // converted by OrderAdjustmentCode_ResponseAdapter.
          1 -> code = OrderAdjustmentCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPromoCodeForCurrentOrderQuery.OrderAdjustment(
        adjustments = adjustments,
        code = code
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoCodeForCurrentOrderQuery.OrderAdjustment) {
      writer.name("adjustments")
      // Writes the list, or JSON null, and then the code, under the same keys that fromJson reads.
      Adjustment.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.adjustments)
      writer.name("code")
      OrderAdjustmentCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Adjustment : Adapter<GetPromoCodeForCurrentOrderQuery.Adjustment> {
    /**
     * All four fields are nullable, so an adjustment such as {"value":2.0} gives value 2.0 with
     * displayText, redeemCode and isUserPromo null.
     */
    private val RESPONSE_NAMES = listOf("displayText", "value", "redeemCode", "isUserPromo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoCodeForCurrentOrderQuery.Adjustment {
      var displayText: String? = null
      var value: Double? = null
      var redeemCode: String? = null
      var isUserPromo: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> redeemCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isUserPromo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPromoCodeForCurrentOrderQuery.Adjustment(
        displayText = displayText,
        value = value,
        redeemCode = redeemCode,
        isUserPromo = isUserPromo
      )
    }

    /**
     * Writes every key in RESPONSE_NAMES order, using JSON null for absent values, so fromJson
     * reads the output back to an equal set of fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoCodeForCurrentOrderQuery.Adjustment) {
      writer.name("displayText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayText)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("redeemCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redeemCode)
      writer.name("isUserPromo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUserPromo)
    }
  }
}
