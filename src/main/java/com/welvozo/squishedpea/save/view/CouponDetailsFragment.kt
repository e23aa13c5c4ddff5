/*
 * Shows one coupon with the products that qualify for it, in a single RecyclerView fed by
 * CouponDetailsViewModel. Dependencies are injected in onAttach, the navigation argument's coupon
 * id starts the load, and onViewCreated wires the toolbar, LiveData observers, repository flows
 * and adapter callbacks. Product rows send cart changes through the activity-scoped
 * ProductViewModel, and each CartItemUpdateData that comes back goes to handleAddToCartUpdate,
 * which may redraw one row. Clicks go through trackItemClick for analytics, and the static
 * ProductDetailFragment.showDetails flag chooses between coupon and product details mode.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.GetCouponByIdQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentCouponDetailsBinding
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.data.model.AddToCartStatus
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.view.adapter.CouponProductAdapter
import com.welvozo.squishedpea.save.viewmodel.CouponDetailsViewModel
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.CustomLinearLayoutManager
import com.welvozo.squishedpea.utils.extension.isValidIndexIn
import com.welvozo.squishedpea.utils.extension.observeEvent
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class CouponDetailsFragment : BaseFragment<FragmentCouponDetailsBinding>(
    FragmentCouponDetailsBinding::inflate
) {
    /**
     * Set in onAttach. The view model delegates below call this factory lazily on first access, so
     * none of them may be read before onAttach runs.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Fragment-scoped, whereas the two activityViewModels below are shared with other fragments of
     * the same activity.
     */
    val couponDetailsViewModel by viewModels<CouponDetailsViewModel> { viewModelFactory }
    private val epsilonViewModel by viewModels<EpsilonViewModel> { viewModelFactory }
    val orderStatusViewModel by viewModels<OrderStatusViewModel> { viewModelFactory }
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }
    /**
     * Public so that helpers holding the fragment, such as CouponDetailsAddToOrderListeners, can
     * send cart updates through it.
     */
    val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var couponProductAdapter: CouponProductAdapter
    /**
     * Holds the items of the last Success product state, assigned just before the same list is
     * submitted to the adapter.
     */
    var qualifyingProducts: List<ProductListViewModel.DataItem> = emptyList()
    var coupon: GetCouponByIdQuery.Coupon? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Relies on the fragment being attached to an activity whose application is
        // MainApplication, or the cast fails. Injection has to happen here, before
        // viewModelFactory or couponProductAdapter is used.
        val app: MainApplication = activity?.application as MainApplication
        app.component.saveComponent().create().inject(this)
    }

    private val navArgs: CouponDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The couponId is stored before loading, so later refetches that read couponId use this
        // screen's navigation argument.
        couponDetailsViewModel.apply {
            couponId = navArgs.couponId
            loadCouponDetails(navArgs.couponId, couponRepository.requestParams)
        }

    }

    override fun onPause() {
        // Puts the static flag back to true when leaving, so the showDetails check in
        // onViewCreated starts from coupon details mode next time.
        ProductDetailFragment.showDetails = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen or the background logs the screen
        // view again.
        AnalyticsHelper.logScreenView(
            getString(R.string.screenName_couponDetails), fragmentName
        )
    }

    /**
     * OnViewCreated event.
     * In this event we initializing the view and viewModel for use in the view.
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding, the toolbar setup, the fragment result and the mode switch below are
        // all skipped.
        _binding?.toolbar?.let { toolbarDialogBinding ->
            toolbarDialogBinding.ivClose.apply {
                // Reports the close button as focused to accessibility services when the view is
                // built.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                setOnClickListener {
                    findNavController().popBackStack()
                }

                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_close_black_24dp
                    )
                )
            }


            // Posts isFromCDPorPDP false under this key each time the view is created with a
            // binding.
            setFragmentResult(
                "key_back_to_weekly_ad_details",
                bundleOf("isFromCDPorPDP" to false)
            )

            if (ProductDetailFragment.showDetails) {
                toolbarDialogBinding.tvTitle.text = getString(R.string.coupon_details)
            } else {
                toolbarDialogBinding.tvTitle.text = getString(R.string.product_details)

                // Product details mode hides the clip button on every row. The flag lives on the
                // adapter and not in the list items, so notifyDataSetChanged is needed to rebind
                // all rows.
                couponProductAdapter.showClipButton = false
                couponProductAdapter.notifyDataSetChanged()
            }
        }

        // Reload the qualifying products after a quantity update and reset the stored status
        if (couponDetailsViewModel.cartRepository.stateCache.read("CartRepository:AddToCartStatus") is AddToCartStatus.UpdateQtySuccess) {
            // The state cache carries the quantity result between screens. Paging restarts at page
            // 0 under a Loading state, and Initialize is written back so the same stored success
            // does not trigger another reload on the next view creation.
            couponDetailsViewModel.apply {
                pageIndex = 0
                productResultState.value = CouponDetailsViewModel.ProductResultState.Loading
                fetchQualifyingProducts(couponId)
            }
            couponDetailsViewModel.cartRepository.stateCache.write(
                AddToCartStatus.Initialize, "CartRepository:AddToCartStatus"
            )
        }

        // Every observer here is bound to viewLifecycleOwner, so it is dropped with the view and
        // added again when the view is recreated.
        observeViewModel()

        // Cart answers reach handleAddToCartUpdate both from the shared ProductViewModel here and
        // from couponDetailsViewModel.cartItemUpdate in observeViewModel.
        productViewModel.cartUpdate.observeEvent(viewLifecycleOwner) {
            handleAddToCartUpdate(it)
        }

        setUpQualifyingProductList()

        orderStatusViewModel.fetchOrderStatus()
        // Any Boolean set under "key" in this back stack entry's saved state triggers a refetch of
        // the qualifying products; the value itself is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("key")
            ?.observe(viewLifecycleOwner) {
                couponDetailsViewModel.fetchQualifyingProducts(couponDetailsViewModel.couponId)
            }

        // Maps each clip state onto three adapter flags: progress only while Loading, the clipped
        // label for both clipped states, and the clip button only when UnClipped. Any other state
        // turns all three off.
        couponDetailsViewModel.couponClipStatus.observe(viewLifecycleOwner) {
            couponProductAdapter.showClipProgress = it == CouponClipState.Loading
            couponProductAdapter.showClippedLabel =
                it == CouponClipState.ClippedWithProducts || it == CouponClipState.ClippedWithoutProducts
            couponProductAdapter.showClipButtonRoot = it == CouponClipState.UnClipped
            couponProductAdapter.notifyDataSetChanged()
        }

        // Repeats the load from onCreate, so the coupon is loaded again each time the view is
        // created, including on return from the back stack.
        couponDetailsViewModel.apply {
            couponId = navArgs.couponId
            loadCouponDetails(navArgs.couponId, couponRepository.requestParams)
        }

        //region Setup Click Listeners
        couponProductAdapter.onRetry = {
            couponDetailsViewModel.fetchQualifyingProducts(navArgs.couponId)
        }

        // The first value goes to the Any? overload of trackItemClick, so it is logged only when
        // it is an Int row position.
        couponProductAdapter.onItemClick = { couponId, isNewWeeklyAdUx ->
            trackItemClick(couponId, isNewWeeklyAdUx.toString())
        }

        // The list button of the coupon's card or of a product row puts it on the shopping list,
        // or takes it off when it is on it already.
        couponProductAdapter.onAddToListClick = { item, _ ->
            val rows = couponProductAdapter.currentList
            when (val row = rows.firstOrNull { it === item || (it as? ProductListViewModel.DataItem.CouponHeader)?.coupon === item }) {
                is ProductListViewModel.DataItem.CouponHeader -> CouponDetailsListToggleHandler(this, if (row.shoppingListState == ShoppingListState.AddShoppingList) 3 else 2)
                    .invoke(row.coupon.couponId.orEmpty(), rows.indexOf(row))
                is ProductListViewModel.DataItem.ProductItem -> CouponDetailsListToggleHandler(this, if (row.shoppingListState == ShoppingListState.AddShoppingList) 4 else 5)
                    .invoke(row, rows.indexOf(row))
                else -> trackItemClick(item, "false")
            }
        }

        // Same refetch as onRetry, keyed by the navigation argument rather than the view model's
        // stored couponId.
        couponProductAdapter.onRetryClick = {
            couponDetailsViewModel.fetchQualifyingProducts(navArgs.couponId)
        }

        // The coupon card's clip button: a signed-in shopper with a card clips it.
        couponProductAdapter.onClipCouponClick = { CouponDetailsClickHandler(this, 6).invoke() }

        // Filter and sort values also pass through the Any? overload, so non-Int values are not
        // logged.
        couponProductAdapter.onFilterChanged = { filter, isNewWeeklyAdUx ->
            trackItemClick(filter, isNewWeeklyAdUx.toString())
        }

        couponProductAdapter.onSortChanged = { sort, isNewWeeklyAdUx ->
            trackItemClick(sort, isNewWeeklyAdUx.toString())
        }
        //endregion

        // Handle system back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner, so the callback is removed with the view and does not
            // pile up across recreations.
            findNavController().popBackStack()
        }
    }

    /**
     * Hides the loading container when either coupon details or qualifying products arrive. It
     * does nothing when the binding is null.
     */
    private fun hideQualifyingProductLoading() {
        _binding?.qualifyingProductLoadingState?.loadingContainer?.visibility = View.GONE
    }

    /**
     * Only updates whose source is AllCouponsShopSalesProductAdapter, the type onQuantityChanged
     * sends, redraw a row; every other source is ignored. The position is rebound only if
     * isValidIndexIn accepts it for the adapter's current list.
     */
    fun handleAddToCartUpdate(data: CartItemUpdateData) {
        when (data.sourceType) {
            AddToCartSourceType.AllCouponsShopSalesProductAdapter -> {
                val adapter = couponProductAdapter
                val currentList = adapter.currentList
                if (data.position.isValidIndexIn(currentList)) {
                    adapter.notifyItemChanged(data.position)
                }
            }
            else -> {}
        }
    }

    /**
     * This will observe the LiveData
     * */
    private fun observeViewModel() {

        // The result's value is not read here; its arrival only hides the loading container.
        couponDetailsViewModel.couponDetailsResult.observe(viewLifecycleOwner) {
            hideQualifyingProductLoading()
        }

        couponDetailsViewModel.cartItemUpdate.observe(viewLifecycleOwner) {
            handleAddToCartUpdate(it)
        }

        // The safe cast drops the message when the host is not MainActivity, unlike collectAlerts,
        // which casts directly.
        couponDetailsViewModel.messageEvent.observeEvent(viewLifecycleOwner) { message ->
            (activity as? MainActivity)?.showMessage(message)
        }

        // collectAlerts suspends as long as alerts keep coming, so it runs in the view lifecycle's
        // scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectAlerts(couponDetailsViewModel) }

    }

    /***
     * This will set up the Qualifying product List
     * */
    private fun setUpQualifyingProductList() {

        // Read once into a local, so the lambdas below capture this reference instead of going
        // back through the lazy delegate.
        val couponDetailsViewModel = couponDetailsViewModel

        couponProductAdapter.run {

            // Coupons observer
            viewLifecycleOwner.lifecycleScope.launch {
                // Both collectors run only while the view is at least STARTED. They are cancelled
                // below that state and started again on return.
                repeatOnLifecycle(Lifecycle.State.STARTED) {

                    // Each emission replaces the adapter's list with a fresh ArrayList copy, which
                    // also overwrites any ids added locally by onCouponApplied.
                    launch { couponDetailsViewModel.couponRepository.couponsFlow.collect { couponsList = ArrayList(it) } }
                    launch { couponDetailsViewModel.couponRepository.clippedCouponsFlow.collect { clippedCouponsList = ArrayList(it) } }

                }
            }

            couponDetailsViewModel.qualifyingProductsLoaded.observe(viewLifecycleOwner) {
                hideQualifyingProductLoading()
            }

            // Shows the coupon's header and qualifying products as each page of them arrives.
            couponDetailsViewModel.productResultState.observe(viewLifecycleOwner) { state ->
                // The product rows' diff leaves their list state out, so the rows are bound again
                // once the list is in (a list button's change shows).
                (state as? CouponDetailsViewModel.ProductResultState.Success)?.let {
                    // Assigned before submitList, so qualifyingProducts already matches the
                    // adapter when the commit callback rebinds the range from 0 to itemCount.
                    qualifyingProducts = it.items
                    submitList(it.items) { notifyItemRangeChanged(0, itemCount) }
                }
            }

            // Header and coupon clicks are logged only when their first value is an Int position.
            onHeaderAction = { couponId, isNewWeeklyAdUx ->
                trackItemClick(couponId, isNewWeeklyAdUx.toString())
            }

            onCouponClick = { couponId, isNewWeeklyAdUx ->
                trackItemClick(couponId, isNewWeeklyAdUx.toString())
            }

            // Only positions from 1 up to the adapter's last row are redrawn here; position 0 is
            // skipped. The cart's answer then refreshes the row through handleAddToCartUpdate.
            onProductSelected = { _, _, _, _, position, _ ->
                if (position < currentList.size && position > 0)
                    notifyItemChanged(position)
            }

            // A row's Add to cart and its quantity steps (its button, SearchResultsAdapter) go to the
            // cart, as all coupons sends its rows'; the answer redraws the row (handleAddToCartUpdate).
            onQuantityChanged = { _, quantity, _, _, row ->
                (row as? ProductListViewModel.DataItem.ProductItem)?.let {
                    // The row's index is looked up with indexOf in currentList at the time of the
                    // change, giving -1 if the row is gone, and is sent with the cart update as
                    // its position.
                    productViewModel.updateCart(it.productData, quantity, AddToCartSourceType.AllCouponsShopSalesProductAdapter, currentList.indexOf(it))
                }
            }

            // Unlike onProductSelected, this can redraw position 0 when isValidIndexIn accepts it.
            onWeightChanged = { _, _, _, _, position, _ ->
                if (position.isValidIndexIn(currentList)) notifyItemChanged(position)
            }

            onFavoriteClick = { position ->
                trackItemClick(position, "false")
            }

            // Marks the coupon as clipped locally. distinct keeps an id from being listed twice
            // when the same coupon is applied again, for example when the list already holds it.
            onCouponApplied = { coupon, _, _, _, _, _, _ ->
                couponProductAdapter.clippedCouponsList =
                    ArrayList(couponProductAdapter.clippedCouponsList.plus(coupon.couponId).distinct())
            }

            isCouponHelperDisabled = true

            // The new tag is turned off only for service type P and on for every other type.
            isNewTagEnabled = couponDetailsViewModel.serviceLocation.serviceType != ServiceType.P

            // Attaching the adapter and the vertical layout manager is skipped if the binding is
            // null.
            _binding?.rvQualifyingProducts?.run {
                this.adapter = couponProductAdapter
                this.layoutManager = CustomLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL)
            }
        }
    }

    /** A click whose first value is not a row position is not tracked. */
    private fun trackItemClick(position: Any?, listingType: String) {
        if (position is Int) trackItemClick(position, listingType)
    }

    private fun trackItemClick(
        position: Int,
        listingType: String
    ) {
        // currentList[position] throws for an index outside the list, so callers must pass a
        // position of a row that is currently shown.
        val item = couponProductAdapter.currentList[position]
        when (item) {
            is ProductListViewModel.DataItem.ProductItem -> {
                // Product rows are logged with their own position and fixed qualifying-products
                // labels.
                ShopAnalyticsHelper.logProductClick(
                    item.product,
                    position,
                    "Coupon Details - Qualifying Products",
                    listingType,
                    couponDetailsViewModel.getGuestName(),
                    "coupon",
                    "Coupon Details - Qualifying Products",
                    "Qualifying Products"
                )
            }

            is ProductListViewModel.DataItem.CouponHeader -> {
                // The header's coupon is copied field by field into a CouponItem and logged at
                // position 0, whatever its row index is.
                val _item = item.coupon
                ShopAnalyticsHelper.logCouponClick(
                    CouponDataItem.CouponItem(
                        couponId = _item.couponId,
                        active = _item.active,
                        startDate = _item.startDate,
                        endDate = _item.endDate,
                        title = _item.title,
                        description = _item.description,
                        image = _item.image,
                        remainingUses = _item.remainingUses,
                        viewHeight = _item.viewHeight,
                        viewWidth = _item.viewWidth,
                        provider = _item.provider,
                        gtinPrefixes = _item.gtinPrefixes,
                        upcList = _item.upcList,
                    ),
                    0,
                    "Coupon Details",
                    listingType,
                    couponDetailsViewModel.getGuestName(),
                    "Coupon Details",
                    "Coupon Details"
                )
            }

            else -> {}
        }
    }

    companion object {
        /** The row the screen's list starts from. */
        const val defaultIndex = 0
    }
}
