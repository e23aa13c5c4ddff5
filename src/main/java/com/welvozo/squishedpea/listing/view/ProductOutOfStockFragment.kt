/*
 * Builds the out-of-stock product screen. It wires several view models, the toolbar, back handling
 * and a RecyclerView adapter. onAttach runs Dagger injection first, and every view model factory
 * here reads the injected viewModelFactory, so injection must come before any view model is
 * touched. onViewCreated copies the navigation product id into ProductOutOfStockViewModel. It then
 * routes each LiveData or flow to a ProductOutOfStockCallback keyed by a constant, and each
 * adapter event to a handler object. Row quantity changes go through the activity-shared
 * ProductResultsViewModel, and add-to-order sheet answers come back through getAddToOrderListeners
 * to handleCartItemUpdate.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.AddToCartDispatchHandler
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.databinding.FragmentItemOutOfStockBinding
import com.welvozo.squishedpea.listing.view.adapter.ProductOutOfStockAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductOutOfStockViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.qualtrics.QualtricsSdkHelper
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.extension.containsIndex
import com.welvozo.squishedpea.utils.screenRect
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class ProductOutOfStockFragment :
    BaseFragment<FragmentItemOutOfStockBinding>(FragmentItemOutOfStockBinding::inflate) {

    companion object

    /**
     * The factory lambda runs on first access, so reading this before onAttach has injected
     * viewModelFactory throws UninitializedPropertyAccessException.
     */
    val productOutOfStockViewModel: ProductOutOfStockViewModel by viewModels {
        viewModelFactory
    }

    lateinit var viewModelFactory: DaggerViewModelFactory

    private val args by navArgs<ProductOutOfStockFragmentArgs>()
    val productOutOfStockArgs = navArgs<ProductOutOfStockFragmentArgs>()

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for it gets the
     * same instance.
     */
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    /**
     * Unlike the activity-scoped models, this one and orderStatusViewModel belong to this fragment
     * alone and are cleared with it.
     */
    internal val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }
    internal val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }
    /**
     * Held as a Lazy so that productViewModel delegates to it and both resolve the same
     * activity-scoped instance.
     */
    val productViewModelLazy: Lazy<ProductViewModel> = activityViewModels { viewModelFactory }
    val productViewModel: ProductViewModel by productViewModelLazy

    /** The search results' model, shared through the activity: the rows' cart changes go through it. */
    private val productResultsViewModel: ProductResultsViewModel by activityViewModels { viewModelFactory }

    var pendingRefresh = false

    /** Whether the product shown is on the shopper's shopping list (its favourite mark). */
    var inStock = false


    /**
     * Read without a check at the start of the adapter setup in onViewCreated, so it must be
     * assigned before the view is created.
     */
    lateinit var productOOSAdapter: ProductOutOfStockAdapter


    /**
     * Injection follows super.onAttach and comes before onViewCreated, which reads the injected
     * factory and adapter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component.productListingComponent()
            .create().inject(this)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderStatusViewModel.loadOrderStatus()

        // Set on every view creation so the view model always holds the id from this screen's
        // navigation arguments.
        this.productOutOfStockViewModel.productId = this.args.productId

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
        // re-creating the view does not stack duplicates.
        this.productOutOfStockViewModel.uiState().observe(
            viewLifecycleOwner,
                ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.UPDATE_UI_STATE, null)
        )


        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        val appbarConfiguration =
            (requireActivity() as MainActivity).appBarConfiguration


        //Handle Appbar with Navigation
        this.get_binding()?.toolbarBasic?.toolbar?.let { toolbar ->
            toolbar.setupWithNavController(findNavController(), appbarConfiguration)
            // Set after setupWithNavController so this title replaces the one the navigation setup
            // gives the toolbar.
            toolbar.title = getString(R.string.out_of_stock_title)

        }

        // Replaces the up-button listener installed by setupWithNavController, so up only pops the
        // back stack.
        get_binding()?.toolbarBasic?.toolbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }


        // Tied to the view lifecycle, the callback is removed with the view and handles back
        // presses only while that lifecycle is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.BACK_PRESSED, null)
        )




        // Local copies let the coroutines below capture these values once instead of re-reading
        // the properties.
        val outOfStockAdapter = this.productOOSAdapter
        val outOfStockViewModel = this.productOutOfStockViewModel
        // Keep the adapter's item lists in sync while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view stops and restarts them on start; each
            // emission is copied into a new ArrayList for the adapter.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends until cancelled, so the two flows need separate launches
                // or the second would never be collected.
                launch {
                    outOfStockViewModel.productListManager.cartItems.collect { items ->
                        outOfStockAdapter.cartItems = ArrayList(items)
                    }
                }
                launch {
                    outOfStockViewModel.productListManager.listItems.collect { items ->
                        outOfStockAdapter.listItems = ArrayList(items)
                    }
                }
            }
        }


        outOfStockViewModel.uiAction.observe(
            viewLifecycleOwner,
            ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.UI_ACTION_HANDLER, null)
        )


        // Setting up callbacks of the Adapter property
        outOfStockAdapter.apply {
            // Each handler receives the fragment plus a constant that tells it which adapter event
            // it stands for.
            onHeaderAction = ProductOutOfStockActionHandler(
                this@ProductOutOfStockFragment,
                ProductOutOfStockAdapterActionHandler.HEADER_ACTION
            )
            onFilterChanged = ProductOutOfStockActionHandler(
                this@ProductOutOfStockFragment,
                ProductOutOfStockAdapterActionHandler.FILTER_CHANGED
            )
            onSortChanged = ProductOutOfStockActionHandler(
                this@ProductOutOfStockFragment,
                ProductOutOfStockAdapterActionHandler.SORT_CHANGED
            )
            onCouponClick = ProductOutOfStockActionHandler(
                this@ProductOutOfStockFragment,
                ProductOutOfStockAdapterActionHandler.COUPON_CLICK
            )
            // Inside apply, this is the adapter, so the dispatch handler receives both the adapter
            // and the fragment.
            onProductSelected = AddToCartDispatchHandler(2, this, this@ProductOutOfStockFragment)

            onWeightChanged = com.welvozo.squishedpea.checkout.view.ProductAddToCartCallback(
                this@ProductOutOfStockFragment,
                3
            )
            onCouponApplied = com.welvozo.squishedpea.cart.view.CouponBmsmClickLambda(
                4,
                this@ProductOutOfStockFragment
            )
            // A row's body opens its product as the header action does; its Add to cart and quantity steps go to the
            // cart as the search results' rows send theirs, and the rows are drawn again once the cart has answered.
            onProductResultClick = { _, _, position, prodId, _ -> onHeaderAction?.invoke(prodId, position) }
            onQuantityChanged = { _, quantity, _, _, product -> productResultsViewModel.updateQuantity(product, quantity) }
            // Registered once per view creation and bound to the view lifecycle; every cart update
            // redraws all rows.
            productResultsViewModel.cartUpdated.observe(viewLifecycleOwner) { notifyDataSetChanged() }

        }

        // The adapter is attached only after all its callbacks are set, so rows bound from here on
        // already have them.
        this.get_binding()?.recyclerView?.apply {
            adapter = productOOSAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }


        this.productOutOfStockViewModel.couponClipResult().observe(
            viewLifecycleOwner,
            ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.COUPON_CLIP_RESULT, null)
        )

        this.productOutOfStockViewModel.shoppingListItemState.observe(
            viewLifecycleOwner,
            ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.SHOPPING_LIST_ITEM_STATE, null)
        )


        this.productOutOfStockViewModel.productList.observe(
            viewLifecycleOwner,
            ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.PRODUCT_LIST, null)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected until the view is destroyed, including while stopped. Take ("ALERT",
            // text): it opens an alert dialog. A pair with any other first value, such as ("INFO",
            // text), goes to MainActivity.showMessage.
            productOutOfStockViewModel.messages.collect { pair ->
                when (pair.first) {
                    "ALERT" -> AlertDialogHelper.showAlertDialog(
                        requireContext(),
                        pair.second
                    )
                    else -> (requireActivity() as MainActivity).showMessage(pair.second)
                }
            }
        }

        this.productOutOfStockViewModel.shoppingListInfo.observe(
            viewLifecycleOwner,
            ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.SHOPPING_LIST_INFO, null)
        )

        this.productOutOfStockViewModel.similarProductsState.observe(
            viewLifecycleOwner,
            ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.SIMILAR_PRODUCTS, null)
        )

        this.productOutOfStockViewModel.rowFulfillState.observe(
            viewLifecycleOwner,
            ProductOutOfStockCallback(this, ProductOutOfStockFragmentUiStateActionHandler.ROW_FULFILL_STATE, null)
        )


        try {
            this.productOutOfStockViewModel
            screenRect().width()
        } catch (e: Exception) {
        }


    }


    /**
     * Does nothing when the binding is gone.
     */
    fun hideProgressBar() {
        get_binding()?.progressBar?.root?.visibility = View.GONE
    }



    /**
     * Called when the add-to-order sheet is dismissed (see ProductOutOfStockAddToOrderListeners).
     * Only the AllCouponsShopSalesProductAdapter source redraws anything: it redraws the single
     * row at the given position, and only when containsIndex accepts that position for the
     * adapter's current list. Every other source is ignored.
     */
    fun handleCartItemUpdate(
        cartItemUpdateData: CartItemUpdateData
    ) {
        when (cartItemUpdateData.addToCartSourceType) {

            AddToCartSourceType.AllCouponsShopSalesProductAdapter -> {
                val selectedAdapter = productOOSAdapter
                val currentList = selectedAdapter.currentList
                val position = cartItemUpdateData.position
                if (position.containsIndex(currentList)) {
                    selectedAdapter.notifyItemChanged(position)
                }
            }
            else -> Unit
        }
    }

    /** After a coupon is clipped, the coupon survey is offered on the screens the config names. */
    fun showQualtricsCouponOnActionPopUp() {
        // The survey shows only when this screen's fragmentName is in the list from
        // getCouponViewList.
        if (QualtricsSdkHelper.getCouponViewList().contains(fragmentName)) {
            QualtricsSdkHelper.showIntercept(context, fragmentName)
        }
    }

    /**
     * A green heart means true and an empty heart means false; nothing happens when the binding or
     * button is missing.
     */
    fun setFavoriteIcon(isFav: Boolean) {
        get_binding()?.productDetails?.favoriteButton?.setImageResource(
            if (isFav)
                R.drawable.ic_transparent_heart_green
            else
                R.drawable.ic_transparent_heart_empty
        )
    }

    /** The add-to-order sheet's answers for the cart update [cartItemUpdateData]. */
    internal fun getAddToOrderListeners(cartItemUpdateData: CartItemUpdateData): AddToOrderDialogFragment.AddToOrderListeners =
        ProductOutOfStockAddToOrderListeners(this, cartItemUpdateData)
}
