/*
 * Handles clicks on the pay-by-bank setup screen, with the index choosing the action. Indices 0
 * and 1 both open the payment list, titled with the same string resource. Any other index starts
 * setup, requests the account and attaches observers to the setup-state and account-state streams.
 * Those observers are attached once per view lifecycle owner; observedOwner tracks which owner
 * already has them.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.LambdaDispatcher
import com.welvozo.squishedpea.payment.view.LambdaDispatcher as PaymentLambdaDispatcher
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import timber.log.Timber

class SetupPayByBankClickHandler(
    private val fragment: SetupPayByBankFragment,
    private val index: Int
) : View.OnClickListener {

    /**
     * Remembers the last lifecycle owner that got observers, and is null before the first such
     * click. Comparing by identity lets a recreated view, which has a new owner, get fresh
     * observers, while repeated clicks on the same view add none.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun onClick(view: View) {

        when (index) {
            0 -> {
                // The title is read from resources at click time, so it follows the current
                // configuration.
                val string = fragment.getString(R.string.nav_paymentlist_screen_label)
                fragment.navigateWithDirections(
                    SetupPayByBankFragmentDirections.actionSetupPaybybankFragmentToPaymentListFragment(
                        title = string
                    )
                )
            }

            1 -> {
                val string = fragment.getString(R.string.nav_paymentlist_screen_label)
                fragment.navigateWithDirections(
                    SetupPayByBankFragmentDirections.actionSetupPaybybankFragmentToPaymentListFragment(
                        title = string
                    )
                )
            }

            else -> {
                Timber.w("SetupPayByBank Add Pay By Bank Clicked!!")

                // Setup starts before its observer is attached. A newly attached LiveData observer
                // receives the stream's current value once the owner is active.
                fragment.rewardsViewModel.startPayByBankSetup()

                val owner = fragment.viewLifecycleOwner
                // Example: on the first click observedOwner is null, so both observers are
                // attached. A second click on the same view attaches none. After the view is
                // recreated, the new owner differs and both are attached again.
                val firstObserve = observedOwner !== owner
                observedOwner = owner

                if (firstObserve) {
                    fragment.rewardsViewModel.payByBankSetupState.observe(
                        owner,
                        Observer(LambdaDispatcher(29)::invoke)
                    )
                }

                // The account load is requested on every click, whether or not observers are
                // attached.
                fragment.rewardsViewModel.loadPayByBankAccount()

                if (firstObserve) {
                    fragment.rewardsViewModel.payByBankAccountState.observe(
                        owner,
                        Observer(PaymentLambdaDispatcher(6, fragment)::invoke)
                    )
                }

            }
        }
    }
}
