/*
 * Shows the sales specials screen: a horizontal category strip above a vertical product list. Most
 * view models are activity-scoped, so their state is shared with other screens of the activity.
 * onAttach injects dependencies and resets sorting; onViewCreated then wires the adapters'
 * callbacks, observers and fragment result listeners and starts the cart, service type and order
 * status loads. While the view is started, cart and shopping list flows are copied into the list
 * adapter, and idle scroll positions report first-time product impressions to analytics. The
 * add-to-order dialog reports back through getAddToOrderListeners and handleAddToCart.
 */
package com.welvozo.squishedpea.shop.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.view.CouponBmsmClickLambda
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.AddToCartDispatchHandler
import com.welvozo.squishedpea.checkout.view.ProductAddToCartCallback
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.databinding.FragmentShopProductBinding
import com.welvozo.squishedpea.listing.view.FilterSearchResults
import com.welvozo.squishedpea.listing.view.SortFilterConfiguration
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.qualtrics.QualtricsSdkHelper
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesCategoryAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesProductListAdapter
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.extension.isValidIndexIn
import com.welvozo.squishedpea.utils.extension.observeNotNull
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class ShopSalesProductFragment :
    BaseFragment<FragmentShopProductBinding>(FragmentShopProductBinding::inflate) {

    /**
     * Set by the shop component in onAttach. Every view model delegate below reads it lazily, so
     * none of them may be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val shopSalesProductViewModel: ShopSalesProductViewModel by activityViewModels { viewModelFactory }

    val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    /**
     * orderStatusViewModel and epsilonViewModel are scoped to this fragment; the other view models
     * are scoped to the activity.
     */
    val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }

    val productResultsViewModel: ProductResultsViewModel by activityViewModels { viewModelFactory }

    val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }

    val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    var isRefreshing: Boolean = false

    /**
     * isCategorySelected and isSearchActive are read in onViewCreated: only while both are false
     * is the default search term set.
     */
    var isCategorySelected = false

    var isSearchActive = false

    /**
     * Used in the analytics strings; for example, searchTerm "Dairy" gives the source "Savings -
     * All Specials - Dairy".
     */
    var searchTerm: String = ""

    /** Set from the product detail screen's result: the shopper came back from a product. */
    var isFromPdp = false

    val productListViewModel: ProductListViewModel by activityViewModels { viewModelFactory }

    /**
     * Drops the brackets from the active filters' text and keeps at most 100 characters. For
     * example, [A, B] gives "A, B", and a 130-character summary keeps only its first 100.
     */
    val getFilterSummary: String
        get() {
            val summary =
                shopSalesProductViewModel.activeFilters.toStringOrEmpty()
                    .replace("[", "")
                    .replace("]", "")
            return if (summary.length <= 100) summary else summary.substring(0, 100)
        }

    @Inject
    lateinit var shopSalesCategoryAdapter: ShopSalesCategoryAdapter

    @Inject
    lateinit var shopSalesProductListAdapter: ShopSalesProductListAdapter

    // A category with a single item shows no count label.
    fun getItemCountText(item: AisleCategoryItem?): String {
        // Example: an itemCount of 5 fills the sales_category_item_count string with "5". A null
        // item or a null count gives an empty string.
        val text = if (item?.itemCount != null) {
            if (item.itemCount != 1) {
                requireContext().getString(R.string.sales_category_item_count, item.itemCount.toString())
            } else {
                ""
            }
        } else {
            ""
        }
        return text
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.shopComponent().create()
            .inject(this)
        // Injection has to come first because the view model delegates need viewModelFactory. Each
        // attach then replaces the shared sort order with the view model's default and an empty
        // filter set.
        shopSalesProductViewModel.activeSortingOrder.value =
            SortFilterConfiguration(shopSalesProductViewModel.defaultSorting, emptySet())
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when the shopper returns to this screen from another
        // one.
        AnalyticsHelper.logScreenView(
            Category.AllSpecials.toStringOrEmpty(),
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewedIndices lives in an activity-scoped view model, so it is emptied for each new
        // view; otherwise rows reported earlier would never be reported again.
        productResultsViewModel.viewedIndices.clear()
        // Keeps the adapter's item snapshots in sync while the fragment is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
            // start. Each emission is copied into a new ArrayList, so the adapter holds its own
            // list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    productResultsViewModel.repository.cartItems.collect {
                        shopSalesProductListAdapter.cartItems = ArrayList(it)
                    }
                }
                launch {
                    productResultsViewModel.repository.shoppingListItems.collect {
                        shopSalesProductListAdapter.listItems = ArrayList(it)
                    }
                }
            }
        }
        productResultsViewModel.couponClickHandler.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 4)
        )
        shopSalesProductListAdapter.onProductSelected =
            AddToCartDispatchHandler(8, shopSalesProductListAdapter, this)
        shopSalesProductListAdapter.onWeightChanged = ProductAddToCartCallback(this, 9)
        shopSalesProductListAdapter.onFilterChanged = ShopSalesProductHandler(this, 1)
        shopSalesProductListAdapter.onSortChanged = ShopSalesProductHandler(this, 2)
        shopSalesProductListAdapter.onHeaderAction = ShopSalesProductHandler(this, 3)
        shopSalesProductListAdapter.onRetry = { ShopSalesProductAction(this, 6).invoke() }
        shopSalesProductListAdapter.onCouponClick = ShopSalesProductHandler(this, 4)
        shopSalesProductListAdapter.onSortClick = { ShopSalesProductAction(this, 7).invoke() }
        shopSalesProductListAdapter.onFavoriteClick = ShopSalesProductCallback(this, 5)
        shopSalesProductListAdapter.onCouponApplied = CouponBmsmClickLambda(9, this)
        // A row's Add to cart and quantity steps, and its list icon, go to the cart and the shopping list as the
        // search results' rows send theirs; the rows are drawn again once the cart or the list has answered.
        shopSalesProductListAdapter.onQuantityChanged = { _, quantity, _, _, product -> productResultsViewModel.updateQuantity(product, quantity) }
        shopSalesProductListAdapter.onAddToListClick = { item, _ -> productResultsViewModel.updateShoppingList(item, true) }
        shopSalesProductListAdapter.onRemoveFromListClick = { item, _ -> productResultsViewModel.updateShoppingList(item, false) }
        productResultsViewModel.cartUpdated.observe(viewLifecycleOwner) { shopSalesProductListAdapter.notifyDataSetChanged() }
        productResultsViewModel.refreshList.observe(viewLifecycleOwner) { shopSalesProductListAdapter.notifyDataSetChanged() }
        // The new tag is enabled for every service type other than P.
        shopSalesProductListAdapter.isNewTagEnabled =
            productResultsViewModel.serviceType != ServiceType.P
        _binding?.rvProductListing?.apply {
            // With no item animator, the notifyDataSetChanged calls after cart updates redraw rows
            // without change animations.
            itemAnimator = null
            adapter = shopSalesProductListAdapter
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val scrollState = recyclerView.getScrollState()
                    // Scroll state 0 is SCROLL_STATE_IDLE. onScrolled also fires when the list is
                    // laid out or moved without a drag, so the first screen of rows is tracked
                    // without any scrolling.
                    if (scrollState == 0) {
                        trackVisibleProducts(recyclerView)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Tracks once a drag or fling comes to rest, not on every frame of the scroll.
                    if (newState == 0) {
                        trackVisibleProducts(recyclerView)
                    }
                }
            })
        }
        // These three loads run on each view creation, including when the view is rebuilt after
        // coming back to this fragment.
        productResultsViewModel.validateCartDetails()
        shopSalesProductViewModel.getShoppableServiceTypes()
        orderStatusViewModel.getOrderStatus()
        _binding?.filterBar?.setOnViewClickListener(
            ShopSalesProductCallback(this, 0)
        )
        // The string keys must match the ones the sending screens pass to setFragmentResult;
        // otherwise no result arrives.
        setFragmentResultListener(
            "ALL_SALES_FILTER_APPLIED",
            ShopSalesProductHandler(this, 0)
        )
        _binding?.rvCategoryList?.apply {
            adapter = shopSalesCategoryAdapter
            layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        }
        shopSalesCategoryAdapter.onCategoryClick = ShopSalesProductCallback(this, 1)
        shopSalesProductListAdapter.onSortOptionSelected = ShopSalesProductCallback(this, 2)

        setFragmentResultListener(
            "key_back_to_all_sales",
            ShopSalesProductHandler(this, 5)
        )
        // Example: opening the screen with no category selected and no search active sets the
        // default term from R.string.reg. With a category selected, the current term is kept.
        if (!isCategorySelected && !isSearchActive) {
            shopSalesProductViewModel.setSearchTerm(getString(R.string.reg))
        }

        shopSalesProductViewModel.shopFilteredProductData.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 6)
        )
        shopSalesProductViewModel.aisleCategoryListing.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 7)
        )
        shopSalesProductViewModel.specialProductResults.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 8)
        )
        productResultsViewModel.resultsData.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 9)
        )
        shopSalesProductViewModel.priceOverrides.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 10)
        )
        // Unlike the collectors above, this one is not tied to STARTED. It keeps collecting until
        // the view's lifecycle scope is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The filter bar shows filters as applied whenever the configuration holds any filter other than None.
            shopSalesProductViewModel.sortFilterConfiguration.collect { configuration ->
                _binding?.filterBar?.setFiltersApplied(
                    configuration.filters.any { it != FilterSearchResults.None }
                )
            }
        }
        productResultsViewModel.couponReceipt.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 11)
        )
        productResultsViewModel.voidResponse.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 12)
        )
        productResultsViewModel.productListState.observe(
            viewLifecycleOwner,
            ShopSalesProductCallback(this, 13)
        )
        productViewModel._addProductToCartLiveData.observeNotNull(
            viewLifecycleOwner, ShopSalesProductCallback(this, 3)
        )
    }

    // Reports product rows that became visible for the first time to analytics.
    fun trackVisibleProducts(recyclerView: RecyclerView) {
        // The cast relies on the LinearLayoutManager set in onViewCreated. When nothing is laid
        // out, both positions can be RecyclerView.NO_POSITION (-1), and only indices that pass
        // isValidIndexIn against currentList are read.
        val startIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val endIndex = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // visibleProducts holds only this pass's newly seen rows. viewedIndices keeps every
        // reported index until the next onViewCreated, so each row is reported once per view.
        productResultsViewModel.visibleProducts.clear()
        for (index in startIndex..endIndex) {
            if (index.isValidIndexIn(
                    shopSalesProductListAdapter.currentList
                )
            ) {
                if (!productResultsViewModel.viewedIndices.contains(index)) {
                    val currentItem =
                        shopSalesProductListAdapter.currentList[index]
                    // Rows that are not product items are neither recorded nor marked as viewed,
                    // so they are checked again on later passes.
                    if (currentItem is ProductListViewModel.DataItem.ProductItem) {
                        // The stored position is one less than the adapter index; for example, a
                        // product at index 4 is reported as position 3.
                        productResultsViewModel.visibleProducts[currentItem.product] =
                            index - 1
                        productResultsViewModel.viewedIndices.add(index)
                    }
                }
            }
        }
        // No call is made when this pass found no new products. The products argument gets the
        // map's first key, while position carries the whole map.
        if (!productResultsViewModel.visibleProducts.isNullOrEmpty()) {
            AnalyticsHelper.trackProductImpressions(
                products = productResultsViewModel.visibleProducts.keys.first(),
                position = productResultsViewModel.visibleProducts,
                source = "Savings - All Specials - $searchTerm",
                searchTerm = "${Category.AllSpecials} - $searchTerm",
                pageName = AnalyticsHelper.buildPageName(
                    screenName = ScreenName.Savings,
                    section = Category.AllSpecials,
                    suffix = searchTerm
                ),
                deliveryMethod = productResultsViewModel.cartSession.deliveryMethod.toStringOrEmpty()
            )
        }
    }

    fun handleAddToCart(cartItemUpdateData: CartItemUpdateData) {
        // Called when the add-to-order dialog is dismissed. Only updates from the all-coupons
        // product adapter redraw their row, at cartItemUpdateData.position, and only when that
        // position lies inside currentList; other source types do nothing.
        val sourceScreen = cartItemUpdateData.sourceType

        when (sourceScreen) {
            AddToCartSourceType.AllCouponsShopSalesProductAdapter -> {
                val currentList = shopSalesProductListAdapter.currentList
                val index = cartItemUpdateData.position
                if (index.isValidIndexIn(currentList)) {
                    shopSalesProductListAdapter.notifyItemChanged(index)
                }
            }
            else -> {}
        }
    }

    /** The query a category is searched by: its code, else its name, else the search term. */
    fun getSearchQuery(category: AisleCategoryItem?): String =
        category?.categoryCode ?: category?.name ?: searchTerm

    /** The filter bar's filter button: opens the sort and filter screen. */
    fun setUpObserver() {
        ShopSalesProductAction(this, 9).invoke()
    }

    /** The filter bar's clear button: reloads the category with no filters. */
    fun clearAllFilters() {
        shopSalesProductViewModel.activeFilters.clear()
        shopSalesProductViewModel.hasAppliedFilters = false
        // Reapplies the current sortOption with an empty filter set, so the sort survives the
        // clear; activeFilters and hasAppliedFilters are reset before the call.
        shopSalesProductViewModel.processIntent(
            ShopSalesProductViewModel.SpecialProductsResultsIntent.ApplyFilter(
                shopSalesProductViewModel.sortOption, emptySet()
            )
        )
    }

    /**
     * Each call builds listeners that keep this cartItemUpdateData, and its product, list and
     * source details are reused if the dialog is confirmed.
     */
    fun getAddToOrderListeners(cartItemUpdateData: CartItemUpdateData): AddToOrderDialogFragment.AddToOrderListeners =
        ShopSalesProductAddToOrderListeners(this, cartItemUpdateData)

    /** After a coupon is clipped, the coupon survey is offered on the screens the config names. */
    fun showQualtricsCouponOnActionPopUp() {
        // Compares fragmentName with the names in the coupon view list; screens missing from that
        // list show no survey.
        if (QualtricsSdkHelper.getCouponViewList().contains(fragmentName)) {
            QualtricsSdkHelper.showIntercept(context, fragmentName)
        }
    }

    companion object
}
