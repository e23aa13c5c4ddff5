/*
 * Turns the JSON response of the deli-order mutation into PlaceDeliOrderMutation.Data and back.
 * Data reads the single placeDeliOrder key and hands its object to PlaceDeliOrder, which fills
 * orderId, status and total, and toJson walks the same two levels in reverse. Every field is
 * nullable, so a key that is absent or null leaves that property null instead of failing the
 * parse.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.PlaceDeliOrderMutation

@Suppress("DEPRECATION")
object PlaceDeliOrderMutation_ResponseAdapter {
  object Data : Adapter<PlaceDeliOrderMutation.Data> {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches below match, so reordering the list means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("placeDeliOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceDeliOrderMutation.Data {
      var placeDeliOrder: PlaceDeliOrderMutation.PlaceDeliOrder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps the nested adapter in the object begin and end calls without
          // buffering it, and nullable() maps a JSON null to a null placeDeliOrder.
          0 -> placeDeliOrder = PlaceDeliOrder.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlaceDeliOrderMutation.Data(
        placeDeliOrder = placeDeliOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceDeliOrderMutation.Data) {
      writer.name("placeDeliOrder")
      PlaceDeliOrder.obj(false).nullable().toJson(writer, customScalarAdapters, value.placeDeliOrder)
    }
  }

  object PlaceDeliOrder : Adapter<PlaceDeliOrderMutation.PlaceDeliOrder> {
    private val RESPONSE_NAMES = listOf("orderId", "status", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaceDeliOrderMutation.PlaceDeliOrder {
      var orderId: String? = null
      var status: String? = null
      var total: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Example: {"orderId":"A1","total":12.5} gives orderId A1, status null and total 12.5;
          // if a key repeats, the later assignment overwrites the earlier one.
          2 -> total = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlaceDeliOrderMutation.PlaceDeliOrder(
        orderId = orderId,
        status = status,
        total = total
      )
    }

    /**
     * Writes name/value pairs only; the braces around them come from the obj() wrapper used in
     * Data.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceDeliOrderMutation.PlaceDeliOrder) {
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("total")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
