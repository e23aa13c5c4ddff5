/*
 * Sends a driver tip change through the checkout repository and keeps the view model's tip values
 * in step with the outcome. It publishes Adding first. On a failed mutation it rolls
 * driverTipEvent back to lastDriverTip and publishes Error. On success it records the new amount
 * in lastDriverTip, refreshes the order and publishes Removed or Added.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import android.app.Application
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.toStringOrNull

/**
 * Applies a driver tip and reports progress, errors and the final outcome through
 * addDriverTipState.
 */
internal class AddDriverTipAction(
    private val viewModel: CheckoutViewModel,
    private val tipAmount: Double
) {
    suspend operator fun invoke() {
        viewModel.addDriverTipState.value = CheckoutViewModel.AddDriverTipState.Adding

        val res = viewModel.getApplication<Application>().resources
        val tipMutationResult = viewModel.checkoutRepository.addDriverTip(tipAmount)
        val errors = tipMutationResult?.errors
        if (tipMutationResult == null || errors != null) {
            if (errors != null && errors.isNotEmpty()) {
                val e = errors.firstOrNull()
                // Only the first error is read, and its clientMessage extension becomes the shown
                // message, defaulting to an empty string when the key is absent.
                val message = e?.extensions?.getOrDefault("clientMessage", "").toStringOrNull()

                viewModel.driverTipEvent.value = viewModel.lastDriverTip
                viewModel.addDriverTipState.value =
                    CheckoutViewModel.AddDriverTipState.Error(message.orEmpty())
            }
            return
        }

        // Without response data nothing is updated
        val data = tipMutationResult.data ?: return
        val result = data.updateDriverTip?.amount
        if (result == null) {
            // Couldn't retrieve the value, restore last successful amount
            viewModel.driverTipEvent.value = viewModel.lastDriverTip
            val message = res.getString(R.string.add_driver_tip_generic_error)
            viewModel.addDriverTipState.value = CheckoutViewModel.AddDriverTipState.Error(message)
            return
        }

        // lastDriverTip changes only here, so both error paths roll back to the last accepted
        // amount.
        viewModel.lastDriverTip = tipAmount
        viewModel.refreshOrder()
        // A tip of exactly 0.0 counts as removal, so 0.0 gives Removed while 3.5 gives Added.
        val lastState = if (tipAmount == 0.0) {
            CheckoutViewModel.AddDriverTipState.Removed
        } else {
            CheckoutViewModel.AddDriverTipState.Added
        }
        viewModel.addDriverTipState.value = lastState
    }
}
