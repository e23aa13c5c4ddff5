/*
 * Runs the weekly ad storefront screen, which shows a print view of the flyer and a two-column
 * grid of its items, switched by two tabs. Its state lives in view models scoped to nav graphs,
 * which outlive each fragment instance. onCreate resets that state, and onViewCreated rebuilds the
 * views from it. onViewCreated reads a search query handed back through the back stack, starts
 * parsing the flyer from the navigation arguments or from the weekly ad detail flow, and wires the
 * adapter callbacks, the paging listener, the bottom sheet, the tabs and the observers. setupViews
 * uses remote config to choose between a toolbar with a search bar and the plain filter bar, then
 * resets or restores the sort option.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elralix.viewmodel.CitrusViewModel
import com.epsilon.viewmodel.EpsilonViewModel
import com.flipp.sfml.SFArea
import com.flipp.sfml.helpers.StorefrontAnalyticsManager
import com.flipp.sfml.views.StorefrontImageView
import com.flipp.sfml.views.ZoomScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.FragmentLambdaDispatcher
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.view.CartViewCallback
import com.welvozo.squishedpea.databinding.FragmentStorefrontBinding
import com.welvozo.squishedpea.inappreview.viewmodel.InAppReviewViewModel
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdItemsAdapter
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdSearchViewModel
import com.welvozo.squishedpea.type.SortParam
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.capitalizeLowercase
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.observeWith
import com.welvozo.squishedpea.utils.extension.resolveTextRes
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Receives area clicks from the storefront image view. Its dependencies are injected in onAttach,
 * so no injected field or view model may be read before then.
 */
@ExperimentalCoroutinesApi
class StorefrontFragment : BaseFragment<FragmentStorefrontBinding>(FragmentStorefrontBinding::inflate),
    StorefrontImageView.OnAreaClickListener {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private var cachedItems: List<ProductDetailViewModel.CouponInfoState>? = null
    private var pendingCoupons: List<ProductDetailViewModel.CouponInfoState>? = null


    /**
     * Every view model delegate below reads this factory lazily, so the first access to any of
     * them must come after the injection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Null until onViewCreated copies navArgs into it, which is why readers go through safe calls.
     */
    var args: StorefrontFragmentArgs? = null

    /**
     * Shared by every destination in the storefront nav graph. The three viewModels delegates
     * below belong to this fragment alone.
     */
    val storefrontViewModel: StorefrontViewModel by navGraphViewModels(R.id.storefront_nav_graph) { viewModelFactory }
    /**
     * Shared across the weekly search graph. Its query and flags persist between views of this
     * fragment, so onPause clears them unless keepSearchState is set.
     */
    val weeklyAdSearchViewModel: WeeklyAdSearchViewModel by navGraphViewModels(R.id.weekly_search_nav_graph) { viewModelFactory }
    private val inAppReviewViewModel: InAppReviewViewModel by viewModels { viewModelFactory }
    val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }
    val citrusViewModel: CitrusViewModel by viewModels { viewModelFactory }

    /**
     * Read only when the screen is opened from a weekly ad, whose flow supplies the flyer url.
     */
    private val weeklyAdDetailViewModel: WeeklyAdDetailViewModel by navGraphViewModels(R.id.weekly_ad_detail_nav_graph) { viewModelFactory }

    private val navArgs: StorefrontFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated only when the binding exists, so collapseBottomSheet checks
     * isInitialized before using it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private val analyticsManager = StorefrontAnalyticsManager()
    var isRestored = false
    /**
     * When set, this tab is reselected on view creation in preference to the destination argument,
     * as long as no search query is active.
     */
    var savedTab: TabLayout.Tab? = null
    private var zoomScrollView: ZoomScrollView? = null


    @Inject
    lateinit var weeklyAdAdapter: WeeklyAdItemsAdapter

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private var couponClickListener: StorefrontCallback? = null


    @Inject
    lateinit var serviceLocation: ServiceLocation

    /**
     * Injection happens here, before onCreate, because onCreate already reads storefrontViewModel,
     * which needs the injected factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.storefrontComponent()
            .create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav-graph-scoped view model outlives this fragment, so each new fragment instance
        // clears the selected store and state before anything else reads them, then loads the
        // store's flyers, whose choice (publicationsState) starts the item list.
        storefrontViewModel.storefrontRepository.selectedStore = null
        storefrontViewModel.resetPagination()
        storefrontViewModel.skipNextLoad = false
        storefrontViewModel.getPublications()
    }

    /**
     * Clears the query, the last query and the search flag on each pause unless keepSearchState is
     * set. onViewCreated sets that flag back to false, so it protects only the next pause.
     */
    override fun onPause() {
        super.onPause()
        if (!storefrontViewModel.keepSearchState) {
            weeklyAdSearchViewModel.apply {
                searchQuery = ""
                lastSearchQuery = ""
                searchEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The weekly ad search hands its query back under SEARCH_RESULT, as the coupon lists read theirs: the items
        // are loaded matching it.
        findNavController().currentBackStackEntry?.savedStateHandle?.get<Bundle>("SEARCH_RESULT")?.let {
            weeklyAdSearchViewModel.searchQuery = it.getString("SEARCH_KEY").orEmpty()
        }
        // The keyword is copied before the flyer is parsed below, so the storefront model uses the
        // same query that setupViews puts in the search bar. When nothing came back, it takes the
        // query the search model already held.
        storefrontViewModel.searchKeyword = weeklyAdSearchViewModel.searchQuery

        // A "D" service type navigates to the delivery weekly ad, but the rest of this method
        // still runs for this view.
        if (navArgs.serviceType == "D") {
            navigateWithDirections(NavGraphDirections.actionGlobalDeliveryWeeklyAd(true))
        }
        args = navArgs

        // There are three sources for the flyer. The weekly ad detail flow reparses the storefront
        // and refreshes the header for each ad it emits while the view lives. Without a url, only
        // snackbar events are observed. Otherwise the sfmlUrl argument is parsed once.
        if (args?.isFromWeeklyAd == true) {
            viewLifecycleOwner.lifecycleScope.launch {
                weeklyAdDetailViewModel.weeklyAd.collectLatest { weeklyAd ->
                    storefrontViewModel.parseStorefront(weeklyAd?.sfmlUrl.toSafeString())
                    updateAddressHeader()
                }
            }
        }
        else if (args?.loadWithoutUrl == true){
            storefrontViewModel.snackbarEvent.observe(viewLifecycleOwner, StorefrontCallback(this, 1))
        }

        else {
            val url = args?.sfmlUrl.toSafeString()
            storefrontViewModel.parseStorefront(url)
            updateAddressHeader()
        }
        storefrontViewModel.keepSearchState = false

        // Everything from here on needs the view binding; without it, none of the adapter, list,
        // sheet, tab or observer wiring happens.
        _binding?.let { binding ->
            (requireActivity() as MainActivity).bottomNavigationView.menu.findItem(R.id.navigation_save).isChecked =
                true
            // Selections made in an earlier view are dropped, because the view model outlives that
            // view.
            storefrontViewModel.selectedItems.clear()
            // The injected adapter's callbacks are set again on every view creation, so they point
            // at this fragment instance.
            weeklyAdAdapter.onCouponClick = FragmentLambdaDispatcher(this, 10)
            weeklyAdAdapter.onProductClick = StorefrontCallback(this, 2)
            weeklyAdAdapter.onCouponClipClick = StorefrontCallback(this, 3)
            weeklyAdAdapter.onTileActionClick = CartViewCallback(this, 4)
            weeklyAdAdapter.onBannerXClick = StorefrontCallback(this, 4)

            binding.errorBinding?.retryButton?.setOnClickListener(StorefrontNavClickListener(this, 1))
            binding.rvWeeklyAdItems?.apply {
                // The grid has two columns; StorefrontSpanSizeLookup decides for each item how
                // many of them it spans.
                layoutManager = GridLayoutManager(requireActivity(), 2)
                (layoutManager as GridLayoutManager).spanSizeLookup =
                    StorefrontSpanSizeLookup(this@StorefrontFragment)
                this.adapter = weeklyAdAdapter

                val scrollLayoutManager = layoutManager
                // Requests the next page once the last item is visible
                val onScrollListener = object : RecyclerView.OnScrollListener() {
                    // Mirrors the view model's loading flag through the observer below, so
                    // repeated scroll events during a load do not request the same page again.
                    var isPagingLoading = false

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val lastVisible =
                            (scrollLayoutManager as? GridLayoutManager)?.findLastVisibleItemPosition()
                                ?: return
                        // Only downward scrolls count. Example: with 20 items, the next page is
                        // requested once position 19 is visible and no load is running. The elvis
                        // return above covers a layout manager that is not a GridLayoutManager.
                        if (!isPagingLoading && dy > 0 && lastVisible >= weeklyAdAdapter.itemCount - 1) {
                            storefrontViewModel.loadNextPage()
                        }
                    }
                }
                viewLifecycleOwner.let { lco ->
                    storefrontViewModel.loading.observe(lco, { paging ->
                        onScrollListener.isPagingLoading = paging
                    })
                }
                this.addOnScrollListener(onScrollListener)
            }

            bottomSheetBehavior =
                BottomSheetBehavior.from<View>(binding.bottomSheetBinding.bottomSheetContainer)
            // The sheet starts collapsed and cannot be hidden. If it still reaches the hidden
            // state, the callback turns it straight back into collapsed.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            setupViews()
            args = navArgs
            _binding?.let { binding ->
                if (args?.destination == "grid-view") {
                    storefrontViewModel.updateStorefrontState(StorefrontViewModel.StorefrontState.List)
                }

                // Example: Loading selects tab 0 and shows the dates. Any other state, including
                // null, selects tab 1 and shows the item count.
                when (storefrontViewModel.storefrontState.value) {
                    StorefrontViewModel.StorefrontState.Loading -> setTabState(
                        0,
                        showFromTo = true,
                        showCount = false
                    )

                    else -> setTabState(
                        1,
                        showFromTo = false,
                        showCount = true
                    )
                }

                AnalyticsHelper.logScreenView(
                    "Savings - Weekly Ad - Print View",
                    fragmentName
                )

                // Added after setTabState above, so that first selection is not reported to this
                // listener, while the selectTab calls further down are.
                binding.tabLayout.addOnTabSelectedListener(StorefrontTabSelectedListener(this, binding))

            }

            // Bound to viewLifecycleOwner, so the back callback is removed with the view instead
            // of piling up over recreations.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = StorefrontCallback(this, 8),
            )

            binding.bottomSheetBinding.bottomSheetContainer.setOnClickListener(
                ClickListeners.ClickDismissListener(10)
            )

            // The state is set to Loading only after the tab choice above has read it, and before
            // the observers below attach, so they first receive Loading.
            storefrontViewModel.updateStorefrontState(StorefrontViewModel.StorefrontState.Loading)

            storefrontViewModel.publicationsState.observe(
                viewLifecycleOwner,
                ObserverCallback(19, binding, this)
            )
            storefrontViewModel.storefrontState.observe(
                viewLifecycleOwner,
                LambdaDispatcher(12, binding)
            )

            // Initialize tab state based on search state
            val hasSearchQuery = weeklyAdSearchViewModel.searchQuery.isNotEmpty()
            if (hasSearchQuery) {
                // Re-select search tab for live search
                binding.tabLayout.let {
                    it.selectTab(it.getTabAt(1), true)
                }
            } else {
                // Preserve user's last selected tab (savedTab)
                val tabToSelect = savedTab ?: binding.tabLayout.let { tabLayout ->
                    // Fallback to args destination only if no saved tab exists
                    val destination = args?.destination
                    // Example: "grid-view" gives index 1; "print-view", null or any other value
                    // gives 0.
                    val tabIndex = when (destination) {
                        "print-view" -> 0
                        "grid-view" -> 1
                        else -> 0
                    }
                    tabLayout.getTabAt(tabIndex)
                }
                binding.tabLayout.let {
                    it.selectTab(tabToSelect, true)
                }
            }


            // With the address header flag off, the motion layout is put at its start state with
            // zero duration and every defined transition disabled, so the header does not animate.
            // The tab bar gets card elevation instead.
            if (!remoteConfig.featureWeeklyAdAddressHeader) {
                binding.motionLayout.apply {
                    transitionToStart()
                    setTransitionDuration(0)
                    definedTransitions.forEach { transition ->
                        transition.isEnabled = false
                    }
                }
                binding.tabLayout.elevation =
                    resources.getDimension(R.dimen.default_card_elevation)
            }
        }
    }

    /**
     * Called from onViewCreated and setupHeader. The featureWeeklyAdSearch flag chooses between
     * the toolbar with search bar and the plain filter bar, and the visibility block further down
     * hides the other set.
     */
    private fun setupViews() {
        val featureWeeklyAdSearch = remoteConfig.featureWeeklyAdSearch
        if (featureWeeklyAdSearch) {
            val appBarConfig = (activity as MainActivity).appBarConfiguration
            _binding?.toolbarBinding?.toolbar?.let { toolbar ->
                toolbar.setupWithNavController(findNavController(), appBarConfig)
                // Each branch picks the title with a different date check: this one passes both
                // dates to isDateInRange, while the filter-bar branch passes only validFrom to
                // isDateInPast. In both, a true result selects this week's ad.
                toolbar.title = args?.validFrom.toSafeString().let { validFrom ->
                    if (DateTimeUtil.isDateInRange(
                            validFrom,
                            args?.validTo.toSafeString()
                        )
                    ) {
                        resolveTextRes(R.string.this_weeks_ad, toolbar)
                    } else {
                        resolveTextRes(R.string.next_weeks_ad, toolbar)
                    }
                }
                toolbar.setNavigationOnClickListener(
                    StorefrontNavClickListener(
                        this,
                        2
                    )
                )
            }
            _binding?.peapodSearchFilterBar?.let { searchBar ->
                searchBar.setSearchBarHint(getSearchHint())
                searchBar.setSearchText(weeklyAdSearchViewModel.searchQuery)
                searchBar.setOnViewClickListener(StorefrontCallback(this, 7))
            }
        } else {
            _binding?.peapodFilterBar?.let { peapodFilterBar ->
                peapodFilterBar.setOnViewClickListener(StorefrontCallback(this, 5))
                if (DateTimeUtil.isDateInPast(args?.validFrom.toSafeString())) {
                    peapodFilterBar.setTitle(resolveTextRes(R.string.this_weeks_ad, peapodFilterBar))
                } else {
                    peapodFilterBar.setTitle(
                        resolveTextRes(R.string.next_weeks_ad, peapodFilterBar),
                    )
                }
            }
        }

        _binding?.apply {
            peapodSearchFilterBar.visibility =
                if (featureWeeklyAdSearch) View.VISIBLE else View.GONE
            toolbarBinding.root.visibility =
                if (featureWeeklyAdSearch) View.VISIBLE else View.GONE
            peapodFilterBar.visibility =
                if (featureWeeklyAdSearch) View.GONE else View.VISIBLE
        }
        // An active search drops any chosen sort. The sort then resets to PageOrder with its
        // options cleared and the items refreshed. Only when a sort was kept is the result stored
        // under "SortParam" on the back stack entry observed instead.
        if (weeklyAdSearchViewModel.searchEnabled) {
            storefrontViewModel.isSortSelected = false
        }
        // Reset sort option
        if (!storefrontViewModel.isSortSelected) {
            storefrontViewModel.sortParam = "PageOrder"
            storefrontViewModel.sortOptions.clear()
            storefrontViewModel.refresh()
        } else {
            findNavController().currentBackStackEntry
                ?.savedStateHandle
                ?.let { savedStateHandle ->
                    savedStateHandle
                        .getLiveData<SortParam>("SortParam")
                        .observe(viewLifecycleOwner, StorefrontCallback(this, 9))
                }
        }

        // The emptiness check means toInt runs only on a non-empty id; text that is not an integer
        // makes it throw NumberFormatException.
        if (!args?.publicationId.isNullOrEmpty()) {
            StorefrontViewModel.setSelectedStore(
                storefrontViewModel,
                args?.publicationId?.toInt() ?: 0
            )
        }
    }

    /** Selects tab [index] and shows either the ad's dates or its item count under the tabs. */
    private fun setTabState(index: Int, showFromTo: Boolean, showCount: Boolean) {
        _binding?.apply {
            tabLayout.getTabAt(index)?.select()
            txtFromToDate.isVisible = showFromTo
            tvWeeklyAdCount.isVisible = showCount
        }
    }

    /** The first tab shows the print view, the second the grid of the ad's items. */
    fun updateResultsVisibility() {
        _binding?.apply {
            // Example: selected tab 1 shows the grid and hides the flyer wrapper. Tab 0, or -1
            // when no tab is selected, shows the flyer.
            val showGrid = tabLayout.selectedTabPosition == 1
            rvWeeklyAdItems.isVisible = showGrid
            wfSfmlWrapper.isVisible = !showGrid
        }
    }

    private fun observeStorefront() {}

    /** Sets the bars, title and dates up for the flyer in [args]. */
    fun setupHeader() {
        setupViews()
        updateAddressHeader()
    }

    /** Shows the items as each page of them arrives. */
    fun observeWeeklyAdItems() {
        storefrontViewModel.productsData.observe(viewLifecycleOwner) {
            // After each list the count line is refreshed, and it is computed from productsData
            // itself rather than from the adapter.
            weeklyAdAdapter.submitList(it)
            onStateChanged(storefrontViewModel.storefrontState.value)
        }
    }

    /** Shows the dates of the ad the screen was opened for under the tabs. */
    private fun updateAddressHeader() {
        // Both dates are formatted the same way and joined with " - ". Null dates are passed to
        // the formatter as they are.
        _binding?.txtFromToDate?.text =
            DateTimeFormatter.getMonthDateYearForWeeklyAdd(args?.validFrom) + " - " +
                DateTimeFormatter.getMonthDateYearForWeeklyAdd(args?.validTo)
    }

    /** The hint of the weekly ad search bar. */
    private fun getSearchHint(): String = getString(R.string.weekly_ad_search_hint)

    /** The search bar's hint, which the weekly ad search screen shows as its last query. */
    val searchHint: String
        /**
         * JvmName gives the getter its own JVM name, since the default getSearchHint would clash
         * with the private function of that name.
         */
        @JvmName("searchHintText") get() = getSearchHint()

    /** Lowers the print view's item sheet. */
    fun collapseBottomSheet() {
        // Before onViewCreated has assigned the behavior, this call does nothing.
        if (::bottomSheetBehavior.isInitialized) bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** The grid's count line on each storefront state: how many of the ad's items are listed. */
    fun onStateChanged(state: StorefrontViewModel.StorefrontState?) {
        // Only WeeklyAdItems entries are counted. Example: a list holding one other DataItem and
        // 12 WeeklyAdItems entries shows 12 through the plural resource. A null or empty list
        // gives 0.
        val count = storefrontViewModel.productsData.value.orEmpty()
            .count { it is StorefrontViewModel.DataItem.WeeklyAdItems }
        _binding?.tvWeeklyAdCount?.text =
            resources.getQuantityString(R.plurals.weekly_ad_items_count, count, count)
    }
}
