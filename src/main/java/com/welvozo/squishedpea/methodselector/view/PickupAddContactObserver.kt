/*
 * Acts as a one-argument callback, and `variant` decides what type `value` must be. Variant 0
 * takes an AddPickupContactInfoStatus and drives the progress indicator, navigation to a payment
 * screen, or an error dialog. Variant 1 turns a Boolean login result into a SecuredLoginStatus on
 * the user view model. Any other variant takes a nullable SecuredLoginStatus. It either hides the
 * secured login view and goes to the delivery address, or shows that view and prompts login again,
 * or pops the back stack.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.methodselector.viewmodel.PickupAddContactInfoViewModel
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus

class PickupAddContactObserver(val fragment: PickupAddContactFragment, val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The cast throws if `value` is null or of another type. The when handles the
                // three statuses Success, InProgress and Failure.
                when (value as PickupAddContactInfoViewModel.AddPickupContactInfoStatus) {
                    PickupAddContactInfoViewModel.AddPickupContactInfoStatus.Success -> {
                        fragment.setProgressVisible(false)
                        // The remote config flag decides the destination. When set, it goes to the
                        // payment list with an accept payment description. Otherwise it goes to
                        // the add payment screen.
                        if (fragment.remoteConfig.featureRemoveCardMandate) {
                            fragment.navigateWithDirections(PickupAddContactFragmentDirections.ActionPickupfragmentToPaymentListFragment(fragment.getString(R.string.accept_payment_description)))
                        } else {
                            fragment.navigateWithDirections(PickupAddContactFragmentDirections.ActionPickupAddContactInfoFragmentToAddPaymentFragment())
                        }
                    }
                    PickupAddContactInfoViewModel.AddPickupContactInfoStatus.InProgress -> {
                        fragment.setProgressVisible(true)
                    }
                    PickupAddContactInfoViewModel.AddPickupContactInfoStatus.Failure -> {
                        // Every failure is reported with the invalid phone number message,
                        // whatever the cause of the failure.
                        val messageString = fragment.getString(R.string.phone_number_invalid_error_message)
                        fragment.setProgressVisible(false)
                        // The progress indicator is hidden first so it is not left showing behind
                        // the dialog; requireActivity throws if the fragment is no longer
                        // attached.
                        AlertDialog.Builder(fragment.requireActivity())
                                .setMessage(messageString)
                                .setTitle(R.string.generic_error_title)
                                .setPositiveButton(R.string.dialog_ok, DismissClickListener(25))
                                .create()
                                .show()
                    }
                }
            }
            1 -> {
                // A null or non-Boolean value makes this cast throw. Otherwise true maps to
                // LOGGED_IN and false to LOGIN_FAILED.
                val loggedIn = value as Boolean
                if (!loggedIn) {
                    fragment.userViewModel.securedLoginStatus.value = SecuredLoginStatus.LOGIN_FAILED
                } else {
                    fragment.userViewModel.securedLoginStatus.value = SecuredLoginStatus.LOGGED_IN
                }
            }
            else -> {
                // This cast accepts null. Null and any status other than LOGGED_IN or LOGIN_FAILED
                // reach the final branch and pop the back stack.
                when (value as SecuredLoginStatus?) {
                    SecuredLoginStatus.LOGGED_IN -> {
                        // The safe calls skip the view update when the binding is null, but the
                        // navigation below still runs.
                        fragment._binding?.securedLoginView?.visibility = View.GONE
                        fragment.navigateWithDirections(DeliveryAddressFragmentDirections.actionToDeliveryAddress())
                    }
                    SecuredLoginStatus.LOGIN_FAILED -> {
                        // The login view is made visible again before the prompt, so a failed
                        // attempt leaves it on screen.
                        fragment._binding?.securedLoginView?.visibility = View.VISIBLE
                        fragment.promptSecuredLogin()
                    }
                    else -> fragment.popBackStackTo(2131364609, true)
                }
            }
        }
    }
}
