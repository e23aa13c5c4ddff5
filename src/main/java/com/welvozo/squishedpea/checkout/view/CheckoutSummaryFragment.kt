/*
 * Drives the order summary screen of checkout, where a shopper reviews items, payment, tip, pickup
 * or delivery details and totals before placing the order. In onViewCreated the fragment wires
 * views to a CheckoutViewModel scoped to the checkout navigation graph, and observers push each
 * LiveData change into the binding. Many of those observers end in updatePlaceOrderButton, which
 * re-derives whether ordering is allowed from pickup and delivery-instruction errors. A tap on the
 * sticky button runs saveDeliveryAndPlaceOrder, and the placeOrderState observer reacts to the
 * outcome by navigating to the confirmation and logging a purchase, or by showing an alert. A
 * global layout listener and, on newer Android versions, a window insets listener hide the sticky
 * button while the keyboard is open.
 */
package com.welvozo.squishedpea.checkout.view

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.paris.extensions.style
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.utils.CartUtil
import com.welvozo.squishedpea.cart.view.adapter.CartTotalsRecyclerAdapter
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.checkout.helper.BeginPlaceOrder
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.databinding.FragmentCheckoutSummaryBinding
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.payment.view.isSnapEligible
import com.welvozo.squishedpea.rokt.RoktSdkHelper
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.getFormattedString
import com.welvozo.squishedpea.utils.extension.getStringFromView
import com.welvozo.squishedpea.utils.extension.navigateSafely
import com.welvozo.squishedpea.utils.extension.navigateToDeepLink
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.observeOnce
import com.welvozo.squishedpea.utils.extension.onNavigationResult
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import com.raltetia.roktsdk.Rokt
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

@ExperimentalCoroutinesApi
@FlowPreview
class CheckoutSummaryFragment :
    BaseFragment<FragmentCheckoutSummaryBinding>(FragmentCheckoutSummaryBinding::inflate) {

    /**
     * Filled by the injection in onAttach; every view model delegate below builds through it, so
     * none of them may be read before onAttach has run.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Assigned in onViewCreated when the totals list is set up; the cartAdjustments observer and
     * updatePromoText call submitTotals on it, so it must exist before either runs.
     */
    lateinit var totalsRecyclerAdapter: CartTotalsRecyclerAdapter

    @Inject
    lateinit var memStore: MemStore

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    /**
     * Assigned from the confirmation bottom sheet in onViewCreated; the cart total header's click
     * listener passes it to collapseBottomSheet.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Scoped to the nav_checkout_summary graph's back stack entry, so every destination inside
     * that graph shares this instance, and it lives as long as the graph stays on the back stack.
     */
    val checkoutViewModel: CheckoutViewModel by navGraphViewModels(
        R.id.nav_checkout_summary
    ) { daggerViewModelFactory }

    val args: CheckoutSummaryFragmentArgs by navArgs()

    /**
     * Shared with the activity; saveDeliveryAndPlaceOrder reads the tip amount from it.
     */
    val mainActivityViewModel: MainActivityViewModel by activityViewModels { daggerViewModelFactory }

    /**
     * Scoped to this fragment alone; trackPurchase and saveDeliveryAndPlaceOrder read store
     * number, fees and slot data from it.
     */
    val cartViewModel: CartViewModel by viewModels { daggerViewModelFactory }

    val orderStatusViewModel: OrderStatusViewModel by viewModels { daggerViewModelFactory }

    /**
     * Last keyboard state seen by globalLayoutListener, so the listener acts only when that state
     * flips rather than on every layout pass.
     */
    var isKeyboardVisible: Boolean = false

    var isPurchaseTracked: Boolean = false

    /** Set when the summary asked for the order again after a change (CheckoutClickListener case 1). */
    var hasPendingUpdate: Boolean = false

    private val retryClickListener = View.OnClickListener {
        checkoutViewModel.fetchCartTotals()
    }

    // Hides the sticky button while the keyboard is shown and restores it once the keyboard closes
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The compat insets API lets this check work on every API level; with no view attached,
        // insets are null and the keyboard counts as hidden.
        val insets = view?.let { ViewCompat.getRootWindowInsets(it.rootView) }
        val isImeVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (isImeVisible != isKeyboardVisible) {
            isKeyboardVisible = isImeVisible
            if (isImeVisible) {
                _binding?.checkoutStickyButton?.visibility = View.GONE
            } else {
                // The button returns only after a 100 ms delay in the fragment's lifecycleScope,
                // and _binding is read after the delay, so nothing is touched if the view is gone
                // by then.
                lifecycleScope.launch {
                    delay(100)
                    _binding?.checkoutStickyButton?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the negative button carries the given text; a tap dismisses the dialog.
     */
    fun showConfirmDialog(title: String?, message: String?, buttonText: String?) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setNegativeButton(buttonText) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(null as CharSequence?) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The three flags matter only when serviceType is ServiceType.P, where they are passed on to
     * CartUtil.getPickupLabel; the placeOrderState observer calls this with false, the state's
     * service type, false and false.
     */
    fun trackPurchase(
        orderTypeFlag: Boolean,
        serviceType: ServiceType?,
        isPrimaryOption: Boolean?,
        isSecondaryOption: Boolean?
    ) {
        val cartItems = checkoutViewModel.cartItems.value
        // Nothing is logged without cart items or for a positive-balance order, so a
        // balance-clearing order never produces a purchase event.
        if (cartItems != null && !args.isPositiveBalance) {
            // The arguments are positional; their order must match BeginPlaceOrder's constructor,
            // and the map below reads them back by property name.
            val order = BeginPlaceOrder(
                checkoutViewModel.orderTotal.value ?: 0.0,
                cartViewModel.storeNumber.value.orEmpty(),
                checkoutViewModel.promoCodeAdjustment.value?.couponCode.orEmpty(),
                cartViewModel.shippingFee,
                cartViewModel.tax,
                cartViewModel.driverTip,
                cartViewModel.cartHelper.getTransactionId(cartViewModel.basketId.orEmpty()),
                cartViewModel.basketId.orEmpty(),
                if (args.isCartLevelSubstitution) "cart level - on" else "cart level - off",
                if (serviceType == ServiceType.P) {
                    CartUtil.getPickupLabel(orderTypeFlag, serviceType, isPrimaryOption, isSecondaryOption)
                } else {
                    cartViewModel.serviceTypeHelper.getServiceTypeName()
                },
                DateTimeFormatter.toEpochMillis(cartViewModel.selectedSlot?.startTime.orEmpty()),
                if (orderStatusViewModel.isEbtOrder) {
                    "ebt"
                } else {
                    checkoutViewModel.selectedPaymentMethod?.paymentMethod.toStringOrEmpty()
                        .lowercase(Locale.ROOT)
                }
            )
            val storeNumber = cartViewModel.storeNumber.value.orEmpty()

            // mapIndexedNotNull skips null rows but keeps each surviving row's original position,
            // so for rows [a, null, b], b is logged with index 2.
            val items = cartItems.mapIndexedNotNull { index, cartDetailsItem ->
                cartDetailsItem?.cartItem?.let { item ->
                    val quantity = item.quantity ?: 0
                    Bundle().apply {
                        putString("item_id", item.id)
                        putString("item_name", item.name)
                        // Only the first display coupon is reported, and only when the item says
                        // it has a coupon.
                        if (item.hasCoupon) {
                            item.availableDisplayCoupons?.firstOrNull()?.let { coupon ->
                                putString("coupon", coupon.couponId)
                            }
                        }
                        putString("currency", "USD")
                        val salePrice = item.salePrice
                        val price = item.price
                        // The discount key appears only when prices differ; for example, price 5.0
                        // with salePrice 4.0 logs discount 1.0.
                        if (salePrice != price) {
                            putDouble("discount", price - salePrice)
                        }
                        putInt("index", index)
                        putString("item_brand", item.brand)
                        putString("item_category", item.category)

                        val flagsText = StringBuilder("")
                        val flags = item.flags
                        // The first true flag wins, so an item that is both new and on sale logs
                        // only "new arrival"; no flags gives an empty string.
                        when {
                            flags?.isNew == true -> flagsText.append("new arrival")
                            flags?.isOnSale == true -> flagsText.append("on sale")
                            flags?.outOfStock == true -> flagsText.append("out of stock")
                            flags?.longTermOutOfStock == true -> flagsText.append("long term out of stock")
                        }
                        putString("item_category5", flagsText.toStringOrEmpty())
                        putString("item_list_id", "Order Summary")
                        putString("item_list_name", "Order Summary")

                        val variantText = StringBuilder("")
                        // EBT wins over marketplace when both are true.
                        if (item.isEbt == true) {
                            variantText.append("ebt")
                        } else if (item.isMarketplace == true) {
                            variantText.append("marketplace")
                        }
                        putString("item_variant", variantText.toStringOrEmpty())
                        // location_id is written only when the store number is non-empty.
                        if (storeNumber.isNotEmpty()) {
                            putString("location_id", storeNumber)
                        }
                        putDouble("price", price)
                        if (quantity != 0) {
                            putInt("quantity", quantity)
                        }
                    }
                }
            }

            // The same array goes into the event map under "items" and is passed again as a list.
            val bundles = items.toTypedArray()
            AnalyticsHelper.logEcommerceEvent(
                mapOf(
                    "response" to "native true",
                    "value" to order.value,
                    "currency" to "USD",
                    "store_number" to order.storeNumber,
                    "coupon" to order.coupon,
                    "shipping" to order.shipping,
                    "tax" to order.tax,
                    "num_delivery_tip" to order.driverTip,
                    "transaction_id" to order.transactionId,
                    "basket_id" to order.basketId,
                    "substitutions" to order.substitutions,
                    "type" to order.type,
                    "order_delivery_timestamp" to order.deliveryTimestamp,
                    "payment_type" to order.paymentType,
                    "items" to bundles,
                    "site_location" to "Order Summary"
                ),
                bundles.toList(),
                "purchase"
            )
        }
    }

    /**
     * Dollar signs are removed before parsing, so "$12.50" yields 12.5, while empty text or text
     * such as "abc" yields 0.0.
     */
    fun getDriverTipAmount(): Double {
        val text = _binding?.checkoutDriverTip?.etCustomTip?.text
        return Regex("[\$]").replace(text.toStringOrEmpty(), "").toDoubleOrNull() ?: 0.0
    }

    /**
     * The coordinator's background is cleared, the sheet collapses only from the expanded state,
     * and the confirmation container is always hidden, even when the sheet was already collapsed.
     */
    fun collapseBottomSheet(behavior: BottomSheetBehavior<*>, layout: CoordinatorLayout) {
        layout.background = null
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        _binding?.bottomSheetCheckoutConfirmation?.confirmationContainer?.visibility = View.GONE
    }

    /** Hides the confirmation sheet, as the click handlers call it. */
    fun hideConfirmationSheet(behavior: BottomSheetBehavior<*>, layout: CoordinatorLayout) =
        collapseBottomSheet(behavior, layout)

    /**
     * Injection runs right after super.onAttach, before any lateinit field or view model delegate
     * can be used by the view lifecycle callbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component
            .checkoutComponent().create()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // On API 30 and later the root's insets listener shows or hides the sticky button directly
        // from the platform's IME visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            _binding?.root?.setOnApplyWindowInsetsListener { rootView, insets ->
                val isImeVisible = insets.isVisible(WindowInsets.Type.ime())
                _binding?.checkoutStickyButton?.visibility =
                    if (isImeVisible) View.GONE else View.VISIBLE
                // Setting a listener replaces the view's own insets handling, so passing the
                // insets to onApplyWindowInsets keeps that default behavior.
                rootView.onApplyWindowInsets(insets)
            }
        } else {
            // Below API 30 there is no insets listener; the pan and keyboard-visible mode is set
            // on the activity's window, so it applies to that window as a whole rather than only
            // to this fragment.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        setHasOptionsMenu(false)

        return view
    }

    /**
     * The global layout listener was added to the root view's observer, which belongs to the
     * window's view tree rather than this fragment's view, so it must be removed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val viewTreeObserver = view?.rootView?.viewTreeObserver
        // A dead ViewTreeObserver throws on add or remove, hence the isAlive check both here and
        // where the listener is added.
        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * Each return to the screen refetches slots, payment methods, totals, delivery info and promo
     * codes, and records a screen view.
     */
    override fun onResume() {
        super.onResume()
        checkoutViewModel.fetchTimeSlots()
        checkoutViewModel.fetchPaymentMethods()
        checkoutViewModel.fetchCartTotals()
        checkoutViewModel.fetchDeliveryInfo()
        checkoutViewModel.fetchPromoCodes()
        AnalyticsHelper.trackScreenView("Order Summary", fragmentName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top Header Back Button
        val appBarConfiguration = (activity as MainActivity).getAppBarConfiguration()
        _binding?.toolbarBasic?.toolbar?.let { toolbar ->
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            toolbar.title = getStringFromView(R.string.text_order_summary, toolbar)
            toolbar.navigationContentDescription =
                getStringFromView(R.string.content_description_back, toolbar)
            // Replaces the navigation click listener installed by setupWithNavController with an
            // explicit navigateUp.
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        val mainActivity = activity as MainActivity
        val isPositiveBalance = args.isPositiveBalance
        // The ad SDK is set up only when the remote flag is on and the order is not a
        // positive-balance one.
        if (RoktSdkHelper.remoteConfig?.featureRoktAd == true && !isPositiveBalance) {
            // The init flag lives in memStore's cache under this key; an absent key reads as
            // false.
            val isRoktSdkInitialized = RoktSdkHelper.memStore?.cache?.getOrDefault(
                "com.raltetia.roktsdk.isRoktSdkInitialized",
                false
            ) as Boolean
            val roktAccountId = RoktSdkHelper.remoteConfig?.roktAccountId.orEmpty()
            // Init is attempted only once per cache lifetime and only with a non-empty account id;
            // after a failure the flag stays unset, so the next view creation tries again.
            if (!isRoktSdkInitialized && roktAccountId.isNotEmpty()) {
                try {
                    Rokt.init(roktAccountId, "8.4.1", mainActivity)
                    RoktSdkHelper.memStore?.put(true, "com.raltetia.roktsdk.isRoktSdkInitialized")
                } catch (ex: Exception) {
                    Timber.e("Rokt: Exception while initializing Rokt SDK")
                }
            }
        }

        // Initialize Views
        _binding?.let { binding ->
            val stepIndicator = binding.checkoutStepIndicator
            // Steps two and three of the indicator are styled as completed.
            stepIndicator.checkoutStep2.style(R.style.CheckoutStepCompleted)
            stepIndicator.checkoutStep3.style(R.style.CheckoutStepCompleted)
            val totals = binding.cartTotals
            totals.tvCartTotal.text = getString(R.string.grabgo_marketplace_bottom_text)
            // The totals start expanded: caret hidden, breakdown and estimated total visible; the
            // subtotalDiscount observer later sets the breakdown's visibility again.
            totals.ivCartTotalCaret.visibility = View.GONE
            totals.layoutTotalBreakdown.visibility = View.VISIBLE
            totals.layoutEstimatedTotal.visibility = View.VISIBLE

            // The step indicator shows only when the payment method name argument equals the EBT
            // payment method string.
            stepIndicator.root.visibility =
                if (args.paymentMethodName == getString(R.string.ebt_payment_method_name)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetCheckoutConfirmation.bottomSheet)
            // With dragging off, only code (such as collapseBottomSheet) changes the sheet's
            // state.
            bottomSheetBehavior.isDraggable = false
            // A tap on the sheet's container (outside the sheet) hides it.
            binding.bottomSheetCheckoutConfirmation.checkoutBottomSheetContainer.setOnClickListener(
                BottomSheetClickListener(this, binding.bottomSheetCheckoutConfirmation, 0)
            )

            val stickyButton = binding.checkoutStickyButton
            // Its terms link opens the brand's terms page, as CheckoutSummaryInvoker's kind 5 does (a file out of the build).
            stickyButton.onTermsClickListener = { Utility.openUrl(requireContext(), remoteConfig.brandTermsAndConditionsUrl, false) }
            // The agreement text is formatted with the place-order label, then the terms phrase
            // becomes a link in link_blue_color whose click goes through
            // stickyButton.onTermsClick().
            stickyButton.binding?.buttonPlaceOrder?.tvTermsAndConditions?.let { terms ->
                terms.text = terms.getFormattedString(
                    R.string.by_placing_your_order_you_agree_terms_condtions_text,
                    getStringFromView(R.string.place_order, terms)
                )
                val htmlLinkColor = ContextCompat.getColor(terms.context, R.color.link_blue_color)
                val linkText = getStringFromView(R.string.term_and_condition_text, terms)
                terms.makeLinks(
                    htmlLinkColor,
                    Pair(linkText, View.OnClickListener { stickyButton.onTermsClick() })
                )
            }
        }

        _binding?.let {
            AccessibilityHelper.setViewAccessibilityDelegate(it.cartTotals.tvCartTotal, false)
        }

        _binding?.let { binding ->
            binding.checkoutItemsView.setOnItemsClick { message ->
                showConfirmDialog(null, message, getString(R.string.ok))
            }

            // Each tap flips the pickup details' visibility, then refreshes the spoken expanded or
            // collapsed state.
            binding.pickupDetailsHeader.setOnClickListener {
                binding.layoutPickupDetails.isVisible = !binding.layoutPickupDetails.isVisible
                updatePickupDetailsContentDescription()
            }

            // The change link and the info icon both open the payment methods list.
            val paymentCard = binding.checkoutPaymentMethodCard
            paymentCard.tvChangePaymentMethod.setOnClickListener {
                navigateToPaymentMethods()
            }
            paymentCard.ivPaymentInfo.setOnClickListener {
                navigateToPaymentMethods()
            }

            binding.checkoutError.btnRetry.setOnClickListener(CheckoutClickListener(this, 6))
            // The SNAP row: apply SNAP benefits with the card on file, or add an EBT card.
            binding.checkoutPaymentMethodSnap.root.setOnClickListener(CheckoutClickListener(this, 0))
            // The label uses the first active EBT card and its last four characters, for example a
            // masked number ending "1234" shows "1234"; with no active card it reads
            // no_ebt_card_on_file.
            checkoutViewModel.savedCards.observe(viewLifecycleOwner) { cards ->
                val ebtCard = cards?.firstOrNull { it?.onEbtCard?.active == true }?.onEbtCard
                binding.checkoutPaymentMethodSnap.tvCheckoutSnapName.text = if (ebtCard != null) {
                    getString(R.string.snap_applied_card, ebtCard.maskedAccountNumber.orEmpty().takeLast(4))
                } else {
                    getString(R.string.no_ebt_card_on_file)
                }
            }
            binding.checkoutPaymentMethodPromo.layoutPromoCode.setOnClickListener {
                navigateWithCartTotals(false, false)
            }

            _binding?.checkoutPaymentMethodGiftCard?.layoutGiftCard?.setOnClickListener {
                navigateWithCartTotals(true, false)
            }

            val totals = binding.cartTotals
            // The total text and its caret both toggle the breakdown.
            totals.tvCartTotal.setOnClickListener {
                totals.layoutTotalBreakdown.isVisible = !totals.layoutTotalBreakdown.isVisible
            }
            totals.ivCartTotalCaret.setOnClickListener {
                totals.layoutTotalBreakdown.isVisible = !totals.layoutTotalBreakdown.isVisible
            }
            // A tap on the totals header hides the confirmation sheet using the behavior assigned
            // above.
            totals.layoutCartTotalHeader.setOnClickListener {
                collapseBottomSheet(
                    bottomSheetBehavior,
                    binding.bottomSheetCheckoutConfirmation.confirmationContainer
                )
            }

            // Set Positive balance button text
            if (args.isPositiveBalance) {
                binding.checkoutStickyButton.setPlaceOrderButtonText(getString(R.string.redeem_clear_balance))
            }

            // Place Order
            _binding?.checkoutStickyButton?.setOnViewClickListener {
                saveDeliveryAndPlaceOrder()
            }
        }

        _binding?.cartTotals?.let { totals ->
            requireContext()
            // Nested scrolling is off so the list scrolls with the surrounding layout rather than
            // by itself.
            totals.rvCartTotals.layoutManager = LinearLayoutManager(requireContext())
            totals.rvCartTotals.isNestedScrollingEnabled = false
            totalsRecyclerAdapter = CartTotalsRecyclerAdapter(ArrayList())
            totals.rvCartTotals.adapter = totalsRecyclerAdapter
            totalsRecyclerAdapter.onInfoClick = { message -> showAlert(null, message) }
        }

        _binding?.let { binding ->
            checkoutViewModel.cartItems.observe(viewLifecycleOwner) { items ->
                binding.checkoutItemsView.isVisible = !items.isNullOrEmpty()
                binding.checkoutItemsView.setCartItems(items.orEmpty().filterNotNull())
            }
            checkoutViewModel.isGiftCardVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.checkoutPaymentMethodGiftCard.root.isVisible = isVisible == true
            }
            // Only an Error state sets the message; any other state clears the field's error with
            // null.
            checkoutViewModel.promoCodeError.observe(viewLifecycleOwner) { error ->
                binding.checkoutPaymentMethodPromo.tvPromoCode.error = (error as? CheckoutViewModel.PromoCodeState.Error)?.errorMessage
            }
            _binding?.let {
                // The service method decides whether pickup details are required, so every change
                // re-derives the button state.
                checkoutViewModel.serviceMethod.observe(viewLifecycleOwner) {
                    updatePlaceOrderButton()
                }
            }
            checkoutViewModel.pickupDetailsTitle.observe(viewLifecycleOwner) { title ->
                binding.tvPickupDetailsTitle.text = title
                updatePickupDetailsContentDescription()
            }
            checkoutViewModel.isPickupDetailsExpanded.observe(viewLifecycleOwner) { isExpanded ->
                binding.layoutPickupDetails.isVisible = isExpanded == true
                updatePickupDetailsContentDescription()
            }
            checkoutViewModel.paymentErrorMessage.observe(viewLifecycleOwner) { message ->
                if (!message.isNullOrEmpty()) {
                    showAlert(null, message)
                }
            }
            // A null adjustments value leaves the totals list as it is; otherwise the rows are
            // resubmitted with the current promo description.
            checkoutViewModel.cartAdjustments.observe(viewLifecycleOwner) { adjustments ->
                adjustments?.let {
                    totalsRecyclerAdapter.submitTotals(
                        checkoutViewModel.promoCodeAdjustment.value?.description.orEmpty(),
                        it
                    )
                }
            }
            checkoutViewModel.isDriverTipVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.checkoutDriverTip.root.isVisible = isVisible == true
            }
            checkoutViewModel.isPromoCodeVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.checkoutPaymentMethodPromo.root.isVisible = isVisible == true
            }

            _binding?.let { summaryBinding ->
                checkoutViewModel.pickupPersonDetails.observe(viewLifecycleOwner) {
                    updatePlaceOrderButton()
                }
                // The pickup person's names as typed: the observer above checks the button again.
                summaryBinding.pickupPersonView.binding.run {
                    listOf(etPickupFirstName, etPickupLastName).forEach { field ->
                        field.doAfterTextChanged { checkoutViewModel.pickupPersonDetails.value = etPickupFirstName.text.toString() to etPickupLastName.text.toString() }
                    }
                }
                checkoutViewModel.isDeliveryInstructionsVisible.observe(viewLifecycleOwner) { isVisible ->
                    summaryBinding.checkoutDeliveryInstructionView.isVisible = isVisible == true
                }
                checkoutViewModel.cartSubtotal.observe(viewLifecycleOwner) { subtotal ->
                    summaryBinding.cartTotals.tvCartTotal.contentDescription =
                        subtotal?.toTwoDecimalString()
                }
                // The breakdown shows only while a subtotal discount exists, overriding the
                // initial expanded state.
                checkoutViewModel.subtotalDiscount.observe(viewLifecycleOwner) { discount ->
                    summaryBinding.cartTotals.layoutTotalBreakdown.isVisible = discount != null
                }
                // The sticky button's content description holds the order total formatted by
                // toTwoDecimalString.
                checkoutViewModel.orderTotal.observe(viewLifecycleOwner) { total ->
                    summaryBinding.checkoutStickyButton.contentDescription =
                        total?.toTwoDecimalString()
                }
            }

            _binding?.let { summaryBinding ->
                checkoutViewModel.promoCodeAdjustment.observe(viewLifecycleOwner) { adjustment ->
                    updatePromoText(adjustment?.couponCode.orEmpty())
                }
                checkoutViewModel.promoCodeList.observe(viewLifecycleOwner) {
                    updatePlaceOrderButton()
                }
                checkoutViewModel.isCustomTipVisible.observe(viewLifecycleOwner) { isVisible ->
                    summaryBinding.checkoutDriverTip.etCustomTip.isVisible = isVisible == true
                }
                checkoutViewModel.isNoTipSelected.observe(viewLifecycleOwner) { isSelected ->
                    summaryBinding.checkoutDriverTip.btnNoTip.isSelected = isSelected == true
                }
            }
        }

        _binding?.checkoutDriverTip?.let { tipLayout ->
            tipLayout.btnCancelCustomTip.setOnClickListener {
                tipLayout.etCustomTip.setText("")
                tipLayout.etCustomTip.isVisible = false
            }
            tipLayout.btnCustomTip.setOnClickListener {
                tipLayout.etCustomTip.isVisible = true
                tipLayout.etCustomTip.requestFocus()
            }
            val customTip = tipLayout.etCustomTip
            // Returning false leaves the DONE action unconsumed, so the framework's default
            // handling still runs after focus is cleared.
            customTip.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    textView.clearFocus()
                }
                false
            }
            // No Tip is selected whenever the parsed amount is exactly 0.0; for example "$0" or
            // empty text selects it, "$2" does not.
            customTip.doAfterTextChanged {
                tipLayout.btnNoTip.isSelected = getDriverTipAmount() == 0.0
            }
            tipLayout.btnNoTip.setOnClickListener {
                tipLayout.etCustomTip.setText("")
            }
            // The stepper raises or lowers the tip by a dollar; the new tip shows in the tip field and
            // goes to the server, whose answer reloads the totals.
            tipLayout.tipStepper.ivTipAddQty.setOnClickListener(DriverTipClickListener(this, tipLayout.tipStepper, 0))
            tipLayout.tipStepper.ivTipRemoveQty.setOnClickListener(DriverTipClickListener(this, tipLayout.tipStepper, 1))
            // A tip of 3.0 fills the field with its toTwoDecimalString form and shows it, while
            // null or 0.0 clears and hides it; scheduleDriverTip runs for every event, zero
            // included.
            checkoutViewModel.driverTipEvent.observe(viewLifecycleOwner) { tip ->
                tipLayout.etCustomTip.setText(if (tip != null && tip > 0.0) tip.toTwoDecimalString() else "")
                tipLayout.etCustomTip.isVisible = tip != null && tip > 0.0
                checkoutViewModel.scheduleDriverTip()
            }
            // Only Error states show a message; the safe cast skips this when the host is not
            // MainActivity.
            checkoutViewModel.addDriverTipState.observe(viewLifecycleOwner) { state ->
                if (state is CheckoutViewModel.AddDriverTipState.Error) {
                    (activity as? MainActivity)?.showMessage(state.errorMessage)
                }
            }
        }

        _binding?.checkoutDeliveryInstructionView?.let { instructionView ->
            val model = checkoutViewModel
            // Each new view starts from the saved leave-at-door flag and instructions, so edits
            // from an earlier view are not kept.
            model.leaveAtDoor.value = model.savedLeaveAtDoor
            model.deliveryInstruction.value = model.savedDeliveryInstruction

            instructionView.checkBoxView?.setOnCheckedChangeListener { _, isChecked ->
                checkoutViewModel.leaveAtDoor.value = isChecked
            }
            instructionView.deliveryInstructionsEditText?.addTextChangedListener(DeliveryInstructionsTextWatcher(this))
            instructionView.deliveryInstructionsTextInputLayout?.let { inputLayout ->
                // The watcher's check: instructions with characters the driver's note can't carry show an error.
                checkoutViewModel.deliveryInstructionsStatus.observe(viewLifecycleOwner) { status ->
                    checkoutViewModel.deliveryInstructionsError.value =
                        if (status == CheckoutViewModel.DeliveryInstructionsStatus.Invalid) getString(R.string.delivery_instructions_invalid) else null
                }
                // The error text drives both the field and the button, because
                // updatePlaceOrderButton treats any error on this layout as blocking.
                checkoutViewModel.deliveryInstructionsError.observe(viewLifecycleOwner) { error ->
                    inputLayout.error = error
                    updatePlaceOrderButton()
                }
            }
            // Lets the instructions field scroll inside the parent scroll view
            instructionView.deliveryInstructionsEditText?.setOnTouchListener { touchedView, _ ->
                touchedView.parent?.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the touch itself to the text field, so cursor placement
                // and selection still work.
                false
            }
        }

        checkoutViewModel.isDeliveryInstructionsValid.observe(viewLifecycleOwner) {
            updatePlaceOrderButton()
        }
        // The place-order result (what CheckoutSummaryCallback's case 3 does, on that version's binding): a placed
        // order opens the confirmation with the summary's total; an error is shown and the button comes back (as the
        // summary's checks allow it).
        checkoutViewModel.placeOrderState.observe(viewLifecycleOwner) { state ->
            if (state is CheckoutViewModel.PlaceOrderState.Placing) _binding?.checkoutStickyButton?.setPlaceOrderButtonEnabled(false) else updatePlaceOrderButton()
            when (state) {
                is CheckoutViewModel.PlaceOrderState.Placed -> {
                    navigateWithDirections(
                        CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToCheckoutConfirmationFragment(
                            (checkoutViewModel.orderTotal.value ?: state.orderTotal).toFloat(),
                            checkoutViewModel.basketId,
                            "",
                            _binding?.checkoutPaymentMethodCard?.tvPaymentMethod?.text.toStringOrEmpty(),
                            args.isMultiOrderUpdate,
                            false
                        )
                    )
                    // The purchase is logged after the navigation call, and the cached
                    // start-new-order entry is then removed from memStore.
                    trackPurchase(false, state.serviceType, false, false)
                    memStore.cache.remove("StartNewOrderFromCartKey")
                }
                is CheckoutViewModel.PlaceOrderState.Error -> showAlert(state.title, state.errorMessage)
                else -> Unit
            }
        }
        checkoutViewModel.selectedServiceType.observe(viewLifecycleOwner) {
            updatePlaceOrderButton()
        }

        // A result from the payment method screen selects the chosen method for the order, then
        // triggers a refetch so the selection shown is current.
        setFragmentResultListener("PAYMENT_METHOD_REQUEST_KEY") { key, bundle ->
            CheckoutSummaryResultListener(this, 0)(key, bundle)
            checkoutViewModel.fetchPaymentMethods()
        }

        // The chosen payment method on the payment row (CheckoutSummaryUiUpdater's case 2 on that version's binding),
        // named as the payment list names it: nickname, card type and the number's last five characters.
        checkoutViewModel.paymentState.observe(viewLifecycleOwner) { state ->
            val method = state.paymentMethod ?: return@observe
            _binding?.checkoutPaymentMethodCard?.tvPaymentMethod?.text = when {
                // A PEP method is labelled with its bank name and the whole number rather than a
                // trimmed one.
                method.paymentMethod == PaymentMethod.PEP -> getString(R.string.title_account, method.bankName, method.number)
                method.nickname.isNotEmpty() ->
                    getString(R.string.title_card, method.nickname, method.cardType, method.number.takeLast(5))
                else -> getString(R.string.title_account, method.cardType, method.number.takeLast(5))
            }
        }

        // A payment method passed in the arguments is preselected, and the promo code argument is
        // shown before any fetch returns.
        args.paymentMethod?.let { paymentMethod ->
            checkoutViewModel.selectPaymentMethod(paymentMethod)
        }
        updatePromoText(args.promoCode)

        checkoutViewModel.fetchPaymentMethods()
        checkoutViewModel.fetchCartTotals()
        // The tip section shows for an order that takes a tip (the cart's link says so).
        checkoutViewModel.isDriverTipVisible.value = args.isTipAllowed
        checkoutViewModel.fetchDriverTip()
        checkoutViewModel.fetchDeliveryInfo()
        checkoutViewModel.fetchTimeSlots()

        // Copies the cart id from the repository's cart details, which may be null.
        checkoutViewModel.cartId = checkoutViewModel.cartRepository.cartDetails?.cartId

        // When a screen returns a result under ADD_EBT_CARD_KEY, payment methods are fetched again
        // so the summary reflects the new card.
        onNavigationResult<Any>("ADD_EBT_CARD_KEY") {
            checkoutViewModel.fetchPaymentMethods()
        }

        checkoutViewModel.alertMessage.observeOnce(viewLifecycleOwner) { message ->
            showAlert(null, message)
        }

        // Paired with the removal in onDestroyView; added to the root view's observer so keyboard
        // changes anywhere in the window are seen.
        val viewTreeObserver = view.rootView.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * Many observers call this, so it reads only current values and never caches a result.
     */
    fun updatePlaceOrderButton() {
        _binding?.let { binding ->
            val serviceMethod = checkoutViewModel.serviceMethod.value
            // Pickup blocks ordering only when the service method explicitly requires pickup
            // details (a null requirement counts as not required) and the pickup person view is
            // invalid or the phone field shows an error.
            val isPickupValid = !(serviceMethod != null &&
                serviceMethod.requiresPickupDetails == true &&
                (!binding.pickupPersonView.isValid() || binding.pickupPhoneInputLayout.error != null))
            // A missing instructions layout has no error, so it never blocks; for example, with no
            // pickup requirement and no instruction error, the button is enabled.
            val isEnabled =
                binding.checkoutDeliveryInstructionView.deliveryInstructionsTextInputLayout?.error == null && isPickupValid
            binding.checkoutStickyButton.setPlaceOrderButtonEnabled(isEnabled)
        }
    }

    /** Recomputes the place-order button and the totals after a change of the order's state. */
    fun updateCheckoutState() {
        checkoutViewModel.fetchCartTotals()
        updatePlaceOrderButton()
    }

    /**
     * Opens the apply-SNAP-benefits screen with the cart's SNAP eligible total as the most SNAP can pay
     * and the amount already applied; [isForOrderStatus] (an order in progress) opens it to update that
     * amount, [isMixPayment] with SNAP as the order's payment method.
     */
    fun openDeeplink(isForOrderStatus: Boolean, isMixPayment: Boolean) {
        // Missing quantities count as 0 and missing prices as 0.0; for example, eligible lines of
        // 2 × 3.50 and 1 × 4.00 sum to 11.0, and a cart without details gives 0.0.
        val eligibleTotal = checkoutViewModel.cartData.cartDetails?.items?.filterNotNull()
            ?.filter { it.isSnapEligible == true }
            ?.sumOf { (it.quantity ?: 0) * (it.price ?: 0.0) } ?: 0.0
        findNavController().navigate(
            R.id.applySnapBenefitFragment,
            bundleOf(
                "snapBenefit" to eligibleTotal.toTwoDecimalString(),
                "snapAmount" to checkoutViewModel.snapAppliedAmount.toTwoDecimalString(),
                "isPrefilledUpdateAmountCase" to isForOrderStatus,
                "isSnapDefaultPaymentMethod" to isMixPayment
            )
        )
    }

    fun navigateWithCartTotals(isGiftCardFlow: Boolean, isPromoFlow: Boolean) {
        // A null subtotal is passed on as null, while a null savings value becomes an empty
        // string.
        val subtotal = checkoutViewModel.cartSubtotal.value?.toTwoDecimalString()
        val savings = checkoutViewModel.cartTotalSavings.value
        navigateToDeepLink(
            DeeplinkConstant.buildCheckoutDeeplink(
                2,
                subtotal,
                savings?.toTwoDecimalString().toStringOrEmpty(),
                isGiftCardFlow,
                false,
                isPromoFlow
            ),
            null
        )
    }

    fun navigateToPaymentMethods() {
        // With no selected method the id sent is 0.
        val paymentId = checkoutViewModel.selectedPaymentMethod?.id ?: 0
        // Both branches open the same destination with the same title; the third argument simply
        // mirrors the featureRemoveCardMandate flag.
        if (remoteConfig.featureRemoveCardMandate) {
            val title = getString(R.string.text_view_all_payment_methods)
            navigateSafely(
                CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToPaymentMethodsFragment(
                    title,
                    paymentId,
                    true
                )
            )
        } else {
            val title = getString(R.string.text_view_all_payment_methods)
            navigateSafely(
                CheckoutSummaryFragmentDirections.actionCheckoutSummaryFragmentToPaymentMethodsFragment(
                    title,
                    paymentId,
                    false
                )
            )
        }
        // The analytics event is sent after the navigation call, whichever branch ran.
        AnalyticsHelper.trackEvent(
            "change order payment intent", null, null, null, "Change",
            "Payment Methods", null, null, null, null, "Checkout", null, null, "order", null
        )
    }

    fun saveDeliveryAndPlaceOrder() {
        _binding?.let { binding ->
            val model = checkoutViewModel
            // The view's current leave-at-door choice and instructions are copied into the view
            // model and updateDeliveryPreferences is called before placeOrder, so the order uses
            // what is on screen.
            model.isOrderSubmitted = true
            val instructionView = binding.checkoutDeliveryInstructionView
            model.leaveAtDoor.value = instructionView.leaveOrderMyDoorStatus
            model.deliveryInstruction.value = instructionView.deliveryInstructions
            checkoutViewModel.updateDeliveryPreferences()
            // The tip sent with the order comes from the activity-scoped view model, not from the
            // custom tip field read by getDriverTipAmount.
            val tipAmount = mainActivityViewModel.tipAmount
            val isPositiveBalance = args.isPositiveBalance
            val serviceType = model.serviceType
            model.placeOrder(
                tipAmount,
                isPositiveBalance,
                false,
                serviceType,
                cartViewModel.storeNumber.value.orEmpty()
            )
        }
    }

    fun updatePickupDetailsContentDescription() {
        _binding?.let { binding ->
            val title = binding.tvPickupDetailsTitle
            val text = title.text.toStringOrEmpty()
            // The expanded or collapsed string is appended directly to the title text with no
            // separator, based on whether the details layout is currently visible.
            title.contentDescription = text + if (binding.layoutPickupDetails.visibility == View.VISIBLE) {
                getString(R.string.content_description_expanded)
            } else {
                getString(R.string.content_description_collapsed)
            }
        }
    }

    /**
     * Empty text hides the promo view; when adjustments are loaded the totals list is resubmitted
     * so it shows the current promo description.
     */
    fun updatePromoText(promoText: String) {
        _binding?.checkoutPaymentMethodPromo?.tvPromoCode?.let { promoView ->
            promoView.text = promoText
            promoView.visibility = if (promoText.isNotEmpty()) View.VISIBLE else View.GONE
            checkoutViewModel.cartAdjustments.value?.let { adjustments ->
                totalsRecyclerAdapter.submitTotals(
                    checkoutViewModel.promoCodeAdjustment.value?.description.orEmpty(),
                    adjustments
                )
            }
        }
    }

    /**
     * A null title falls back to the generic error title; the only button is OK, which dismisses.
     */
    fun showAlert(title: String?, message: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(title ?: getString(R.string.error_title))
            .setMessage(message)
            .setNegativeButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /** The summary's initial state; read by IndexedValueProvider to load this class. */
        const val DEFAULT_STATE = 0
    }
}
