/*
 * Reads and writes the response of RemoveDeliOrderItemMutation. Data reads the removeDeliOrderItem
 * key and passes its object to the RemoveDeliOrderItem adapter, which fills orderId and status as
 * nullable strings and total as a nullable double. Keys may be read in any order, and writing
 * always emits every field in a fixed order.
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
import com.welvozo.squishedpea.RemoveDeliOrderItemMutation

@Suppress("DEPRECATION")
object RemoveDeliOrderItemMutation_ResponseAdapter {
  object Data : Adapter<RemoveDeliOrderItemMutation.Data> {
    /**
     * Each name's position is the index that selectName returns and that the when matches.
     */
    private val RESPONSE_NAMES = listOf("removeDeliOrderItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveDeliOrderItemMutation.Data {
      var removeDeliOrderItem: RemoveDeliOrderItemMutation.RemoveDeliOrderItem? = null
      while (true) {
        // Index 0 decodes the nested object; any other result ends the loop, and the field stays
        // null if the key is missing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the nested adapter read its own braces, and nullable() turns a JSON
          // null into a null field.
          0 -> removeDeliOrderItem = RemoveDeliOrderItem.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveDeliOrderItemMutation.Data(
        removeDeliOrderItem = removeDeliOrderItem
      )
    }

    /**
     * Writes the name/value pair only; obj writes the nested braces, and a null value becomes JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveDeliOrderItemMutation.Data) {
      writer.name("removeDeliOrderItem")
      RemoveDeliOrderItem.obj(false).nullable().toJson(writer, customScalarAdapters, value.removeDeliOrderItem)
    }
  }

  object RemoveDeliOrderItem : Adapter<RemoveDeliOrderItemMutation.RemoveDeliOrderItem> {
    /**
     * The indices 0, 1 and 2 used in fromJson come from these positions, so the order here and the
     * when branches must change together.
     */
    private val RESPONSE_NAMES = listOf("orderId", "status", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveDeliOrderItemMutation.RemoveDeliOrderItem {
      var orderId: String? = null
      var status: String? = null
      var total: Double? = null
      // Keys arrive in any order. For example, {"total":12.5,"status":"OPEN"} sets total to 12.5
      // and status to "OPEN", while orderId stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // total is read as a Double, so a whole number such as 10 in the JSON becomes 10.0.
          2 -> total = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveDeliOrderItemMutation.RemoveDeliOrderItem(
        orderId = orderId,
        status = status,
        total = total
      )
    }

    /**
     * Always writes orderId, status and total in this order and uses JSON null for any null value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveDeliOrderItemMutation.RemoveDeliOrderItem) {
      writer.name("orderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("total")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }
}
