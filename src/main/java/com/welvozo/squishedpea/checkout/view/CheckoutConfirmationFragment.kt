/*
 * Shows the order confirmation screen and drives it from shared view models. onAttach injects the
 * dependencies. onViewCreated then wires the toolbar, back handling, LiveData observers and two
 * horizontal carousels, and starts the loads whose results come back through those observers. For
 * an order not flagged as a cancelled dispatch, it also passes cart items to RoktSdkHelper and
 * order lines to CitrusViewModel. A global layout listener tracks the on-screen keyboard; it is
 * added in onViewCreated and onResume and removed in onPause and onDestroyView.
 */
package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.paris.extensions.style
import com.elralix.model.CitrusOrder
import com.elralix.model.CitrusOrderItem
import com.elralix.model.CitrusOrdersData
import com.elralix.viewmodel.CitrusViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.databinding.FragmentCheckoutConfirmationBinding
import com.welvozo.squishedpea.flybuy.viewmodel.FlyBuyViewModel
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductSponsoredViewModel
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.rokt.RoktSdkHelper
import com.welvozo.squishedpea.save.utils.HorizontalSpaceItemDecoration
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.save.viewmodel.CouponListViewModel
import com.welvozo.squishedpea.type.SponsoredProductsType
import com.welvozo.squishedpea.utils.getScreenBounds
import com.welvozo.squishedpea.utils.hashString
import com.welvozo.squishedpea.utils.extension.observeNonNull
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import com.raltetia.roktsdk.Rokt
import java.time.ZonedDateTime
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * This class shows confirmation of the order
 */
@ExperimentalCoroutinesApi
class CheckoutConfirmationFragment :
    BaseFragment<FragmentCheckoutConfirmationBinding>(FragmentCheckoutConfirmationBinding::inflate) {

    companion object {
        const val initialFlag: Int = 0
    }

    /**
     * Filled in onAttach. Every view model delegate below reads it on first access, so none of
     * them may be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to the checkout navigation graph, so the other checkout screens share this instance
     * while that graph is on the back stack. That is why cart and user data can already be present
     * when this screen opens.
     */
    val checkoutViewModel: CheckoutViewModel by navGraphViewModels(R.id.checkout_graph) { viewModelFactory }

    private val sponsoredViewModel: ProductSponsoredViewModel by viewModels { viewModelFactory }

    private val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }

    private val couponListViewModel: CouponListViewModel by viewModels { viewModelFactory }

    private val userProfileViewModel: UserProfileViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so it outlives this fragment; onDestroy resets its split payment fields.
     */
    val mainViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    private val flyBuyViewModel: FlyBuyViewModel by viewModels { viewModelFactory }

    private val citrusViewModel: CitrusViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so the cart count and add-to-cart results are shared with other screens.
     */
    internal val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy, so the injected remoteConfig is read only on first use, after onAttach; touching it
     * earlier would hit an uninitialized lateinit.
     */
    val sponsoredAdapter: SponsoredProductAdapter by lazy { SponsoredProductAdapter(remoteConfig) }

    /** The swap-and-save choices made on this screen, by the sponsored row's position. */
    val cachedItems = mutableMapOf<Int, SwapSaveItems>()

    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    /** The shopper's service location; the payment disclaimer's text depends on its service type. */
    @Inject
    lateinit var serviceLocation: ServiceLocation

    // declare required arguments
    private val args: CheckoutConfirmationFragmentArgs by navArgs()

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var swapSaveAdapter: SwapSaveAdapter

    /**
     * Last keyboard state acted on. It starts false, so the first change handled is the keyboard
     * opening.
     */
    private var keyboardVisible: Boolean = false
    /**
     * Latest swap-and-save items from the view model, or null when there are none.
     */
    private var savedSwapItems: SwapSaveItems? = null
    /**
     * Row picked in the swap-and-save sheet; it is reset to null after each swap.
     */
    private var selectedSwapItems: SwapSaveItems? = null

    /** Global layout listener that tracks keyboard visibility and reserves space below the content while it is shown. */
    val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Null once the fragment has no view, which makes isKeyboardShown false below.
        val insets = view?.let { ViewCompat.getRootWindowInsets(it.rootView) }
        val isKeyboardShown = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        // Only transitions are handled. Changing the layout params below causes another layout
        // pass and another call of this listener; without this guard each of those calls would set
        // the height again.
        if (isKeyboardShown != keyboardVisible) {
            keyboardVisible = isKeyboardShown
            if (isKeyboardShown) {
                _binding?.let { binding ->
                    val keyboardLayout = binding.clKeyboardLayout
                    keyboardLayout.isVisible = true
                    val density = context?.resources?.displayMetrics?.density
                    val layoutParams = keyboardLayout.layoutParams
                    // Converts 170 density-independent pixels to pixels, e.g. density 2.75 gives
                    // 467. With no context the spacer gets height 0.
                    layoutParams?.height = if (density != null) (density * 170).toInt() else 0
                    keyboardLayout.layoutParams = layoutParams
                    keyboardLayout.requestLayout()
                    // The rectangle is built after the delay, so it uses the spacer's size after
                    // the requested relayout rather than the old one. Requesting it on screen
                    // scrolls the reserved area into view above the keyboard.
                    lifecycleScope.launch {
                        delay(100)
                        binding.clKeyboardLayout.requestRectangleOnScreen(
                            Rect(0, 0, binding.clKeyboardLayout.width, binding.clKeyboardLayout.height)
                        )
                    }
                }
            } else {
                // GONE, so the spacer takes no room once the keyboard closes; its height is set
                // again on the next opening.
                _binding?.clKeyboardLayout?.visibility = View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = (activity?.application) as MainApplication
        // A new checkout subcomponent is created on each attach and fills every @Inject field of
        // this fragment.
        val checkoutComponent = application.component.checkoutComponent().create()
        checkoutComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        // setting up the new toolbar
        _binding?.layoutToolbar?.toolbar?.setNavigationIcon(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_close_v2_24
            )
        )
        _binding?.layoutToolbar?.toolbar?.let {
            // setupWithNavController installs its own navigation icon and click handling. The icon
            // and listener set after it replace those, so they must stay after this call.
            it.setupWithNavController(findNavController(), appBarConfiguration)
            it.title = getString(R.string.order_confirmation)
            it.setNavigationIcon(R.drawable.ic_close_v2_24)

            it.setNavigationOnClickListener { _ ->
                navigateToShop()
            }
        }

        // On back pressed go to shop screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the callback goes away with the view; while
            // active it replaces the default back navigation.
            navigateToShop()
        }

        _binding?.apply {
            goToCart.stickyButtonBinding?.let {
                // Reuses the sticky checkout button layout: the place-order group is hidden and
                // continue shopping is shown instead.
                it.buttonPlaceOrder.groupPlaceOrderView.isVisible = false
                it.buttonPlaceOrder.btnContinueShopping.isVisible = true
            }

            checkoutStepIndicator.apply {
                checkoutStep2.style(R.style.CheckoutStepCompleted)
                checkoutStep3.style(R.style.CheckoutStepCompleted)
                checkoutStep4.style(R.style.CheckoutStepCompleted)
                // The step indicator shows only when the order type argument equals the
                // style_specialty string exactly.
                root.isVisible = args.orderTypeInitial == getString(R.string.style_specialty)
            }

            checkoutViewModel.sendOrderStatus()

            // Clears the indices held by SponsoredAnalyticsHelper each time this view is created.
            SponsoredAnalyticsHelper.shownIndices.clear()

            _binding?.let {
                it.pleaseContinueShopping.setOnItemsClick {
                    navigateToShop()
                }
                it.goToCart.setOnViewClickListener {
                    navigateToShop()
                }
            }

            productViewModel.cartCount.observeNonNull(viewLifecycleOwner) { count ->
                mainViewModel.updateCartCount(count)
            }

            // LiveData delivers to this observer only once the view lifecycle is started, which is
            // after onViewCreated returns. The read of cartItemList further down therefore sees
            // what was stored before this screen.
            checkoutViewModel.cartItems.observe(viewLifecycleOwner) { items ->
                checkoutViewModel.cartItemList = items
            }
            checkoutViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                _binding?.progressBar?.isVisible = isLoading
            }
            checkoutViewModel.orderDeliveryWindow.observe(viewLifecycleOwner) { window ->
                _binding?.tvDeliveryWindow?.text = window
            }
            checkoutViewModel.deliveryAddress.observe(viewLifecycleOwner) { address ->
                _binding?.tvDeliveryAddress?.text = address
            }
            checkoutViewModel.estimatedTime.observe(viewLifecycleOwner) { time ->
                _binding?.tvEstimatedTime?.text = time
            }
            checkoutViewModel.orderDate.observe(viewLifecycleOwner) { date ->
                _binding?.orderDate?.text = date
            }
            checkoutViewModel.orderNumber.observe(viewLifecycleOwner) { number ->
                _binding?.tvOrderNumber?.text = number
            }
            checkoutViewModel.errorEvent.observe(viewLifecycleOwner) { message ->
                view.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
            }
            // The emitted value is ignored; the text is rebuilt from the view model's serviceType
            // on each emission.
            checkoutViewModel.deliveryMethodMessage.observe(viewLifecycleOwner) {
                _binding?.deliveryMethod?.text = getOrderStatusMessage()
            }
            userProfileViewModel.setOmniCartId.observe(viewLifecycleOwner) { cartId ->
                productViewModel.omniCartId = cartId
            }
            flyBuyViewModel.subscriptionState.observeNonNull(viewLifecycleOwner) { isSubscribed ->
                _binding?.tvDelivery?.isVisible = isSubscribed
            }

            getScreenBounds().width()
            // Results go to the checkout view model, which republishes them as
            // sponsoredProductList for the carousel set up next.
            sponsoredViewModel.sponsoredProducts.observe(viewLifecycleOwner) { products ->
                checkoutViewModel.setSponsoredProducts(products)
            }

            setUpSponsoredProduct()

            _binding?.bottomSheetSwapSave?.let {
                val rvSwapsAndSaves = it.rvSwapsAndSaves
                rvSwapsAndSaves.layoutManager = LinearLayoutManager(
                    rvSwapsAndSaves.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                val spacing = rvSwapsAndSaves.resources.getDimension(R.dimen.checkout_confirmation_swap_save_spacing).toInt()
                rvSwapsAndSaves.addItemDecoration(HorizontalSpaceItemDecoration(spacing, true, true))
                rvSwapsAndSaves.adapter = swapSaveAdapter
            }

            // When another screen sets this result, the swap-and-save items are fetched again and
            // reach the UI through the swapSaveItems observer below.
            setFragmentResultListener("key_back_to_swap_and_save") { _, _ ->
                checkoutViewModel.fetchSwapSaveItems()
            }

            _binding?.let { binding ->
                checkoutViewModel.swapSaveItems.observe(viewLifecycleOwner) { items ->
                    savedSwapItems = items
                    // The bottom swap-and-save area shows only while the view model holds a
                    // non-null item set.
                    binding.flSwapSaveBottom.isVisible = items != null
                }
            }

            // Starts the load whose results arrive through the sponsoredProducts observer above.
            sponsoredViewModel.getSponsoredProducts(SponsoredProductsType.ORDER_CONFIRM, null)

            // For a cancelled dispatched order, only the header changes; no RoktSdkHelper
            // placement or CitrusOrdersData is sent.
            if (args.isDispatchedOrderCancelled) {
                tvHeader.text = getString(R.string.order_placed_cancelled)
            } else {
                // Read synchronously from the shared view model. If no value is held yet, the
                // placement is loaded with an empty list.
                val cartItems = checkoutViewModel.cartItems.value
                    ?.filterNotNull()
                    ?.map { it.cartItem }
                RoktSdkHelper.loadPlacement(cartItems ?: emptyList())

                val basketId = args.basketId
                // Takes the first current order whose basket id matches the argument. With no
                // match this is null, and the CitrusOrder below gets an empty string.
                val orderId = checkoutViewModel.orderStatus.currentOrders
                    ?.firstOrNull { it?.orderInformation?.basketId == basketId }
                    ?.orderInformation
                    ?.orderId
                val user = checkoutViewModel.user
                // ifEmpty only covers an empty user id, in which case the customer id is used
                // instead. When userProfile or userId is null, the whole argument is null.
                // customerId and shopperId are computed from the same input.
                val customerId = hashString(user.userProfile?.userId?.ifEmpty { user.customerId })
                val shopperId = hashString(user.userProfile?.userId?.ifEmpty { user.customerId })
                // ISO_INSTANT prints the moment in UTC with a trailing Z, whatever the device time
                // zone.
                val orderDate = ZonedDateTime.now().format(java.time.format.DateTimeFormatter.ISO_INSTANT)

                val orderItems = ArrayList<CitrusOrderItem>()
                // Each line carries the regular price and a total of unit price times quantity,
                // e.g. price 2.5 and quantity 3 give 7.5. A null quantity counts as 0, so that
                // line's total is 0.
                checkoutViewModel.cartItemList?.filterNotNull()?.forEach { item ->
                    val cartItem = item.cartItem
                    orderItems.add(
                        CitrusOrderItem(
                            cartItem.productId,
                            cartItem.quantity ?: 0,
                            cartItem.regularPrice,
                            cartItem.price * (cartItem.quantity ?: 0)
                        )
                    )
                }
                // Sends one order holding every line built above.
                citrusViewModel.sendOrderDetailsToCitrus(
                    CitrusOrdersData(
                        listOf(CitrusOrder(orderId ?: "", customerId, shopperId, orderDate, orderItems))
                    )
                )
            }

            // The total and the primary payment text come straight from the navigation arguments.
            layoutPaymentMethod.tvOrderTotal.text = getString(R.string.checkout_confirmation_order_total, args.orderTotalAmount)
            layoutPaymentMethod.tvSelectedPrimary.text = args.paymentMethod

            // The split payment row is observed only when the activity-scoped secondary amount is
            // positive, and then shows while details are non-null. Otherwise it is hidden
            // outright.
            if (mainViewModel.secondaryPaymentAmount > 0.0) {
                _binding?.layoutPaymentMethod?.let { paymentBinding ->
                    checkoutViewModel.splitPaymentDetails.observe(viewLifecycleOwner) { details ->
                        paymentBinding.clSplitPayment.isVisible = details != null
                    }
                }
            } else {
                _binding?.layoutPaymentMethod?.clSplitPayment?.visibility = View.GONE
            }

            orderStatusViewModel.getOrderStatus()
        }// binding

        // add global keyboard layout listener
        if (view.rootView.viewTreeObserver.isAlive) {
            // Registered on the root view, so relayouts of the whole window caused by the keyboard
            // are seen, not only this fragment's.
            view.rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        }

    }// onViewCreated

    /** Wires the sponsored suggestions carousel to its data and callbacks. */
    private fun setUpSponsoredProduct() {
        val adapter = sponsoredAdapter

        // Collected in the view lifecycle scope, so collection stops with the view. Each list
        // replaces the adapter contents, and the section hides when the list is empty.
        viewLifecycleOwner.lifecycleScope.launch {
            checkoutViewModel.sponsoredProductList.collectLatest { products ->
                adapter.submitList(products.map { ProductSponsoredData(it) })
                _binding?.sponsoredSuggestions?.root?.isVisible = products.isNotEmpty()
            }
        }

        // Any quantity change rebinds every row, since the emitted value is ignored.
        checkoutViewModel.sponsoredQuantities.observe(viewLifecycleOwner) {
            sponsoredAdapter.notifyDataSetChanged()
        }

        adapter.onCouponClick = { product, _ ->
            couponListViewModel.clipCoupon(product)
        }
        // Primary and secondary coupon clicks report the same way through trackSponsoredItemClick.
        adapter.onPrimaryCouponClick = { position, quantity ->
            trackSponsoredItemClick(position, quantity)
        }
        adapter.onSecondaryCouponClick = { position, quantity ->
            trackSponsoredItemClick(position, quantity)
        }
        // indexOf gives -1 when the product is not in the current list.
        adapter.onQuantityChange = { quantity, product ->
            productViewModel.updateQuantity(product, quantity, adapter.currentList, adapter.currentList.indexOf(product))
        }
        // Scrolls a row into view when its field gains focus, alongside the keyboard spacer
        // handled by keyboardLayoutListener.
        adapter.onFocusChange = { isFocused, position ->
            if (isFocused) {
                _binding?.sponsoredSuggestions?.rvSponsoredProducts?.smoothScrollToPosition(position)
            }
        }
        adapter.onProductIdSelected = { productId ->
            (activity as MainActivity).checkDrawerDeliveryOption(productId)
        }
        adapter.onAddToCart = { quantity, product, _ ->
            productViewModel.addItemToCart(product, quantity)
        }
        adapter.onVisibilityChange = { productId ->
            sponsoredViewModel.removeItemFromSlot(productId)
        }
        adapter.onHeightChanged = { _, _ ->
            _binding?.sponsoredSuggestions?.rvSponsoredProducts?.requestLayout()
        }
        // The reported position is ignored; the whole visible range is reported again.
        adapter.onItemViewed = { position ->
            _binding?.sponsoredSuggestions?.rvSponsoredProducts?.let { trackSponsoredImpressions(it) }
        }

        // Every add-to-cart result, from this carousel or the swap sheet, refreshes the checkout
        // cart.
        productViewModel.addToCartResult.observe(viewLifecycleOwner) {
            checkoutViewModel.refreshCart()
        }

        _binding?.sponsoredSuggestions?.rvSponsoredProducts?.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Lets the adapter jump the list to a position without animation.
            sponsoredAdapter.onScrollToPosition = { position ->
                recyclerView.scrollToPosition(position)
            }
            recyclerView.adapter = sponsoredAdapter
            val spacing = recyclerView.resources.getDimension(R.dimen.checkout_confirmation_sponsored_spacing).toInt()
            recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(spacing))
            // Impressions are reported when scrolling comes to rest, not on every scroll frame.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackSponsoredImpressions(recyclerView)
                    }
                }
            })
        }
    }

    /** Reports the sponsored items currently visible in the carousel. */
    private fun trackSponsoredImpressions(recyclerView: RecyclerView) {
        // Both positions are RecyclerView.NO_POSITION (-1) when nothing is laid out. The casts
        // rely on the LinearLayoutManager set in setUpSponsoredProduct.
        val firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val visibleItems = SponsoredAnalyticsHelper.mapSponsoredPositions(
            firstVisible,
            lastVisible,
            sponsoredAdapter.currentList
        )
        // Nothing is sent when the mapping yields no items.
        if (visibleItems.isNotEmpty()) {
            SponsoredAnalyticsHelper.sendViewItemListOfProducts("Order Confirmation - Sponsored Suggestions", visibleItems)
        }
    }

    private fun navigateToShop() {
        val navController = findNavController()
        // Pops back to the graph's start destination and keeps it, so the checkout screens above
        // it, this one included, leave the stack. If the start destination is not on the stack,
        // popBackStack returns false and nothing changes.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    override fun onPause() {
        super.onPause()
        // remove global keyboard layout listener
        if (view?.rootView?.viewTreeObserver?.isAlive == true) {
            // Together with the re-add in onResume, this means keyboard changes are tracked only
            // while the fragment is resumed.
            view?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

    /**
     * Builds the delivery method line by inserting a lowercase label into string resource
     * 2132019035. The branch follows the enum ordinal, so reordering serviceType's enum constants
     * changes which label shows. Any ordinal above 2 gives an empty string.
     */
    private fun getOrderStatusMessage(): String {

        return when (checkoutViewModel.serviceType.ordinal) {

            0 -> {
                // For ordinal 0, hyphens become spaces before lowercasing, e.g. a label "A-B"
                // gives "a b".
                getString(
                    2132019035,
                    getString(R.string.cart_continue_shopping).replace("-", " ").lowercase()
                )
            }

            1 -> {
                getString(
                    2132019035,
                    getString(R.string.method_title_delivery).lowercase()
                )
            }

            2 -> {
                getString(
                    2132019035,
                    getString(R.string.cart_continue_shopping_service_2).lowercase()
                )
            }

            else -> ""
        }
    }

    /** This sets up and expands the swap and save bottom sheet. */
    fun showSwapSaveBottomSheet(
        quantity: Int,
        cartItemPosition: Int,
    ) {
        // Does nothing when the view is gone. Hides the activity's bottom navigation while the
        // sheet is open; only the arrow brings it back.
        _binding?.bottomSheetSwapSave?.let { bottomSheet ->
            (requireActivity() as MainActivity).bottomNavigationView.visibility = View.GONE

            bottomSheet.coordinatorSwapSave.apply {
                visibility = View.VISIBLE
                background = ContextCompat.getDrawable(context, R.color.swap_save_background)
            }

            val behavior = BottomSheetBehavior.from(bottomSheet.clBottomSheetSwapSave)

            // Removing earlier observers first keeps a single observer bound to this call's
            // cartItemPosition; otherwise each opening would add another one refreshing an older
            // position. The new observer also gets the current value once active, so a refresh can
            // run right away.
            productViewModel.swapSaveQuantity.removeObservers(viewLifecycleOwner)
            productViewModel.swapSaveQuantity.observe(viewLifecycleOwner) {
                checkoutViewModel.refreshSwapSaveItem(cartItemPosition)
            }

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, the sheet closes only through the arrow or the swap button.
            behavior.isDraggable = false

            // arrow to hide the bottom sheet
            bottomSheet.arrowIcon.setOnClickListener {
                bottomSheet.coordinatorSwapSave.visibility = View.GONE
                // restoring the bottom navigation view
                (requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
            }

            swapSaveAdapter.onProductIdSelected = { productId ->
                (activity as MainActivity).checkDrawerDeliveryOption(productId)
            }
            // Adds with the quantity passed to this call, not one chosen in the sheet.
            swapSaveAdapter.onAddToCart = { product ->
                productViewModel.addItemToCart(product, quantity)
            }
            swapSaveAdapter.onItemSelected = { items ->
                selectedSwapItems = items
            }

            bottomSheet.btnSwap.setOnClickListener {
                // selectedSwapItems is null until a row of this sheet is picked, and it is passed as is.
                checkoutViewModel.swapItem(cartItemPosition, selectedSwapItems)
                // Cleared so the next opening of the sheet starts with no choice.
                selectedSwapItems = null
                bottomSheet.coordinatorSwapSave.visibility = View.GONE
            }
        }
    }

    /**
     * This clears the activity-scoped split payment state once the screen is gone for good (not on a
     * rotation or a view rebuilt from the back stack), so the next checkout does not show stale amounts.
     */
    override fun onDestroy() {
        // The != true check also lets a null activity through, in which case the fields are reset
        // as well.
        if (activity?.isChangingConfigurations != true) mainViewModel.apply {
            secondaryPaymentAmount = 0.0
            secondaryPaymentBalance = 0.0
            secondaryPaymentRemaining = 0.0
            isSecondaryPaymentApplied = false
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        (view?.rootView?.viewTreeObserver)?.let {
            if (it.isAlive) {
                // Removed before the view goes away, since the listener reads _binding and the
                // root view's observer can outlive this fragment's view.
                it.removeOnGlobalLayoutListener(keyboardLayoutListener)
            }
        }

        // Rokt.close is called and the job cancelled only while the job is still active. The
        // shared reference is then cleared, so RoktSdkHelper starts without it next time.
        if (RoktSdkHelper.roktJob?.isActive == true) {
            Rokt.close()
            RoktSdkHelper.roktJob?.cancel()
            RoktSdkHelper.roktJob = null
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // add global keyboard layout listener again after onPause removed it
        view?.rootView?.viewTreeObserver?.let {
            if (it.isAlive) {
                // Removing first keeps a single registration, because onViewCreated already added
                // the listener before the first onResume.
                it.removeOnGlobalLayoutListener(keyboardLayoutListener)
                it.addOnGlobalLayoutListener(keyboardLayoutListener)
            }
        }
        // Logged on every resume, including a return from the background, not just the first
        // display.
        AnalyticsHelper.logScreenView(
            "Order Confirmation",
            fragmentName
        )
    }

    fun trackSponsoredItemClick(position: Int, quantity: Int) {

        // getOrNull skips positions outside the current list, such as a position reported before
        // the list changed.
        val data = sponsoredAdapter.currentList.getOrNull(position)

        if (data != null) {
            SponsoredAnalyticsHelper.sendSelectItem(
                data.product,
                position,
                "Order Confirmation - Sponsored Suggestions",
                null,
                quantity,
            )
        }
    }

}// CheckoutConfirmationFragment
