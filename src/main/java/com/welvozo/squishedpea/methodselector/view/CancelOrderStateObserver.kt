/*
 * Turns each CancelOrderState from the view model into UI feedback. Both success states record
 * "success" through the fragment's track and log methods and show the cancel-order message. The
 * failure state shows the server's error message and records it with a fail prefix. Only the
 * dry-run variant goes on to finish the method change, and any other state is ignored.
 */
package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.view.MainActivity

class CancelOrderStateObserver(private val fragment: MethodSelectorFragment) : (MethodSelectorViewModel.CancelOrderState) -> Unit {

     /**
      * Every message goes through requireActivity() cast to MainActivity, so the host activity
      * must be a MainActivity or the cast throws.
      */
     override operator fun invoke(cancelOrderState: MethodSelectorViewModel.CancelOrderState) {
        when (cancelOrderState) {
            is MethodSelectorViewModel.CancelOrderState.UpdateServiceLocationAndCancelOrder -> {
                fragment.trackCancelOrderResult(fragment.getString(R.string.success))
                fragment.logCancelOrderResult(fragment.getString(R.string.success))
                (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.cancel_order_message))
            }

            is MethodSelectorViewModel.CancelOrderState.CancelOrderFailed -> {
                (fragment.requireActivity() as MainActivity).showMessage(cancelOrderState.errorMessage)
                // With error text E, the recorded value is the fail string followed by " :E)", and
                // the trailing ")" is part of the template.
                fragment.trackCancelOrderResult("${fragment.getString(R.string.fail)} :${cancelOrderState.errorMessage})")
                fragment.logCancelOrderResult("${fragment.getString(R.string.fail)} :${cancelOrderState.errorMessage})")
            }

            // There is no "is" check here because this state is a single object, so it is matched
            // by equality.
            MethodSelectorViewModel.CancelOrderState.UpdateServiceLocationWithDryRunChangeAndCancelOrder ->
            {
                fragment.trackCancelOrderResult(fragment.getString(R.string.success))
                fragment.logCancelOrderResult(fragment.getString(R.string.success))
                (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.cancel_order_message))
                // Called last, after the success feedback, to apply the method change that waited
                // on the dry-run cancel.
                fragment.completeMethodChange()
            }

            else -> {}
        }
    }
}
