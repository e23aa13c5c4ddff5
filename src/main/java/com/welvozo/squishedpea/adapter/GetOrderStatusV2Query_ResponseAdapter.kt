/*
 * Converts the JSON response of the order-status query into the GetOrderStatusV2Query model tree
 * and back. Data holds one nullable OrderStatusV2, which holds two nullable lists of CurrentOrder
 * and PendingOrder. Each order adapter reads only __typename itself, then rewinds the reader so
 * the OrderInformation fragment adapter can read the same JSON object again. That rewind only
 * works because OrderStatusV2 wraps each order adapter with obj(true), which buffers the whole
 * object first. The two sides must stay in step.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetOrderStatusV2Query

@Suppress("DEPRECATION")
object GetOrderStatusV2Query_ResponseAdapter {
  object Data : Adapter<GetOrderStatusV2Query.Data> {
    private val RESPONSE_NAMES = listOf("orderStatusV2")

    /**
     * An absent "orderStatusV2" key and an explicit JSON null both leave the field null, so this
     * never fails for a missing field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderStatusV2Query.Data {
      var orderStatusV2: GetOrderStatusV2Query.OrderStatusV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object without buffering, which is enough because
          // OrderStatusV2 never rewinds.
          0 -> orderStatusV2 = OrderStatusV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderStatusV2Query.Data(
        orderStatusV2 = orderStatusV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderStatusV2Query.Data) {
      writer.name("orderStatusV2")
      OrderStatusV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderStatusV2)
    }
  }

  object OrderStatusV2 : Adapter<GetOrderStatusV2Query.OrderStatusV2> {
    /**
     * Each index that selectName returns is a position in this list, so 0 is "currentOrders" and 1
     * is "pendingOrders". Reordering the names means renumbering the when branches too.
     */
    private val RESPONSE_NAMES = listOf("currentOrders", "pendingOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderStatusV2Query.OrderStatusV2 {
      var currentOrders: List<GetOrderStatusV2Query.CurrentOrder>? = null
      var pendingOrders: List<GetOrderStatusV2Query.PendingOrder>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that CurrentOrder.fromJson can call rewind. The list
          // itself may be null, but its elements may not.
          0 -> currentOrders = CurrentOrder.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> pendingOrders = PendingOrder.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderStatusV2Query.OrderStatusV2(
        currentOrders = currentOrders,
        pendingOrders = pendingOrders
      )
    }

    /**
     * Both names are always written, and a null list comes out as an explicit JSON null rather
     * than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderStatusV2Query.OrderStatusV2) {
      writer.name("currentOrders")
      CurrentOrder.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.currentOrders)
      writer.name("pendingOrders")
      PendingOrder.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pendingOrders)
    }
  }

  object CurrentOrder : Adapter<GetOrderStatusV2Query.CurrentOrder> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderStatusV2Query.CurrentOrder {
      var __typename: String? = null
      while (true) {
        // This loop picks up only __typename. It stops when selectName finds no further listed
        // name.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this buffered object, so the fragment adapter sees every
      // key, including those passed over above.
      reader.rewind()
      val orderInformation = com.welvozo.squishedpea.fragment.adapter.OrderInformationImpl_ResponseAdapter.OrderInformation.fromJson(reader, customScalarAdapters)
      // The check runs after the fragment read and throws if the object had no __typename, so the
      // !! below cannot fail.
      checkFieldNotMissing(__typename, "__typename")
      return GetOrderStatusV2Query.CurrentOrder(
        __typename = __typename!!,
        orderInformation = orderInformation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderStatusV2Query.CurrentOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object straight after __typename, not into a
      // nested object.
      com.welvozo.squishedpea.fragment.adapter.OrderInformationImpl_ResponseAdapter.OrderInformation.toJson(writer, customScalarAdapters, value.orderInformation)
    }
  }

  object PendingOrder : Adapter<GetOrderStatusV2Query.PendingOrder> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Follows the same two-pass read as CurrentOrder, and relies on the obj(true) wrapper given in
     * OrderStatusV2.fromJson.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderStatusV2Query.PendingOrder {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val orderInformation = com.welvozo.squishedpea.fragment.adapter.OrderInformationImpl_ResponseAdapter.OrderInformation.fromJson(reader, customScalarAdapters)
      checkFieldNotMissing(__typename, "__typename")
      return GetOrderStatusV2Query.PendingOrder(
        __typename = __typename!!,
        orderInformation = orderInformation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderStatusV2Query.PendingOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.welvozo.squishedpea.fragment.adapter.OrderInformationImpl_ResponseAdapter.OrderInformation.toJson(writer, customScalarAdapters, value.orderInformation)
    }
  }
}
