/*
 * Cancels the current order, or all orders when allowed, through orderRepository while isLoading
 * and isCancelling are raised. A success posts a CancelOrderSuccessHandler on cancelOrderEvents
 * and leaves both flags set here. Any other result clears them, and only Failure also sets a
 * failed cancelOrderState.
 */
package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.utils.formatMessage
import kotlinx.coroutines.launch

/**
 * Cancel order; [cancelAll] is only honoured when multiple orders are not shown
 */
fun CartViewModel.cancelOrder(
    cancelAll: Boolean
) = viewModelScope.launch {

    isLoading.value = true
    isCancelling = true
    val cancelOrderListener = CartCancelOrderListener(this@cancelOrder)

    // For example, with showMultipleOrder true, a request with cancelAll true is sent as false.
    val cancelAllOrders = if (appConfig.showMultipleOrder) false else cancelAll

    when (val result = orderRepository.cancelOrder(
        cancelAll = cancelAllOrders, cancelOrderListener = cancelOrderListener
    )) {
        is PeapodResult.Success -> cancelOrderEvents.post(CancelOrderSuccessHandler(this@cancelOrder, result))
        is PeapodResult.Failure -> {
            isCancelling = false
            isLoading.value = false
            cancelOrderState.value = CartViewModel.CancelOrderState.CancelOrderStateFailed(
                errorMessage = result.error.message.formatMessage()
            )
        }
        else -> {
            isCancelling = false
            isLoading.value = false
        }
    }
}
