/*
 * Runs the shopping cart screen: it fills the cart list, totals, carousels and method selector
 * from many view models, and sends the checkout button on to sign-in, loyalty card, address, time
 * slot, SNAP or payment steps. Dependencies are injected in onAttach, and onCreateView inflates
 * the base binding and the snackbar content. onViewCreated registers every observer and adapter
 * callback. onResume reloads the user, cart, orders and summary, then updateMethodSelection
 * applies the current cart state and service location again. State is shared through
 * cartViewModel, the lateinit CartAdapter and the nullable _binding, which most calls check before
 * use, and one global layout listener instance is added and removed across the lifecycle
 * callbacks.
 */
package com.welvozo.squishedpea.cart.view

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import androidx.viewbinding.ViewBindings
import com.epsilon.viewmodel.EpsilonViewModel
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.data.model.dataclass.CheckoutStatus
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.EmptyCart
import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.cart.view.adapter.CartTotalsRecyclerAdapter
import com.welvozo.squishedpea.cart.view.adapter.CompleteYourCartAdapter
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.cart.viewmodel.addItemToShoppingList
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.databinding.CartSnackabrBinding
import com.welvozo.squishedpea.databinding.FragmentCartBinding
import com.welvozo.squishedpea.databinding.LayoutCancelOrderConfirmationBinding
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.methodselector.viewmodel.PickupAddContactInfoViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.utils.HorizontalSpaceItemDecoration
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.save.viewmodel.CouponListViewModel
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.TemporaryOrderStatus
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.getFormattedString
import com.welvozo.squishedpea.utils.extension.isIndexIn
import com.welvozo.squishedpea.utils.extension.navigateSafe
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.observeNotNull
import com.welvozo.squishedpea.utils.extension.resString
import com.welvozo.squishedpea.utils.extension.setResultListener
import com.welvozo.squishedpea.utils.extension.showMessageDialog
import com.welvozo.squishedpea.utils.extension.toFormattedString
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.orDefault
import com.welvozo.squishedpea.utils.toQueryValue
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus
import com.welvozo.squishedpea.view.viewmodel.UserViewModel
import java.util.Locale
import com.welvozo.squishedpea.qualtrics.QualtricsSdkHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * The view binding comes from BaseFragment through FragmentCartBinding::inflate and is read as the
 * nullable _binding. Nearly every view access goes through `_binding?.`, so a call that arrives
 * while no view exists quietly does nothing instead of throwing.
 */
@ExperimentalCoroutinesApi
class CartFragment : BaseFragment<FragmentCartBinding>(FragmentCartBinding::inflate) {

  /**
   * Inflated in onCreateView without being attached to the container. showSnackBarUndo reuses this
   * one content view for every undo bar and detaches it from its previous bar first; while it is
   * null, that method inflates a fresh binding from layoutInflater.
   */
  var cartSnackabrBinding: CartSnackabrBinding? = null
  @Inject
  lateinit var remoteConfig: RemoteConfig

  /**
   * Assigned only in onViewCreated, inside the `_binding?.let` block. Later users
   * (adapter.onDeleteItem in onViewCreated, updateMethodSelection from onResume,
   * updateCartDetails, refreshItemAt) rely on that assignment having happened; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  lateinit var adapter: CartAdapter
  /**
   * The three carousel adapters below are injected in onAttach and get their callbacks, layout
   * managers and scroll listeners in onViewCreated; trackVisibleCarouselItems and refreshItemAt
   * read their currentList.
   */
  @Inject
  lateinit var completeYourCartAdapter: CompleteYourCartAdapter
  @Inject
  lateinit var pastPurchaseCarouselAdapter: PastPurchaseCarouselAdapter
  @Inject
  lateinit var swapSaveAdapter: SwapSaveAdapter

  /** The sign-in state the next checkout step goes by: the one [userViewModel] keeps. */
  val securedLoginStatus: SecuredLoginStatus? get() = userViewModel.securedLoginStatus.value
  var swapSaveItems: SwapSaveItems? = null
  var lastSwapSaveItems: SwapSaveItems? = null

  /**
   * Each delegate resolves lazily on first access through viewModelFactory, which is injected in
   * onAttach, so no view model may be read before onAttach has run. `viewModels` scopes the
   * instance to this fragment, `activityViewModels` to the host activity and `navGraphViewModels`
   * to the nav_graph back stack entry.
   */
  val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }
  val cartViewModel: CartViewModel by viewModels { viewModelFactory }
  /**
   * Shared with the activity: its status title, message and button text feed showStatusDialog.
   */
  val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }
  val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }
  val couponListViewModel: CouponListViewModel by viewModels { viewModelFactory }
  val checkoutViewModel: CheckoutViewModel by viewModels { viewModelFactory }
  val deliveryAddressViewModel: DeliveryAddressViewModel by viewModels { viewModelFactory }
  val pastPurchasesViewModel: PastPurchasesViewModel by viewModels { viewModelFactory }
  val pickupAddContactInfoViewModel: PickupAddContactInfoViewModel by viewModels { viewModelFactory }
  val userViewModel: UserViewModel by viewModels { viewModelFactory }
  val methodSelectorViewModel: MethodSelectorViewModel by viewModels { viewModelFactory }
  /**
   * Activity-scoped, so cartItemUpdates, productError, addToListEvent and recipeEvent are shared
   * with other fragments of the same activity.
   */
  val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }
  /**
   * Scoped to the nav_graph back stack entry, so it lives as long as that graph entry rather than
   * this fragment.
   */
  val storefrontViewModel: StorefrontViewModel by navGraphViewModels(R.id.nav_graph) { viewModelFactory }
  /**
   * Built on first access from a cart component created on the spot, then cached for the life of
   * this fragment instance. The first read happens when CartAdapter is constructed; it calls
   * requireActivity, so it must not be read before the fragment is attached.
   */
  val userLazy: User by lazy { (requireActivity().application as MainApplication).component.cartComponent().create().user() }
  /**
   * Must be injected before any view-model delegate above is read, because every delegate's
   * factory lambda returns this field.
   */
  @Inject
  lateinit var viewModelFactory: DaggerViewModelFactory

  @Inject
  lateinit var siteConfig: SiteConfig

  /**
   * A single instance, created with this fragment and 0, because ViewTreeObserver removes
   * listeners by identity: onPause and onDestroyView can only detach what onViewCreated and
   * onResume attached if they pass this same object.
   */
  val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = CartLayoutListener(this, 0)

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Dagger injection
    (requireActivity().application as MainApplication).component.cartComponent().create()
      .inject(this)
  }

  /**
   * Called only because onCreateView sets setHasOptionsMenu(true); the inflated menu_cart items
   * are handled in onOptionsItemSelected.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_cart, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * The base class inflates the main binding. The snackbar content is inflated here too, so
   * showSnackBarUndo finds it ready, and the toolbar and siteLocation are set before the view is
   * returned.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    cartSnackabrBinding = CartSnackabrBinding.inflate(inflater, container, false)
    // A second, separate inflation of the same layout, used only to confirm that it contains
    // tvSnackbarMessage; this view is then dropped and never shown.
    val snackbarView = inflater.inflate(R.layout.cart_snackabr, container, false)
    // The layout must contain its message text view
    ViewBindings.findChildViewById<AppCompatTextView>(snackbarView, R.id.tvSnackbarMessage)
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(snackbarView.resources.getResourceName(R.id.tvSnackbarMessage))
      )
    // Without this call the fragment's onCreateOptionsMenu is not invoked and menu_cart never
    // appears.
    setHasOptionsMenu(true)
    (activity as MainActivity).setupToolbar()
    // The analytics interaction calls, trackEmptyCart and the method selector's setCurrentTab read
    // this value; it stays "" until this line runs.
    siteLocation = getString(R.string.site_location_cart)
    isPendingRefresh = false

    return view
  }

  /** The service's label as the savings dialog names it (CartButtonClickListener case 4). */
  val serviceTypeLabel: String
    @JvmName("serviceTypeLabel") get() = getServiceTypeLabel()

  /**
   * Maps the service type by its enum ordinal: 1 gives the delivery title, 2 gives
   * cart_continue_shopping_service_2, and any other ordinal gives "". For example, an ordinal of 0
   * sends an empty serviceType query value from navigateToCheckoutSummary. The result depends on
   * the declaration order of ServiceType, so reordering its constants changes these labels.
   */
  fun getServiceTypeLabel(): String {
    return when (cartViewModel.getServiceType().ordinal) {
      1 -> getString(R.string.method_title_delivery)
      2 -> getString(R.string.cart_continue_shopping_service_2)
      else -> ""
    }
  }

  var isPendingRefresh: Boolean = false

  /**
   * ViewTreeObserver throws IllegalStateException when used after it is no longer alive, hence the
   * isAlive check before removing the shared listener.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    view?.rootView?.viewTreeObserver?.run {
      if (isAlive) removeOnGlobalLayoutListener(
        globalLayoutListener
      )
    }
  }

  /**
   * Each of the three menu items only opens an informational AlertDialog through showAlertDialog
   * and returns true to mark the item as consumed; any other item goes to the default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.menu_current_order -> {
        showAlertDialog(
          title = getString(R.string.common_order_details),
          message = getString(R.string.dsc_order_details_click),
          positiveButtonText = getString(R.string.common_ok),
          negativeButtonText = getString(R.string.common_cancel),
        )
        true
      }

      R.id.menu_past_order -> {
        // A null positiveButtonText makes showAlertDialog add only the negative button, so this
        // dialog has a single button.
        showAlertDialog(
          title = getString(2132019599),
          message = getString(
            R.string.past_order_status_description
          ),
          positiveButtonText = null,
          negativeButtonText = getString(R.string.common_cancel)
        )
        true
      }

      R.id.menu_method_selector_help -> {
        showAlertDialog(
          title = getString(R.string.common_method_selector_my_cart_help_title),
          message = getString(R.string.common_method_selector_my_cart_help_desc),
          positiveButtonText = getString(2132018217),
          negativeButtonText = getString(R.string.cancel_order_keep),
        )
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Reached from checkout when the status is InStoreSelected. The sheet is shown under
   * fragmentName as its tag on the parent fragment manager; its selection listener can be set
   * after show() because a selection only arrives later, from the user.
   */
  fun showMethodSelector() {
    val sheet = MethodSelectorBottomSheet(true)
    sheet.show(parentFragmentManager, fragmentName)
    // The chosen service opens the method selection screen on it, as the shop and home bars' sheets do.
    sheet.onSelectionListener = { type ->
      type?.let {
        // The chosen service is stored on methodSelectorViewModel before navigating, and its
        // rawValue travels in the deep link. A null selection is ignored and the sheet just
        // closes.
        methodSelectorViewModel.selectedService = it
        navigateToUri(DeeplinkConstant.methodSelectorScreenUri(true, true, it.rawValue), null)
      }
    }
    sheet.onDismiss = {
    }
  }

  /**
   * Clears the shared MyException.sInstance when the screen is paused, and detaches the layout
   * listener so it gets no layout passes until onResume adds it again.
   */
  override fun onPause() {
    super.onPause()
    MyException.sInstance = null
    view?.rootView?.viewTreeObserver?.run {
      if (isAlive) removeOnGlobalLayoutListener(
        globalLayoutListener
      )
    }
  }

  /**
   * Removing before adding keeps exactly one registration: onViewCreated has already added the
   * listener, and without the remove each resume would stack another copy of the same instance.
   */
  override fun onResume() {
    super.onResume()
    view?.rootView?.viewTreeObserver?.run {
      if (isAlive) {
        removeOnGlobalLayoutListener(globalLayoutListener)
        addOnGlobalLayoutListener(globalLayoutListener)
      }
    }

    // The user, cart, current orders and order summary are reloaded on every resume; their results
    // come back later through the LiveData observers registered in onViewCreated.
    userViewModel.refreshUser()

    cartViewModel.fetchCart()
    cartViewModel.fetchCurrentOrders()
    cartViewModel.fetchOrderSummary()

    // Runs at once on the cached cartState and service location, so the layout reflects the last
    // known state before the fetches above return.
    updateMethodSelection()

    // analytics screen tracking
    if (cartViewModel.isEmptyCart) {
      if (cartViewModel.cartState.value is CartViewModel.CartState.HasActiveOrderAuthenticated) {
        updateOrderList(cartViewModel.order.activeOrders)
      } else if (cartViewModel.cartState.value is CartViewModel.CartState.HasActiveSingleCurrentOrderAuthenticated) {
        _binding?.cartOrderMinimum?.btnCheckout?.updateState(
          CheckoutButton.CheckoutButtonState.UpdateOrder, true
        )
      } else {
        showMinimumOrderHint()
      }

      AnalyticsHelper.trackScreenView(
        AnalyticsHelper.getSiteLocation(screenName = ScreenName.EmptyCart),
        fragmentName
      )
    } else {
      // analytics screen tracking
      AnalyticsHelper.trackScreenView(
        AnalyticsHelper.getSiteLocation(screenName = ScreenName.Cart),
        fragmentName
      )
    }
  }

  var dataItems: List<Any> = emptyList()

  /**
   * Registers every observer against viewLifecycleOwner, so they detach when the view is destroyed
   * and are added again for a new view. Most of the wiring sits inside one `_binding?.let` block,
   * which is also where `adapter` is assigned, so the later `adapter.onDeleteItem` line relies on
   * a binding being present here.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // An enabled callback tied to the view's lifecycle with an empty body: while this view exists,
    // back presses sent through the activity's dispatcher are consumed here and go nowhere else.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    // The shared shownIndices collection starts empty for each new cart view.
    SponsoredAnalyticsHelper.shownIndices.clear()

    // The remote flag decides which one of the two fragment result keys this screen listens for;
    // the other key is not registered at all.
    if (remoteConfig.featureRemoveCardMandate) {
      setFragmentResultListener("ADD_NEW_CARD_STATUS") { _, _ -> }
    } else {
      setFragmentResultListener("ADD_CARD_STATUS") { _, _ -> }
    }

    _binding?.cartBanner?.setOnClickListener {
      navigateToDeeplink(null)
    }
    // Each sessionExpired emission opens the status dialog built from mainActivityViewModel's
    // current title, message and button text, with defaults for null values.
    userViewModel.sessionExpired.observe(viewLifecycleOwner) { showStatusDialog() }

    // Any emission from this MyException instance hides the progress bar and reveals the
    // past-purchase carousel through showPastPurchases.
    MyException().observe(viewLifecycleOwner) {
      showPastPurchases()
    }
    checkoutViewModel.savedCards.observe(viewLifecycleOwner) {
    }
    productViewModel.productError.observeNotNull(viewLifecycleOwner) {
    }
    // A quantity the server took: the cart is read again, so its rows and totals follow.
    productViewModel.cartItemUpdates.observe(viewLifecycleOwner) { cartViewModel.fetchCart() }
    setFragmentResultListener("key_back_to_checkout_flow") { _, _ -> }
    // Loads the saved payment methods that the checkoutEvent observer later reads to choose
    // between the summary and the payment step.
    checkoutViewModel.loadPaymentMethods()
    cartViewModel.loadData()
    _binding?.let { binding ->
      binding.tvBrowseAisles.setOnClickListener(CartButtonClickListener(this, 0))
      binding.tvShopLastOrder.setOnClickListener(CartButtonClickListener(this, 1))
      binding.tvThisWeeksAd.setOnClickListener(CartButtonClickListener(this, 2))
      binding.tvViewSavings.setOnClickListener(CartButtonClickListener(this, 4))
      binding.btnCartMenu.setOnClickListener(CartButtonClickListener(this, 7))
      binding.tvStartShopping.setOnClickListener { }
      binding.tvViewPastPurchases.setOnClickListener { }
      // The checkout button's clicks all go to onCheckoutButtonClick with this binding; that
      // method ignores clicks while the progress bar is visible.
      binding.cartOrderMinimum.btnCheckout.setClickListener { button, state ->
        onCheckoutButtonClick(binding, button, state)
      }
      val paymentSection = binding.cartPaymentSection
      paymentSection.btnAddPayment.setOnClickListener { }
      binding.btnEmptyCartAction.setOnClickListener { }
      val btnPromoCode = paymentSection.btnPromoCode
      // The promo code button is always made visible, and its clicks use CartButtonClickListener
      // case 6.
      btnPromoCode.visibility = View.VISIBLE
      btnPromoCode.setOnClickListener(CartButtonClickListener(this, 6))
      binding.btnViewSwapSave.setOnClickListener { }

      // Built with the injected remoteConfig, order and serviceLocation and with userLazy, whose
      // first read happens here. updateMethodSelection later adds the availability, zip, store and
      // service-type flags to it.
      adapter = CartAdapter(remoteConfig, userLazy, serviceLocation, order)
      _binding?.rvCartItems?.let { rvCartItems ->
        rvCartItems.adapter = adapter
      }

      val cartAdapter = adapter
      val model = cartViewModel
      viewLifecycleOwner.lifecycleScope.launch {
      }
      model.loading.observeNotNull(viewLifecycleOwner) {
      }
      model.cartItemUpdate.observeNotNull(viewLifecycleOwner) {
      }

      // cart adapter events
      cartAdapter.apply {
        onCheckoutClick = {
        }
        onBrowseClick = {
        }
        onAddItem = { _, _ ->
        }
        // Removal, substitute selection and note taps use CartFragmentActionHandler instances that
        // differ only by index; the substitute-click lambda below goes through the same handler as
        // onSubstituteSelected.
        onRemoveItem = CartFragmentActionHandler(this@CartFragment, 6)
        onSubstituteSelected = CartFragmentActionHandler(this@CartFragment, 3)
        // A row's Substitution button opens the substitute selection for its row, as its recommended button does.
        onSubstituteClick = { item, _ -> onSubstituteSelected?.invoke(item, item.substituteChoice) }
        // The switch's new value is only forwarded; cartViewModel handles the change, and
        // updateCartDetails later reads substitutionsAllowed back from the cart details.
        onSubstitutionToggled = { allowed -> cartViewModel.allowSubstitutions(allowed) }
        // A new CouponClickHandler with index 0 is created for each change and invoked with the
        // row, the event, the new quantity and the adapter position.
        onQuantityChanged = { item, event, quantity, position ->
          CouponClickHandler(this@CartFragment, 0)(item, event, quantity, position)
        }
        onUpdateItem = { _, _ ->
        }
        onCouponClick = { _, _ ->
        }
        onSwapSaveClick = {
        }
        onNoteClick = CartFragmentActionHandler(this@CartFragment, 2)
        onExpiringClick = { _ ->
        }
        onSubstitutionClick = {
        }
        onProductClick = {
        }
        // A row's tap opens its product's detail (CartItemClickListener).
        onProductTap = { productId -> navigateToUri(DeeplinkConstant.productDetailUri(productId, fragmentName, false, false, false), null) }
      }

      cartViewModel.cartItems.observe(viewLifecycleOwner) { data ->
      }

      _binding?.let {
        cartViewModel.subtotal.observe(viewLifecycleOwner) { temporaryOrderSubTotal ->
        }
      }
      _binding?.let {
        cartViewModel.itemCount.observe(viewLifecycleOwner) {
        }
      }
      cartViewModel.cartUpdateEvent.observe(viewLifecycleOwner) { items ->
      }

      cartViewModel.cartError.observeNotNull(
        viewLifecycleOwner
      ) { data ->
      }

      _binding?.let {
        cartViewModel.temporaryOrderSubTotal.observe(viewLifecycleOwner) { temporaryOrderSubTotal ->
        }
        cartViewModel.orderTotal.observe(viewLifecycleOwner) { total ->
        }
        cartViewModel.pickupCharge.observe(viewLifecycleOwner) { pickUpCharge ->
        }
        cartViewModel.deliveryFee.observe(viewLifecycleOwner) { deliveryFee ->
        }
        cartViewModel.totalExpiringSavings.observe(viewLifecycleOwner) { amount ->
        }
      }
      cartViewModel.rewards.observe(viewLifecycleOwner) { reward ->
      }

      _binding?.cartPaymentSection?.btnPromoCode?.let { button ->
        cartViewModel.promoCode.observe(viewLifecycleOwner) { promoCode ->
        }
      }

      // Every cartState change goes to CartViewObserver case 3, and each selected product goes to
      // case 5, which also handles the past-purchase carousel's card taps.
      cartViewModel.cartState.observe(viewLifecycleOwner) { CartViewObserver(this@CartFragment, 3)(it) }
      cartViewModel.selectedProductEvent.observe(viewLifecycleOwner) { CartViewObserver(this@CartFragment, 5)(it) }
      // A cancel from the cart's menu: its outcome (CartViewObserver case 6), and a note that could not be kept (case 9).
      cartViewModel.cancelOrderState.observe(viewLifecycleOwner) { CartViewObserver(this@CartFragment, 6)(it) }
      cartViewModel.addOrDeleteCartItemNoteState.observe(viewLifecycleOwner) { CartViewObserver(this@CartFragment, 9)(it) }

      // Runs in the fragment's lifecycleScope, not the view's, so this collection lasts until the
      // fragment is destroyed rather than until the view is.
      lifecycleScope.launch { observeServiceLocationData() }
      // The checkout goes on to its summary (first the ferry sheet for a ferry zip); a shopper whose payment
      // methods came back empty goes to the payment step instead (CartViewObserver case 2).
      cartViewModel.checkoutEvent.observe(viewLifecycleOwner) {
        // The flag is true unless savedCards holds an actually empty list. No value yet gives
        // `null != true`, which is true, so the flow goes on to the summary; an empty list gives
        // `true != true`, which is false, so the payment step follows.
        CartViewObserver(this@CartFragment, 2)(checkoutViewModel.savedCards.value?.isEmpty() != true)
      }
      cartViewModel.removeItemEvent.observe(viewLifecycleOwner) {
      }
      cartViewModel.updateItemEvent.observe(viewLifecycleOwner) {
      }
      setResultListener("SNAP_APPLIED_KEY") {
      }
      setResultListener("ADD_EBT_CARD_KEY") {
      }
      cartViewModel.snapEligibility.observe(viewLifecycleOwner) {
      }
      // Loads the cart's content; the cartState, cartItems and totals observers registered above
      // receive its results.
      cartViewModel.fetchCartContent()

      // The CMS tiles are observed only when featureCartCmsTile is on, so with the flag off
      // CartViewObserver case 8 never runs.
      if (remoteConfig.featureCartCmsTile) {
        cartViewModel.cmsTiles.observe(viewLifecycleOwner) { CartViewObserver(this@CartFragment, 8)(it) }
      }
      cartViewModel.loadRecommendations()
      // The empty cart's start-your-cart carousel: the products of the shopper's past orders.
      pastPurchasesViewModel.pastPurchases.observe(viewLifecycleOwner) {
        // The list is submitted before the carousel is revealed, so the carousel is made visible
        // already holding the new products.
        pastPurchaseCarouselAdapter.submitList(it)
        showPastPurchases()
      }
      // A product the carousel's list button could not put on the shopping list: the server's message.
      cartViewModel.addItemEvent.observe(viewLifecycleOwner) { state ->
        if (state is AddShoppingListItemState.Failure) (activity as? MainActivity)?.showMessage(state.error)
      }
      cartViewModel.orderSummaryEvent.observe(viewLifecycleOwner) { orderSummaryResponse ->
      }

      // The suggested products go straight to the complete-your-cart carousel, which
      // fetchCompleteYourCart fills when the cart has items.
      cartViewModel.completeYourCartItems.observe(viewLifecycleOwner) { data ->
        completeYourCartAdapter.submitList(data)
      }

      cartViewModel.swapSaveItems.observe(viewLifecycleOwner) {
      }

      pastPurchasesViewModel.addToCartEvent.observe(viewLifecycleOwner) { data ->
      }

      pastPurchasesViewModel.updateEvent.observe(viewLifecycleOwner) { data ->
      }

      productViewModel.addToListEvent.observe(viewLifecycleOwner) { data ->
      }

      productViewModel.recipeEvent.observe(viewLifecycleOwner) { recipe ->
      }

      pastPurchasesViewModel.loading.observe(viewLifecycleOwner) { data ->
      }
      // Itemized totals recycler view config
      val rvCartTotals = paymentSection.rvCartTotals
      // The totals list does not take part in nested scrolling with its parent.
      rvCartTotals.isNestedScrollingEnabled = false
      // Starts with an empty list; updateMethodSelection later sets its pickup and delivery
      // availability and refreshes it in full.
      cartTotalsAdapter = CartTotalsRecyclerAdapter(ArrayList())
      // Clearing the collection info keeps accessibility services from announcing the totals as a
      // list with a count of items; each row is still read on its own.
      rvCartTotals.setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(rvCartTotals) {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
          super.onInitializeAccessibilityNodeInfo(host, info)
          info.setCollectionInfo(null)
        }
      })
      rvCartTotals.adapter = cartTotalsAdapter
      cartTotalsAdapter?.onItemClick = { _, _ ->
      }

      // The first registration of the shared layout listener; onResume removes and adds it again
      // so that only one copy stays attached.
      view.rootView.viewTreeObserver.run { if (isAlive) addOnGlobalLayoutListener(globalLayoutListener) }
      when {
        // The cached cart picks the first layout: with no items, past purchases are requested and
        // the empty layout shows; otherwise complete-your-cart suggestions are requested and the
        // filled layout shows. cartState observers and updateCartDetails can switch this again
        // later.
        cartViewModel.cart.details?.items.isNullOrEmpty() -> {
          pastPurchasesViewModel.loadPastPurchases(fragmentName)
          binding.layoutEmptyCart.visibility = View.VISIBLE
          binding.layoutFilledCart.visibility = View.GONE
        }

        else -> {
          cartViewModel.fetchCompleteYourCart()
          binding.layoutEmptyCart.visibility = View.GONE
          binding.layoutFilledCart.visibility = View.VISIBLE
        }
      }
    }

    adapter.onDeleteItem = { item ->
    }

    // Swipe animation on cart items
    _binding?.let { binding ->
      val rvCartItems = binding.rvCartItems
      // A swiped item row shows its Delete button (CartItemTouchHelper, DeleteButtonClickListener).
      ItemTouchHelper(CartItemTouchHelper(this, rvCartItems, CartSwipeEnableListener())).attachToRecyclerView(rvCartItems)
    }

    _binding?.let { binding ->
      // Method selector
      binding.methodSelection.methodSelectionTryPickUpDeliveryClick = { CartFragmentAction(this@CartFragment, 0)() }
      binding.methodSelectionBrowsing.methodSelectionTryPickUpDeliveryClick = { CartFragmentAction(this@CartFragment, 1)() }
      binding.methodSelection.setCurrentFragment(fragmentName)
      binding.methodSelectionBrowsing.setCurrentFragment(fragmentName)
    }

    pastPurchaseCarouselAdapter.run {
      viewLifecycleOwner.lifecycleScope.launch {
      }
      // A card's add tap (CancelOrderCallback 1) and its stepper (product, coupons, previous quantity, position, new
      // quantity) go to PastPurchaseAddToCartHandler, which takes the new quantity fourth and the previous one last.
      onAddToCart = { data, position ->
        PastPurchaseAddToCartHandler(0, this@CartFragment, this)(data.productId, "", "", 1, position, 0)
      }
      // Saves and removals go through PastPurchaseAddToCartHandler with indexes 0 and 1; both
      // receive the listener's arguments in the reordered form the comment above describes.
      couponSaveListener = { id, coupon, bmsm, previous, position, quantity ->
        PastPurchaseAddToCartHandler(0, this@CartFragment, this)(id, coupon, bmsm, quantity, position, previous)
      }
      couponRemoveListener = { id, coupon, bmsm, previous, position, quantity ->
        PastPurchaseAddToCartHandler(1, this@CartFragment, this)(id, coupon, bmsm, quantity, position, previous)
      }
      onRemoveFromCart = { data, position ->
      }
      onProductClick = { data, position ->
      }
      // A card's tap selects its product, which opens (PastPurchaseClickHandler 1, CartViewObserver 5); its swap
      // link opens the product as a suggested swap (0).
      itemClickListener = { item, position -> PastPurchaseClickHandler(1, this@CartFragment, this)(item, position) }
      productClickListener = { data, position -> PastPurchaseClickHandler(0, this@CartFragment, this)(data, position) }
      onQuantityChanged = { data, position ->
      }
      onIncrement = { data, position ->
      }
      onDecrement = { data, position ->
      }
      // Puts the product on the shopping list through cartViewModel; a failure comes back through
      // the addItemEvent observer, which shows the server's message.
      onAddToList = { data, position ->
        cartViewModel.addItemToShoppingList(data.productId, position)
      }
      // The row's list button names only its product.
      wishlistListener = { data ->
        onAddToList?.invoke(data, currentList.indexOfFirst { (it as? PastPurchasesListViewModel.DataItem.ProductItem)?.productData == data })
      }
      // A product on the list: its list button takes it off, as past purchases' does.
      removeListener = { data ->
        pastPurchasesViewModel.removeFromShoppingList(data.productId, currentList.indexOfFirst { (it as? PastPurchasesListViewModel.DataItem.ProductItem)?.productData == data },
          AddShoppingListItemState.ShoppingListFrom.PAST_PURCHASE)
      }
      onSponsoredClick = { data, position ->
      }
      onClipCoupon = { data, position ->
      }
    }

    _binding?.pastPurchaseCarousel?.let { carousel ->
      val rvPastPurchases = carousel.rvPastPurchases
      // Both carousels get a horizontal LinearLayoutManager, which trackVisibleCarouselItems
      // depends on because it casts the layout manager to that type. The item animator is turned
      // off, and the scroll listener's true marks this as the start-your-cart carousel.
      pastPurchaseCarouselAdapter.onScrollToPosition = { position, data ->
      }
      rvPastPurchases.itemAnimator = null
      rvPastPurchases.layoutManager = LinearLayoutManager(rvPastPurchases.context, LinearLayoutManager.HORIZONTAL, false)
      rvPastPurchases.adapter = pastPurchaseCarouselAdapter
      rvPastPurchases.addOnScrollListener(CartFragmentScrollListener(this@CartFragment, true))
    }

    _binding?.bottomsheetSwapSave?.let { swapSave ->
      val rvSwapSave = swapSave.rvSwapSave
      rvSwapSave.layoutManager = LinearLayoutManager(rvSwapSave.context, LinearLayoutManager.HORIZONTAL, false)
      // getDimension returns pixels as a float and toInt truncates them; for example, 31.5 px
      // becomes a 31 px gap between swap-and-save cards.
      val spaceWidth = rvSwapSave.resources.getDimension(R.dimen.dp_12).toInt()
      rvSwapSave.addItemDecoration(HorizontalSpaceItemDecoration(spaceWidth, true, true))
      rvSwapSave.adapter = swapSaveAdapter
    }

    // The same setup as the past-purchase carousel, with false for its scroll listener so
    // impressions are recorded under Complete Your Cart.
    _binding?.rvCompleteYourCart?.let { rvCompleteYourCart ->
      rvCompleteYourCart.adapter = completeYourCartAdapter
      rvCompleteYourCart.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      rvCompleteYourCart.itemAnimator = null
      rvCompleteYourCart.addOnScrollListener(CartFragmentScrollListener(this@CartFragment, false))
    }

    completeYourCartAdapter.run {
      // Adds the suggested product by id at its carousel position; refreshItemAt later redraws
      // that position when the update's source type is this carousel's.
      onAddClick = { item, position ->
        cartViewModel.addItem(position, item.productId)
      }
      // A product's picture opens its detail, as a cart row's tap does.
      onHeroClick = { productId, _ -> adapter.onProductTap?.invoke(productId) }
      onIncrementClick = { item, position ->
      }
      onDecrementClick = { item, position ->
      }
    }

    cartViewModel.expirationEvent.observe(viewLifecycleOwner) { memoItemExpirationDateView ->
    }
    // Runs in the view's lifecycle scope, so the carousel observer stops when this view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      setUpCompleteYourCartCarouselObserver()
    }
  }

  val impressionMap = linkedMapOf<Any, Any>()

  /** Removing the last item of an order being changed cancels it: asked first (DeleteButtonClickListener). */
  fun showCancelConfirmation() = showCancelOrderConfirmationDialog(isCancelOrder = true)

  /**
   * The removed [item]'s bar (DeleteButtonClickListener): its message and Undo, which dismisses the bar by hand;
   * UndoSnackBarCallback puts the item back at [position] on that dismissal and lets the removal stand on the others.
   */
  fun showSnackBarUndo(item: CartItem.Item, position: Int) {
    // With no view there is nowhere to show the bar, so the removal goes ahead with no undo
    // offered.
    val root = _binding?.root ?: return
    val content = cartSnackabrBinding ?: CartSnackabrBinding.inflate(layoutInflater)
    (content.root.parent as? ViewGroup)?.removeView(content.root)
    // The empty text is never shown: the bar's own children are removed below and replaced by the
    // custom content.
    val snackbar = Snackbar.make(root, "", Snackbar.LENGTH_LONG)
    content.tvSnackbarMessage.text = getString(R.string.cart_item_removed, item.product.name.orEmpty())
    content.tvSnackbarUndo.setOnClickListener { snackbar.dismiss() }
    (snackbar.view as ViewGroup).run {
      removeAllViews()
      addView(content.root)
    }
    snackbar.addCallback(UndoSnackBarCallback(this, item, position))
    snackbar.show()
  }

  /**
   * The confirmation layout is inflated with no parent and shown at once through builder.show().
   * Confirm is handled by CartClickListener, which receives the dialog and isCancelOrder; cancel
   * only dismisses.
   */
  fun showCancelOrderConfirmationDialog(isCancelOrder: Boolean = false, data: CartItemUpdateData? = null) {
    val view = layoutInflater.inflate(R.layout.layout_cancel_order_confirmation, null)
    val binding = LayoutCancelOrderConfirmationBinding.bind(view)
    val builder = AlertDialog.Builder(requireActivity())
    builder.setView(view)
    val dialog = builder.show()
    binding.confirmButton.setOnClickListener(CartClickListener(dialog, this, isCancelOrder, 0))
    binding.cancelButton.setOnClickListener { dialog.dismiss() }
  }

  fun onCheckoutButtonClick(
    binding: FragmentCartBinding,
    button: CheckoutButton?,
    state: CheckoutButton.CheckoutButtonState
  ) {
    // Clicks while the progress bar is visible, or with no button, do nothing, so a tap during a
    // running step starts nothing new.
    val progressBar = binding.progressBarLayout.progressBar
    if (progressBar.visibility == View.VISIBLE || button == null) return

    val buttonState = button.buttonState
    // StartShopping goes straight to the shop and ends here, skipping the status chain, the
    // begin_checkout event and the final interaction.
    if (buttonState == CheckoutButton.CheckoutButtonState.StartShopping) {
      AnalyticsHelper.trackInteraction(linkName = "Start Shopping", siteLocation = siteLocation)
      navigateToUri(DeeplinkConstant.shopUri(), null)
      return
    }
    if (buttonState == CheckoutButton.CheckoutButtonState.UpdateOrder) {
      trackCheckoutIntent(
        "update order intent", "",
        AnalyticsHelper.getSiteLocation(screenName = ScreenName.Cart)
      )
    }
    // Reads the bound checkout button's state, which is not always the clicked `button`; with no
    // binding it is null, so isUpdateOrderSelected below is false.
    val isUpdateOrder: Boolean? = _binding?.cartOrderMinimum?.btnCheckout?.let {
      it.buttonState == CheckoutButton.CheckoutButtonState.UpdateOrder
    }
    val model = cartViewModel
    val isUpdateOrderSelected = isUpdateOrder == true
    val currentSubtotal = subtotal
    val cartOrder = model.order
    val activeOrders = cartOrder.activeOrders

    // Checks run in this order: a cart with no items but active orders comes before a plain empty
    // cart, and ServiceType.B is checked before sign-in. Example: signed in, with address and time
    // slot, not updating an order, subtotal 25.0 and SNAP 0.0 gives NoSnapApplied; the same with
    // SNAP 10.0 gives GetPaymentStatus; updating an order with SNAP 10.0 gives
    // SnapAppliedUpdateOrder; a subtotal of 0.0 gives GetPaymentStatus.
    val status: CheckoutStatus = if (!activeOrders.isNullOrEmpty() && model.hasNoItems()) {
      CheckoutStatus.NoPendingOrders
    } else if (model.hasNoItems()) {
      CheckoutStatus.EmptyCart
    } else if (model.getServiceType() == ServiceType.B) {
      CheckoutStatus.InStoreSelected
    } else if (model.isAuthenticated) {
      if (model.hasAddress) {
        if (model.selectedTimeSlot != null) {
          val snapAmount = cartOrder.orderSummary?.snapAmount ?: 0.0
          if (isUpdateOrderSelected && snapAmount > 0.0) {
            CheckoutStatus.SnapAppliedUpdateOrder
          } else if (!(currentSubtotal <= 0.0)) {
            if (!(snapAmount > 0.0)) CheckoutStatus.NoSnapApplied else CheckoutStatus.GetPaymentStatus
          } else {
            CheckoutStatus.GetPaymentStatus
          }
        } else {
          CheckoutStatus.NoTimeSlotSelected
        }
      } else if (!model.hasLoyaltyCard) {
        CheckoutStatus.LoyaltyCardNotFound
      } else if (model.selectedTimeSlot != null) {
        CheckoutStatus.DeliveryAddressNotFound
      } else {
        CheckoutStatus.NoTimeSlotSelected
      }
    } else {
      CheckoutStatus.UserNotAuthenticated
    }

    when (status) {
      // The pending order is loaded in place only when exactly one current order is SUBMITTED, its
      // isEditing is exactly false (null does not count), and showMultipleOrder is on. In every
      // other case, such as zero or two submitted orders or a null list, the app goes to the
      // current orders screen.
      CheckoutStatus.NoPendingOrders -> {
        AnalyticsHelper.trackInteraction(linkName = "Edit Pending Order", siteLocation = siteLocation)
        val pendingModel = cartViewModel
        var isLoadingPendingOrder = false
        val currentOrders = pendingModel.order.currentOrders
        if (currentOrders != null) {
          val submittedOrders = currentOrders.filter {
            it?.orderInformation?.temporaryOrderStatus == TemporaryOrderStatus.SUBMITTED
          }
          if (submittedOrders.size == 1) {
            val information = submittedOrders[0]?.orderInformation
            if (information != null && information.isEditing == false &&
              pendingModel.remoteConfig.showMultipleOrder
            ) {
              cartViewModel.loadPendingOrder()
              cartViewModel.pendingOrder.observe(viewLifecycleOwner) {
              }
              isLoadingPendingOrder = true
            }
          }
        }
        if (!isLoadingPendingOrder) {
          val uri = Uri.Builder().scheme("app").authority("CurrentOrdersFragment").build()
          navigateToUri(uri, null)
        }
      }

      CheckoutStatus.EmptyCart -> {
        AnalyticsHelper.trackInteraction(linkName = "Start Shopping", siteLocation = siteLocation)
        navigateToUri(DeeplinkConstant.shopUri(), null)
      }

      CheckoutStatus.InStoreSelected -> showMethodSelector()

      CheckoutStatus.UserNotAuthenticated -> {
        val signInSiteLocation = getString(R.string.site_location_cart)
        navigateSafe(NavGraphDirections.actionGlobalSignIn(false, signInSiteLocation))
      }

      // With no loyalty profile the app goes to loyalty card creation with the profile email. With
      // a phone and ServiceType.P, the contact info is sent with null name parts as ""; otherwise
      // navigateToNextStep chooses the step.
      CheckoutStatus.DeliveryAddressNotFound -> {
        val loyaltyProfile = userLazy.loyaltyProfile
        if (loyaltyProfile == null) {
          val email = cartViewModel.userProfile?.email.orDefault()
          navigateSafe(CartFragmentDirections.ActionCartFragmentToCreateLoyaltyCardFragment(email))
        } else {
          val address = loyaltyProfile.address
          val phone = address?.phone
          if (!phone.isNullOrEmpty() && cartViewModel.getServiceType() == ServiceType.P) {
            _binding?.progressBarLayout?.progressBar?.visibility = View.VISIBLE
            pickupAddContactInfoViewModel.contactInfoUpdated.observe(viewLifecycleOwner) {
            }
            // A non-empty phone can only have come from a non-null address, so this check always
            // passes inside this branch.
            if (address != null) {
              pickupAddContactInfoViewModel.updateContactInfo(
                address.firstName ?: "",
                address.lastName ?: "",
                address.phone ?: ""
              )
            }
          } else {
            navigateToNextStep()
          }
        }
      }

      // Without a chosen time slot, checkout goes to the time slot screen first.
      CheckoutStatus.NoTimeSlotSelected -> navigateSafe(CartFragmentDirections.actionCartFragmentToTimeSlotFragment())

      CheckoutStatus.LoyaltyCardNotFound -> {
        val email = cartViewModel.userProfile?.email.orDefault()
        navigateSafe(CartFragmentDirections.ActionCartFragmentToCreateLoyaltyCardFragment(email))
      }

      // The payment status result comes back through cartViewModel; the checkoutEvent observer
      // then sends the flow to the summary or to the payment step.
      CheckoutStatus.GetPaymentStatus -> cartViewModel.getPaymentStatus()

      CheckoutStatus.NoSnapApplied -> {
        val total = cartViewModel.order.orderSummary?.total?.toFormattedString()
        // The SNAP payment link gets the order total formatted as a string, or the default when
        // the summary or its total is missing.
        navigateToUri(DeeplinkConstant.snapPaymentUri(4, null, total.orDefault(), false, true, false), null)
      }

      CheckoutStatus.SnapAppliedUpdateOrder -> {
        val snapAmount = cartViewModel.order.orderSummary?.snapAmount?.toFormattedString()
        val total = cartViewModel.order.orderSummary?.total?.toFormattedString()
        // Both the applied SNAP amount and the order total are formatted; a missing total falls
        // back to the default, while the SNAP amount is passed as it is, possibly null.
        navigateToUri(DeeplinkConstant.snapUpdateOrderUri(snapAmount, total.orDefault(), false, true, true), null)
      }
    }

    // Sent after whichever branch ran, for every status, as long as the cart details hold an items
    // list (even an empty one). Missing amounts become defaults and missing coupon, basket and
    // store values become "", and result is the status's own string resource.
    val items = cartViewModel.cart.details?.items
    if (items != null) {
      val value = cartViewModel.cartTotal.orDefault()
      val shipping = cartViewModel.shippingCost.orDefault()
      val tax = cartViewModel.taxAmount.orDefault()
      val deliveryTip = cartViewModel.deliveryTip.orDefault()
      val result = getString(status.resultResId)
      val coupon = cartViewModel.promoCode.value?.promoCode ?: ""
      val basketId = cartViewModel.basketId ?: ""
      val checkoutSiteLocation = AnalyticsHelper.getSiteLocation(screenName = ScreenName.Cart)
      val storeNumber = cartViewModel.storeNumber.value ?: ""
      val products = CartAnalyticsHelper.getProducts(checkoutSiteLocation, storeNumber, items)
      AnalyticsHelper.trackEvent(
        mapOf(
          "response" to "native true",
          "currency" to "USD",
          "value" to value,
          "shipping" to shipping,
          "tax" to tax,
          "num_delivery_tip" to deliveryTip,
          "result" to result,
          "coupon" to coupon,
          "basket_id" to basketId,
          "site_location" to checkoutSiteLocation
        ),
        products,
        "begin_checkout"
      )
    }
    // Runs on every path that passed the guard and did not end at StartShopping, using the
    // button's label as both the event and the link name.
    AnalyticsHelper.trackInteraction(
      eventName = button.text.toString(),
      linkName = button.text.toString(),
      siteLocation = "Select a Method"
    )
  }

  /**
   * Reports only positions not yet in the view model's tracked set, so a product is counted once
   * per position for as long as the view model lives, even across scrolls and view recreation.
   * Example: positions 0–3 visible with {0, 1} already tracked reports 2 and 3. With nothing
   * visible both ends are -1, and isIndexIn skips that position.
   */
  fun trackVisibleCarouselItems(recyclerView: RecyclerView, isStartYourCart: Boolean) {
    // This cast throws ClassCastException unless the list uses a LinearLayoutManager, which
    // onViewCreated sets on both carousels.
    val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    if (isStartYourCart) {
      val model = cartViewModel
      val items = pastPurchaseCarouselAdapter.currentList
      val visibleItems = LinkedHashMap<PastPurchasesListViewModel.DataItem, Int>()
      for (position in firstPosition..lastPosition) {
        if (position.isIndexIn(items)) {
          val item = items[position]
          val trackedPositions = model.trackedPastPurchasePositions
          if (!trackedPositions.contains(position)) {
            // The LinkedHashMap keeps scroll order, so keys.first() below is the lowest newly seen
            // position.
            visibleItems[item] = position
            trackedPositions.add(position)
          }
        }
      }
      if (visibleItems.isNotEmpty()) {
        AnalyticsHelper.trackImpressions(
          product = visibleItems.keys.first(),
          products = visibleItems,
          siteLocation = AnalyticsHelper.getSiteLocation(screenName = ScreenName.Cart, componentName = "Start Your Cart"),
          componentGroupName = "Start Your Cart",
          itemImpressionMessage = AnalyticsHelper.getSiteLocation(
            screenName = ScreenName.Cart,
            componentName = "Start Your Cart"
          )
        )
      }
    } else {
      val model = cartViewModel
      val items = completeYourCartAdapter.currentList
      val visibleItems = LinkedHashMap<ProductData, Int>()
      for (position in firstPosition..lastPosition) {
        if (position.isIndexIn(items)) {
          val item = items[position]
          val trackedPositions = model.trackedCompleteYourCartPositions
          if (!trackedPositions.contains(position)) {
            visibleItems[item] = position
            trackedPositions.add(position)
          }
        }
      }
      if (visibleItems.isNotEmpty()) {
        AnalyticsHelper.trackImpressions(
          product = visibleItems.keys.first(),
          products = visibleItems,
          siteLocation = AnalyticsHelper.getSiteLocation(screenName = ScreenName.Cart, componentName = "Complete Your Cart"),
          componentGroupName = "Complete Your Cart",
          itemImpressionMessage = AnalyticsHelper.getSiteLocation(
            screenName = ScreenName.Cart,
            componentName = "Complete Your Cart"
          )
        )
      }
    }
  }

  /** The carousel's newly seen products, once its scrolling settled (CartFragmentScrollListener). */
  fun trackVisibleItems(recyclerView: RecyclerView, isStartYourCart: Boolean) =
    trackVisibleCarouselItems(recyclerView, isStartYourCart)

  /**
   * Reports the past-purchase card that cartViewModel holds as selected, with -1 as the index and
   * an empty price when nothing is selected.
   */
  fun trackStartYourCartItem(productImpressionKey: String) {
    val productItem = cartViewModel.selectedPastPurchase?.first
    val index = cartViewModel.selectedPastPurchase?.second ?: -1
    val screenName = ScreenName.Cart
    val siteLocationValue = AnalyticsHelper.getSiteLocation(
      screenName = screenName,
      componentName = "Start Your Cart"
    )
    val price = productItem?.product?.price
    AnalyticsHelper.trackSelectItem(
      productItem,
      index,
      siteLocationValue,
      "Start Your Cart",
      price.toStringOrEmpty(),
      AnalyticsHelper.getSiteLocation(
        screenName = screenName,
        componentName = "Start Your Cart"
      ),
      productImpressionKey,
      null
    )
  }

  /**
   * Null details, or details with no items, show the empty layout, and details with items show the
   * filled one. Substitutions count as allowed only when the flag is exactly true. updateOrderList
   * runs last because, for an order being edited on an empty cart, it hides both layouts again.
   */
  fun updateCartDetails(cartDetails: CartDetails?) {
    val isCartDataReceivedSuccessfully = if (cartDetails != null) {
      val emptyCartMessage = getString(R.string.empty_cart_message)
      val resourceBundle = checkoutViewModel.cmsData.resourceBundle
      adapter.updateCartDetails(cartDetails, resourceBundle, emptyCartMessage)
      cartViewModel.order.refreshTotals()
      val isNotEmpty = !cartDetails.items.isNullOrEmpty()
      cartViewModel.isSubstitutionsAllowed = cartDetails.substitutionsAllowed == true
      isNotEmpty
    } else {
      false
    }

    _binding?.layoutEmptyCart?.isVisible = !isCartDataReceivedSuccessfully
    _binding?.layoutFilledCart?.isVisible = isCartDataReceivedSuccessfully

    updateOrderList(cartViewModel.order.activeOrders)
  }

  /**
   * Null title, message or button text values fall back to their defaults before the dialog is
   * built.
   */
  fun showStatusDialog() = mainActivityViewModel.let { viewModel ->
    showMessageDialog(
      viewModel.statusTitle.value.orDefault(),
      viewModel.statusMessage.value.orDefault(),
      viewModel.statusButtonText.value.orDefault()
    )
  }

  /**
   * Hides the shared progress bar and shows the carousel; with no binding it does nothing.
   */
  fun showPastPurchases() {
    _binding?.run {
      progressBarLayout.progressBar.isGone = true
      pastPurchaseCarousel.rvPastPurchases.isVisible = true
    }
  }

  fun navigateToCheckoutSummary() {
    val isSingleUpdateOrderSelected =
      _binding?.cartOrderMinimum?.btnCheckout?.buttonState == CheckoutButton.CheckoutButtonState.UpdateOrder
    val currentJourneyDate = cartViewModel.selectedDate
    val serviceType = getServiceTypeLabel()
    val totalExpiringSavingsAmount = cartViewModel.totalExpiringSavings.value.orDefault()
    val isTipAllowed = checkoutViewModel.order?.isTipAllowed ?: false
    val isSubstitutionsAllowed = cartViewModel.isSubstitutionsAllowed
    val uri = Uri.Builder()
      .scheme("app")
      .authority("CheckoutSummaryFragment")
      .appendQueryParameter(
        "isMultiOrderUpdate",
        isSingleUpdateOrderSelected.toQueryValue()
      ).appendQueryParameter("date", currentJourneyDate)
      .appendQueryParameter("serviceType", serviceType)
      .appendQueryParameter(
        "totalExpiringSavingsAmount", totalExpiringSavingsAmount
      ).appendQueryParameter(
        "isTipAllowed", isTipAllowed.toQueryValue()
      ).appendQueryParameter(
        "isSubstitutionsAllowed", isSubstitutionsAllowed.toQueryValue()
      ).build()
    navigateToUri(uri, null)
  }

  /**
   * Navigates to the next step in the checkout flow: pickup contact info, delivery address, or payment status.
   */
  fun navigateToNextStep() {
    // Service-type ordinal 2 needs a phone before the payment status. Without one, a
    // securedLoginStatus of REQUIRE_LOGIN opens login, LOGGED_IN opens the contact-info form, and any
    // other value or null does nothing.
    when (cartViewModel.getServiceType().ordinal) {
      2 -> {
        if (userLazy.phone.isEmpty()) {
          val direction = CartFragmentDirections.ActionCartFragmentToPickupAddContactInfoFragment()
          when (securedLoginStatus) {
            SecuredLoginStatus.REQUIRE_LOGIN -> navigateToUri(DeeplinkConstant.loginUri(true), null)
            SecuredLoginStatus.LOGGED_IN -> navigateSafe(direction)
            else -> {}
          }
        } else {
          // A phone is present, so the flow goes straight on to the payment status.
          cartViewModel.getPaymentStatus()
        }
      }

      else -> {
        // For every other service type, both an address and a phone must be present to go on to
        // payment status; missing either one opens the delivery address screen.
        when {
          cartViewModel.hasAddress && userLazy.phone.isNotEmpty() -> cartViewModel.getPaymentStatus()

          else -> navigateSafe(CartFragmentDirections.ActionCartFragmentToDeliveryAddressFragment())
        }
      }
    }
  }

  /**
   * The orders argument only decides whether to go on: null or empty stops here. The order shown
   * is the first current order that is WORKING with isEditing true; when one exists and the cart
   * is empty, both cart layouts are hidden, the totals breakdown and the active order layout
   * appear, and the button becomes EditCurrentOrder.
   */
  fun updateOrderList(orders: List<*>?) {
    val binding = _binding ?: return
    if (orders.isNullOrEmpty()) return
    val currentOrders = cartViewModel.order.currentOrders ?: return
    val order = currentOrders.filter {
      it?.orderInformation?.temporaryOrderStatus == TemporaryOrderStatus.WORKING
    }.firstOrNull { it?.orderInformation?.isEditing == true }
    val information = order?.orderInformation ?: return

    if (information.isEditing == true && cartViewModel.isEmptyCart) {
      binding.run {
        layoutEmptyCart.visibility = View.GONE
        layoutFilledCart.visibility = View.GONE
        cartPaymentSection.layoutTotalBreakdown.visibility = View.VISIBLE
        layoutActiveOrder.visibility = View.VISIBLE
        cartOrderMinimum.btnCheckout.updateState(
          CheckoutButton.CheckoutButtonState.EditCurrentOrder, true
        )
      }
    }
  }

  /**
   * A null link does nothing; any other string is turned into a Uri by DeeplinkConstant and
   * opened.
   */
  fun navigateToDeeplink(deeplink: String?) {
    deeplink?.run {
      navigateToUri(DeeplinkConstant.toUri(this), null)
    }
  }

  /**
   * The update's source type ordinal picks which list to redraw: 3 the cart list, 4 the
   * complete-your-cart carousel, 5 the past-purchase carousel. Any other ordinal, null, or a
   * position outside that list's range redraws nothing.
   */
  fun refreshItemAt(data: CartItemUpdateData) {
    val position = data.position
    when (data.addToCartSourceType?.ordinal) {
      3 -> {
        with(adapter) {
          if (position.isIndexIn(currentList)) notifyItemChanged(position)
        }
      }

      4 -> {
        with(completeYourCartAdapter) {
          if (position.isIndexIn(currentList)) notifyItemChanged(position)
        }
      }

      5 -> {
        with(pastPurchaseCarouselAdapter) {
          if (position.isIndexIn(currentList)) notifyItemChanged(position)
        }
      }
    }
  }

  /** After a coupon is clipped, the coupon survey is offered on the screens the config names. */
  fun showQualtricsCouponOnActionPopUp() {
    // The survey is shown only when this screen's name is in the configured coupon view list;
    // context may be null here and is passed on as it is.
    if (QualtricsSdkHelper.getCouponViewList().contains(fragmentName)) {
      QualtricsSdkHelper.showIntercept(context, fragmentName)
    }
  }

  /**
   * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
   * on-screen count rows (view type 1) get the new text. Example: a count of 1 uses caps_one_item,
   * while 0 or 3 use caps_items with that number. View type 1 is cast to ViewHolderCount, so that
   * type must stay bound to that holder.
   */
  fun updateCartCount(
    cartItemCount: Int, cartItemSubtotal: Double
  ) {
    val rvCartItems = _binding?.rvCartItems ?: return
    val rvAdapter = rvCartItems.adapter ?: return
    val itemCount = rvAdapter.itemCount
    for (index in 0 until itemCount) {
      val holder = rvCartItems.findViewHolderForAdapterPosition(index)
      if (holder != null && holder.itemViewType == 1) {
        val countBinding = (holder as CartAdapter.ViewHolderCount).binding
        val tvCartTotal = countBinding.tvCartTotal
        tvCartTotal.text = rvCartItems.getFormattedString(R.string.catalog_expiring_subtotal, cartItemSubtotal)
        val tvCount = countBinding.tvCount
        tvCount.text = when (cartItemCount) {
          1 -> tvCount.context.getString(R.string.caps_one_item)
          else -> tvCount.context.getString(R.string.caps_items, cartItemCount)
        }
      }
    }
  }

  /**
   * Update Cart Layout State
   *
   * @param state cartState
   */
  fun updateCartState(state: CartViewModel.CartState) {
    val binding = _binding ?: return
    // The active order layout is hidden first; within this method only
    // HasActiveOrderAuthenticated, through updateOrderList, can show it again.
    binding.layoutActiveOrder.visibility = View.GONE

    // Signed out with an empty cart: browse is offered instead of shop-last-order, and the
    // lowercased sign-in text inside the subtitle becomes a green link to sign-in.
    if (state is CartViewModel.CartState.EmptyUnauthenticated) {
      binding.layoutEmptyCart.visibility = View.VISIBLE
      binding.tvShopLastOrder.visibility = View.GONE
      binding.tvBrowseAisles.visibility = View.VISIBLE
      binding.layoutFilledCart.visibility = View.GONE
      binding.tvEmptyCartSubtitle.text = getString(R.string.common_empty_cart_subtitle)
      val color = requireActivity().getColor(R.color.peapod_green)
      val link = getString(R.string.common_sign_in).lowercase(Locale.getDefault())
      binding.tvEmptyCartSubtitle.makeLinks(color, link to View.OnClickListener {
        navigateSafe(NavGraphDirections.actionGlobalSignIn(false, getString(R.string.site_location_cart)))
      })
      showMinimumOrderHint()
      pastPurchasesViewModel.loadPastPurchases(fragmentName)
    } else if (state is CartViewModel.CartState.EmptyAuthenticated) {
      binding.layoutEmptyCart.visibility = View.VISIBLE
      binding.tvShopLastOrder.visibility = View.VISIBLE
      binding.layoutFilledCart.visibility = View.GONE
      binding.tvBrowseAisles.visibility = View.GONE
      binding.tvEmptyCartSubtitle.text = getString(R.string.common_empty_cart_details_subtitle)
      updateCartDetails(cartViewModel.cart.details)
      showMinimumOrderHint()
      pastPurchasesViewModel.loadPastPurchases(fragmentName)
    } else if (state is CartViewModel.CartState.HasItemsUnauthenticated || state is CartViewModel.CartState.HasItemsAuthenticated) {

      // The state's isEnabled flag is passed as the second argument of the button's updateState.
      val hasActiveOrder = when (state) {
        is CartViewModel.CartState.HasItemsUnauthenticated -> state.isEnabled
        else -> (state as CartViewModel.CartState.HasItemsAuthenticated).isEnabled
      }

      binding.layoutEmptyCart.visibility = View.GONE
      binding.layoutFilledCart.visibility = View.VISIBLE
      updateCartDetails(cartViewModel.cart.details)
      // The filled cart's complete-your-cart carousel follows its items, as the empty states' past purchases do.
      cartViewModel.fetchCompleteYourCart()

      // ServiceType.B always gets TryPickupOrDelivery; any other type gets Checkout when the
      // cached cart has items and StartShopping when it has none.
      _binding?.cartOrderMinimum?.btnCheckout?.let { button ->
        button.updateState(
          when (serviceLocation.userServicePreference.serviceType) {
            ServiceType.B -> CheckoutButton.CheckoutButtonState.TryPickupOrDelivery
            else -> {
              val items = cartViewModel.cart.details?.items
              if (items.isNullOrEmpty()) {
                CheckoutButton.CheckoutButtonState.StartShopping
              } else {
                CheckoutButton.CheckoutButtonState.Checkout
              }
            }
          }, hasActiveOrder
        )
      }
    } else if (state is CartViewModel.CartState.HasActiveOrderAuthenticated) {
      updateOrderList(state.orders)
    } else if (state is CartViewModel.CartState.HasActiveSingleCurrentOrderAuthenticated) {
      binding.layoutEmptyCart.visibility = View.GONE
      binding.layoutFilledCart.visibility = View.VISIBLE
      updateCartDetails(cartViewModel.cart.details)
      // In this state the payment method button goes straight to navigateToNextStep.
      binding.cartPaymentSection.btnPaymentMethod.setOnClickListener { navigateToNextStep() }

      binding.cartOrderMinimum.btnCheckout.updateState(
        CheckoutButton.CheckoutButtonState.UpdateOrder, state.isEnabled
      )
    } else if (state is CartViewModel.CartState.HasActiveMultipleCurrentOrdersAuthenticated) {

    }
  }

  /**
   * With a positive label both buttons are added and each only dismisses; with null only the
   * negative button is added.
   */
  fun showAlertDialog(
    title: String, message: String, positiveButtonText: String?, negativeButtonText: String
  ) {
    AlertDialog.Builder(requireActivity()).apply {
      setMessage(message)
      setTitle(title)

      positiveButtonText?.let {
        setPositiveButton(it) { dialog, _ -> dialog.dismiss() }

        setNegativeButton(negativeButtonText, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
      } ?: run {
        setNegativeButton(negativeButtonText, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
      }
      create().show()
    }
  }

  /**
   * Hides the order-minimum group and turns the checkout button into StartShopping, which
   * onCheckoutButtonClick sends straight to the shop.
   */
  fun showMinimumOrderHint() {
    _binding?.let { _binding ->

      _binding.cartOrderMinimum.run {
        groupViewOrderMinimum.visibility = View.GONE
        btnCheckout.updateState(
          CheckoutButton.CheckoutButtonState.StartShopping, true
        )
      }
    }
  }

  // EMPTY_CART Impression tracking
  fun trackEmptyCart(action: String, siteLocationArg: String) {

    val transactionId = ""
    val basketId = cartViewModel.basketId.orEmpty()
    val storeNumber = cartViewModel.storeNumber.value.orEmpty()

    // Locale.ROOT makes this "cart" on every device, whatever the user's language.
    val contentType = "Cart".lowercase(Locale.ROOT)
    val siteLocation = siteLocation

    EmptyCart(contentType, basketId, action, siteLocationArg, siteLocation, storeNumber)
    val mapOf = listOf(
      "content_type" to contentType,
      "basket_id" to basketId,
      "transaction_id" to transactionId,
      "action" to action,
      "site_location" to siteLocation,
      "store_number" to storeNumber
    ).toMap()
    // Sent as an "ecommerce" event with no products and an empty transaction id.
    AnalyticsHelper.trackEvent(mapOf, listOf<Any>(), "ecommerce")
  }

  /**
   * The arguments are positional: the action, the order number or its default, the
   * cart_change_alert_title string, the label, the site location, the service location id turned
   * into an analytics value, and the order's analytics products.
   */
  fun trackCheckoutIntent(eventAction: String, label: String, siteLocation: String) {
    val model = cartViewModel
    val value = getString(R.string.cart_change_alert_title)
    val cartOrder = model.order
    val ecommerce = AnalyticsHelper.Ecommerce(
      eventAction,
      cartOrder.orderNumber.orDefault(),
      value,
      null,
      "",
      null,
      null,
      label,
      null,
      siteLocation,
      AnalyticsHelper.toAnalyticsValue(model.serviceLocation.serviceLocationData?.serviceLocationId.orDefault()),
      cartOrder.analyticsProducts(),
      null
    )
    AnalyticsHelper.trackEcommerce(ecommerce)
  }

  /** The cart's ecommerce event, under the name the click handlers send it by. */
  fun trackEcommerceEvent(eventName: String, eCommEventAction: String, siteLocation: String) =
    trackCheckoutIntent(eventName, eCommEventAction, siteLocation)

  /**
   * Null until onViewCreated creates it; updateMethodSelection skips it while it is null.
   */
  var cartTotalsAdapter: CartTotalsRecyclerAdapter? = null

  /**
   * Read by onCheckoutButtonClick: a value of 0.0 or less sends a signed-in shopper with an
   * address and a time slot to GetPaymentStatus, unless an order update with SNAP applies.
   */
  var subtotal: Double = 0.0

  var siteLocation = ""
  @Inject
  lateinit var order: Order

  @Inject
  lateinit var memStore: MemStore

  @Inject
  lateinit var ortecZipUtility: OrtecZipUtility

  /**
   * Holds the user's service preference, store and location data, which updateMethodSelection and
   * updateCartState read.
   */
  @Inject
  lateinit var serviceLocation: ServiceLocation

  var isRefreshing = false

  companion object {
    const val DEFAULT_POSITION = 0

    /** The checkout button's click, as the shared click router calls it. */
    fun handleCheckoutClick(
      binding: FragmentCartBinding,
      fragment: CartFragment,
      button: CheckoutButton,
      state: CheckoutButton.CheckoutButtonState
    ) = fragment.onCheckoutButtonClick(binding, button, state)
  }

  /**
   * First applies the current cartState again, if there is one. Signed in, the full selector gets
   * the method, availability, address, time, zip and destination, and both adapters get the
   * availability flags; signed out, only the browsing selector's address is set. ServiceType.B
   * then overrides the button's state with TryPickupOrDelivery, whatever updateCartState chose.
   */
  fun updateMethodSelection() {
    cartViewModel.cartState.value?.let { updateCartState(it) }

    with(serviceLocation) {
      val ortecMethod = userServicePreference

      when {
        Utility.isUserLoggedIn -> {
          _binding?.methodSelection?.let { methodSelection ->
            methodSelection.setMethod(ortecMethod.serviceType, store.isPickupAvailable, store.isDeliveryAvailable)
            methodSelection.setMethodAddress(ortecMethod.address.orEmpty())
            methodSelection.methodTime = ortecMethod.time.orEmpty()

            cartTotalsAdapter?.run {
              isPickupAvailable = this@with.store.isPickupAvailable
              isDeliveryAvailable = this@with.store.isDeliveryAvailable
              // notifyDataSetChanged redraws every totals row, since availability can change how
              // any of them is shown.
              notifyDataSetChanged()
            }
            adapter.run {
              isPickupAvailable = this@with.store.isPickupAvailable
              isDeliveryAvailable = this@with.store.isDeliveryAvailable
            }

            methodSelection.setCurrentTab(siteLocation)
            memStore.put(R.string.ortec_store_search_cart.resString(methodSelection), "ORTEC_STORE_SEARCH")
            val locationData = ortecMethod.serviceLocationData
            val zipCode = locationData?.zipCode ?: ""
            val isOrtecZip = ortecZipUtility.isOrtecZip(locationData?.zipCode ?: "")
            methodSelection.zipCode = zipCode
            methodSelection.isOrtecZip = isOrtecZip
            methodSelection.setDestination("cart")
          }
        }

        else -> {
          _binding?.methodSelectionBrowsing?.setMethodAddress(ortecMethod.address.orEmpty())
        }
      }
      if (ortecMethod.serviceType == ServiceType.B) {
        _binding?.cartOrderMinimum?.btnCheckout?.updateState(
          CheckoutButton.CheckoutButtonState.TryPickupOrDelivery, true
        )
      }
      _binding?.methodSelection?.refresh()
      _binding?.methodSelectionBrowsing?.refresh()

      adapter.run {
        isOrtecZip = ortecZipUtility.isOrtecZip(serviceLocationData?.zipCode ?: "")
        showSnap = false
        // A null store number is turned into the string "null" before the store check.
        isOrtecStore = ortecZipUtility.isOrtecStore((serviceLocationData?.storeNumber).toString())
        val serviceType = ortecMethod.serviceType
        val timeSlot = ortecMethod.selectedSlot?.timeSlot.orEmpty()
        val brand = siteConfig.brand.name
        this.serviceType = serviceType
        this.timeSlot = timeSlot
        brandName = brand
        updateItems(cartItems)
        // Each item row gets the new service type and is redrawn on its own; rows that are not
        // items keep theirs.
        val itemIndexes = currentList.withIndex().filter { it.value is CartItem.Item }
        for (indexedItem in itemIndexes) {
          val index = indexedItem.index
          if (index.isIndexIn(currentList)) {
            val item = getItemAt(index)
            if (item is CartItem.Item) {
              item.serviceType = serviceType
              notifyItemChanged(index)
            }
          }
        }
      }

      // The slot date is read in the server format and shown in the display format. When there is
      // no slot or date, or parsing gives null, the date stays null and orDefault supplies the
      // value that navigateToCheckoutSummary sends as "date".
      var selectedDate: String? = null
      ortecMethod.selectedSlot?.date?.let { slotDate ->
        DateTimeFormatter.serverDateFormat.parse(slotDate)?.let {
          selectedDate = DateTimeFormatter.displayDateFormat.format(it)
        }
      }
      cartViewModel.selectedDate = selectedDate.orDefault()
    }
  }
}

/** Whether taking out the cart's last item needs the cancel confirmation: the cart is a submitted order being changed. */
fun androidx.lifecycle.LiveData<CartViewModel.CartState>.isLastItemRemovable(): Boolean =
  value is CartViewModel.CartState.HasActiveSingleCurrentOrderAuthenticated

/** The order's EBT amounts, under the names the SNAP step reads them by: the SNAP amount applied, the subtotal. */
val Order.OrderSummary.ebtAmountApplied: Double?
  get() = snapAmount

val Order.OrderSummary.ebtSubtotalPrice: Double?
  get() = subtotal
