/*
 * Fetches the current order's savings from the remote source on the injected dispatcher, keyed by
 * the basket id that the shared Order holds.
 */
package com.welvozo.squishedpea.cart.data.model.repository

import com.welvozo.squishedpea.SavingsDetailsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.datasource.SavingsRemoteDataSource
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The savings of the shopper's current order (its basket), read on the injected dispatcher.
 */
class SavingsRepository(
    private val source: SavingsRemoteDataSource,
    private val user: User,
    private val order: Order,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getOrderSavings(): PeapodResult<SavingsDetailsQuery.OrderSaving> =
        withContext(dispatcher) {
            // The basket id is read at each call, so the latest value set on Order is used; a null
            // id is sent as an empty string.
            source.getSavings(order.basketId.orEmpty())
        }
}
