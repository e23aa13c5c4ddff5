/*
 * Turns values pushed from the checkout view model into updates of the checkout summary views, and
 * records analytics for order-detail toggles and order failures. One class acts as a one-argument
 * function, and the case index given at construction decides how the argument is cast and which
 * views it changes. The service-method case does most of the setup. It rebuilds the service, time
 * slot, delivery and locker sections, and it registers further observers and listeners, including
 * new instances of this class for the phone-number cases. Each instance keeps the lifecycle owner
 * it last registered against, so a repeated bind within one view lifecycle does not add a
 * duplicate observer.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.LambdaDispatcher
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.CartDataHelper.CartData
import com.welvozo.squishedpea.checkout.helper.CheckoutAnalyticsHelper
import com.welvozo.squishedpea.checkout.helper.Ecommerce
import com.welvozo.squishedpea.checkout.helper.ErrorPlaceOrder
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.databinding.FragmentCheckoutSummaryBinding
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.hideView
import com.welvozo.squishedpea.utils.nullSafeString
import com.welvozo.squishedpea.utils.extension.expandAbbreviations
import com.welvozo.squishedpea.utils.extension.formatAmount
import com.welvozo.squishedpea.utils.extension.formatSnapAmount
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

/**
 * The primary constructor is private, so callers go through one of the two secondary constructors.
 * Each instance handles one kind of value for its whole life, fixed by caseIndex, and is handed to
 * observe or to view listeners as a plain function.
 */
class CheckoutSummaryCallback private constructor(
    private val caseIndex: Int,
    private val binding: FragmentCheckoutSummaryBinding,
    private val fragment: CheckoutSummaryFragment
) : Function1<Any?, Unit> {
    /**
     * Holds the view lifecycle owner that the deliveryDetails observer was last registered for.
     * While it equals the current viewLifecycleOwner, later service-method binds skip
     * registration. The guard applies only to this instance.
     */
    private var deliveryObserverOwner: LifecycleOwner? = null
    /**
     * Plays the same role as deliveryObserverOwner, but for the phoneNumber observer registered
     * when a locker option is bound.
     */
    private var phoneObserverOwner: LifecycleOwner? = null

    /**
     * Casts p1 to the type that the current caseIndex expects. A value of any other type throws
     * ClassCastException from the cast.
     */
    override fun invoke(p1: Any?) {
        // Index 15, and any index not listed, falls to the else branch, which treats p1 as a phone
        // number.
        when (caseIndex) {
            0 -> {
                // A null list leaves the cart items view untouched.
                val data = p1 as List<CartData.LineItem>?

                data?.let {
                    with(binding.checkoutCartItemsView) {
                        setCartItems(data)
                        // Reads the flag's current value once, at the moment the items are set. A
                        // null flag skips applyCartItemsFlag, and a later change to the flag is
                        // not picked up by this branch.
                        fragment.getCheckoutViewModel().cartItemsFlag.value?.let { isCa ->
                            applyCartItemsFlag(isCa)
                        }
                    }
                }
                        Unit
            }

            1 -> {
                // True expands the pickup details section and false collapses it. The chevron icon
                // follows the same value.
                val isExpanded = p1 as Boolean

                with(binding) {
                    layoutPickupDetails.visibility =
                        if (isExpanded) View.VISIBLE else View.GONE
                    ivOrderDetailsChevron.setImageResource(
                        if (isExpanded) R.drawable.ic_chevron_up
                        else R.drawable.ic_chevron_down
                    )
                }

                // Logs a different action and link name depending on whether the section was just
                // opened or closed.
                if (isExpanded) {

                    AnalyticsHelper.logClick(
                        actionName = "expand order details",
                        linkName = "expand order details",
                        contentType = "order",
                        screenName = "Checkout"
                    )
                } else {
                    AnalyticsHelper.logClick(
                        actionName = "collapse order details",
                        linkName = "collapse order details",
                        contentType = "order",
                        screenName = "Checkout"
                    )
                }
                fragment.updatePickupDescription()
                // The announcement is posted only when the fragment has a pending update. The flag
                // is cleared first, so later toggles stay silent until it is set again. The suffix
                // is read from the visibility set just above: for example, an expanded section
                // gets the detail text followed by the expand announcement.
                if (fragment.hasPendingUpdate) {
                    fragment.hasPendingUpdate = false
                    AccessibilityHelper.postContentDescription(
                        binding.layoutPickupDetails,
                        binding.tvOrderDetail.text.nullSafeString() + if (binding.layoutPickupDetails.visibility == View.VISIBLE) fragment.getString(R.string.order_details_anounce_expand) else fragment.getString(R.string.order_details_anounce_collapse)
                    )
                }
                        Unit
            }

            2 -> {
                val state = p1 as CheckoutViewModel.AddDriverTipState

                with(binding.checkoutDriverTip) {
                    // While a tip is being added, the spinner replaces the quantity field.
                    // INVISIBLE keeps the field's space in the layout, so the layout does not
                    // shift.
                    progressBar.visibility =
                        if (state is CheckoutViewModel.AddDriverTipState.Adding) View.VISIBLE else View.GONE
                    etTipQty.visibility =
                        if (state is CheckoutViewModel.AddDriverTipState.Adding) View.INVISIBLE else View.VISIBLE
                    // Adding and idle states only change visibility. The error state also shows
                    // the view model's message in an alert.
                    if (state is CheckoutViewModel.AddDriverTipState.Error) {
                        fragment.showAlert(errorTxn = null, errorMessage = state.message)
                    }

                }
                        Unit
            }

            3 -> {
                val placeOrderState = p1 as CheckoutViewModel.PlaceOrderState

                // Placing locks the place-order button behind the spinner. Placed and Error both
                // hide the spinner again.
                when (placeOrderState) {
                    is CheckoutViewModel.PlaceOrderState.Placing -> {
                        with(binding) {
                            progressBar.visibility = View.VISIBLE
                            btnPlaceOrder.setButtonEnabled(false)
                        }
                    }

                    is CheckoutViewModel.PlaceOrderState.Placed -> {
                        // only navigate to the next screen after order state
                        // updates to the proper state

                        binding.progressBar.visibility = View.GONE

                        // A null checkbox value is passed to the confirmation screen as false.
                        val accessibilityForThirdParty : Boolean =
                            binding.checkoutServiceDetails.valueForAccessibleCheckbox ?: false

                        // INSTACART orders are handed to the view model with the order id and
                        // total. Every other service type navigates to the confirmation screen and
                        // sends purchase analytics. Both paths then remove the cached
                        // start-new-order entry.
                        if (placeOrderState.serviceType == ServiceType.INSTACART) {
                            fragment.getCheckoutViewModel().handlePartnerOrder(
                                placeOrderState.orderId,
                                placeOrderState.orderTotal.toFloat()
                            )
                        } else {
                            // The confirmation screen gets the total as a Float, plus the basket
                            // id, the entry point, the displayed payment method name, the gateway
                            // flag and the accessibility choice read above.
                            fragment.navigateWithDirections(
                                CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToCheckoutConfirmationFragment(
                                    placeOrderState.orderTotal.toFloat(),
                                    fragment.getCheckoutViewModel().basketId,
                                    fragment.getArgs().from,
                                    binding.checkoutPaymentMethod.tvPaymentMethodName.text.nullSafeString(),
                                    fragment.getArgs().isBothGatewaysEnabled,
                                    accessibilityForThirdParty
                                )
                            )
                            fragment.sendPurchaseAnalytics(
                                false,
                                placeOrderState.serviceType,
                                false,
                                false
                            )
                        }
                        fragment.memStore.cache.remove("StartNewOrderFromCartKey")
                    }

                    is CheckoutViewModel.PlaceOrderState.Error -> {
                        // Resetting this flag and re-enabling the button lets the user try placing
                        // the order again after the alert.
                        fragment.getCheckoutViewModel().isPlacingOrder = false

                        with(binding) {
                            progressBar.visibility = View.GONE
                            btnPlaceOrder.setButtonEnabled(true)
                        }

                        fragment.showAlert(
                            errorTxn = placeOrderState.errorTxn,
                            errorMessage = placeOrderState.errorMessage
                        )

                        var response = "${fragment.getString(R.string.error)}: ${placeOrderState.errorMessage}"

                        // The length test uses the raw message, but the cut applies to the
                        // prefixed response. The response is always longer than the message, so
                        // the substring bounds hold. For example, a 120-character message yields a
                        // response cut to its first 99 characters, prefix included.
                        response = if (placeOrderState.errorMessage.length > 99) {
                            response.substring(0, 99)
                        } else response

                        // A missing basket id becomes an empty string before the transaction id
                        // lookup, so the payload and event fields are never null.
                        val basketId = fragment.getCartViewModel().basketId ?: ""
                        val txnID = fragment.getCartViewModel().cartHelper.getTransactionId(basketId)
                        val siteLocation =
                            AnalyticsHelper.buildSiteLocation(screenName = ScreenName.OrderSummary)
                        // The service type is lowercased for the error payload and event map. The
                        // Ecommerce model below receives it without lowercasing.
                        val type =
                            fragment.getCheckoutViewModel().serviceMethod.value?.serviceType.nullSafeString()
                                .lowercase()
                        val storeId: String = fragment.getCartViewModel().storeNumber.value ?: ""

                        val errorPayload = ErrorPlaceOrder(
                            basketId = basketId,
                            txnID = txnID,
                            response = response,
                            siteLocation = siteLocation,
                            type = type,
                            storeId = storeId
                        )

                        // Sends the error as an ecommerce event map with no extra contexts. The
                        // same response and site location are then sent again through
                        // CheckoutAnalyticsHelper as an impression event.
                        AnalyticsHelper.logEvent(
                            event = mapOf(
                                "response" to response,
                                "action" to "purchase event error click",
                                "transaction_id" to txnID,
                                "type" to type,
                                "basket_id" to basketId,
                                "site_location" to siteLocation,
                                "store_number" to storeId,
                                "content_type" to "order"
                            ),
                            contexts = emptyList(),
                            jsonKey = "ecommerce"
                        )

                        // Ecommerce error analytics call
                        CheckoutAnalyticsHelper.logEcommerce(
                            ecommerceModel = Ecommerce(
                                context = "order",
                                basketId = fragment.getCheckoutViewModel().basketId,
                                txnId = fragment.getCartViewModel().cartHelper.getTransactionId(
                                    fragment.getCartViewModel().basketId ?: ""
                                ),
                                eventName = "purchase event error impression",
                                serviceType = fragment.getCheckoutViewModel().serviceMethod.value?.serviceType.nullSafeString(),
                                response = response,
                                siteLocation = AnalyticsHelper.buildSiteLocation(screenName = ScreenName.OrderSummary),
                                iden = fragment.getCheckoutViewModel().identity.value ?: ""
                            )
                        )
                    }
                }
                        Unit
            }

            4 -> {
                val data =
                    p1 as CartData.ServiceMethod?

                if (data == null) {
                    // A null service method ends this branch with an exception, so nothing below
                    // runs with a null value.
                    throw NoWhenBranchMatchedException()
                }

                data.let {

                    with(binding) {

                        checkoutServiceDetails.bindServiceMethod(it, fragment.ortecZipUtility)

                        // The totals adapter is told which locker option is active. It is then
                        // fully refreshed, because the change can affect any of its rows.
                        fragment.totalsRecyclerAdapter.isPickupSelected = it.isLockerPickup
                        fragment.totalsRecyclerAdapter.isDeliverySelected = it.isLockerDelivery
                        fragment.totalsRecyclerAdapter.notifyDataSetChanged()
                        binding.checkoutTimeSlot.setTimeSlot(it)

                        // With no time slot chosen, the back stack is popped to the cart screen,
                        // leaving the cart itself in place. The rest of this bind still runs
                        // against the current binding.
                        if (it.timeSlotId.isEmpty()) {
                            fragment.popBackStackTo(R.id.cartFragment, false)
                        }

                        // Delivery is detected by comparing the service type with a string
                        // resource, so the resource must match the value the view model supplies.
                        val isDelivery =
                            it.serviceType == fragment.getString(R.string.service_type_delivery)
                        checkoutDeliveryInstruction.visibility =
                            if (isDelivery)
                                View.VISIBLE
                            else View.GONE
                        pickupDetailDivider4.visibility =
                            if (isDelivery)
                                View.VISIBLE
                            else View.GONE
                        // The driver tip group is controlled by the navigation argument alone.
                        // Only its divider follows the delivery check.
                        groupDriverTip.visibility =
                            if (fragment.getArgs().isDriverTipEnabled)
                                View.VISIBLE
                            else View.GONE

                        driverTipDivider2.visibility =
                            if (isDelivery)
                                View.VISIBLE
                            else View.GONE

                        // Uses the fragment's nullable binding, so nothing here runs once that
                        // binding has been cleared. The order-source check ignores case.
                        fragment._binding?.let { binding ->
                            if (fragment.getCheckoutViewModel().orderSource.contains(
                                    "INSTACART",
                                    ignoreCase = true
                                )
                            ) {

                                // A failure to hide the checkout message is logged rather than
                                // thrown. The divider below is still made visible.
                                try {
                                    binding.tvCheckoutMessage.hideView()
                                } catch (e: IllegalStateException) {
                                    Timber.e(
                                        e,
                                        "IllegalStateException when updating instCartView in checkoutSummaryFragment"
                                    )
                                }
                                binding.checkoutMessageDivider.visibility =
                                    View.VISIBLE
                            }
                        }
                        // The order detail label is chosen by service type: pickup maps to the
                        // pickup label, delivery maps to the arriving label, and any other type
                        // gets an empty label.
                        val orderDetailMsg = when (it.serviceType) {
                            fragment.getString(R.string.service_type_pickup) -> fragment.getString(R.string.pickup)
                            fragment.getString(R.string.service_type_delivery) -> {
                                // One observer is registered on deliveryDetails per view
                                // lifecycle. It is bound to viewLifecycleOwner, so it is
                                // dropped when the view is destroyed.
                                if (deliveryObserverOwner != fragment.viewLifecycleOwner) {
                                    deliveryObserverOwner = fragment.viewLifecycleOwner
                                    fragment.getCheckoutViewModel().deliveryDetails
                                        .asFlow()
                                        .distinctUntilChanged(LambdaDispatcher(7))
                                        .asLiveData()
                                        .observe(fragment.viewLifecycleOwner,
                                            CheckoutSummaryUiUpdater(fragment = fragment, case = 7)
                                        )
                                }
                                fragment.getString(R.string.arriving)
                            }

                            else -> ""
                        }
                        tvOrderDetail.text = orderDetailMsg
                        // Runs after the label text is set, so the pickup description is built
                        // from the new label.
                        fragment.updatePickupDescription()

                        fragment._binding?.checkoutDeliveryInstruction?.setInstructionTexts(
                            fragment.getString(R.string.delivery_hint),
                            fragment.getString(R.string.start_new_order_max_character_message)
                        )
                        // Clears any error left on the delivery instructions field from an earlier
                        // bind.
                        fragment._binding?.checkoutDeliveryInstruction?.deliveryInstructionsTextInputLayout?.apply {
                            if (error != null) {
                                error = null
                            }
                        }
                        // Re-evaluates the place-order button after the service method,
                        // instructions and locker state have changed.
                        fragment.updatePlaceOrderButton()

                        // Update visibility of Locker Layout
                        // visible only if LockerPickup or LockerDelivery is selected
                        if (it.isLockerPickup == true || it.isLockerDelivery == true) {
                            clLockerPickup.visibility = View.VISIBLE
                            // Update Phone number
                            fragment.getCheckoutViewModel()
                                .loadCommunications(CommunicationInput.ALL)
                            // The phone validator (index 14) is set again on every locker bind;
                            // the phone observer (index 15) is registered once per view lifecycle.
                            fragment._binding?.let { binding ->
                                binding.etPhoneNumber.setValidNumberListener(
                                    CheckoutSummaryCallback(
                                        fragment,
                                        binding,
                                        14
                                    )
                                )
                                // The phone observer is created with the other constructor
                                // argument order. Both orders build the same kind of instance.
                                if (phoneObserverOwner != fragment.viewLifecycleOwner) {
                                    phoneObserverOwner = fragment.viewLifecycleOwner
                                    fragment.getCheckoutViewModel().phoneNumber.observe(
                                        fragment.viewLifecycleOwner,
                                        CheckoutSummaryCallback(
                                            binding,
                                            fragment,
                                            15
                                        )
                                    )
                                }

                                // Sets the editor action handling for the phone field each time
                                // the locker section is bound.
                                binding.etPhoneNumber.setOnEditorActionListener(
                                    CheckoutSummaryEditorActionListener(0, fragment)
                                )

                                // AccessibleLocker
                                binding.checkoutServiceDetails.setOnAccessibleLockerClick(
                                    CheckoutSummaryUiUpdater(fragment = fragment, case = 8)
                                )
                            }
                        } else {
                            clLockerPickup.visibility = View.GONE
                        }
                    }
                }
                        Unit
            }

            5 -> {
                val adjustments = p1 as GetPromoCodeForCurrentOrderQuery.Adjustment
                // Only an adjustment marked applied updates the promo text and hides the spinner.
                // A null or false isApplied leaves the views as they are.
                adjustments.isApplied?.let {
                    if (it) {
                        // A null code is shown as an empty promo code.
                        fragment.updatePromoText(adjustments.code ?: "")
                        binding.progressBar.visibility = View.GONE
                    }
                }
                        Unit
            }

            6 -> {
                val promoCodeState = p1 as CheckoutViewModel.PromoCodeState

                // Applying shows the spinner. Applied writes the code into the title and hides the
                // spinner. Error shows an alert and hides the spinner.
                when (promoCodeState) {
                    is CheckoutViewModel.PromoCodeState.Applying -> {
                        with(binding) {
                            progressBar.visibility = View.VISIBLE
                        }
                    }

                    is CheckoutViewModel.PromoCodeState.Applied -> {
                        with(binding) {

                            checkoutPromoCode.tvPromoCodeTitle.text = fragment.getString(
                                R.string.promo_code_apply_title,
                                promoCodeState.promoCode
                            )
                            progressBar.visibility = View.GONE
                        }
                    }

                    is CheckoutViewModel.PromoCodeState.Error -> {
                        fragment.showAlert(errorTxn = null, errorMessage = promoCodeState.message)
                        binding.progressBar.visibility = View.GONE
                    }
                }
                        Unit
            }

            7 -> {
                val giftCardBalance = p1 as Double

                with(binding.checkoutPaymentMethodGiftCard) {
                    tvCheckoutGiftName.text = fragment.getString(
                        R.string.gift_card_value,
                        giftCardBalance.nullSafeString()
                    )
                    // A balance of zero or less hides the gift card line. Its text is still set
                    // first.
                    tvCheckoutGiftName.visibility = if (giftCardBalance > 0) View.VISIBLE else View.GONE
                }
                        Unit
            }

            8 -> {
                val cardsState = p1 as CheckoutViewModel.AppliedGiftCardsState

                // Any state other than success hides the gift card line.
                binding.checkoutPaymentMethodGiftCard.tvCheckoutGiftName.visibility =
                    if (cardsState is CheckoutViewModel.AppliedGiftCardsState.AppliedGiftCardsSuccess) View.VISIBLE else View.GONE

                if (cardsState is CheckoutViewModel.AppliedGiftCardsState.AppliedGiftCardsSuccess) {
                    // Null cards count as zero. For example, amounts 5.0, null and 2.5 sum to 7.5
                    // before formatting.
                    val summaryTotal = cardsState.giftCards.sumOf { it?.amount ?: 0.0 }
                    binding.checkoutPaymentMethodGiftCard.tvCheckoutGiftName.text = fragment.getString(
                        R.string.gift_card_value,
                        summaryTotal.formatAmount()
                    )
                }
                        Unit
            }

            9 -> {
                // A null savings value leaves the totals views unchanged.
                val totalSavings = p1 as Double?

                totalSavings?.let {
                    with(binding) {
                        cartTotals.layoutEstimatedSavings.visibility = if (totalSavings > 0) View.VISIBLE else View.GONE
                        cartTotals.tvSavingsAmount.text = fragment.getString(
                            R.string.total_savings,
                            totalSavings
                        )
                        fragment._binding?.let { binding ->
                            binding.cartTotals.takeIf {
                                totalSavings > 0 && fragment.getArgs().expiringAmount.isNotEmpty() &&
                                    fragment.getArgs().expiringAmount.toDouble() > 0
                            }?.apply {

                                ivExclamationAlert.visibility = View.VISIBLE
                                tvSavingsAmount.setTextColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.red
                                    )
                                )
                                tvExpiringDisclaimer.visibility = View.VISIBLE
                                // The disclaimer embeds the expiring label from the navigation
                                // arguments, lowercased.
                                tvExpiringDisclaimer.text = fragment.getString(
                                    R.string.pre_tax_disclaimer,
                                    fragment.getArgs().expiringLabel.lowercase()
                                )
                            }
                        }
                    }
                }
                        Unit
            }

            10 -> {
                val totalAmount = p1 as Double?

                totalAmount?.let {
                    // A null total leaves the total view unchanged.
                    val totalText = fragment.getString(
                        R.string.total_amount,
                        it
                    )
                    with(binding.cartTotals.tvTotalAmount) {
                        text = totalText

                        // Screen readers get the same total text with its abbreviations expanded.
                        contentDescription = totalText.expandAbbreviations()
                    }
                }
                        Unit
            }

            11 -> {
                val snapCredit = p1 as Double?

                snapCredit?.let {
                    // Only a positive credit marks the order status view model as having SNAP
                    // credit and switches the SNAP section to show the amount. Zero or null
                    // changes nothing.
                    if (it > 0) {
                        fragment.getOrderStatusViewModel().hasSnapCredit = true
                        val areBothGatewayInstacartEnabled = fragment.getArgs().isBothGatewaysEnabled

                        binding.checkoutPaymentMethodSnap.let {
                            // When both gateways are enabled, the promo icon is swapped for the
                            // change-amount control.
                            if (areBothGatewayInstacartEnabled) {
                                it.ivCheckoutPromoIcon.visibility = View.GONE
                                it.tvSnapAmountChange.visibility = View.VISIBLE
                            }
                            it.tvSnapTitle.text = fragment.getString(R.string.snap_credit_amount_summary_title_v2)
                            it.tvCheckoutSnapName.visibility = View.GONE
                            with(it.tvCheckoutSnapAmount) {
                                visibility = View.VISIBLE
                                text =
                                    fragment.getString(
                                        R.string.snap_credit_checkout_value,
                                        snapCredit.formatSnapAmount()
                                    )
                            }
                        }
                    }
                }
                        Unit
            }

            12 -> {
                val enterInstructs = p1 as Boolean

                with(binding.checkoutPaymentMethodSnap) {
                    // True shows the SNAP name line with the instructions title. False hides the
                    // line and shows the information title.
                    tvCheckoutSnapName.visibility = if (enterInstructs)
                        View.VISIBLE else View.GONE
                    tvSnapTitle.text =
                        if (enterInstructs)
                            fragment.getString(R.string.snap_credit_instructions)
                        else
                            fragment.getString(R.string.information_about_snap)
                }
                        Unit
            }

            13 -> {
                val estimatedTotal = p1 as Double?

                with(binding.cartTotals) {
                    // The short estimated total label is hidden in favour of the full estimated
                    // total layout, whatever value arrives.
                    tvEstTotal.visibility = View.GONE
                    layoutEstimatedTotal.visibility = View.VISIBLE
                    tvEstimatedTotalAmount.text = fragment.getString(R.string.estimated_total, estimatedTotal)
                }
                        Unit
            }

            14 -> {
                val isPhoneNumberValid = p1 as Boolean

                with(binding.layoutPhoneNumber) {
                    // A valid number clears any existing error. An invalid one shows the phone
                    // error.
                    if (isPhoneNumberValid) {
                        if (error != null) {
                            error = null
                        }
                    } else {
                        error = fragment.getString(R.string.phone_error)
                    }
                    // Runs after either outcome, so the place-order button always reflects the
                    // latest validity.
                    fragment.updatePlaceOrderButton()
                }
                        Unit
            }

            else -> {
                // Fills the phone field with the observed number, which may be null. It then
                // copies the order's accessibility flag into the service details checkbox when
                // both the order and the flag are present.
                val phoneNumber = p1 as String?
                binding.etPhoneNumber.setText(phoneNumber)
                fragment.getCheckoutViewModel().order?.let { accessible ->
                    accessible.isAccessible?.let { isAccessible ->
                        binding.checkoutServiceDetails.valueForAccessibleCheckbox = isAccessible
                    }
                }
                        Unit
            }
        }
    }

    /**
     * Both secondary constructors take the same three values in different orders and delegate to
     * the private primary constructor. Callers can use either order.
     */
    constructor(fragment: CheckoutSummaryFragment, binding: FragmentCheckoutSummaryBinding, caseIndex: Int):
            this(caseIndex,binding,fragment)

    constructor(binding: FragmentCheckoutSummaryBinding, fragment: CheckoutSummaryFragment, caseIndex: Int):
            this(caseIndex,binding,fragment)
}
