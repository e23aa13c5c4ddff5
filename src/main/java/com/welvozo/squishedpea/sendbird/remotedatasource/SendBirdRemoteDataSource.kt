package com.welvozo.squishedpea.sendbird.remotedatasource

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.CreateOrderChatUserMutation
import com.welvozo.squishedpea.OrderChannelChatInfoQuery
import javax.inject.Inject

/**
 * The order chat's server calls: the chat user (and its session token) and an order's channel.
 */
class SendBirdRemoteDataSource @Inject constructor(
    private val serverClient: ApolloClient
) {
    suspend fun createOrderChatUser(firstName: String, lastName: String): CreateOrderChatUserMutation.CreateOrderChatUser? =
        serverClient.mutation(CreateOrderChatUserMutation(firstName, lastName)).execute().data?.createOrderChatUser

    suspend fun getOrderChannelChatInfo(orderId: String, pupId: String): OrderChannelChatInfoQuery.OrderChannelChatInfo? =
        serverClient.query(OrderChannelChatInfoQuery(orderId, pupId)).execute().data?.orderChannelChatInfo
}
