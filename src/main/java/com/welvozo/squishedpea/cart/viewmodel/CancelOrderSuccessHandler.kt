package com.welvozo.squishedpea.cart.viewmodel

import com.welvozo.squishedpea.CancelOrderMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.utils.formatMessage

/**
 * A successful cancel's follow-up on the main thread: the cancel is over, the cart says so (with
 * the server's message) and reads the cart again.
 */
class CancelOrderSuccessHandler(
    private val viewModel: CartViewModel,
    private val result: PeapodResult.Success<CancelOrderMutation.CancelOrder>
) : Runnable {
    override fun run() {
        viewModel.isCancelling = false
        viewModel.isLoading.value = false
        viewModel.cancelOrderState.value = CartViewModel.CancelOrderState.CancelOrderStateSuccess(result.data.msg.formatMessage())
        viewModel.fetchCartContent()
    }
}
