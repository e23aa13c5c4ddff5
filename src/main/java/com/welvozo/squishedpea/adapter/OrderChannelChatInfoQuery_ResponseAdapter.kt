/*
 * Reads and writes the response of OrderChannelChatInfoQuery. Data reads orderChannelChatInfo and
 * delegates to the OrderChannelChatInfo adapter, which collects applicationId and channelUrl as
 * optional strings. A missing key or JSON null at either level results in null, not an error. On
 * output, both adapters write their keys in a fixed order, nulls included.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.OrderChannelChatInfoQuery

@Suppress("DEPRECATION")
object OrderChannelChatInfoQuery_ResponseAdapter {
  /**
   * The top-level adapter, with one nullable slot. If the response has no orderChannelChatInfo
   * key, Data is built with null.
   */
  object Data : Adapter<OrderChannelChatInfoQuery.Data> {
    private val RESPONSE_NAMES = listOf("orderChannelChatInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderChannelChatInfoQuery.Data {
      var orderChannelChatInfo: OrderChannelChatInfoQuery.OrderChannelChatInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream without buffering, and
          // nullable() maps a JSON null to null.
          0 -> orderChannelChatInfo = OrderChannelChatInfo.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderChannelChatInfoQuery.Data(
        orderChannelChatInfo = orderChannelChatInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderChannelChatInfoQuery.Data) {
      writer.name("orderChannelChatInfo")
      OrderChannelChatInfo.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderChannelChatInfo)
    }
  }

  /**
   * Holds the two strings read from the chat info object. Neither is required.
   */
  object OrderChannelChatInfo : Adapter<OrderChannelChatInfoQuery.OrderChannelChatInfo> {
    /**
     * applicationId is branch 0 and channelUrl is branch 1. Reordering this list changes which
     * variable each branch fills.
     */
    private val RESPONSE_NAMES = listOf("applicationId", "channelUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderChannelChatInfoQuery.OrderChannelChatInfo {
      var applicationId: String? = null
      var channelUrl: String? = null
      // Keys can arrive in any order. For {"channelUrl":"u"}, branch 1 sets channelUrl and
      // applicationId stays null. Unlisted keys are skipped, and -1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> applicationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channelUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderChannelChatInfoQuery.OrderChannelChatInfo(
        applicationId = applicationId,
        channelUrl = channelUrl
      )
    }

    /**
     * Writes applicationId and then channelUrl, each even when null, so readers of this output
     * always see both keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderChannelChatInfoQuery.OrderChannelChatInfo) {
      writer.name("applicationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.applicationId)
      writer.name("channelUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelUrl)
    }
  }
}
