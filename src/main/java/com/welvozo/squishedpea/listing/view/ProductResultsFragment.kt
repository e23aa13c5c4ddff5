/*
 * Shows the product search results for the query passed in the navigation arguments as a
 * RecyclerView list. Adapter callbacks pass clicks, cart changes, coupons, banners and paging to
 * the view models, while observers of those view models refresh rows, hide the progress bar and
 * log analytics. A swap-and-save sheet can be shown over the screen, and it hides the bottom
 * navigation while it is open. The swapSaveVisible flag is shared by that sheet, its close
 * handlers, a fragment result listener and the back callback. Injection in onAttach must run
 * before onViewCreated, because every view model delegate reads the injected factory.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elralix.datasource.FilterScreen
import com.elralix.viewmodel.CitrusViewModel
import com.epsilon.viewmodel.EpsilonViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.asFlow
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.ShelfBannerQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.SearchFilterAnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentProductResultsBinding
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.adapter.ProductResultsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsIntent
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductSponsoredViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.utils.HorizontalSpaceItemDecoration
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.observeBackStackResult
import com.welvozo.squishedpea.utils.extension.observeNonNull
import com.welvozo.squishedpea.utils.safeString
import com.welvozo.squishedpea.utils.screenRect
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * All dependencies arrive through Dagger injection in onAttach. Every view model delegate below is
 * built by viewModelFactory, so none of them may be read before onAttach has run.
 */
@ExperimentalCoroutinesApi
class ProductResultsFragment :
    BaseFragment<FragmentProductResultsBinding>(
        FragmentProductResultsBinding::inflate
    ) {
    /** Arguments */
    internal val navArgs: ProductResultsFragmentArgs by navArgs() // Arguments.
    /**
     * Strips square brackets from the search keywords and keeps at most 100 characters, so
     * "[milk]" becomes "milk". Only the spelling-correction analytics read it.
     */
    private val trimmedQuery
        get() =
            productResultsViewModel.searchKeywords.safeString()
                .replace("[", "").replace("]", "").take(100)

    /** Adapters */
    @Inject
    lateinit var searchResultsAdapter: ProductResultsAdapter

    /** View model */
    internal val productResultsViewModel: ProductResultsViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to the activity, like productResultsViewModel and productViewModel, so its state
     * outlives this fragment's view and is shared with other fragments of the activity. The order
     * status, Epsilon, Citrus and sponsored models below are scoped to this fragment instead.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }
    private val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }
    private val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory } // sendEpsilonEvent.
    internal val citrusViewModel: CitrusViewModel by viewModels { viewModelFactory }
    internal val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    /**
     * Adapter of the horizontal list in the swap-and-save sheet. Its click callbacks are set again
     * on each showSwapSaveSheet call.
     */
    @Inject
    lateinit var swapSaveAdapter: SwapSaveAdapter

    /** Remote Configs/Factory Injector */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Its featureBannerX flag decides whether loadCitrusBannerX requests a Citrus banner at all.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val productSponsoredViewModel: ProductSponsoredViewModel by viewModels { viewModelFactory }

    /** Variables */

    private var sortOrder: String? = null
    private var selectedCategory: String? = null
    private var selectedBrand: String? = null
    private var selectedPriceRange: String? = null
    /**
     * Holds the last chip name that onFilterChanged reported, or null when that chip name is null.
     */
    private var selectedFilter: String? = null

    /**
     * Set to true only when the search bar binding exists in onViewCreated.
     */
    private var isSearchShown = false

    /** Whether the search bar is shown, as the screen's actions set it. */
    internal var searchBarShown: Boolean
        get() = isSearchShown
        set(value) { isSearchShown = value }

    /** The shelf header's button link, as its alert strip opens it. */
    internal val buttonLinkType: String
        get() = shelfHeaderLink

    /**
     * Replaced by each value that the shelfBanner flow emits while the view is alive.
     */
    internal var shelfBannerContent: ShelfBannerQuery.Content? = null

    /** The shelf header banner's link, title and analytics ids, once the banner is shown. */
    internal var shelfHeaderLink = ""
    internal var shelfHeaderTitle = ""
    internal var shelfHeaderAnalyticsItemId = ""
    internal var shelfHeaderAnalyticsItemCategory3 = ""
    internal var shelfHeaderAnalyticsItemCategory4 = ""

    /**
     * True while the swap-and-save overlay is shown. The back callback reads it to close the sheet
     * instead of navigating up. showSwapSaveSheet and the swap-and-save fragment result set it,
     * and the close button, the backdrop and the back press clear it.
     */
    internal var swapSaveVisible = false

    private var selectedSwapSaveItems: SwapSaveItems? = null

    internal var pendingSwapSaveItems: SwapSaveItems? = null

    private var mMapOfProductIdAndName: MutableMap<String, String> = LinkedHashMap()

    /**
     * Injection happens here so that the adapters, the remote config and the view model factory
     * are set before onViewCreated reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.productListingComponent().create().inject(this)
    }

    /**
     * Runs on every resume, so the screen view is logged again when the user returns from product
     * details.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView("Search Results", fragmentName)
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Tracked positions are cleared first so that each new view logs impressions afresh, even
        // though the view model holding them is scoped to the activity.
        super.onViewCreated(view, savedInstanceState)

        // Clear visible item.
        productResultsViewModel.trackedPositions.clear()

        orderStatusViewModel.clearNotification()

        // Builds the horizontal swap-and-save list once per view. If the binding has no swapSave
        // layout, the safe calls skip this setup.
        _binding?.swapSave?.list?.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            // getDimension returns pixels as a float, and toInt truncates it, so 42.5 px becomes
            // 42.
            val spaceWidth = resources.getDimension(R.dimen.margin_16).toInt()
            addItemDecoration(HorizontalSpaceItemDecoration(spaceWidth, true, true))
            adapter = swapSaveAdapter
        }

        val adapter = searchResultsAdapter
        val model = productResultsViewModel

        // Setup ui and list item.
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs in the view lifecycle scope, so it stops when the view is
            // destroyed. Each emitted list replaces the adapter's list through submitList.
            model.searchResults.collect { adapter.submitList(it) }
        }

        // Cart item updates go to handleCartItemUpdate, which refreshes at most one row.
        model.cartItemUpdate.observe(
            viewLifecycleOwner,
            Observer { handleCartItemUpdate(it) }
        )

        // Callback when user clips a coupon.
        adapter.onCouponClick = { couponId, position ->
            productResultsViewModel.clipCoupon(couponId, position)
        }

        // Callback when user selects a product (the row's SearchResultClickListener).
        adapter.onHeaderAction = { productId, position ->
            findNavController().navigate(
                ProductResultsFragmentDirections.actionProductResultsFragmentToProductDetailsFragment(
                    productId,
                    position as Int
                )
            )
        }

        // Callback when user applies filter.
        searchResultsAdapter.onFilterChanged = { chipName, _ ->
            selectedFilter = chipName?.toString()
            sendSearchFilterAnalytics()
        }

        // Callback when user changes the sort option.
        searchResultsAdapter.onSortChanged = { sort, _ ->
            sortOrder = sort?.toString()
        }

        // Callback when user clicks favorite product (the row's SearchResultClickListener).
        adapter.onAddToList = { item, _ -> productResultsViewModel.updateShoppingList(item, true) }
        // Same call as onAddToList, but with false to remove the item from the shopping list.
        adapter.onRemoveFromList = { item, _ -> productResultsViewModel.updateShoppingList(item, false) }

        // Callback when user changes the quantity of an item.
        adapter.onQuantityChanged = { _, quantity, _, _, product ->
            productResultsViewModel.updateQuantity(product, quantity)
        }

        // Callback when user clicks swap and save.
        adapter.onSwapAndSaveClick = { product, position ->
            showSwapSaveSheet(product.name.safeString(), position, position, product.prodId.safeString())
        }

        // Callback when user share the product item.
        adapter.onShareClick = { product ->
            productResultsViewModel.getDeepLinkURL(product)
        }

        // Callback when adapter needs to load more page items.
        adapter.onLoadMore = {
            ProductResultsAction(this, 8).invoke()
        }

        // Callback when user tries to add to cart.
        adapter.onAddToCart = { product, position, _, _, _ ->
            productResultsViewModel.showWeightAdjustment(product, position)
        }

        // Callback when user tries to add to cart in sponsored items.
        adapter.onShelfClick = { product ->
            productViewModel.addItemToCart(
                fragmentManager = childFragmentManager,
                addToCartSourceType = AddToCartSourceType.AllCouponsShopSalesProductAdapter,
                product = product,
                parentFragment = null
            )
        }

        // Callback when user clicks retry to fetch product page item.
        adapter.onRetry = {
            productResultsViewModel.onTryAgainClick()
        }

        // Callback when user clicks the coupon text.
        adapter.onCouponApplied = { coupon, _, _, _, _, _, _ ->
            productResultsViewModel.showBottomSheetCoupon(
                coupon.couponUID,
                coupon.brandName,
                coupon.title
            )
        }

        // Sponsored product clicks are logged as ad clicks through the sponsored view model.
        adapter.onSponsoredClick = { productId ->
            productSponsoredViewModel.buildAdClickLogging(productId)
        }

        // Callback when user clicks a banner.
        adapter.onBannerClick = { url ->
            productResultsViewModel.validateDeeplinkUrl(
                requireActivity(),
                url.safeString(),
                false
            )
        }

        // Citrus banner click.
        adapter.onCitrusBannerClick = { ad ->
            citrusViewModel.getElraLixClick(ad)
        }

        // The new tag is turned off only for the ServiceType.D service type.
        adapter.isNewTagEnabled =
            productResultsViewModel.serviceType != ServiceType.D

        // Setup for product recycler view.
        _binding?.listProductResults?.apply {
            itemAnimator =
                null // To prevent blinking while items are notified.
            // The adapter also gets the navigation query, so its rows can use the current search
            // text.
            this.adapter = searchResultsAdapter
            searchResultsAdapter.searchQuery = navArgs.query
            layoutManager = LinearLayoutManager(requireActivity())
            // Impressions are logged only when scrolling comes to rest. A long fling therefore
            // logs only the rows on screen when it stops, not every row it passed.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackVisibleProducts(recyclerView)
                    }
                }
            })
        }

        // Unselect the bottom navigation.
        productResultsViewModel.mBottomNavigationItemSelected.itemId = null

        // Runs only when the layout has the search bar. The bar is filled with the query, and
        // clicking it navigates up.
        _binding?.cv?.let { searchBar ->
            isSearchShown = true
            searchBar.setSearchText(navArgs.query)
            // Any name other than "cart" is sent as the "Search" event.
            sendEpsilonEvent("Search")
            searchBar.setOnViewClickListener {
                onSearchBarClicked = { findNavController().navigateUp() }
                // The filter button opens the sort and filter screen for this search.
                onFilterClicked = ProductResultsAction(this@ProductResultsFragment, 12)
            }
        }

        // Callback on the device backkey.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view. While
            // registered, it takes every back press, which is why it calls navigateUp itself when
            // the sheet is not shown.
            if (swapSaveVisible) {
                _binding?.swapSave?.root?.visibility = View.GONE
                (requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                swapSaveVisible = false
            } else {
                findNavController().navigateUp()
            }
        }
        // Cart errors from the product view model are shown in an alert dialog, and null values
        // are skipped.
        productViewModel.errorMessage.observeNonNull(viewLifecycleOwner, ::showErrorDialog)
        /** LiveData callbacks */
        model.searchFailure.observe(
            viewLifecycleOwner,
            Observer { sendSearchFilterAnalytics() }
        )
        // Each new Citrus search query triggers a new top banner request.
        model.citrusSearchQuery.observe(
            viewLifecycleOwner,
            Observer { loadCitrusBannerX(it) }
        )
        // Hides the progress bar and shows the list once the results are loaded.
        model.resultsLoaded.observe(
            viewLifecycleOwner,
            Observer { showResultsList() }
        )
        // Rebinds every row. This is not a diffed update.
        model.refreshList.observe(
            viewLifecycleOwner,
            Observer { adapter.notifyDataSetChanged() }
        )
        // Keeps only the latest shelf banner content, with no UI work here.
        viewLifecycleOwner.lifecycleScope.launch {
            productResultsViewModel.shelfBanner.collect { shelfBannerContent = it }
        }
        // Each footer-visible signal logs one footer banner impression.
        model.footerBannerVisible.observe(
            viewLifecycleOwner,
            Observer { logBannerImpression("footer") }
        )
        // The sponsored products LiveData is turned into a flow. Each value is stored on the
        // adapter, and no notify call is made here.
        viewLifecycleOwner.lifecycleScope.launch {
            productSponsoredViewModel.sponsoredProducts.asFlow().collect { adapter.sponsoredProducts = it }
        }
        // When the set of product ids in the cart changes, every row is rebound so its cart state
        // is current.
        productViewModel.productIdsInCart.observe(
            viewLifecycleOwner,
            Observer { adapter.notifyDataSetChanged() }
        )
        // This is the only caller that sends "cart", so it is the only event not named "Search".
        productResultsViewModel.cartUpdated.observe(
            viewLifecycleOwner,
            Observer {
                sendEpsilonEvent("cart")
            }
        )

        try {
            productResultsViewModel
            screenRect().width()
        } catch (e: Exception) {
        }

        // Handle flow from pdp back button.
        if (findNavController().currentBackStackEntry?.savedStateHandle?.contains("isFromDetails") == true) {
            // When the details screen left an "isFromDetails" entry in the saved state, the list
            // is shown again and no new search starts. The activity-scoped results are kept.
            observeBackStackResult("isFromDetails") {
                showResultsList()
            }
        } else if (!model.isSpellCorrected) {
            // Skipped while isSpellCorrected is true. sendSearchFilterAnalytics sets that flag
            // back to false after it logs the correction.
            model.handleIntent(ProductResultsIntent.SearchFor(navArgs.query))
        }

        // Returning with this fragment result shows the sheet again and marks it visible, so the
        // next back press closes it.
        setFragmentResultListener("key_back_to_swap_and_save") { _, _ ->
            _binding?.swapSave?.root?.visibility = View.VISIBLE
            swapSaveVisible = true
        }
    }

    /**
     * Loads the Citrus banner X for the given search query.
     *
     * @param searchQuery The search query to be used for fetching the banner data.
     */
    internal fun loadCitrusBannerX(searchQuery: String) {
        // When the remote flag is off, nothing is requested or observed.
        if (remoteConfig.featureBannerX) {
            citrusViewModel.getCitrusBannerX(
                placement = "Search Top",
                zone = "search-banner-x",
                searchQuery = searchQuery,
                filterScreen = FilterScreen.SearchResult(citrusViewModel.getPriceZone())
            )
            // All earlier observers for this view are removed before a new one is added. Otherwise
            // each repeated query would stack another observer, and every banner update would log
            // more than one top impression.
            citrusViewModel.getCitrusBannerXData().removeObservers(viewLifecycleOwner)
            citrusViewModel.getCitrusBannerXData().observe(viewLifecycleOwner, Observer {
                logBannerImpression("top")
            })
        }
    }

    /** Logs impressions of the products that became visible and were not logged yet */
    private fun trackVisibleProducts(recyclerView: RecyclerView) {
        // The cast relies on the LinearLayoutManager set in onViewCreated. With no visible rows
        // the positions can be RecyclerView.NO_POSITION, so each position is checked with
        // isValidIndex before it is used as an index.
        val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Cleared on each call, so one call logs only the products that became newly visible.
        productResultsViewModel.visibleProducts.clear()
        for (position in firstPosition..lastPosition) {
            if (position.isValidIndex(searchResultsAdapter.currentList) &&
                !productResultsViewModel.trackedPositions.contains(position)
            ) {
                val item = searchResultsAdapter.currentList[position]
                if (item is ProductListViewModel.DataItem.ProductItem) {
                    // The stored index is one less than the adapter position, so a product at
                    // adapter position 5 is logged at index 4.
                    productResultsViewModel.visibleProducts[item.product] = position - 1
                    // The position stays tracked until the next onViewCreated, so scrolling back
                    // to a row does not log it again.
                    productResultsViewModel.trackedPositions.add(position)
                }
            }
        }
        // Nothing is logged when every visible row was already tracked or no row is a product.
        if (productResultsViewModel.visibleProducts.isNotEmpty()) {
            AnalyticsHelper.logProductImpressions(
                productResultsViewModel.visibleProducts.keys.toList(),
                productResultsViewModel.visibleProducts,
                itemListName = "Search Results:  ${navArgs.query}".safeString(),
                searchTerm = navArgs.query,
                pageName = "Search Results"
            )
        }
    }

    /** Send search and filter analytics event */
    private fun sendSearchFilterAnalytics() {
        // Called both by the searchFailure observer and by onFilterChanged. Each call logs the
        // status "fail" with a count of 0.
        SearchFilterAnalyticsHelper.logComponentFilterActivity(
            "product",
            navArgs.query,
            navArgs.previousQuery,
            "fail",
            0,
            "Search Results"
        )
        // The spelling correction is logged at most once each time the flag is set, because it is
        // cleared right after.
        if (productResultsViewModel.isSpellCorrected) {
            SearchFilterAnalyticsHelper.logSpellingCorrections(
                0,
                "product",
                "",
                trimmedQuery,
                getString(R.string.search_filter_none),
                productResultsViewModel.correctedQuery,
                getString(R.string.search_results)
            )
            productResultsViewModel.isSpellCorrected = false
        }
    }

    /**
     * Callers pass the same list position as both position and choice. choice becomes the
     * adapter's selected row, and position goes to swapAndSave. The listeners are set again on
     * each call so they capture this call's product id and position.
     */
    internal fun showSwapSaveSheet(
        productName: String,
        position: Int,
        choice: Int,
        mPodProductId: String
    ) {
        // Without the sheet binding it returns before hiding the bottom navigation or setting
        // swapSaveVisible.
        val sheetBinding = _binding?.swapSave ?: return
        val root = sheetBinding.root

        (requireActivity() as MainActivity).bottomNavigationView.visibility = View.GONE
        swapSaveVisible = true

        root.apply {
            visibility = View.VISIBLE
            background = ContextCompat.getDrawable(context, R.color.shade_bg)
        }

        // The sheet is forced open and cannot be dragged, so only the close button, the backdrop
        // or back can hide it.
        val behavior = BottomSheetBehavior.from(sheetBinding.bottomSheet)
        AnalyticsHelper.logEcommerce(
            AnalyticsHelper.Ecommerce(
                eventName = "swap and save click",
                listId = productResultsViewModel.searchMetadata.listId.safeString(),
                listName = "swap and save",
                productName = productName,
                searchTitle = "Search Results: ${navArgs.query}",
                storeId = productResultsViewModel.storeId,
                podProductId = mPodProductId.safeString()
            )
        )

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false

        productViewModel.swapSaveState.observe(
            viewLifecycleOwner,
            Observer { swapSaveAllTabVisibility ->
                val swapSaveData = swapSaveAllTabVisibility.swapSaveData
                // Branch order matters: a loading state shows the spinner even when an error is
                // also set.
                when {
                    swapSaveAllTabVisibility.isLoading -> {
                        sheetBinding.progress.visibility = View.VISIBLE
                    }
                    // On an error or an exception the spinner is hidden and the list keeps its
                    // earlier contents.
                    swapSaveAllTabVisibility.error != null || swapSaveAllTabVisibility.exception != null -> {
                        sheetBinding.progress.visibility = View.GONE
                    }
                    else -> {
                        sheetBinding.progress.visibility = View.GONE
                        swapSaveAdapter.submitList(swapSaveData?.swapAndSaveAllTabModels)
                        // Marks the row at the search list position passed in as choice.
                        swapSaveAdapter.selectedPosition = choice
                    }
                }
            }
        )

        // The close button and the backdrop below do the same three steps: hide the overlay, clear
        // the flag and show the bottom navigation again.
        sheetBinding.close.setOnClickListener {
            sheetBinding.root.visibility = View.GONE
            swapSaveVisible = false
            (requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
        }

        swapSaveAdapter.apply {
            onItemClick = { podId ->
                productResultsViewModel.openProductDetails(podId)
            }

            // Passes the original product id, the chosen replacement id and the search list
            // position.
            onSelectedClick = { swapSaveProductId ->
                productResultsViewModel.swapAndSave(mPodProductId, swapSaveProductId, position)
            }
        }

        sheetBinding.vgSheetLt.setOnClickListener {
            sheetBinding.root.visibility = View.GONE
            swapSaveVisible = false
            (requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null without changes once the binding is gone.
     */
    private fun showResultsList() = _binding?.run {
        prismSearchProgressbar.visibility = View.GONE
        listProductResults.visibility = View.VISIBLE
    }

    /**
     * Refreshes the list row of an updated cart item.
     */
    private fun handleCartItemUpdate(data: CartItemUpdateData) = data.run {
        // Only updates from the AllCouponsShopSalesProductAdapter source, the type that
        // onShelfClick passes, refresh a row. A position outside the current list is ignored, so
        // stale positions after the list changes do no harm.
        when (addToCartSourceType) {
            AddToCartSourceType.AllCouponsShopSalesProductAdapter -> {
                val dataList = searchResultsAdapter.currentList
                if (position.isValidIndex(dataList)) {
                    searchResultsAdapter.notifyItemChanged(position)
                }
            }
            else -> {}
        }
    }

    /** Shows a cart error the product view model reports. */
    private fun showErrorDialog(message: String?) {
        // A null message is shown as an empty string.
        AlertDialogHelper.showAlertDialog(requireContext(), message.orEmpty())
    }

    /** Logs the impression of the top or footer Citrus banners */
    private fun logBannerImpression(placement: String) {
        // Any placement other than "top" counts as the footer. Only the banners of the first entry
        // are logged, and nothing is logged while the data has no value or an empty list.
        if (placement == "top") {
            citrusViewModel.getCitrusBannerXData().value?.firstOrNull()?.banners?.let { banners ->
                MainActivityAnalyticsHelper.logCitrusBannerViewList(
                    "search - top",
                    "top",
                    citrusViewModel.getStoreId(),
                    banners,
                    null
                )
            }
        } else {
            citrusViewModel.getCitrusBelowBannerXData().value?.firstOrNull()?.banners?.let { banners ->
                MainActivityAnalyticsHelper.logCitrusBannerViewList(
                    "search - footer",
                    "footer",
                    citrusViewModel.getStoreId(),
                    null,
                    banners
                )
            }
        }
    }

    /**
     * Maps the screen name to an event name: "cart" stays "cart", and any other input, such as
     * "Search" or "home", becomes "Search".
     */
    private fun sendEpsilonEvent(screenName: String) {
        val eventName = when (screenName) {
            "cart" -> {
                screenName
            }
            else -> {
                "Search"
            }
        }
        // Needs an attached activity, because it reads the package name, the app version and the
        // device type from it.
        epsilonViewModel.trackEvent(eventName, requireActivity().packageName, Utility.appVersion(requireActivity()), Utility.deviceType(requireActivity()))
    }

    companion object
}
