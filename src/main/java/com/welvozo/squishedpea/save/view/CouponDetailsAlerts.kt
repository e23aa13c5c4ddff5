/*
 * Collects the view model's alert pairs until the calling coroutine is cancelled. A pair tagged
 * "ALERT" becomes a dialog, and any other tag becomes a message on the hosting MainActivity.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.save.viewmodel.CouponDetailsViewModel
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
internal suspend fun CouponDetailsFragment.collectAlerts(vm: CouponDetailsViewModel) {
    vm.alertMessages.collect {
        val isAlert = it.first == "ALERT"
        // The payload must be a String, or this cast throws.
        val msg = it.second as String

        if (isAlert) {
            AlertDialogHelper.showAlertDialog(requireContext(), msg)
        } else {
            (activity as MainActivity).showMessage(msg)
        }
    }
}
