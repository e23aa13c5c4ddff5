/*
 * Routes one-argument callbacks and observed values for the checkout summary screen, with option
 * choosing the branch and p1 cast to the type that branch expects. The branches read and write the
 * fragment's binding, its checkout and cart view models, its navigation arguments and its remote
 * config. Most branches skip their view work when the binding is null, and several call
 * requireContext or getString, so the fragment must be attached. The branches cover the EBT deep
 * link after adding a card, the total disclaimer, the payment method row, the totals list, address
 * validation results, FlyBuy navigation, sticky button wiring, driver tip updates with analytics,
 * and the ADA locker toggle.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.utils.CartUtil
import com.welvozo.squishedpea.checkout.helper.Ecommerce
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.common.cms.data.model.CMSResourceBundleData
import com.welvozo.squishedpea.customviews.buttons.CartCheckoutStickyButtonClickListenerHelper
import com.welvozo.squishedpea.timeslot.viewmodal.ValidateDeliveryAddressState
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.formatAmountDescription
import com.welvozo.squishedpea.utils.extension.toAmountString
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.orEmptyString
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import java.util.Locale

/**
 * One-argument callbacks and observers of [CheckoutSummaryFragment]; [option] selects which one runs.
 */
class CheckoutSummaryUiUpdater(
    val fragment: CheckoutSummaryFragment,
    val option: Int,
) : (Any?) -> Unit {

    /**
     * No branch checks p1's type before casting, so a value of the wrong type throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (option) {
            0 -> {
                // Only the add-EBT-card success event is handled here. Any other string does
                // nothing, and a null p1 throws on the non-null cast.
                when (p1 as String) {
                    "ADD_EBT_CARD_SUCCESS" -> {
                        val orderSummary = fragment.cartViewModel.cartDataHelper.orderSummary

                        // A missing order summary or EBT subtotal counts as 0.0, so the SNAP
                        // benefit deep link opens only when part of the order is EBT-eligible.
                        if ((orderSummary?.ebtSubtotalPrice ?: 0.0) > 0.0) {
                            val ebtIssuerStateCode = fragment.orderStatusViewModel.isEbtFlow
                            // If orderTotal or ebtAmount has no value yet, the order total goes to
                            // the link as null, and the EBT amount becomes an empty string through
                            // orEmptyString.
                            val orderTotal = fragment.checkoutViewModel.orderTotal.value?.toAmountString()
                            val ebtAmount = fragment.checkoutViewModel.ebtAmount.value?.toAmountString()
                            fragment.navigateToUri(
                                DeeplinkConstant.applySnapBenefitUriDefaults(
                                    10,
                                    orderTotal,
                                    ebtAmount.orEmptyString(),
                                    ebtIssuerStateCode,
                                    false,
                                    false
                                ),
                                null
                            )
                        }
                    }
                }
            }

            1 -> {
                // The nullable cast accepts null. The bundle, null or not, is still split by
                // service type, and the binding check only skips the work once the view is gone.
                val data = p1 as CMSResourceBundleData?
                fragment._binding?.let { binding ->
                    val htmlList = CartUtil.splitBundleText(
                        data,
                        fragment.cartViewModel.getServiceType()
                    )
                    // The pieces produced by splitBundleText are bound into the estimated-total
                    // disclaimer, with the payment method heading string as the last argument.
                    CartUtil.bindHtmlText(
                        fragment,
                        binding.totals.tvEstimatedTotalDisclaimer,
                        htmlList,
                        fragment.getString(R.string.checkout_payment_method_heading)
                    )
                }
            }
            // A null state or null details skips the whole branch, including the
            // onPaymentMethodBound call at its end.
            2 -> {
                (p1 as CheckoutViewModel.PaymentState.Method?)?.details?.let { details ->
                    fragment._binding?.paymentMethod?.let { paymentLayout ->
                        paymentLayout.tvPrimaryPayment.setVisibility(View.GONE)
                        // The remote config flag picks the layout. When it is on, the separate
                        // card-type image and the payment method icon are shown and the card icon
                        // is hidden. When it is off, the payment method icon is hidden and the
                        // card icon is shown for non-PEP methods.
                        val featureRemoveCardMandate = fragment.remoteConfig.featureRemoveCardMandate
                        val issuerName = details.issuerName
                        val typeName = details.paymentMethod
                        val isExpired = details.isExpired
                        val isInvalid = details.isInvalid
                        val cardNumber = details.cardNumber
                        val issuer = details.issuer
                        val type = details.cardType
                        val paymentMethodIcon = paymentLayout.ivCheckout
                        val cardIcon = paymentLayout.ivCheckoutCardIcon
                        val statusIcon = paymentLayout.ivCheckoutCardExpiredIcon
                        val needsActionText = paymentLayout.tvCheckoutCardExpired
                        val paymentMethodText = paymentLayout.tvPaymentMethod
                        if (featureRemoveCardMandate){
                            cardIcon.setVisibility(View.GONE)
                            val cardDetails = paymentLayout.ivCardType
                            cardDetails.setVisibility(View.VISIBLE)
                            paymentMethodIcon.setVisibility(View.VISIBLE)
                            // A non-empty card type marks a saved card. Otherwise PEP is tried,
                            // and any remaining method falls to the last branch.
                            if (type.isNotEmpty()) {
                                // saved card
                                if (issuer.isNotEmpty()) {
                                    // The text holds the issuer, the type and the last five
                                    // characters of the card number. takeLast returns the whole
                                    // string when it has fewer than five characters.
                                    paymentMethodText.text =
                                        fragment.getString(R.string.cash_icon_text_from_checkout,
                                            issuer, type, cardNumber.takeLast(5))
                                } else {
                                    paymentMethodText.text =
                                        fragment.getString(R.string.cash_sub_text_from_checkout,
                                            type, cardNumber.takeLast(5))
                                }
                                when {
                                    // The invalid check comes before the expired check, so a card
                                    // that is both shows the invalid text, and only the invalid
                                    // case disables checkout.
                                    isInvalid -> {
                                        // No branch of this method sets the button back to
                                        // enabled.
                                        fragment._binding?.checkoutButton?.setButtonEnabled(false)
                                        paymentMethodText.setTextColor(fragment.requireContext().getColor(R.color.red))
                                        needsActionText.setVisibility(View.VISIBLE)
                                        needsActionText.setText(fragment.getString(R.string.card_invalid_Text))
                                        statusIcon.setVisibility(View.GONE)
                                    }
                                    isExpired -> {
                                        paymentMethodText.setTextColor(fragment.requireContext().getColor(R.color.red))
                                        needsActionText.setVisibility(View.VISIBLE)
                                        needsActionText.setText(fragment.getString(R.string.card_expire_Text))
                                        statusIcon.setVisibility(View.GONE)
                                    }
                                    else -> {
                                        // A valid card resets the text to the normal grey and
                                        // hides both the status icon and the needs-action text.
                                        paymentMethodText.setTextColor(fragment.requireContext().getColor(R.color.greyColor9))
                                        statusIcon.setVisibility(View.GONE)
                                        needsActionText.setVisibility(View.GONE)
                                    }
                                }
                                // Only these four type codes set an image. Any other code leaves
                                // cardDetails showing whatever image it already had.
                                when (type) {
                                    "AMEX" ->
                                        cardDetails.setImageResource(R.drawable.ic_amex_card_icon)
                                    "VISA" ->
                                        cardDetails.setImageResource(R.drawable.ic_visa_card_icon)
                                    "MC" ->
                                        cardDetails.setImageResource(R.drawable.ic_mastercard_card_icon)
                                    "DISC" ->
                                        cardDetails.setImageResource(R.drawable.ic_discover_card_icon)
                                }
                            } else if (typeName == PaymentMethod.PEP) {
                                // PEP card
                                paymentMethodText.text = fragment.getString(
                                    R.string.cash_sub_text_from_checkout,
                                    issuerName,
                                    cardNumber.takeLast(5)
                                )
                                // On the PEP path the issuer name takes the place the card type
                                // has in the saved-card text. The text color and the needs-action
                                // views are left as they were.
                                cardDetails.setImageResource(R.drawable.ic_pep_plus_card_icon)
                                Unit.orEmptyString()
                            }else{
                                // other payment methods
                                cardDetails.setVisibility(View.GONE)
                                // Other methods hide the card image and the earning text, and show
                                // the label in the normal grey.
                                paymentLayout.tvEarning.setVisibility(View.GONE)
                                paymentMethodText.setTextColor(fragment.requireContext().getColor(R.color.greyColor9))
                                statusIcon.setVisibility(View.GONE)
                            }
                        }else{
                            paymentMethodIcon.setVisibility(View.GONE)
                            // PEP is checked first here because this path does not check whether
                            // the card type is empty.
                            if (typeName == PaymentMethod.PEP) {

                                paymentMethodText.text = fragment.getString(
                                    R.string.cash_sub_text_from_checkout,
                                    issuerName,
                                    cardNumber.takeLast(5)
                                )
                            } else {
                                // Every non-PEP method, saved card or not, gets the issuer/type
                                // text. When the type is empty, the text is built with an empty
                                // type.
                                paymentMethodText.text = when {
                                    issuer.isNotEmpty() ->
                                        fragment.getString(R.string.cash_icon_text_from_checkout,
                                            issuer, type, cardNumber.takeLast(5))
                                    else -> fragment.getString(R.string.cash_sub_text_from_checkout,
                                        type, cardNumber.takeLast(5))
                                }
                                when {
                                    // Same order as the flag-on path: invalid wins over expired
                                    // and is the only case that disables the checkout button.
                                    isInvalid -> {
                                        fragment._binding?.checkoutButton?.setButtonEnabled(false)

                                        paymentMethodText.setTextColor(fragment.requireContext().getColor(R.color.red))

                                        needsActionText.setVisibility(View.VISIBLE)
                                        needsActionText.setText(fragment.getString(R.string.card_invalid_Text))
                                        cardIcon.setVisibility(View.VISIBLE)
                                        statusIcon.setVisibility(View.GONE)
                                    }
                                    isExpired -> {
                                        paymentMethodText.setTextColor(fragment.requireContext().getColor(R.color.red))
                                        needsActionText.setVisibility(View.VISIBLE)
                                        needsActionText.setText(fragment.getString(R.string.card_expire_Text))
                                        cardIcon.setVisibility(View.VISIBLE)
                                        statusIcon.setVisibility(View.GONE)
                                    }
                                    else -> {
                                        paymentMethodText.setTextColor(fragment.requireContext().getColor(R.color.greyColor9))
                                        needsActionText.setVisibility(View.GONE)
                                        // The needs-action text is also cleared here, which the
                                        // flag-on path does not do.
                                        needsActionText.setText("")
                                        cardIcon.setVisibility(View.VISIBLE)
                                        statusIcon.setVisibility(View.GONE)
                                    }
                                }
                            }
                        }
                    }

                    // Runs for any non-null details, even when the binding is null and no view was
                    // updated.
                    fragment.checkoutViewModel.onPaymentMethodBound()
                }
            }

            3 -> {
                (p1 as List<*>?)?.let { listState ->
                    val adapter = fragment.totalsRecyclerAdapter
                    // A missing promo adjustment is passed as an empty code. The list goes to the
                    // adapter as List<*> without its element type being checked.
                    val promoCode = fragment.checkoutViewModel.promoCodeAdjustment.value?.code
                    adapter.updateItems(
                        promoCode ?: "",
                        listState
                    )
                }
            }

            4 -> {
                // A null state, or any state other than Error and Success, falls into the empty
                // else and changes nothing.
                when (val productStatusResponse =
                    p1 as ValidateDeliveryAddressState?) {
                    is ValidateDeliveryAddressState.Error -> {
                        fragment._binding?.loadingView?.setVisibility(View.GONE)
                        val title = fragment.getString(R.string.something_wrong)
                        val errorReason =
                            productStatusResponse.message.ifEmpty { fragment.getString(R.string.error_server) }
                        fragment.showAlert(title, errorReason)
                    }

                    ValidateDeliveryAddressState.Success -> {
                        fragment._binding?.loadingView?.setVisibility(View.GONE)
                        // Only success moves checkout forward, after the loading view is hidden.
                        fragment.updateCheckoutState()
                    }

                    else -> {}
                }
            }

            5->{
                // Non-null cast. The state's value() supplies the order total passed to the FlyBuy
                // screen, whether the state is Enabled or not.
                val flyBuyCheckoutState = p1 as CheckoutViewModel.StoreFlyBuyEnabledState
                fragment._binding?.let { binding ->
                    val isAdaAccessibleLockerChecked = binding.cbAdaLocker.valueForAccessibleCheckbox ?: false
                    val isFlyBuyEnabledStore = flyBuyCheckoutState is CheckoutViewModel.StoreFlyBuyEnabledState.Enabled
                    val storeId =
                        fragment.checkoutViewModel.serviceMethod.value?.storeId ?: ""
                    val from = fragment.args.from
                    // The payment label is forwarded as it is currently displayed, so it carries
                    // whatever text the option 2 branch last set.
                    val paymentMethod = binding.paymentMethod.tvPaymentMethod.text.orEmptyString()
                    val isMultiOrderUpdate = fragment.args.flyBuyFlag
                    val orderTotalAmount = flyBuyCheckoutState.value()
                    // Missing store id and store number become empty strings in the arguments, not
                    // nulls.
                    val storeNumber = fragment.checkoutViewModel.storeNumber.value
                    val directions =
                        CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToFlyBuyCheckoutFragment(
                            isFlyBuyEnabledStore,
                            storeId,
                            orderTotalAmount,
                            storeNumber ?: "",
                            from,
                            paymentMethod,
                            isMultiOrderUpdate,
                            isAdaAccessibleLockerChecked,
                        )
                    // Purchase analytics are sent after navigation. They use the same Enabled test
                    // and the current service method's locker flags, which are null when no
                    // service method is set.
                    fragment.navigateWithDirections(directions)
                    fragment.sendPurchaseAnalytics(
                        flyBuyCheckoutState is CheckoutViewModel.StoreFlyBuyEnabledState.Enabled,
                        fragment.cartViewModel.getServiceType(),
                        fragment.checkoutViewModel.serviceMethod.value?.isLockerPickup,
                        fragment.checkoutViewModel.serviceMethod.value?.isAdaLocker
                    )
                }
            }
            6->{
                // The primary and secondary clicks are wired to CheckoutSummaryAction options 5
                // and 6. Both are replaced each time this runs.
                val clickListenerHelper = p1 as CartCheckoutStickyButtonClickListenerHelper
                clickListenerHelper.onPrimaryClick = CheckoutSummaryAction(fragment, 5)
                clickListenerHelper.onSecondaryClick = CheckoutSummaryAction(fragment, 6)
            }
            7->{
                // A null tip skips onDriverTipUpdated, but the views below are still updated with
                // 0.0.
                val tip = p1 as Double?
                if (tip != null) {

                    fragment.checkoutViewModel.onDriverTipUpdated()

                }

                val tipAmount = tip ?: 0.0
                fragment._binding?.driverTip?.let { view ->

                    if (fragment.checkoutViewModel.driverTipResult.isEmpty()) {
                        fragment.checkoutViewModel.driverTipResult =
                            fragment.getString(R.string.checkout_order_delivery_tip)
                    }
                    // The displayed amount and the analytics number both come from tipAmount, so a
                    // null tip is shown and logged as 0.0.
                    view.tvTipAmount.setText(
                        fragment.getString(
                            R.string.checkout_order_amount,
                            RewardsUtils.formatAmount(tipAmount)
                        )
                    )
                    val tipResult =
                        fragment.checkoutViewModel.driverTipResult

                    val orderType = fragment.getString(R.string.delivery_text)
                    val basketId = fragment.checkoutViewModel.basketId
                    // A null order number is looked up as an empty string.
                    val transactionId = fragment.cartViewModel.cartDataHelper.getTransactionId(
                        fragment.cartViewModel.orderNumber ?: ""
                    )

                    val action = fragment.getString(R.string.add_to_cart_action_text)
                    val value = fragment.getString(R.string.phonenumber_verification)
                        .lowercase(Locale.ROOT)
                    val storeNumber = fragment.checkoutViewModel.storeNumber.value ?: ""
                    val siteLocation =
                        fragment.getString(R.string.checkout_approved_result)
                    // Only result and numDeliveryTip are read back from this Ecommerce object. The
                    // other event values are written straight from the local variables.
                    val ecommerce =
                        Ecommerce(
                            contentType = orderType,
                            basketId = basketId,
                            transactionId = transactionId,
                            action = action,
                            type = value,
                            siteLocation = siteLocation,
                            storeNumber = storeNumber,
                            result = tipResult,
                            numDeliveryTip = tipAmount
                        )

                    // Logged as an ecommerce event with an empty second list, once per call
                    // whenever the driver tip view exists.
                    AnalyticsHelper.logEvent(
                        mapOf(
                            Pair("content_type", orderType),
                            Pair("basket_id", basketId),
                            Pair("transaction_id", transactionId),
                            Pair("action", action),
                            Pair("type", value),
                            Pair("site_location", siteLocation),
                            Pair("store_number", storeNumber),
                            Pair("result", ecommerce.result),
                            Pair("num_delivery_tip", ecommerce.numDeliveryTip)
                        ),
                        emptyList(),
                        "ecommerce"
                    )
                }

                // The tip field is rewritten with a leading dollar sign followed by the formatted
                // amount.
                fragment._binding?.driverTip?.etTip?.let { editText ->
                    editText.setText("\$" + RewardsUtils.formatAmount(tipAmount))
                    // Moves the cursor to the end of the new text so that further typing appends
                    // after the amount.
                    editText.setSelection(editText.text.toString().length)
                    // The accessibility description is built from the same tipAmount, so it
                    // matches the text just set.
                    AccessibilityHelper.setEditTextAccessibilityDelegate(
                        editText,
                        editText.formatAmountDescription(R.string.a_edit_text_default_hint, tipAmount)
                    )
                }
            }
            else ->{
                // Every option not listed above treats p1 as a non-null Boolean from the ADA
                // locker checkbox.
                val isSelected = p1 as Boolean
                // The view model receives the choice as the string "true" or "false".
                fragment.checkoutViewModel.updateAdaLocker(isSelected.toString())
                val checkedText = if (isSelected)
                    "checked ADA locker"
                else
                    "unchecked ADA locker"
                // Click analytics use fixed modifier, page and cd50 labels, with the event name
                // set by the checked state.
                AnalyticsHelper.logClick(
                    _event = checkedText,
                    itemModifiers = "Use lower, ADA-accessible lockers",
                    pageLocation = "Checkout - Pickup Details",
                    cd50 = "order"
                )
            }
        }
    }
}
