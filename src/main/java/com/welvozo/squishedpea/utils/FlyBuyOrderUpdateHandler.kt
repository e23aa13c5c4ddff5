/*
 * Turns the SDK's (order, error) callback for an order's customer-state change into an Error or
 * Success state for listener, logging orderId and customerState.
 */
package com.welvozo.squishedpea.utils

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import timber.log.Timber

class FlyBuyOrderUpdateHandler(
    private val orderId: Int,
    private val customerState: String,
    private val listener: (Any?) -> Unit,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val order = p1 as Order?
        val error = p2 as SdkError?

        if (error != null) {
            Timber.w("Error updating FlyBuy order ($orderId) with customer state ($customerState): ${error.userError()}")
            listener(FlyBuyHelper.FlyBuyOrderUpdateState.Error)
            return
        }

        // With no error, Success is sent even when order is null.
        Timber.d("Successfully updated FlyBuy order ($orderId) with customer state ($customerState)")
        listener(FlyBuyHelper.FlyBuyOrderUpdateState.Success(order))
    }
}
