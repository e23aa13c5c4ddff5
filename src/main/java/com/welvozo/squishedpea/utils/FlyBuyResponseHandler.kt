/*
 * Each invocation casts the SDK's two callback arguments by mode, logs the outcome with Timber and
 * sends exactly one state to listener. Every handler checks error before data, so an error is
 * reported even when data is also present.
 */
package com.welvozo.squishedpea.utils

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import timber.log.Timber

/**
 * Handles FlyBuy SDK results: mode 0 a customer login, mode 1 an order fetched by redemption code,
 * any other mode a list of fetched orders.
 */
class FlyBuyResponseHandler(
    private val mode: Int,
    private val listener: (Any?) -> Unit
) : (Any?, Any?) -> Unit {
    private fun login(
        data: Customer?,
        error: SdkError?,
    ) {
        if (error != null) {
            Timber.w("Error logging FlyBuy customer: ${error.userError()}")
            listener(FlyBuyHelper.FlyBuyLoginState.Error)
            return
        }

        if (data != null) {
            Timber.d("Successfully logged FlyBuy customer in / customerId: ${data.id} / customerName: ${data.name} / customerCreatedAt: ${data.createdAt}")
            // Only the fact of the login is reported; the Customer itself is logged but not handed
            // to listener.
            listener(FlyBuyHelper.FlyBuyLoginState.LoggedInSuccess)
            return
        }

        Timber.w("Empty FlyBuy customer")
        listener(FlyBuyHelper.FlyBuyLoginState.LoggedInButCustomerEmpty)
    }

    private fun getActiveOrders(
        data: List<Order>?,
        error: SdkError?,
    ) {
        // Both order lookups share FlyBuyOrderState.Error, so listener cannot tell which lookup
        // failed.
        if (error != null) {
            Timber.w("Error fetching FlyBuy orders: ${error.userError()}")
            listener(FlyBuyHelper.FlyBuyOrderState.Error)
            return
        }

        // Success is reported only for a non-empty list; a null or empty list reports Empty.
        if (!data.isNullOrEmpty()) {
            Timber.d("Successfully fetched ${data.size} FlyBuy orders")
            listener(FlyBuyHelper.FlyBuyOrderState.Success(data))
            return
        }

        Timber.d("Fetching FlyBuy orders returned no results")
        listener(FlyBuyHelper.FlyBuyOrderState.Empty)
    }

    private fun getOrderByRedemptionRequirements(
        data: Order?,
        error: SdkError?,
    ) {
        if (error != null) {
            Timber.w("Error fetching FlyBuy order by redemption code: ${error.userError()}")
            listener(FlyBuyHelper.FlyBuyOrderState.Error)
            return
        }

        if (data != null) {
            Timber.d("Successfully fetched FlyBuy order (${data.id}) by redemption code")
            // The single order is wrapped in a list so redemption-code lookups share the Success
            // shape of the active-order fetch. A null order maps to Empty rather than Error, as an
            // empty order list does.
            listener(FlyBuyHelper.FlyBuyOrderState.Success(listOf(data)))
            return
        }

        Timber.d("Empty FlyBuy order by redemption code")
        listener(FlyBuyHelper.FlyBuyOrderState.Empty)
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                login(p1 as Customer?, p2 as SdkError?)
            }

            1 -> {
                getOrderByRedemptionRequirements(p1 as Order?, p2 as SdkError?)
            }

            else -> {
                // Any mode other than 0 and 1, including negative values, lands here, so p1 must
                // then be a list of orders.
                getActiveOrders(p1 as List<Order>?, p2 as SdkError?)
            }
        }
    }
}
