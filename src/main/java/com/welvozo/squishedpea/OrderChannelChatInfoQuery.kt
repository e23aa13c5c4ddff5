/*
 * Describes the OrderChannelChatInfo query, which takes an orderId and a pupId and returns an
 * orderChannelChatInfo result holding an applicationId and a channelUrl. The client builds the
 * request from document(), hands this instance to OrderChannelChatInfoQuery_VariablesAdapter to
 * write both variables, and decodes the reply into Data and OrderChannelChatInfo. As a data class,
 * two queries compare equal only when both ids match.
 */
package com.welvozo.squishedpea

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.adapter.OrderChannelChatInfoQuery_ResponseAdapter
import com.welvozo.squishedpea.adapter.OrderChannelChatInfoQuery_VariablesAdapter

/**
 * The chat channel of one order at one pickup point (pupId is the store id).
 */
data class OrderChannelChatInfoQuery(
    val orderId: String,
    val pupId: String,
) : Query<OrderChannelChatInfoQuery.Data> {
  override fun id(): String = OPERATION_ID
  /**
   * The selections come from OrderChannelChatInfoQuerySelections and must match the fields
   * requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.welvozo.squishedpea.type.Query.type
  )
  .selections(selections = com.welvozo.squishedpea.selections.OrderChannelChatInfoQuerySelections.orderChannelChatInfoSelections)
  .build()

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ObjectAdapter<Data> = OrderChannelChatInfoQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OrderChannelChatInfoQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The result and both of its fields are nullable, so a reply without a channel decodes to nulls
   * rather than failing.
   */
  data class Data(
    val orderChannelChatInfo: OrderChannelChatInfo?
  ) : Query.Data

  data class OrderChannelChatInfo(
    val applicationId: String?,
    val channelUrl: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "3a7ae0ad571a7661d715a2a399311b2b090dffce9ab3f4ab49974488c364c7c7"

    /**
     * Both variables are declared String!; each ${'$'} writes the literal $ of a variable
     * reference.
     */
    const val OPERATION_DOCUMENT: String =
        "query OrderChannelChatInfo(${'$'}orderId: String!, ${'$'}pupId: String!) { orderChannelChatInfo(orderId: ${'$'}orderId, pupId: ${'$'}pupId) { applicationId channelUrl } }"

    const val OPERATION_NAME: String = "OrderChannelChatInfo"
  }
}
