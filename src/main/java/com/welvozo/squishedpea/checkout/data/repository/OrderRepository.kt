package com.welvozo.squishedpea.checkout.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.AddNormalPromoCodeMutation
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.checkout.data.model.OrderRemoteDataSource
import com.welvozo.squishedpea.checkout.helper.Order
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The shopper's current order on the server, for the cart and checkout: its calls run on the
 * injected dispatcher, for the basket the shared [Order] holds.
 */
class OrderRepository(
    private val remoteDataSource: OrderRemoteDataSource,
    private val order: Order,
    private val dispatcher: CoroutineDispatcher
) {
    /** The promo codes applied to the current basket; null when there are none or the call fails. */
    suspend fun getPromoCodeAdjustments(): List<GetPromoCodeForCurrentOrderQuery.Adjustment?>? =
        withContext(dispatcher) {
            when (val result = remoteDataSource.getPromoCodeForCurrentOrder(order.basketId.orEmpty())) {
                is PeapodResult.Success -> result.data
                else -> null
            }
        }

    /** Applies [promoCode] to the current basket; null when the call itself fails. */
    suspend fun applyPromoCode(promoCode: String): ApolloResponse<AddNormalPromoCodeMutation.Data>? =
        withContext(dispatcher) {
            try {
                remoteDataSource.applyPromoCode(order.basketId.orEmpty(), promoCode)
            } catch (e: Exception) {
                null
            }
        }
}
