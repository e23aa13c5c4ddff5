/*
 * Routes two kinds of callbacks for the payment methods list, selected by caseId. Id 0 takes a
 * result Bundle carrying CAPSID as its second argument, then either returns to the previous screen
 * or rebuilds the adapter for that id. Any other id handles a tap on a list row, with the row's
 * PaymentMethodDetails first and its adapter position second. The tap's outcome depends on
 * fragment.args.from: value 1 opens a details screen for the row, and any other value hands the
 * row back to the caller as a fragment result.
 */
package com.welvozo.squishedpea.payment.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.view.adapter.PaymentMethodsAdapter
import com.welvozo.squishedpea.utils.formatCategory
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class PaymentMethodsFragmentCallback(
    private val fragment: PaymentMethodsFragment,
    private val caseId: Int
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(first: Any?, second: Any?){
        when (caseId) {
            0 -> {
            (second as Bundle).getString("CAPSID")?.let {
                    capsId ->
                if (fragment.remoteConfig.featureRemoveCardMandate) {
                    // With the feature flag on, the result is forwarded under ADD_NEW_CARD_STATUS
                    // and this screen closes instead of reloading.
                    fragment.setFragmentResult(
                        "ADD_NEW_CARD_STATUS",
                        bundleOf("CAPSID" to "CAPSID")
                    )
                    fragment.findNavController().navigateUp()
                } else {
                    // An empty string and the literal text "null" are skipped. Anything else must
                    // parse as an Int, since toInt throws on other text; for example, "42" gives
                    // setupAdapter(42).
                    if (capsId.length > 0 && capsId != "null") fragment.setupAdapter(capsId.toInt())
                }
            }
        }
            else -> {
            (first as PaymentMethodDetails).let { paymentMethodDetails ->
                val index = second as Int
                when (fragment.args.from) {
                    1 -> {
                        // Payment type ordinal 1 opens the SNAP details, 3 the bank account, any other the card details
                        when (paymentMethodDetails.paymentMethod.ordinal) {
                            1 -> {
                                fragment.navigateWithDirections(
                                    PaymentMethodsFragmentDirections.actionPaymentMethodsFragmentToPaymentSnapInformationFragment(
                                        paymentMethodDetails
                                    )
                                )
                            }
                            3 -> {
                                paymentMethodDetails?.let {
                                    fragment.navigateWithDirections(
                                        PaymentMethodsFragmentDirections.actionPaymentMethodsFragmentToPaymentAddNewBankAccountFragment(
                                            it,
                                        ),
                                    )
                                }
                            }
                            else -> {
                                // The row after the tapped one is offered as the next card only
                                // when there are at least two cards and that row is a card Item
                                // rather than another kind of row. For example, tapping position 2
                                // with cardCount 3 checks position 3; if that position is past the
                                // end or holds some other PaymentItem, the next card stays null.
                                val adapter = fragment.adapter
                                var nextPaymentMethodDetails: PaymentMethodDetails? = null
                                val paymentCardCount = adapter.cardCount
                                if (paymentCardCount > 1) {
                                    val nextIndex = index + 1
                                    val nextItem = adapter.currentList.getOrNull(nextIndex)
                                    if (nextIndex.isValidIndex(fragment.adapter.currentList) &&
                                        nextItem is PaymentMethodsAdapter.PaymentItem.Item
                                    ) {
                                        nextPaymentMethodDetails = nextItem.item
                                    }
                                }
                                fragment.navigateWithDirections(
                                    PaymentMethodsFragmentDirections.actionPaymentMethodsFragmentToPaymentCardInformationFragment(
                                        paymentMethodDetails,
                                        paymentCardCount,
                                        nextPaymentMethodDetails
                                    )
                                )

                                // The click is logged only in this card branch, after navigation
                                // has been requested.
                                AnalyticsHelper.logClick(
                                    siteLocation = AnalyticsHelper.buildPageName(
                                        screenName = ScreenName.MyAccount,
                                        section = Category.PaymentInformation,
                                        suffix = Category.CreditDebitCard.formatCategory()
                                    ),
                                    linkText = fragment.getString(R.string.action_payment_edit),
                                    item = fragment.getString(R.string.action_payment_creditordebitcard)
                                )
                            }
                        }
                    }
                    else -> {
                        // A tap on a disabled method is ignored entirely: no result is set and the
                        // screen stays open.
                        if (!paymentMethodDetails.isDisabled) {
                            fragment.setFragmentResult(
                                "PAYMENT_METHOD_REQUEST_KEY",
                                bundleOf("SELECTED_PAYMENT_METHOD" to paymentMethodDetails)
                            )

                            // With the digital wallet flag on, the screen stays open after posting
                            // the result.
                            if (!fragment.remoteConfig.featureDigitalWallet) {
                                fragment.findNavController().navigateUp()
                            }
                        }
                    }
                }

            }
        }
        }
    }
}
