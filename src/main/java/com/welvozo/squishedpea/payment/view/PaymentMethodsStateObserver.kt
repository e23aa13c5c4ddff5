/*
 * Keeps the payment methods screen in step with two view model streams, chosen by caseId: 0 is the
 * list load state and any other id the removal state, each possibly null. Both toggle the shared
 * progress bar, which is visible only while loading, so null or any other state hides it. Load
 * results feed fragment.adapter and, behind the remove-card-mandate flag, switch between the
 * payment selection button and the choose-payment prompts. Removal results only show a message and
 * log.
 */
package com.welvozo.squishedpea.payment.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.FragmentPaymentMethodsBinding
import com.welvozo.squishedpea.payment.view.adapter.id
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

class PaymentMethodsStateObserver(
    private val binding: FragmentPaymentMethodsBinding,
    private val fragment : PaymentMethodsFragment,
    private val caseId: Int
) :
    Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                (value as PaymentMethodViewModel.PaymentMethodState?).let { paymentMethodState ->
                    binding.layoutProgressBar.visibility =
                        if (paymentMethodState is PaymentMethodViewModel.PaymentMethodState.Loading)
                            View.VISIBLE
                        else
                            View.GONE

                    // An error empties the list by refreshing the adapter with no items and the
                    // CARD type.
                    if (paymentMethodState is PaymentMethodViewModel.PaymentMethodState.Error) {
                        fragment.adapter.refresh(emptyList(), PaymentMethod.CARD)
                        Timber.e("Error or Empty value when processing getting Payment Method Details")
                    } else {
                        if (paymentMethodState is PaymentMethodViewModel.PaymentMethodState.Success) {
                            binding.layoutProgressBar.visibility = View.GONE
                            // Without the flag, the button and prompt visibility are left as they
                            // are and only the list refreshes.
                            if (fragment.remoteConfig.featureRemoveCardMandate) {
                                if (fragment.args.isRequired) {
                                    // In the required flow, an empty list hides the button and
                                    // shows the prompt, leaving the subtitle untouched.
                                    if (paymentMethodState.data.isEmpty()) {
                                        binding.btnPaymentSelection.visibility = View.GONE
                                        binding.tvChoosePayment.visibility = View.VISIBLE
                                    } else {
                                        // Only the first entry decides. If it has no payment card
                                        // id but has an EBT card id, the subtitle is shown too;
                                        // for example, [EBT, card] shows the prompt and subtitle
                                        // even though a card follows.
                                        if (paymentMethodState.data.firstOrNull()?.onPaymentCard?.id == null && paymentMethodState.data.firstOrNull()?.onEbtCard?.id != null) {
                                            binding.btnPaymentSelection.visibility = View.GONE
                                            binding.tvChoosePayment.visibility = View.VISIBLE
                                            binding.tvSubtitlePayment.visibility = View.VISIBLE
                                        } else {
                                            binding.btnPaymentSelection.visibility = View.VISIBLE
                                            binding.tvChoosePayment.visibility = View.GONE
                                            binding.tvSubtitlePayment.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    // Outside the required flow, the button appears only when the
                                    // first entry has a payment card id. An empty list or an
                                    // EBT-first list shows the prompt instead.
                                    if (paymentMethodState.data.firstOrNull()?.onPaymentCard?.id != null) {
                                        binding.btnPaymentSelection.visibility = View.VISIBLE
                                        binding.tvChoosePayment.visibility = View.GONE
                                        binding.tvSubtitlePayment.visibility = View.GONE
                                    } else {
                                        binding.btnPaymentSelection.visibility = View.GONE
                                        binding.tvChoosePayment.visibility = View.VISIBLE
                                        binding.tvSubtitlePayment.visibility = View.GONE
                                    }
                                }
                            }

                            // The adapter refresh runs after the visibility choices, using the
                            // state's own payment method type.
                            fragment.adapter.refresh(paymentMethodState.data, paymentMethodState.paymentMethodType)
                        }
                    }
                }
            }
            else -> {
                (value as PaymentMethodViewModel.RemovePaymentMethodState?).let { removePaymentMethodState ->
                    binding.layoutProgressBar.visibility =
                        if (removePaymentMethodState is PaymentMethodViewModel.RemovePaymentMethodState.Loading)
                            View.VISIBLE
                        else
                            View.GONE

                    // Success and Error each show a message through MainActivity. Loading, null
                    // and any other state only change the progress bar.
                    if (removePaymentMethodState is PaymentMethodViewModel.RemovePaymentMethodState.Success) {
                        (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.msg_card_removed))

                        AnalyticsHelper.logClick(
                            siteLocation = AnalyticsHelper.buildPageName(
                                screenName = ScreenName.MyAccount,
                                section = Category.PaymentInformation
                            ),
                            linkText = "Remove"
                        )
                    } else if (removePaymentMethodState is PaymentMethodViewModel.RemovePaymentMethodState.Error) {
                        (fragment.requireActivity() as MainActivity).showMessage(removePaymentMethodState.errorMessage)
                        Timber.e("Error PaymentMethodsFragment when processing  removePaymentMethod")
                    }
                }
            }
        }
    }
}
