/*
 * Suspends while collecting the cart view model's alert events. An "ALERT" event opens a dialog
 * with its message, and every other event type goes to the main activity's showMessage.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.view.MainActivity

internal suspend fun CartFragment.setUpCompleteYourCartCarouselObserver() {
    cartViewModel.alertEvents.collect { event ->
        val (eventType, param) = event
        val message = param

        when (eventType) {
            "ALERT" -> {
                AlertDialogHelper.showAlertDialog(requireContext(), message)
            }

            else -> {
                (activity as MainActivity).showMessage(message)
            }
        }
    }
}
