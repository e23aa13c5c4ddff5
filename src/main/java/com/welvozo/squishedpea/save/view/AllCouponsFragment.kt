/*
 * Shows a paged, vertical list of every coupon for the store, headed by either a search bar or a
 * filter bar depending on a remote flag, plus a no-results panel that can show a product or coupon
 * carousel. onViewCreated connects the coupon, weekly-ad, sales-product and coupon-carousel
 * adapters to several view models and then starts the first load. Every coupon load goes through
 * loadCoupons, which starts a full search only when AllCouponsViewModel's offset is zero and
 * always fetches. Search terms and sort/filter choices come back through the back stack entry's
 * saved state handle and are copied into AllCouponsViewModel before a reload. Scrolling reports
 * newly visible coupons to analytics and asks for the next page at the end of the list;
 * resetSearch clears search, sort and filters and reloads.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elralix.viewmodel.CitrusViewModel
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.SearchFilterAnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentAllClippedCouponsBinding
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.SortSearchResults
import com.welvozo.squishedpea.listing.view.adapter.AllSalesHorizontalAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import com.welvozo.squishedpea.save.view.adapter.CouponsListVerticalAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdItemsAdapter
import com.welvozo.squishedpea.save.viewmodel.AllCouponsViewModel
import com.welvozo.squishedpea.save.viewmodel.SaveViewModel
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.getViewString
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.observeValue
import com.welvozo.squishedpea.utils.formatCount
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Owns no coupon data itself: lists, counts and loading flags live in AllCouponsViewModel and the
 * other view models, and this fragment only forwards user actions to them and pushes their
 * LiveData into adapters and views.
 */
@ExperimentalCoroutinesApi
class AllCouponsFragment : BaseFragment<FragmentAllClippedCouponsBinding>(
    FragmentAllClippedCouponsBinding::inflate
) {

    /**
     * Filled by inject in onAttach. Every view model delegate below is lazy and reads this factory
     * on first access, so none of them may be touched before onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * viewModels delegates are scoped to this fragment and are recreated with it.
     * activityViewModels delegates are shared with any other fragment of the same activity that
     * asks for the same type, so their events can come from other screens.
     */
    val allCouponsViewModel by viewModels<AllCouponsViewModel> { viewModelFactory }
    private val citrusViewModel by viewModels<CitrusViewModel> { viewModelFactory }
    private val epsilonViewModel by viewModels<EpsilonViewModel> { viewModelFactory }
    /**
     * These two are shared by every destination in nav_graph_storefront, so this fragment must sit
     * inside that graph on the back stack for the lookup to succeed.
     */
    val storefrontViewModel by navGraphViewModels<StorefrontViewModel>(R.id.nav_graph_storefront) { viewModelFactory }
    private val shopSalesViewModel by navGraphViewModels<ShopSalesProductViewModel>(R.id.nav_graph_storefront) { viewModelFactory }
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>() { viewModelFactory }
    private val orderStatusViewModel by viewModels<OrderStatusViewModel>() { viewModelFactory }
    val productResultsViewModel by activityViewModels<ProductResultsViewModel>() { viewModelFactory }
    val productViewModel by activityViewModels<ProductViewModel>() { viewModelFactory }
    val saveViewModel by viewModels<SaveViewModel>() { viewModelFactory }

    private var storefrontArgs: StorefrontFragmentArgs? = null

    /**
     * The same sales adapter instance is fed by storefront sales, product results and the
     * failed-search carousel, so whichever source submits last decides what it shows.
     */
    @Inject
    lateinit var shopSalesProductListAdapter: AllSalesHorizontalAdapter

    @Inject
    lateinit var couponAdapter: CouponsListVerticalAdapter

    @Inject
    lateinit var weeklyAdAdapter: WeeklyAdItemsAdapter

    @Inject
    lateinit var couponCarouselAdapter: CouponListHorizontalAdapter
    val couponPositions = mutableMapOf<Int, SwapSaveItems>()

    @Inject
    lateinit var remoteConfig: RemoteConfig
    var isInitialized = false
    private var pendingItems: List<CouponDataItem>? = null

    var visibleItems: List<CouponDataItem>? = null

    /**
     * Set only from the SEARCH_RESULT entry and used as the search term in sortFilterUpdate's
     * analytics.
     */
    private var searchTerm = ""

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Injection runs here so that the adapters, remoteConfig and the view model factory are ready
     * before onCreateView and onViewCreated use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.saveComponent().create().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding through FragmentAllClippedCouponsBinding::inflate
        // and returns its root.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        (activity as MainActivity).getAppBarConfiguration()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the sort/filter dialog or a details screen logs
        // another screen view.
        AnalyticsHelper.logScreenView(
            "Coupons (all coupons)",
            this.fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the soft keyboard closed when the screen opens, even if the previous screen had it
        // open.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initUi()
        setupToolbar()
        // Tied to the view lifecycle so the callback is removed when the view is destroyed; back
        // presses navigate up instead of using the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // setupToolbar shows the search bar when featureCouponSearch is on and the filter bar when
        // it is off; in each case the bar that is visible is the one switched off here.
        if (allCouponsViewModel.remoteConfig.featureCouponSearch) {
            _binding?.searchBar?.setSearchEnabled(false)
        } else {
            _binding?.filterBar?.setFilterEnabled(false)
        }

        // Weekly-ad products feed the weekly-ad adapter; the storefront data below only triggers a
        // rebind of it.
        storefrontViewModel.productsData.observeValue(viewLifecycleOwner) {
            weeklyAdAdapter.submitList(it)
        }
        // Both this observer and productResultsViewModel.resultsData submit to the same sales
        // adapter, so the latest emission replaces the other's list.
        storefrontViewModel.salesData.observe(viewLifecycleOwner) {
            shopSalesProductListAdapter.submitList(it)
        }

        // Products from the most-popular search started below become the no-results sales
        // carousel.
        shopSalesViewModel.shopSalesData.observe(viewLifecycleOwner) {
            showFailedSearchProducts(it)
        }

        productResultsViewModel.resultsData.observe(viewLifecycleOwner) {
            shopSalesProductListAdapter.submitList(it)
        }
        // The loading status value is ignored; each change only rebinds every sales row.
        productResultsViewModel.loadingStatus.observe(viewLifecycleOwner) {
            shopSalesProductListAdapter.notifyDataSetChanged()
        }

        storefrontViewModel.storefrontData.observe(viewLifecycleOwner) {
            weeklyAdAdapter.notifyDataSetChanged()
        }

        // Cart updates are shared activity-wide, so updateAllSalesItem ignores those from other
        // sources.
        productResultsViewModel.productEvents.observe(viewLifecycleOwner) {
            updateAllSalesItem(it)
        }
        // Coupon events and saved items change row state, not the list itself, so a full rebind is
        // enough.
        allCouponsViewModel.couponEvents.observe(viewLifecycleOwner) {
            couponAdapter.notifyDataSetChanged()
        }
        saveViewModel.saveItems.observe(viewLifecycleOwner) {
            couponAdapter.notifyDataSetChanged()
        }
        saveViewModel.saveEvents.observe(viewLifecycleOwner) {
            logEpsilonEvent(it)
        }
        // The status value is ignored; the title count is reread from
        // allCouponsViewModel.couponCount.
        saveViewModel.saveStatus.observe(viewLifecycleOwner) { updateCouponCount() }
        saveViewModel.coupons.observe(viewLifecycleOwner) { couponCarouselAdapter.submitList(it) }
        // A save command starts a coupon load through the same offset rule as every other reload.
        saveViewModel.saveCommands.observeValue(viewLifecycleOwner) {
            loadCoupons()
        }

        // This is the list shown in the main RecyclerView; pages appended by fetchCoupons arrive
        // here.
        allCouponsViewModel.couponsLiveData.observe(viewLifecycleOwner) {
            couponAdapter.submitList(it)
        }

        allCouponsViewModel.countLiveData
            .observe(viewLifecycleOwner) { updateCouponCount() }
        // While loading, the title, footer and list are hidden together, and shown again when
        // loading ends.
        allCouponsViewModel.loadingLiveData
            .observe(viewLifecycleOwner) { setCouponsVisible(!it) }
        // Writes the view model's current search key back into the bar so the visible text matches
        // the loaded results.
        allCouponsViewModel.searchResultLiveData.observeValue(viewLifecycleOwner) {
            _binding?.searchBar?.setSearchText(allCouponsViewModel.searchKey)
        }
        // The no-results panel is shown only when the view model reports no matches and is hidden
        // on false.
        allCouponsViewModel.noResultLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                showNoResults(
                    getString(R.string.no_matching_coupons),
                    getString(R.string.coupons_search_prompt)
                )
            } else {
                _binding?.noResultView?.isVisible = false
            }
        }

        // The search screen returns a Bundle here. A missing SEARCH_KEY becomes an empty string,
        // which is still stored as the search key before the reload. Whether this reload starts a
        // new full search depends on the view model's offset being zero.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("SEARCH_RESULT")
            ?.observe(viewLifecycleOwner) { search ->
                val result = search.getString("SEARCH_KEY").orEmpty()
                searchTerm = result
                allCouponsViewModel.searchKey = result
                loadCoupons()
            }

        // True means a sort or filter was applied: analytics are logged with the current count,
        // then coupons reload. False clears the search and filters completely.
        // The sort/filter dialog leaves its choices on this screen's entry, the one observed here
        // (while the dialog is up, the current entry is the dialog's).
        val sortFilterState = findNavController().currentBackStackEntry?.savedStateHandle
        sortFilterState?.getLiveData<Boolean>(
            "SORT_FILTER_KEY"
        )?.observe(viewLifecycleOwner) { isSet ->
            if (isSet) {
                sortFilterState.let { state ->
                    state.get<HashMap<Int?, String?>>("FACET_DATA_PARAM_KEY")?.let { allCouponsViewModel.facetData = it }
                    allCouponsViewModel.sortParam = state.get<String>("SORT_PARAM_KEY")
                }
                // Analytics run before the reload, so the logged count is the one from the
                // previous load, not the filtered result.
                sortFilterUpdate(R.string.sort_filter_component, allCouponsViewModel.couponCount)
                loadCoupons()
            } else {
                resetSearch()
            }
        }

        // First load; with offset zero this runs a full search with the current search key.
        loadCoupons()
        // No-results content is preloaded only when the feature is on: the carousel variant loads
        // saved coupons for the coupon carousel; otherwise the storefront and an unfiltered
        // most-popular product search feed the weekly-ad and sales carousels.
        if (remoteConfig.featureCouponNoResult) {
            if (remoteConfig.featureCouponSearchNoResultsCouponCarouselVariant) {
                saveViewModel.loadSaveCoupons()
            } else {
                storefrontViewModel.loadStorefront()
                shopSalesViewModel.searchProducts(
                    "",
                    emptySet(),
                    SortSearchResults.MOST_POPULAR
                )
            }
        }

        // An add-to-cart result rebinds every sales row so quantities shown in the carousel match
        // the cart.
        productViewModel.addToCartResult.observeValue(this.viewLifecycleOwner) {
            shopSalesProductListAdapter.notifyDataSetChanged()
        }

        // Any value posted under "key" on this entry clears the search, sort and filters and
        // reloads.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("key")
            ?.observe(viewLifecycleOwner) {
                resetSearch()
            }
    }

    /**
     * Exactly one of the search bar and filter bar is visible; the toolbar is shown only together
     * with the search bar.
     */
    private fun setupToolbar() {
        _binding?.let {
            val couponEnabled = allCouponsViewModel.remoteConfig.featureCouponSearch
            it.toolbarBinding.toolbar.isVisible = couponEnabled
            it.searchBar.isVisible = couponEnabled
            it.filterBar.isVisible = !couponEnabled
            it.filterBar.setTitle(getViewString(R.string.browse_coupons_title, it.filterBar))

            // Filter and sort taps both open the same sort/filter destination with the current
            // choices.
            it.filterBar.setOnViewClickListener {
                onFilterClick = { navigateToSortFilter() }
                onSortClick = { navigateToSortFilter() }
            }
            (activity as MainActivity).getAppBarConfiguration().let { appBarConfiguration ->
                it.toolbarBinding.toolbar.apply {
                    // Wires the toolbar to the nav controller, then overrides its title and makes
                    // navigation taps navigate up.
                    setupWithNavController(findNavController(), appBarConfiguration)
                    title = getViewString(R.string.browse_coupons_title, this)
                    setNavigationOnClickListener { (findNavController().navigateUp()) }
                }
            }
            it.searchBar.setOnViewClickListener {
                onSearchBarClicked = AllCouponsActionHandler(this@AllCouponsFragment, 10)
                onFilterClicked = AllCouponsActionHandler(this@AllCouponsFragment, 12)
            }
        }
    }

    /**
     * Clearing selectedCoupons lets visible-coupon analytics report every row again for this view.
     * selectedCouponType is set on the adapter's companion, so it applies to every
     * CouponsListVerticalAdapter, not only this instance.
     */
    private fun initUi() {
        allCouponsViewModel.selectedCoupons.clear()
        CouponsListVerticalAdapter.selectedCouponType = CouponType.ALLCOUPON
        couponAdapter.apply {
            // A shop tap is only tracked here; no navigation happens in this handler.
            onShopClick = { coupon, position ->
                trackCouponClick(coupon, position, "", getString(R.string.btn_shop))
            }
            // A coupon's tile opens its details; its clip button clips it to the signed-in card.
            onItemClick = { coupon, position -> AllCouponsActionHandler2(this@AllCouponsFragment, 0).invoke(coupon, position) }
            onClipClick = { coupon, position ->
                trackCouponClick(coupon, position, "", getString(R.string.btn_clip_off))
                AllCouponsActionHandler2(this@AllCouponsFragment, 9).invoke(coupon, position)
            }
            // The tap is tracked, then clickAddToList moves accessibility focus to that row's
            // shopping-list button.
            onShoppingListClick = { coupon, position ->
                trackCouponClick(coupon, position, "", getString(R.string.btn_clip_off))
                clickAddToList(position)
            }
            // A fulfillment change reloads through loadCoupons, so a full search happens only if
            // the offset is zero.
            onFulfillmentChanged = { _, _, _ ->
                loadCoupons()
            }
            onCitrusAdIdReady = { id ->
                citrusViewModel.sendElraLixImpression(id, "Coupons (all coupons)")
            }
            onCouponClipped = { eventName ->
                logEpsilonEvent(eventName)
            }
        }
        // Coupon taps open the coupon details deep link only when the product carries an
        // itemCouponsId; otherwise nothing happens.
        weeklyAdAdapter.apply {
            onCouponClick = { _, product ->
                product?.itemCouponsId?.let { navigateToUri(DeeplinkConstant.couponDetailsUri(it), null) }
            }
            onProductClick = { product ->
                (activity as? MainActivity)?.showProductDetailsDialog(product)
            }
            onCouponClipClick = { _ ->
                logEpsilonEvent("couponclip")
            }
        }
        shopSalesProductListAdapter.apply {
            onCouponApplied = { coupon, _, _, _, _, _, _ ->
                (activity as? MainActivity)?.showProductDetailsDialog(coupon)
            }
            // The source type AllCouponsShopSalesProductAdapter is what later lets
            // updateAllSalesItem refresh the matching sales row.
            onProductSelected = { product, _, _, quantity, position, _ ->
                productViewModel.updateCart(
                    product,
                    quantity,
                    AddToCartSourceType.AllCouponsShopSalesProductAdapter,
                    position
                )
            }
            onWeightChanged = { product, _, _, weight, _, _ ->
                productViewModel.updateWeight(product, weight)
            }
            onFavoriteClick = { product -> productViewModel.toggleFavorite(product) }
            // Filter data that is not a HashMap keeps the previous facets, while a sort value that
            // is not a String clears the sort to null.
            onFilterChanged = { filterData, sortValue ->
                @Suppress("UNCHECKED_CAST")
                allCouponsViewModel.facetData = (filterData as? HashMap<Int?, String?>) ?: allCouponsViewModel.facetData
                allCouponsViewModel.sortParam = (sortValue as? String)
                loadCoupons()
            }
            onSortChanged = { sortValue, _ ->
                allCouponsViewModel.sortParam = sortValue as? String
                loadCoupons()
            }
            onHeaderAction = { _, _ ->
                navigateToSortFilter()
            }
        }
        // Carousel taps are only tracked; the carousel adapter gets no other callbacks here.
        couponCarouselAdapter.apply {
            onAddClicked = { coupon, position ->
                trackCouponClick(coupon, position, "", getString(R.string.btn_clip_off))
            }
            onClipClicked = { coupon, position ->
                trackCouponClick(coupon, position, "", getString(R.string.btn_clip_off))
            }
            onRemoveClicked = { coupon, position ->
                trackCouponClick(coupon, position, "", getString(R.string.btn_clip_on))
            }
            onItemClicked = { coupon, _, position, _ ->
                trackCouponClick(coupon, position, "", getString(R.string.btn_coupon_detail))
            }
        }

        _binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            it.recyclerView.adapter = couponAdapter
            // Turning off nested scrolling lets the list scroll within the parent layout without
            // handing scroll to it.
            it.recyclerView.isNestedScrollingEnabled = false

            val layoutManager = it.recyclerView.layoutManager
            // Tracks the visible coupons and requests the next page when the end of the list is reached
            val scrollListener = object : RecyclerView.OnScrollListener() {
                // Guards against asking for the next page twice; it is set before a load and later
                // overwritten by isLoadingMore.
                var isLoading = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs on every scroll callback, including small ones, so analytics must
                    // ignore rows it has already reported.
                    trackVisibleCoupons(recyclerView)
                    val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
                    // With 20 rows, reaching last visible position 19 gives 19 >= 19 and loads the
                    // next page. An empty list gives -1 >= -1 and also triggers a load.
                    if (!isLoading &&
                        linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1
                    ) {
                        isLoading = true
                        loadCoupons()
                    }
                }
            }
            // The view model's loading-more flag re-arms the guard once a page request finishes.
            allCouponsViewModel.isLoadingMore.observe(viewLifecycleOwner) { loading ->
                scrollListener.isLoading = loading
            }

            it.recyclerView.addOnScrollListener(scrollListener)

            // The floating button scrolls the coupon list back to the first row.
            it.extendedFab.setOnClickListener { _ ->
                it.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The filter destination reads these keys, and its choices come back under SORT_PARAM_KEY and
     * FACET_DATA_PARAM_KEY on this screen's entry. facetData is passed as a Serializable HashMap.
     */
    fun navigateToSortFilter() {
        val args = Bundle().apply {
            putInt("START_POINT", allCouponsViewModel.startPoint)
            putString("COUPON_TYPE", "ALLCOUPON")
            putString("SORT_PARAM_KEY", allCouponsViewModel.sortParam)
            putSerializable(
                "FACET_DATA_PARAM_KEY",
                allCouponsViewModel.facetData
            )
        }
        navigateIfCurrentDestination(
            R.id.fragment_filter, args
        )
    }

    /**
     * Only rows from this screen's sales adapter are refreshed, and only when the position is
     * within its current list; positions from other sources index other lists.
     */
    private fun updateAllSalesItem(data: CartItemUpdateData) {
        when (data.sourceType) {
            AddToCartSourceType.AllCouponsShopSalesProductAdapter -> {
                val adapter = shopSalesProductListAdapter
                if (isValidIndex(data.position, adapter.currentList)) {
                    adapter.notifyItemChanged(data.position)
                }
            }

            else -> {}
        }
    }

    /**
     * Title, footer and list are toggled together so counts and rows never show without each
     * other.
     */
    private fun setCouponsVisible(visible: Boolean) {
        _binding?.let {
            it.titleText.isVisible = visible
            it.footerText.isVisible = visible
            it.recyclerView.isVisible = visible
        }
    }

    /**
     * Every event is tagged with the package name, app version and device type; requireActivity
     * throws if the fragment is no longer attached.
     */
    fun logEpsilonEvent(eventName: String) {
        epsilonViewModel.trackEvent(
            eventName,
            requireActivity().packageName,
            Utility.getAppVersion(requireActivity()),
            Utility.getDeviceType(requireActivity())
        )
    }

    /**
     * Used for rows in the main coupon list; the site location string is built from the savings
     * and coupons labels.
     */
    fun trackCouponClick(
        coupon: CouponDataItem.CouponItem,
        couponPosition: Int,
        locationQuery: String,
        button: String
    ) {
        CouponAnalyticsHelper.trackCouponDataSelect(
            coupon,
            couponPosition,
            "${getString(R.string.analytics_savings)} - ${getString(R.string.analytics_coupons)}",
            locationQuery,
            allCouponsViewModel.getStoreId(),
            getString(R.string.analytics_coupons),
            button
        )
    }

    /**
     * Used for coupon carousel items; a null coupon is dropped without logging.
     */
    fun trackCouponClick(
        coupon: CouponCarouselItem.CouponItem?,
        couponPosition: Int,
        locationQuery: String,
        button: String
    ) {
        coupon ?: return
        CouponAnalyticsHelper.trackCouponCarouselSelectOptional(
            coupon,
            couponPosition,
            "${getString(R.string.analytics_savings)} - ${getString(R.string.analytics_coupons)}",
            locationQuery,
            allCouponsViewModel.getStoreId(),
            button
        )
    }

    /**
     * The search type defaults to typed and changes only on an exact SEARCH_RECENT or
     * SEARCH_CATEGORY origin. Search results are always logged, but filter results are logged once
     * per shouldTrackSearch being true, then the flag is cleared; a null sort is logged as an
     * empty string.
     */
    private fun sortFilterUpdate(filterLabelRes: Int, resultCount: Int) {
        var searchType = getString(R.string.search_type_typed)
        if (allCouponsViewModel.searchOrigin == "SEARCH_RECENT") {
            searchType = getString(R.string.search_type_recent)
        } else if (allCouponsViewModel.searchOrigin == "SEARCH_CATEGORY") {
            searchType = getString(R.string.search_type_category)
        }
        SearchFilterAnalyticsHelper.logSearchResults(
            "coupon",
            searchTerm,
            searchType,
            getString(filterLabelRes),
            resultCount,
            "Savings - Coupons - Search Results"
        )
        if (allCouponsViewModel.shouldTrackSearch) {
            SearchFilterAnalyticsHelper.logFilterResults(
                resultCount,
                "coupon",
                allCouponsViewModel.searchKey,
                CouponHelper.formatFacetList(allCouponsViewModel.facetData),
                getString(filterLabelRes),
                allCouponsViewModel.sortParam ?: "",
                getString(R.string.sort_filter_component)
            )
            allCouponsViewModel.shouldTrackSearch = false
        }
    }

    /**
     * Each call sets the panel content and re-attaches every button listener, so repeated calls
     * replace, not stack, the handlers.
     */
    private fun showNoResults(title: String, subTitle: String) {
        _binding?.let { it1 ->
            it1.noResultView.run {
                visibility = View.VISIBLE
                setNoResultContent(
                    title,
                    subTitle,
                    remoteConfig.featureCouponNoResult,
                    remoteConfig.featureCouponSearchNoResultsCouponCarouselVariant
                )
            }
            _binding?.noResultView?.run {
                // The saved-filter button is hidden when there are no facets or the feature is
                // off; with one facet and the feature on, it is shown and opens the sort/filter
                // dialog.
                findViewById<Button>(R.id.btn_use_saved_filter)?.apply {
                    isGone =
                        allCouponsViewModel.facetData.isEmpty() || !remoteConfig.featureCouponNoResult
                    setOnClickListener { navigateToSortFilter() }
                }
                findViewById<Button>(R.id.btn_coupon_home)?.setOnClickListener {
                    findNavController().navigate(R.id.nav_coupons_store_page)
                }
                findViewById<Button>(R.id.btn_coupon_clear_search)?.setOnClickListener(AllCouponsClickListener(this@AllCouponsFragment, 2))
                // The shop label in the no-results text becomes a green link that navigates up.
                findViewById<TextView>(R.id.tv_coupon_no_results)?.makeLinks(
                    requireActivity().getColor(R.color.green_muted),
                    Pair(getString(R.string.shop_int_label), View.OnClickListener {
                        findNavController().navigateUp()
                    })
                )
                findViewById<Button>(R.id.btn_coupon_shop_all_sales)?.setOnClickListener {
                    (requireActivity() as MainActivity).navigateToAllSales()
                }
            }
        }
    }

    /**
     * Counts up to 99 are shown as numbers; at 100 or more both the title and the button's content
     * description use the max_coupon_count string. context?.getString yields null when detached,
     * which clears the description.
     */
    private fun updateCouponCount() {
        _binding?.let { binding ->
            if (allCouponsViewModel.couponCount <= 99) {
                binding.titleText.text = formatCount(
                    allCouponsViewModel.couponCount
                )
                binding.extendedFab.contentDescription = context?.getString(
                    R.string.shopping_list_btn_content_desc,
                    formatCount(allCouponsViewModel.couponCount)
                )
            } else {
                binding.titleText.text = getString(R.string.max_coupon_count)
                binding.extendedFab.contentDescription = context?.getString(
                    R.string.shopping_list_btn_content_desc,
                    getString(R.string.max_coupon_count)
                )
            }
        }
    }

    /**
     * Header and footer items are dropped and at most 15 products go into the carousel. The
     * analytics bundle, though, covers every ProductItem in the unfiltered list, indexed by its
     * position among them. A null productData gives an empty Bundle so later indices stay aligned.
     * With no products, all no-results carousels are hidden.
     */
    private fun showFailedSearchProducts(list: List<ProductListViewModel.DataItem>) {
        _binding?.let {
            it.noResultView?.let { noResultView ->
                val adapter = shopSalesProductListAdapter
                val searchKey = allCouponsViewModel.searchKey
                val storeId = allCouponsViewModel.getStoreId()
                val featureCouponNoResult = remoteConfig.featureCouponNoResult
                val featureShopAllSales = remoteConfig.featureShopAllSales
                val featureCouponSearchNoResultsCouponCarouselVariant =
                    remoteConfig.featureCouponSearchNoResultsCouponCarouselVariant
                noResultView.binding?.let { binding ->
                    binding.productsRecycler?.let { recyclerView ->
                        recyclerView.layoutManager = LinearLayoutManager(
                            recyclerView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        // The carousel reuses the injected sales adapter, so the cart callbacks
                        // set in initUi also apply to it.
                        recyclerView.adapter = adapter
                        val products = list.filter {
                            it !is ProductListViewModel.DataItem.HeaderWithItemCountAndSortOptions &&
                                it !is ProductListViewModel.DataItem.Footer
                        }
                        if (products.isNotEmpty()) {
                            adapter.submitList(products.take(15))
                            noResultView.updateAllSavesCarouselVisibility(
                                featureCouponNoResult,
                                featureShopAllSales,
                                featureCouponSearchNoResultsCouponCarouselVariant
                            )
                            val bundle = ArrayList<Bundle>().apply {
                                addAll(
                                    list.filterIsInstance<ProductListViewModel.DataItem.ProductItem>()
                                        .map { it.productData }
                                        .mapIndexed { i, productData ->
                                            productData?.let { data ->
                                                ShopAnalyticsHelper.buildProductBundle(
                                                    data,
                                                    i,
                                                    "Savings - Coupons - Browse - Failed Search - All Sales",
                                                    storeId,
                                                    data.name,
                                                    "All Sales",
                                                    "Savings - Coupons - Browse - Failed Search - All Sales"
                                                )
                                            } ?: Bundle()
                                        })
                            }
                            AnalyticsHelper.logEvent(
                                mapOf(
                                    "content_type" to "product",
                                    "site_location" to "Savings - Coupons - Browse - Failed Search - All Sales",
                                    "search_term" to searchKey
                                ), bundle, "view_item_list"
                            )
                        } else {
                            noResultView.updateAllSavesCarouselVisibility(
                                false,
                                false,
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The visible list is emptied first so stale coupons don't stay on screen while the view model
     * clears coupons and filters. The sort dialog's shown flag lives on its class, so it is reset
     * for every instance.
     */
    fun resetSearch() {
        allCouponsViewModel.apply {
            couponAdapter.submitList(listOf())
            clearCoupons()
            clearFilters()
            CouponSortFilterFragment.sortFilterShown = false
            shouldTrackSearch = false
            searchKey = ""
            sortParam = null
            _binding?.apply {
                searchBar.setSearchText(searchKey)
                searchBar.setSearchEnabled(false)
                noResultView.isVisible = false
            }
        }
        // The reload searches anew only if the view model's offset is zero at this point.
        loadCoupons()
    }

    /**
     * At offset zero a full search with the current key runs before the fetch; at any other offset
     * only the next page is fetched.
     */
    private fun loadCoupons() {
        if (allCouponsViewModel.offset == 0) {
            allCouponsViewModel.searchAllCoupons(CouponSearchType.FULL_SEARCH, allCouponsViewModel.searchKey)
        }
        allCouponsViewModel.fetchCoupons()
    }

    /**
     * couponsById is cleared on every call so it holds only rows seen for the first time, while
     * selectedCoupons keeps the positions already reported. With rows 3 to 7 visible and 3 to 5
     * already reported, only 6 and 7 are sent. The title shows only at the top, including -1 for
     * an empty list.
     */
    private fun trackVisibleCoupons(recyclerView: RecyclerView) {
        val firstVisiblePosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisiblePosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        allCouponsViewModel.couponsById.clear()

        _binding?.titleText?.isVisible = firstVisiblePosition <= 0
        for (index in firstVisiblePosition..lastVisiblePosition) {
            if (isValidIndex(index, couponAdapter.currentList)) {
                val coupon = couponAdapter.currentList[index]
                if (coupon is CouponDataItem.CouponItem && !allCouponsViewModel.selectedCoupons.contains(
                        index
                    )
                ) {
                    allCouponsViewModel.couponsById[coupon] = index
                    allCouponsViewModel.selectedCoupons.add(index)
                }
            }
        }

        if (allCouponsViewModel.couponsById.isNotEmpty()) {
            CouponAnalyticsHelper.sendCouponDataItemListView(
                "View All Coupons",
                "View All Coupons",
                allCouponsViewModel.getStoreId(),
                "Savings - Coupons - Browse",
                allCouponsViewModel.couponsById
            )
        }
    }

    /**
     * Walks every adapter position but acts only on the bound holder at targetPosition with view
     * type 1. If that row is off screen, no holder is found and nothing happens.
     */
    private fun clickAddToList(targetPosition: Int) {
        _binding?.recyclerView?.let {
            val adapter = it.adapter ?: return
            for (i in 0 until adapter.itemCount) {
                val viewHolder = it.findViewHolderForAdapterPosition(i)
                if (viewHolder != null && viewHolder.itemViewType == 1 && i == targetPosition) {
                    val couponHolder =
                        viewHolder as CouponsListVerticalAdapter.CouponViewHolder
                    couponHolder.binding.shoppingListButton.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                    )
                }
            }
        }
    }
}
