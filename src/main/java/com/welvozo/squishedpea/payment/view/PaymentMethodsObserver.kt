/*
 * One function object reacts to LiveData values for the payment methods screen, and the action
 * code decides how the untyped value is cast and handled. Code 0 handles a removal outcome flag.
 * Code 1 handles a delete request and confirms some method kinds first. Code 2 routes an
 * add-method choice to a screen or a fetch. Any other code handles a user account info state. Each
 * branch casts without a check, so a value of the wrong type, or null, throws. The bank account
 * observer registered under code 4 lands in the final branch.
 */
package com.welvozo.squishedpea.payment.view

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.LambdaDispatcher
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.toAnalyticsValue
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import timber.log.Timber

class PaymentMethodsObserver(
    val fragment: PaymentMethodsFragment,
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val success = value as Boolean
                // A true outcome needs no work here.
                if (!success) {
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    builder.setMessage(2132018284)
                    builder.setPositiveButton(R.string.ok, DismissClickListener(29))
                    builder.create().show()
                    val adapter = fragment.adapter
                    if (adapter.itemCount > 0) {
                        val count = adapter.itemCount
                        // Walking from the last index down keeps every unchecked index valid while
                        // rows are removed. For example, with 5 rows where rows 1 and 3 have view
                        // type 4, row 3 goes first, then row 1, and no unchecked row shifts.
                        for (i in count - 1 downTo 0) {
                            if (adapter.getItemViewType(i) == 4) {
                                adapter.removeItem(i)
                            }
                        }
                    }
                }
            }
            1 -> {
                val paymentMethodDetails = value as PaymentMethodDetails
                // Branching on ordinal ties this code to the declaration order of PaymentMethod,
                // so reordering its constants changes which kinds get a confirmation dialog.
                val ordinal = paymentMethodDetails.paymentMethod.ordinal
                val id = paymentMethodDetails.id
                if (ordinal == 1) {
                    val title = fragment.getString(2132019443)
                    val message = fragment.getString(2132019442)
                    fragment.showAlertDialog(id, title, message)
                } else if (ordinal == 3) {
                    val title = fragment.getString(2132019432)
                    val message = fragment.getString(2132019431)
                    fragment.showAlertDialog(id, title, message)
                } else {
                    // Every other kind is removed at once, without a confirmation.
                    fragment.viewModel.removePaymentMethod(id)
                }
            }
            2 -> {
                val paymentMethod = value as PaymentMethod
                // Ordinal 2, and any ordinal above 3, matches no case and does nothing.
                when (paymentMethod.ordinal) {
                    0 -> {
                        val cardType = fragment.args.cardType
                        // The adapter's checked position goes to the add-card screen along with
                        // the card type and default flag from this screen's arguments.
                        val selectedPosition = fragment.adapter.checkedPosition
                        val isDefaultCard = fragment.args.isDefaultCard
                        fragment.navigateWithDirections(
                            PaymentMethodsFragmentDirections.ActionPaymentMethodsFragmentToPaymentAddNewCardFragment(
                                cardType, selectedPosition, isDefaultCard
                            )
                        )
                        AnalyticsHelper.logClick(null, null, null, null, fragment.getString(R.string.payment_add_card_click), fragment.getString(R.string.payment_credit_debit_card_link), null, null, null, null, AnalyticsHelper.buildSiteLocation(ScreenName.MyAccount, Category.PaymentInformation, Category.CreditDebitCard.toAnalyticsValue()), null, null, null, null)
                    }
                    1 -> {
                        fragment.navigateToUri(DeeplinkConstant.paymentAddSnapEbtCardUri(), null)
                        val location = AnalyticsHelper.buildSiteLocation(ScreenName.MyAccount, Category.PaymentInformation, "Other Ways to Pay")
                        AnalyticsHelper.logClick(null, null, null, null, "Add New SNAP EBT Card", "EBT Account", null, null, null, null, location, null, null, null, null)
                        val viewModel = fragment.viewModel
                        val order = viewModel.order
                        val orderType = order.orderType.toAnalyticsValue()
                        val serviceLocation = viewModel.serviceLocation
                        // When service location data is missing, the store number becomes empty,
                        // while the store name goes through toAnalyticsValue instead.
                        val storeNumber = serviceLocation.serviceLocationData?.storeNumber.orEmpty()
                        val locationId = serviceLocation.locationId
                        val storeName = serviceLocation.serviceLocationData?.storeName.toAnalyticsValue()
                        AnalyticsHelper.logEcommerce(
                            AnalyticsHelper.Ecommerce("add new snap ebt card intent", orderType, "order", "", "", "", "", "", "", "My Account - Payment Methods", storeName, storeNumber, locationId)
                        )
                    }
                    3 -> {
                        // With the digital wallet flag off, a bank account is added on its own
                        // screen. With the flag on, wallet and bank account info are fetched and
                        // observed instead of navigating.
                        if (!fragment.remoteConfig.featureDigitalWallet) {
                            fragment.navigateWithDirections(
                                PaymentMethodsFragmentDirections.ActionPaymentMethodsFragmentToPaymentAddNewBankAccountFragment(null)
                            )
                            AnalyticsHelper.logClick(null, null, null, null, fragment.getString(R.string.payment_add_bank_account_click), fragment.getString(R.string.payment_checking_account_link), null, null, null, null, AnalyticsHelper.buildSiteLocation(ScreenName.MyAccount, Category.PaymentInformation, Category.CheckingAccount.toAnalyticsValue()), null, null, null, null)
                        } else {
                            // Each fetch starts before its observer is attached. LiveData hands
                            // its latest value to a newly active observer, so a value that is
                            // already set is still seen.
                            fragment.viewModel.fetchDigitalWalletInfo()
                            // Every tap replaces the observers from the previous tap, and each one
                            // stays until the fragment's view lifecycle ends.
                            fragment.viewModel.digitalWalletInfoLiveData.removeObservers(fragment.viewLifecycleOwner)
                            fragment.viewModel.digitalWalletInfoLiveData.observe(fragment.viewLifecycleOwner, Observer(LambdaDispatcher(21)::invoke))
                            fragment.viewModel.fetchBankAccountInfo()
                            fragment.viewModel.bankAccountInfoLiveData.removeObservers(fragment.viewLifecycleOwner)
                            // Code 4 has no branch of its own, so values from this LiveData reach
                            // the final branch and must be UserAccountInfoState.
                            fragment.viewModel.bankAccountInfoLiveData.observe(fragment.viewLifecycleOwner, Observer(PaymentMethodsObserver(fragment, 4)))
                        }
                    }
                }
            }
            else -> {
                val userAccountInfoState = value as PaymentMethodViewModel.UserAccountInfoState
                // States other than Success and Failure are ignored. Success is only logged with
                // its toString.
                if (userAccountInfoState is PaymentMethodViewModel.UserAccountInfoState.Success) {
                    Timber.tag("getUserAccountListInfo response").d(userAccountInfoState.toString())
                } else if (userAccountInfoState is PaymentMethodViewModel.UserAccountInfoState.Failure) {
                    // On failure, one new fetch is started and a fresh dispatcher replaces any
                    // observers on that LiveData, bound to the view lifecycle like the others.
                    fragment.viewModel.fetchUserAccountListInfo()
                    fragment.viewModel.userAccountInfoLiveData.removeObservers(fragment.viewLifecycleOwner)
                    fragment.viewModel.userAccountInfoLiveData.observe(fragment.viewLifecycleOwner, Observer(LambdaDispatcher(22)::invoke))
                }
            }
        }
    }
}
