/*
 * Writes the orderId and pupId string variables of OrderChannelChatInfoQuery as JSON. The reading
 * direction always throws.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.welvozo.squishedpea.OrderChannelChatInfoQuery

@Suppress("DEPRECATION")
object OrderChannelChatInfoQuery_VariablesAdapter : Adapter<OrderChannelChatInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderChannelChatInfoQuery {
    // Variables are never parsed, so this throws on any call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderChannelChatInfoQuery) {
    serializeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Emits orderId first, then pupId, as pairs inside an object the caller opened. Both use the
   * non-null StringAdapter.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderChannelChatInfoQuery) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("pupId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pupId)
  }
}
