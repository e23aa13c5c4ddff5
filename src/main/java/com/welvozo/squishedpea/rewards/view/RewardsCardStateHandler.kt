/*
 * Routes LiveData emissions into RewardsCardFragment's views and fields, with one handler instance
 * per observed stream and stateType choosing the branch. A payment-method list picks a default
 * method and requests payload details; the payload state then draws or resets the wallet QR code
 * and manages a retry or close error dialog. Barcode states draw the card number as a UPC-A image,
 * coupon loading toggles the coupon tabs, a rewards-info failure shows an alert, and a zero count
 * reveals the card number hint. The branches share state through fragment fields such as
 * selectedPaymentMethodId, isRewardsInfoError and payLoadDetailPaymentErrorDialog, so each handler
 * depends on what the others have written earlier.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.lifecycle.Observer
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.payment.data.model.BillingAddress
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.QrcodeGenerator
import com.welvozo.squishedpea.utils.TimerCount
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.navigateTo

import kotlin.text.Regex

import timber.log.Timber

/**
 * Observer callback for [RewardsCardFragment]; [stateType] selects which observed state is handled:
 * 0 payment state, 1 QR payload details, 2 barcode, 3 coupon loading, 4 rewards info,
 * 5 card number hint, otherwise payment methods.
 */
@Suppress("UNCHECKED_CAST")
class RewardsCardStateHandler(
    val rewardsCardFragment: RewardsCardFragment,
    val stateType: Int,
) : Function1<Any?, Unit>, Observer<Any?> {
    /** Observed values are handled as [invoke] handles them. */
    override fun onChanged(value: Any?) = invoke(value)

    /**
     * Each branch casts value to the nullable type its stream emits, so null passes every cast and
     * reaches that branch's null handling, while a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (stateType) {
            0 -> {
                val method = value as RewardsCardViewModel.PaymentState.Method?
                val details = method?.details
                // A null state, or a Method without details, does nothing and leaves the fields
                // from earlier emissions in place.
                if (details != null) {
                    rewardsCardFragment.updateCardBrandUi(details)
                    // These fields must be filled before getPayLoadDetails, which is handed their
                    // values. With a nonzero id, selectedPaymentMethodId then keeps the final
                    // branch from picking a default again.
                    rewardsCardFragment.paymentMethodId = details.id
                    rewardsCardFragment.paymentMethodType = details.paymentMethod.toStringOrEmpty()
                    // Example: id 42 gives paymentMethodIdText "42", the same string passed as the
                    // first argument below.
                    rewardsCardFragment.paymentMethodIdText = rewardsCardFragment.paymentMethodId.toString()
                    rewardsCardFragment.selectedPaymentMethodId = rewardsCardFragment.paymentMethodId
                    rewardsCardFragment.paymentLastFourDigits = details.lastFourDigits.toStringOrEmpty()
                    rewardsCardFragment.rewardsCardViewModel.getPayLoadDetails(
                        rewardsCardFragment.paymentMethodId.toString(),
                        rewardsCardFragment.paymentMethodIdText,
                        rewardsCardFragment.paymentMethodType,
                        rewardsCardFragment.paymentLastFourDigits,
                    )
                }
            }
            1 -> {
                val state = value as RewardsCardViewModel.PayLoadDetailsState?
                if (state is RewardsCardViewModel.PayLoadDetailsState.Failure) {
                    Timber.e("Error or Empty value when processing getting QR code generated")

                    /* set up loading UI */
                    val binding = rewardsCardFragment._binding
                    if (binding != null) {
                        // Failure leaves the screen looking like it is loading rather than showing
                        // an error view: both spinners are visible, the inner loader is gone, and
                        // the timer text is hidden but still takes its space (INVISIBLE).
                        binding.progressBarLayout.progressBar.visibility = View.VISIBLE
                        val walletQrcodeInfo = binding.walletQrcodeInfo
                        walletQrcodeInfo.progress.visibility = View.VISIBLE
                        walletQrcodeInfo.prgLoader.visibility = View.GONE
                        walletQrcodeInfo.tvQrRefreshTimer.visibility = View.INVISIBLE
                        // The previous token's QR image is replaced, so a stale code does not stay
                        // on screen after a failure.
                        val qrCodeBitmap = QrcodeGenerator.generateQrCode("")
                        walletQrcodeInfo.imgWalletCard?.setImageBitmap(qrCodeBitmap)

                        // Restart the QR refresh countdown
                        TimerCount.starTimer(TimerCount.DEFAULT_MILLIS, rewardsCardFragment)
                    }

                    // Error dialogs appear only while the digital wallet is shown; otherwise the
                    // failure changes only the loading UI.
                    if (rewardsCardFragment.isDigitalWalletShown) {
                        // payLoadDetailPaymentErrorDialog lets only one dialog exist at a time.
                        // Example with a configured retry count of 3: a retry count of 0 to 2
                        // gives the retry-and-close dialog, exactly 3 gives the close-only dialog,
                        // and anything above 3 gives no dialog.
                        if (!rewardsCardFragment.payLoadDetailPaymentErrorDialog &&
                            rewardsCardFragment.payLoadDetailsRetryCount < rewardsCardFragment.remoteConfig.digitalWalletApiRetryCount
                        ) {
                            // The flag is set before the dialog is built, so a repeated Failure
                            // emission cannot stack a second dialog.
                            rewardsCardFragment.payLoadDetailPaymentErrorDialog = true
                            val activity = rewardsCardFragment.requireActivity()
                            val alertServices = AlertServices(activity)
                            val title = rewardsCardFragment.resources.getString(R.string.wallet_qr_error_title)
                            val message = rewardsCardFragment.resources.getString(R.string.wallet_qr_error_message)
                            val confirmTitle = rewardsCardFragment.resources.getString(R.string.wallet_qr_error_retry)
                            val cancelTitle = rewardsCardFragment.resources.getString(R.string.wallet_qr_error_close)
                            // The dialog is kept on the fragment so that a later Success or a
                            // rewards-info failure can dismiss it and clear the flag.
                            rewardsCardFragment.payLoadDetailErrorDialog = alertServices.createErrorDialog(
                                title,
                                message,
                                confirmTitle,
                                RewardsCardAlertCallback(rewardsCardFragment, 5),
                                cancelTitle,
                                RewardsCardAlertCallback(rewardsCardFragment, 6),
                                true,
                                false,
                            )
                        }
                        else if (!rewardsCardFragment.payLoadDetailPaymentErrorDialog &&
                            rewardsCardFragment.payLoadDetailsRetryCount == rewardsCardFragment.remoteConfig.digitalWalletApiRetryCount.toInt()
                        ) {
                            rewardsCardFragment.payLoadDetailsRetryCount = rewardsCardFragment.remoteConfig.digitalWalletApiRetryCount.toInt()
                            rewardsCardFragment.payLoadDetailPaymentErrorDialog = true
                            val activity = rewardsCardFragment.requireActivity()
                            // This is the close-only variant: the close text sits in the confirm
                            // slot and no cancel title is passed.
                            rewardsCardFragment.payLoadDetailErrorDialog = AlertServices(activity).createErrorDialog(
                                rewardsCardFragment.resources.getString(R.string.wallet_qr_error_title),
                                rewardsCardFragment.resources.getString(R.string.wallet_qr_error_message),
                                rewardsCardFragment.resources.getString(R.string.wallet_qr_error_close),
                                RewardsCardAlertCallback(rewardsCardFragment, 7),
                                null,
                                RewardsCardAlertCallback(rewardsCardFragment, 6),
                                false,
                                false,
                            )
                        }
                    }
                }
                else if (state is RewardsCardViewModel.PayLoadDetailsState.Success) {
                    // A working payload closes any showing retry dialog and clears the flag, so a
                    // later failure can raise a new dialog.
                    val dialog = rewardsCardFragment.payLoadDetailErrorDialog
                    if (dialog != null && dialog.isShowing) {
                        rewardsCardFragment.payLoadDetailPaymentErrorDialog = false
                        dialog.dismiss()
                    }

                    // An empty token is only logged. The loading UI left by an earlier failure
                    // stays as it is, and no observer is registered.
                    if (state.data.qrToken.isEmpty()) {
                        Timber.e("Error or Empty value when processing getting Payment Method Details")
                    }
                    else {
                        val binding = rewardsCardFragment._binding
                        if (binding != null) {
                            val walletQrcodeInfo = binding.walletQrcodeInfo
                            walletQrcodeInfo.prgLoader.visibility = View.GONE
                            binding.progressBarLayout.progressBar.visibility = View.GONE
                            // The QR image and the refresh timer become visible only on this path,
                            // which undoes the hidden timer set by the failure path.
                            walletQrcodeInfo.imgWalletCard.visibility = View.VISIBLE
                            walletQrcodeInfo.tvQrRefreshTimer.visibility = View.VISIBLE

                            val tokenResponse = state.data
                            val qrToken = tokenResponse.qrToken
                            if (qrToken.isNotEmpty()) {
                                val errorDialog = rewardsCardFragment.payLoadDetailErrorDialog
                                if (errorDialog != null && errorDialog.isShowing) {
                                    rewardsCardFragment.payLoadDetailPaymentErrorDialog = false
                                    errorDialog.dismiss()
                                }
                            }

                            // The callback captures this token; the pass-data observer below
                            // forwards every later emission to it.
                            val qrTokenCallback = ObserverCallback(16, rewardsCardFragment, qrToken)
                            val passData = rewardsCardFragment.rewardsCardViewModel.rewardsDetailsPassData
                            // Only the newest token's observer stays: each wallet refresh makes a
                            // new handler, so the older ones are removed by their owner.
                            passData.removeObservers(rewardsCardFragment.viewLifecycleOwner)
                            passData.observe(rewardsCardFragment.viewLifecycleOwner) { qrTokenCallback.invoke(it) }

                            // The newest token goes into the fragment's shared preferences.
                            // apply() writes to disk asynchronously.
                            rewardsCardFragment.sharedPreferences.edit().putString("", tokenResponse.qrToken).apply()
                        }
                    }
                }
            }
            2 -> {
                val state = value as RewardsCardViewModel.BarcodeUiState?
                if (state is RewardsCardViewModel.BarcodeUiState.Loading) {
                    rewardsCardFragment._binding?.progressBarLayout?.progressBar?.visibility = View.VISIBLE
                }
                else if (state is RewardsCardViewModel.BarcodeUiState.Success) {
                    // If the binding is gone, nothing is drawn and the spinner is not hidden here.
                    // The error-state reset below checks the binding on its own.
                    val rewardsCardInfo = rewardsCardFragment._binding?.rewardsCardInfo
                    if (rewardsCardInfo != null) {
                        val viewModel = rewardsCardFragment.rewardsCardViewModel
                        // The number is stored on the view model as well as shown in the bottom
                        // sheet text.
                        viewModel.rewardsCardNumber = state.data
                        val cardNumber = state.data
                        rewardsCardInfo.txtCardNumberBottomSheet.text = cardNumber

                        // Spaced digits so screen readers read the number one digit at a time
                        val spacedCardNumber = Regex(".").replace(cardNumber, "$0 ")
                        rewardsCardInfo.layoutBarcode.contentDescription =
                            rewardsCardFragment.getString(R.string.rewards_card_barcode_description, spacedCardNumber)

                        // The canvas has the same 1000 by 200 size as the encode call, so each
                        // matrix cell maps to exactly one pixel.
                        val bitmap: Bitmap = Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)

                        try {
                            // ZXing's UPC-A writer accepts only digit strings of 11 or 12 digits,
                            // the twelfth being a check digit. Any other card number throws, the
                            // exception is caught below, and the bitmap stays blank.
                            val bitMatrix = MultiFormatWriter().encode(
                                cardNumber, BarcodeFormat.UPC_A, 1000, 200, null
                            )

                            // This makes 200,000 setPixel calls on the observing thread: each set
                            // matrix cell becomes black and every other pixel white.
                            for (x in 0 until 1000) {
                                for (y in 0 until 200) {
                                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                                }
                            }
                        }
                        catch (e: Exception) {
                            // The failure is only logged. The blank bitmap is still set on the
                            // image view and the spinner is still hidden.
                            Timber.e("Failed to create barcode image for string: $cardNumber")
                        }

                        rewardsCardInfo.imgBarcode.setImageBitmap(bitmap)

                        rewardsCardFragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE
                    }

                    val binding = rewardsCardFragment._binding
                    if (binding != null) {
                        // A successful barcode clears both the visible error state and the view
                        // model's error flag, undoing the fallback branch below.
                        binding.errorState.rewardsCardErrorState.visibility = View.GONE
                        rewardsCardFragment.rewardsCardViewModel.hasBarcodeError = false
                    }
                }
                else if (state is RewardsCardViewModel.BarcodeUiState.Failure) {
                    // The flag is set before navigating to the primary fragment, so the error
                    // stays recorded on the view model after leaving this screen.
                    rewardsCardFragment.rewardsCardViewModel.hasBarcodeError = true

                    rewardsCardFragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE
                    rewardsCardFragment.navigateTo(R.id.action_rewardsCardFragment_to_primaryFragment, null)
                }
                else {
                    // This branch handles null and any barcode state other than Loading, Success
                    // and Failure.
                    val binding = rewardsCardFragment._binding
                    if (binding != null) {
                        binding.progressBarLayout.progressBar.visibility = View.GONE

                        // The in-page error state appears only when the wallet feature is enabled
                        // but the wallet is not shown. In every other case, only the spinner is
                        // hidden.
                        if (rewardsCardFragment.remoteConfig.featureDigitalWallet && !rewardsCardFragment.isDigitalWalletShown) {
                            rewardsCardFragment.rewardsCardViewModel.hasBarcodeError = true
                            binding.errorState.rewardsCardErrorState.visibility = View.VISIBLE
                        }
                    }
                }
            }
            3 -> {
                val state = value as CouponLoadingState?
                val binding = rewardsCardFragment._binding
                if (binding != null) {
                    // A null state counts as not loading and falls through to the last branch.
                    val isLoading = state is CouponLoadingState.Loading
                    val viewTab = binding.viewTab
                    val tabLayoutRewardsCard = binding.tabLayoutRewardsCard
                    if (isLoading) {
                        rewardsCardFragment._binding?.progressBarLayout?.progressBar?.visibility = View.VISIBLE
                        tabLayoutRewardsCard.visibility = View.GONE
                        viewTab.visibility = View.GONE
                    }
                    else if (state is CouponLoadingState.LoadedWithPagination) {
                        rewardsCardFragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE
                        tabLayoutRewardsCard.visibility = View.VISIBLE
                        viewTab.visibility = View.VISIBLE
                        // onCouponsLoaded runs both for a paginated result and for any other
                        // non-loading state, including null; only the tab visibility differs.
                        rewardsCardFragment.onCouponsLoaded()
                    }
                    else {
                        rewardsCardFragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE
                        tabLayoutRewardsCard.visibility = View.GONE
                        viewTab.visibility = View.GONE
                        rewardsCardFragment.onCouponsLoaded()
                    }
                }
            }
            4 -> {
                val state = value as RewardsViewModel.RewardsInfoState?
                if (state is RewardsViewModel.RewardsInfoState.SUCCESS) {
                    // The error flag is cleared only when a default payment method exists;
                    // otherwise it keeps its value. The final branch reads that value to decide
                    // whether to fetch rewards info again.
                    if (rewardsCardFragment.hasDefaultPaymentMethod) {
                        rewardsCardFragment.isRewardsInfoError = false
                    }
                }
                else if (state is RewardsViewModel.RewardsInfoState.FAILURE) {
                    // The payload retry dialog is closed first, so that the rewards alert does not
                    // open on top of it.
                    val dialog = rewardsCardFragment.payLoadDetailErrorDialog
                    if (dialog != null && dialog.isShowing) {
                        rewardsCardFragment.payLoadDetailPaymentErrorDialog = false
                        dialog.dismiss()
                    }
                    rewardsCardFragment.isRewardsInfoError = true
                    val alertServices = AlertServices(rewardsCardFragment.requireActivity())
                    val title = rewardsCardFragment.getString(R.string.rewards_info_error_title)
                    // The brand's help phone number is filled into the message resource as its
                    // format argument.
                    val message = rewardsCardFragment.getString(
                        R.string.rewards_info_error_message,
                        rewardsCardFragment.siteConfig.brand.helpPhoneNumber
                    )
                    val confirmTitle = rewardsCardFragment.getString(R.string.rewards_info_error_ok)
                    alertServices.showAlert(title, message, confirmTitle, RewardsCardAlertCallback(rewardsCardFragment, 8))
                }
            }
            5 -> {
                val count = value as Int?
                if (rewardsCardFragment.isAdded && rewardsCardFragment.view != null && count != null && count == 0) {
                    rewardsCardFragment._binding?.rewardsCardInfo?.layoutCardNumberHint?.visibility = View.VISIBLE
                }
            }
            else -> {
                val state = value as PaymentMethodViewModel.PaymentMethodState?
                if (state == PaymentMethodViewModel.PaymentMethodState.Error) {
                    rewardsCardFragment.hasDefaultPaymentMethod = true
                    rewardsCardFragment.setupCouponTabs()
                    Timber.e("Error or Empty value when processing getting Payment Method Details")
                }
                else if (state is PaymentMethodViewModel.PaymentMethodState.Success) {
                    // Emptiness is read from the raw data before the cast below.
                    rewardsCardFragment.isPaymentMethodEmpty = state.data.isEmpty()
                    val paymentMethods = state.data as List<PaymentMethodQuery.PaymentMethod?>
                    if (paymentMethods.isNotEmpty()) {
                        // The onboarding sheet is shown at most once for this preferences store,
                        // because the flag is written as true right after it is shown.
                        if (!rewardsCardFragment.sharedPreferences.getBoolean("IsWalletOnboardingFlowShown", false)) {
                            val isPaymentMethodEmpty = rewardsCardFragment.isPaymentMethodEmpty
                            val homeViewModel = rewardsCardFragment.homeViewModelLazy.value
                            val viewModel = rewardsCardFragment.rewardsCardViewModel
                            val bottomSheet = WalletOnboardingLandingBottomSheetFragment(isPaymentMethodEmpty, homeViewModel, viewModel)
                            bottomSheet.show(rewardsCardFragment.childFragmentManager, rewardsCardFragment.fragmentName)
                            // show() only schedules the fragment transaction, so the cancel
                            // listener is attached before the sheet can be cancelled.
                            bottomSheet.cancelListeners = rewardsCardFragment.getCancelBottomWalletListener()
                            rewardsCardFragment.sharedPreferences.edit().putBoolean("IsWalletOnboardingFlowShown", true).apply()
                        }

                        // The first entry may be null or a non-default method; it is used only to
                        // decide hasPaymentMethod further down.
                        val firstPaymentMethod = paymentMethods.firstOrNull()
                        // A default is picked only while no method has been selected (id 0). Case
                        // 0 sets selectedPaymentMethodId, and after that this block is skipped.
                        if (rewardsCardFragment.selectedPaymentMethodId == 0) {
                            // Collect the payment methods flagged as default
                            val defaultPaymentMethods = ArrayList<PaymentMethodDetails>()
                            // Entries that are null, or that are neither a bank account nor a
                            // card, are skipped.
                            for (paymentMethod in paymentMethods) {
                                val bankAccount = paymentMethod?.onBankAccount
                                if (bankAccount != null) {
                                    val nameOnAccount = bankAccount.nameOnAccount ?: ""
                                    // Bank accounts leave the card-only text fields empty and both
                                    // flags false, while nameOnAccount fills its own slot.
                                    val details = PaymentMethodDetails(
                                        bankAccount.id,
                                        bankAccount.paymentMethod,
                                        "",
                                        "",
                                        bankAccount.lastFourDigits,
                                        nameOnAccount,
                                        false,
                                        false,
                                        "",
                                        "",
                                        partnerPaymentMethodId = bankAccount.partnerPaymentMethodId,
                                    )
                                    if (bankAccount.isDefault) {
                                        defaultPaymentMethods.add(details)
                                    }
                                    // Because of this continue, an entry that has both a bank
                                    // account and a card is taken only as a bank account.
                                    continue
                                }

                                val paymentCard = paymentMethod?.onPaymentCard
                                if (paymentCard != null) {
                                    val nameOnCard = paymentCard.nameOnCard ?: ""
                                    // The expired flag is computed from the card's expiration date
                                    // and stored in the details next to enabled.
                                    val isExpired = DateTimeUtil.isCardExpired(paymentCard.expirationDate)
                                    val address = paymentCard.billingAddress
                                    val billingAddress = if (address != null) {
                                        BillingAddress(
                                            address.address1,
                                            address.address2,
                                            address.city,
                                            address.state,
                                            address.postalCode,
                                            address.country,
                                            address.firstName,
                                            address.lastName,
                                        )
                                    } else {
                                        null
                                    }
                                    val details = PaymentMethodDetails(
                                        paymentCard.id,
                                        paymentCard.paymentMethod,
                                        nameOnCard,
                                        paymentCard.cardType,
                                        paymentCard.lastFourDigits,
                                        "",
                                        paymentCard.enabled,
                                        isExpired,
                                        address = billingAddress,
                                    )
                                    if (paymentCard.isDefault) {
                                        defaultPaymentMethods.add(details)
                                    }
                                }
                            }

                            // When several methods are flagged as default, list order decides and
                            // the first one wins. When none is flagged, nothing is selected and no
                            // payload is requested.
                            val defaultPaymentMethodDetails = defaultPaymentMethods.firstOrNull()
                            if (defaultPaymentMethodDetails != null) {
                                val viewModel = rewardsCardFragment.rewardsCardViewModel
                                // The choice is cached and published on changePaymentState. The
                                // same fragment fields that case 0 fills are then set here
                                // directly, before the payload request that reads them.
                                viewModel.cachedDefaultPaymentDetails = defaultPaymentMethodDetails
                                viewModel.changePaymentState.value = RewardsCardViewModel.PaymentState.Method(defaultPaymentMethodDetails)
                                rewardsCardFragment.paymentMethodId = defaultPaymentMethodDetails.id
                                rewardsCardFragment.paymentMethodType = defaultPaymentMethodDetails.paymentMethod.toStringOrEmpty()
                                rewardsCardFragment.paymentLastFourDigits = defaultPaymentMethodDetails.lastFourDigits.toStringOrEmpty()
                                rewardsCardFragment.paymentMethodIdText = rewardsCardFragment.paymentMethodId.toString()
                                rewardsCardFragment.rewardsCardViewModel.getPayLoadDetails(
                                    rewardsCardFragment.paymentMethodId.toString(),
                                    rewardsCardFragment.paymentMethodIdText,
                                    rewardsCardFragment.paymentMethodType,
                                    rewardsCardFragment.paymentLastFourDigits,
                                )
                                // The card brand UI is updated after the payload request, using
                                // the same details.
                                rewardsCardFragment.updateCardBrandUi(defaultPaymentMethodDetails)
                            }
                        }

                        // Only the first entry counts. Example: [null, card] gives false even
                        // though a card exists, and a first bank account gives true even when a
                        // later card is the default.
                        val hasPaymentMethod = firstPaymentMethod?.onPaymentCard?.id != null ||
                            firstPaymentMethod?.onBankAccount?.id != null
                        // isRewardsInfoError is set to true right after the fetch, so later
                        // Success emissions skip fetching until the rewards SUCCESS branch, with a
                        // default method present, resets it to false.
                        if (hasPaymentMethod && !rewardsCardFragment.isRewardsInfoError) {
                            rewardsCardFragment.fetchRewardsInfo()
                            rewardsCardFragment.isRewardsInfoError = true
                        }
                        rewardsCardFragment.hasDefaultPaymentMethod = hasPaymentMethod
                    }
                    else {
                        // An empty list clears hasDefaultPaymentMethod, which then stops the
                        // rewards SUCCESS branch from resetting the error flag.
                        rewardsCardFragment.hasDefaultPaymentMethod = false
                    }

                    // The tabs are set up for both empty and non-empty lists, but only while the
                    // wallet is shown.
                    if (rewardsCardFragment.isDigitalWalletShown) {
                        rewardsCardFragment.setupCouponTabs()
                    }
                }
            }
        }
    }
}
