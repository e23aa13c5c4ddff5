package com.welvozo.squishedpea.sendbird.repository

import com.welvozo.squishedpea.OrderChannelChatInfoQuery
import com.welvozo.squishedpea.sendbird.remotedatasource.SendBirdRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

/**
 * The order chat's data: runs the data source's calls on the given dispatcher.
 */
class SendBirdRepository @Inject constructor(
    private val remoteDataSource: SendBirdRemoteDataSource,
    private val dispatcher: CoroutineDispatcher
) {
    /** The channel of the order at the store, or null when there is none or the call fails. */
    suspend fun getOrderChannelChatInfo(storeId: String, orderId: String): OrderChannelChatInfoQuery.OrderChannelChatInfo? =
        withContext(dispatcher) {
            try {
                remoteDataSource.getOrderChannelChatInfo(orderId, storeId)
            } catch (e: Exception) {
                Timber.w(e, "Order chat channel lookup failed")
                null
            }
        }
}
