package com.welvozo.squishedpea.sendbird.remotedatasource

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.CreateOrderChatUserMutation
import com.welvozo.squishedpea.OrderChannelChatInfoQuery
import com.welvozo.squishedpea.UpdatePickupSubstitutionStatusMutation
import com.welvozo.squishedpea.type.SubstituteActionInfo
import javax.inject.Inject

/**
 * The order chat's server calls: the chat user (and its session token), an order's channel, and
 * the shopper's answers to the pickup order's substitutes that the chat is about.
 */
class SendBirdRemoteDataSource @Inject constructor(
    private val serverClient: ApolloClient
) {
    suspend fun createOrderChatUser(firstName: String, lastName: String): CreateOrderChatUserMutation.CreateOrderChatUser? =
        serverClient.mutation(CreateOrderChatUserMutation(firstName, lastName)).execute().data?.createOrderChatUser

    suspend fun getOrderChannelChatInfo(orderId: String, pupId: String): OrderChannelChatInfoQuery.OrderChannelChatInfo? =
        serverClient.query(OrderChannelChatInfoQuery(orderId, pupId)).execute().data?.orderChannelChatInfo

    suspend fun updatePickupSubstitutionStatus(orderId: String, actions: List<SubstituteActionInfo>, userId: String): UpdatePickupSubstitutionStatusMutation.UpdatePickupSubstitutionStatus? =
        serverClient.mutation(UpdatePickupSubstitutionStatusMutation(orderId, actions, userId)).execute().data?.updatePickupSubstitutionStatus?.firstOrNull()
}
