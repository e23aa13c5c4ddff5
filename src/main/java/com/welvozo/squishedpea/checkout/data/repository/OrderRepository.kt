package com.welvozo.squishedpea.checkout.data.repository

import com.welvozo.squishedpea.AppliedGiftCardsQuery
import com.apollographql.apollo3.api.ApolloResponse
import com.welvozo.squishedpea.AddDriverTipMutation
import com.welvozo.squishedpea.AddNormalPromoCodeMutation
import com.welvozo.squishedpea.CancelOrderMutation
import com.welvozo.squishedpea.GetOrderSummaryQuery
import com.welvozo.squishedpea.GiftCardBalanceQuery
import com.welvozo.squishedpea.RedeemGiftCardMutation
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.GetSiteConfigStoreByAttributeQuery
import com.welvozo.squishedpea.PlaceOrderMutation
import com.welvozo.squishedpea.RemovePromoCodeMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.checkout.data.model.OrderRemoteDataSource
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.type.TemporaryOrderStatus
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

    /** The site config [attribute] of the store [storeNumber]. */
    suspend fun getSiteConfigStoreByAttribute(
        storeNumber: String,
        attribute: String
    ): PeapodResult<GetSiteConfigStoreByAttributeQuery.SiteConfigStoreAttribute> =
        withContext(dispatcher) { remoteDataSource.getSiteConfigStoreByAttribute(storeNumber, attribute) }

    /** The current basket's totals; null when the call fails. */
    suspend fun getOrderSummary(): GetOrderSummaryQuery.OrderSummary? = withContext(dispatcher) {
        (remoteDataSource.getOrderSummary(order.basketId.orEmpty()) as? PeapodResult.Success)?.data
            .also { orderSummary = it }
    }

    /** The basket's totals as last loaded by [getOrderSummary]; null before. */
    var orderSummary: GetOrderSummaryQuery.OrderSummary? = null

    /** Whether an EBT card pays part of the order: the last order summary carries an EBT amount. */
    fun hasEbtCard(): Boolean = (orderSummary?.ebtAmountApplied ?: 0.0) > 0.0

    /** Applies [promoCode] to the current basket; null when the call itself fails. */
    suspend fun applyPromoCode(promoCode: String): ApolloResponse<AddNormalPromoCodeMutation.Data>? =
        withContext(dispatcher) {
            try {
                remoteDataSource.applyPromoCode(order.basketId.orEmpty(), promoCode)
            } catch (e: Exception) {
                null
            }
        }

    /** Removes the promo code from the current basket; null when the call itself fails. */
    suspend fun removePromoCode(): ApolloResponse<RemovePromoCodeMutation.Data>? =
        withContext(dispatcher) {
            try {
                remoteDataSource.removePromoCode(order.basketId.orEmpty())
            } catch (e: Exception) {
                null
            }
        }

    /** A gift card's balance; null when the call itself fails. */
    suspend fun getGiftCardBalance(giftCardNumber: String): ApolloResponse<GiftCardBalanceQuery.Data>? =
        withContext(dispatcher) {
            try {
                remoteDataSource.getGiftCardBalance(giftCardNumber)
            } catch (e: Exception) {
                null
            }
        }

    /** The gift cards applied to the current basket; null when the call itself fails. */
    suspend fun getAppliedGiftCards(): ApolloResponse<AppliedGiftCardsQuery.Data>? =
        withContext(dispatcher) {
            try {
                remoteDataSource.getAppliedGiftCards(order.basketId.orEmpty())
            } catch (e: Exception) {
                null
            }
        }

    /** Applies [amount] of a gift card to the current basket; null when the call itself fails. */
    suspend fun redeemGiftCard(giftCardNumber: String, amount: Double): ApolloResponse<RedeemGiftCardMutation.Data>? =
        withContext(dispatcher) {
            try {
                remoteDataSource.redeemGiftCard(order.basketId.orEmpty(), giftCardNumber, amount)
            } catch (e: Exception) {
                null
            }
        }

    /** Sets the current basket's driver tip; null when the call itself fails. */
    suspend fun addDriverTip(tipAmount: Double): ApolloResponse<AddDriverTipMutation.Data>? =
        withContext(dispatcher) {
            try {
                remoteDataSource.addDriverTip(order.basketId.orEmpty(), tipAmount)
            } catch (e: Exception) {
                null
            }
        }

    /** Places the current basket as an order (checkoutV3); null when the call itself fails. */
    suspend fun placeOrder(
        alcoholCheck: Boolean,
        capsId: Int?,
        orderInstructions: String?,
        storeId: String
    ): ApolloResponse<PlaceOrderMutation.Data>? = withContext(dispatcher) {
        try {
            remoteDataSource.placeOrder(
                PlaceOrderMutation(alcoholCheck, order.basketId.orEmpty(), capsId, null, true,
                    orderInstructions, storeId, false, null, false)
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loads the shopper's orders into [Order]: the current orders (with their basket and status),
     * the pending ones and those of them still before their cutoff. Then [Order.orderStatusFlow]
     * emits. A failed call leaves [Order] as it was.
     */
    suspend fun fetchCurrentOrders() = withContext(dispatcher) {
        val result = remoteDataSource.getOrderStatus()
        if (result is PeapodResult.Success) {
            val status = result.data
            order.currentOrdersFlow.value = status.currentOrders.orEmpty().map {
                Order.WorkingOrder(
                    it.orderInformation.basketId,
                    it.orderInformation.status?.let { raw -> TemporaryOrderStatus.values().firstOrNull { s -> s.rawValue == raw } }
                )
            }
            order.loadedCurrentOrders = status.currentOrders
            order.pendingOrders = status.pendingOrders
            order.ordersBeforeCutoff = status.pendingOrders?.filter { it.orderInformation.isPastCutoff != true }
            order.orderStatusFlow.value = order.orderStatusFlow.value + 1
        }
    }

    /**
     * Cancels the shopper's submitted order (every submitted one with [cancelAll]), as the last
     * loaded current orders name them; [cancelOrderListener] hears each cancelled basket. The
     * current orders are loaded again afterwards. The result is that of the last cancel sent.
     */
    suspend fun cancelOrder(
        cancelAll: Boolean = false,
        cancelOrderListener: ((String) -> Unit)? = null
    ): PeapodResult<CancelOrderMutation.CancelOrder> = withContext(dispatcher) {
        val submitted = order.currentOrdersFlow.value
            .filter { it?.temporaryOrderStatus == TemporaryOrderStatus.SUBMITTED }
            .mapNotNull { it?.basketId }
        var result: PeapodResult<CancelOrderMutation.CancelOrder> = PeapodResult.NullOrEmpty
        for (basketId in if (cancelAll) submitted else submitted.take(1)) {
            result = remoteDataSource.cancelOrder(basketId)
            if (result !is PeapodResult.Success) break
            cancelOrderListener?.invoke(basketId)
        }
        fetchCurrentOrders()
        result
    }
}
