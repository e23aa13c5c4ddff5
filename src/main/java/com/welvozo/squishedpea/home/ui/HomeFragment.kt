/*
 * Builds the grocery app's home screen from many view models: a hero banner carousel that advances
 * on a timer, coupon and past purchase carousels with impression analytics, CMS tiles, weekly ad
 * flyers, reward cards, in-store service tiles, two BannerX ad slots and a swap and save bottom
 * sheet. onAttach injects the dependencies. onViewCreated then wires adapters, click handlers and
 * LiveData or Flow observers, and starts the first loads. onResume and onPause register and remove
 * the scroll and accessibility listeners that start and stop the carousel timer. The timer's
 * running flag and remaining time live in the activity-scoped MainActivityViewModel, while the
 * countdown itself and the user's pause flag are kept on this fragment.
 */
package com.welvozo.squishedpea.home.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.elralix.datasource.FilterScreen
import com.elralix.model.CitrusBannerXData
import com.elralix.viewmodel.CitrusViewModel
import com.epsilon.viewmodel.EpsilonViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentHomeBinding
import com.welvozo.squishedpea.home.ui.adapter.CmsHeroBannerProductListAdapter
import com.welvozo.squishedpea.home.ui.adapter.CmsLargeTileAdapter
import com.welvozo.squishedpea.home.ui.adapter.CmsSimpleTileAdapter
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAdapter
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.home.ui.adapter.WeeklyAdAdapter
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel
import com.welvozo.squishedpea.home.viewmodel.InStoreServices
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.helper.PastPurchaseAnalyticsHelper
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.utils.HorizontalSpaceItemDecoration
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.save.viewmodel.CouponListViewModel
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateSafe
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.save.view.SaveFragmentDirections
import com.welvozo.squishedpea.reactnative.applyNavigationState
import com.welvozo.squishedpea.deli.DeliActivity
import android.content.Intent
import android.widget.ImageView
import com.welvozo.squishedpea.utils.extension.observeEvent
import com.welvozo.squishedpea.utils.extension.resourceString
import com.welvozo.squishedpea.utils.formatWeeklyAdDate
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Implements OnScrollChangedListener so that scrolling the home content, through
 * contentContainer's ViewTreeObserver, fires BannerX impressions and starts or stops the hero
 * banner timer. Every view access goes through the nullable _binding, so a callback that arrives
 * after the view is gone does nothing.
 */
@ExperimentalCoroutinesApi
class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate), ViewTreeObserver.OnScrollChangedListener {

    @Inject
    lateinit var memStore: MemStore

    /**
     * Every viewModels, activityViewModels and navGraphViewModels delegate below builds through
     * this factory, so it must be injected in onAttach before any of those view models is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var cmsLargeTileAdapter: CmsLargeTileAdapter

    @Inject
    lateinit var cmsSimpleTileAdapter: CmsSimpleTileAdapter

    @Inject
    lateinit var heroBannerProductsAdapter: CmsHeroBannerProductListAdapter

    @Inject
    lateinit var pastPurchaseCarouselAdapter: PastPurchaseCarouselAdapter

    /**
     * Activity scoped, so isHeroBannerAutoScrolling and heroBannerRemainingTime survive the view
     * being recreated, and a paused banner resumes with its leftover time.
     */
    internal val mainViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var swapSaveAdapter: SwapSaveAdapter
    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility
    /**
     * Internal so the companion's static impression trackers can reach couponImpressions,
     * viewedCouponPositions and pageType through a passed fragment.
     */
    internal val homeViewModel: HomeViewModel by viewModels { viewModelFactory }
    private val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }

    private val methodSelectorViewModel: MethodSelectorViewModel by viewModels { viewModelFactory }


    private val cartViewModel: CartViewModel by viewModels { viewModelFactory }
    /**
     * Activity scoped, so cart updates and swap and save items posted elsewhere in the activity
     * reach this screen's observers.
     */
    private val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    /**
     * Built lazily against the activity, so it is the same instance other fragments of the
     * activity get. The first read needs the fragment to be attached, because requireActivity
     * throws otherwise.
     */
    private val orderStatusViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[OrderStatusViewModel::class.java]
    }

    /**
     * Activity scoped in the same lazy way as orderStatusViewModel. It feeds rewardsError and
     * rewardUsage to the reward cards.
     */
    internal val rewardsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[RewardsViewModel::class.java]
    }

    /**
     * Receives viewAllCouponsEvent, couponClipSuccess and couponEvents. onWeeklyAdFlyerClicked
     * also resets its selection.
     */
    internal val couponListViewModel: CouponListViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the main graph, as the cart and shopping list scope theirs (home is no destination
     * of storefront_nav_graph, so that scope was never on the back stack when a weekly ad tile was tapped).
     */
    private val storefrontViewModel: StorefrontViewModel by navGraphViewModels(R.id.nav_graph) { viewModelFactory }
    private val pastPurchasesViewModel: PastPurchasesViewModel by viewModels { viewModelFactory }

    private val citrusViewModel: CitrusViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var couponAdapter: CouponListHorizontalAdapter

    @Inject
    lateinit var onboardingUtil: OnboardingUtil

    // Save bottom sheet
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    // region hero banner auto scroll
    internal var progressTimer: CountDownTimer? = null
    /**
     * Set to true only by the play and pause button. While it is true, onScrollChanged never
     * restarts the timer. startHeroBannerAutoScroll clears it, so a resume or a touch exploration
     * switch-off undoes a user pause.
     */
    private var isHeroBannerPausedByUser = false
    // endregion

    private var pendingSwapItems: SwapSaveItems? = null
    /**
     * Filled by the swap adapter's onItemSelected, read once by the swap button, then cleared, so
     * a second tap on Swap sends nothing.
     */
    internal var selectedSwapItems: SwapSaveItems? = null

    private val cachedItems = LinkedHashMap<Any, Any>()

    // Accessibility Manager
    internal var accessibilityManager: AccessibilityManager? = null

    // Touch exploration listener
    private val touchExplorationListener = AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
        if (enabled) {
            // Touch exploration switched on while the screen is open stops the carousel. Switching
            // it off restarts the carousel through startHeroBannerAutoScroll, which also drops a
            // user pause.
            stopHeroBannerAutoScroll()
        } else {
            startHeroBannerAutoScroll()
        }
    }

    /**
     * One flag per BannerX slot, so each slot reports at most one impression per view creation.
     * Both flags are set back to false at the end of onViewCreated.
     */
    private val impressionFlags = mutableMapOf(
        IS_BANNERX_MIDDLE_IMPRESSION_FIRED to false,
        IS_BANNERX_BOTTOM_IMPRESSION_FIRED to false,
    )

    companion object {

        // A fragment result under this key expands the save bottom sheet again (see
        // setFragmentResultListener in onViewCreated).
        const val BACK_TO_SAVE_AND_SWAP_RESULT = "key_back_to_swap_and_save"

        private const val IS_BANNERX_MIDDLE_IMPRESSION_FIRED = "isBannerXMiddleImpressionFired"
        private const val IS_BANNERX_BOTTOM_IMPRESSION_FIRED = "isBannerXBottomImpressionFired"

        @JvmField
        var activeInstances = 0

        // Reports coupons that have scrolled into view. It walks the visible range and keeps only
        // CouponItem rows whose position is not yet in viewedCouponPositions. For example, with
        // rows 0 to 2 visible and {0} already viewed, rows 1 and 2 are sent and recorded, and
        // scrolling back to them later sends nothing until onViewCreated clears the set.
        @JvmStatic
        fun trackCouponImpressions(fragment: HomeFragment, recyclerView: RecyclerView) {
            // The cast holds because rvCoupons gets a LinearLayoutManager in onViewCreated before
            // the scroll listener that calls this method is added.
            val firstIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastIndex = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // Cleared on each call, so an event carries only the coupons that became visible in
            // this pass, never ones already sent.
            fragment.homeViewModel.couponImpressions.clear()

            // When nothing is laid out, both positions are RecyclerView.NO_POSITION (-1). The
            // range is then just -1, and getOrNull and isValidIndex let nothing through.
            for (i in firstIndex..lastIndex) {
                val couponItem = fragment.couponAdapter.currentList.getOrNull(i)
                val currentList = fragment.couponAdapter.currentList
                if (i.isValidIndex(currentList) && couponItem is CouponCarouselItem.CouponItem && !fragment.homeViewModel.viewedCouponPositions.contains(i)) {
                    fragment.homeViewModel.couponImpressions[couponItem] = i
                    fragment.homeViewModel.viewedCouponPositions.add(i)
                }
            }

            // No event is sent when the pass found no new coupons.
            if (fragment.homeViewModel.couponImpressions.isNotEmpty()) {
                CouponAnalyticsHelper.sendCarouselItemListView(
                    "Coupons",
                    fragment.homeViewModel.couponImpressions,
                    "Home",
                    fragment.homeViewModel.pageType
                )
            }
        }

        // The same visible-range walk as trackCouponImpressions, but the map of products is local.
        // The positions already reported are kept in PastPurchaseAnalyticsHelper.shownIndices,
        // which onViewCreated clears on each fresh view.
        @JvmStatic
        fun trackPastPurchaseImpressions(fragment: HomeFragment, recyclerView: RecyclerView) {
            val firstIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastIndex = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            val dataItems = fragment.pastPurchaseCarouselAdapter.currentList
            val viewedProducts = mutableMapOf<ProductData, Int>()

            for (i in firstIndex..lastIndex) {
                val listItem = dataItems.getOrNull(i)
                if (i.isValidIndex(dataItems) && listItem is PastPurchasesListViewModel.DataItem.ProductItem) {
                    // The set lives on PastPurchaseAnalyticsHelper, not on the view model, so
                    // adding to it here is what stops a row from being reported again.
                    val viewedIndices = PastPurchaseAnalyticsHelper.shownIndices
                    if (!viewedIndices.contains(i)) {
                        viewedProducts[listItem.productData] = i
                        viewedIndices.add(i)
                    }
                }
            }

            if (viewedProducts.isNotEmpty()) {
                val items = ArrayList<Bundle>()
                // Each newly seen product becomes one item bundle carrying its list position.
                // Every bundle uses the same site location and list name strings.
                items.addAll(viewedProducts.map {
                    PastPurchaseAnalyticsHelper.buildItemBundle(
                        it.key,
                        it.value,
                        "Home - Past Purchases",
                        0,
                        "Home - Past Purchases",
                        "Past Purchases"
                    )
                })
                // All new products go out together as one view_item_list event, with the bundles
                // as an array under "items".
                AnalyticsHelper.trackEvent(
                    mutableMapOf(
                        "content_type" to "Past Purchases",
                        "site_location" to "Home - Past Purchases",
                        "items" to items.toTypedArray()
                    ),
                    emptyList<Any>(),
                    "view_item_list"
                )
            }
        }
    }

    /**
     * The authenticated card with its point, choice and point-count texts hidden and the no-points
     * description shown. The rewardUsage observer calls this whenever usage is non-null.
     */
    fun showNoPointsRewardCard() {
        _binding?.contentHome?.cardAuthenticated?.let {
            it.root.visibility = View.VISIBLE
            it.tvMyPoint.visibility = View.GONE
            it.tvMyChoice.visibility = View.GONE
            it.tvPoint.visibility = View.GONE
            it.tvRewardWidgetDescNoPoint.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the loading bar for the list. It is called only after a non-empty list has been
     * submitted, so an empty result leaves the progress bar showing.
     */
    fun showPastPurchasesList() {
        _binding?.contentHome?.pastPurchaseCarousel?.let {
            it.progressLayout.progressBar.visibility = View.GONE
            it.rvPastPurchases.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the tab to select from the current one and heroBannerCount, wrapping at both ends.
     * With 4 banners, next from 3 gives 0, previous from 0 gives 3 and previous from 2 gives 1.
     * With a single banner both directions give 0.
     */
    fun navigateHeroBanner(tabLayout: TabLayout, isNext: Boolean) {
        val viewModel = homeViewModel
        val selectedTabPosition = tabLayout.selectedTabPosition
        var position = 0
        if (isNext) {
            // Moving forward from the last tab leaves position at its starting 0, which is the
            // wrap to the first banner.
            if (viewModel.heroBannerCount != 1 && selectedTabPosition != viewModel.heroBannerCount - 1) {
                position = selectedTabPosition + 1
            }
        } else {
            if (viewModel.heroBannerCount != 1) {
                position = if (selectedTabPosition == 0) viewModel.heroBannerCount - 1 else selectedTabPosition - 1
            }
        }
        // Selecting the tab moves the ViewPager through the TabLayoutMediator attached in
        // onViewCreated. getTabAt returns null when there are no tabs, so an empty carousel does
        // nothing.
        tabLayout.getTabAt(position)?.select()
    }

    /**
     * Behind the featureShopAllSales remote flag. With the flag off, the all sales action in the
     * weekly ad bottom sheet neither navigates nor reports a click.
     */
    fun openAllSales() {
        if (remoteConfig.featureShopAllSales) {
            navigateToUri(DeeplinkConstant.shopSalesProductUri(), null)
            AnalyticsHelper.trackClick(
                pageTitle = "go to savings - all specials",
                clickText = "Go to All Sales",
                contentType = "Savings - All Specials - All Products",
                siteLocation = "Looking for the Weekly Ad? (Bottom Sheet)",
                platform = "savings"
            )
        }
    }

    /**
     * Navigates first, then reports the click with the home site location. Every reward card tap
     * handler for signed-in users, and the legacy card, ends here.
     */
    fun openChoiceRewards() {
        navigateSafe(R.id.choiceRewardsFragment, null)
        val siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Home)
        AnalyticsHelper.trackClick(
            clickText = "Choice Rewards",
            contentType = "Choice Rewards",
            siteLocation = siteLocation
        )
    }

    /**
     * Registers the observers that turn view model output into views. All of them are bound to
     * viewLifecycleOwner, so they detach when the view is destroyed. onViewCreated calls this once
     * after the BannerX setup, and calling it again would register every observer a second time.
     */
    fun observeViewModels() {
        // Banner data
        homeViewModel.bannerData.observe(viewLifecycleOwner) {
            // bannerCmsComponent redraws its own list from each emission.
            _binding?.contentHome?.bannerCmsComponent?.updateBannerRecyclerView(it)
        }

        homeViewModel.alertEvent.observe(viewLifecycleOwner) {
            showAlertDialog(it)
        }

        // A tapped tile or hero banner opens its navigation link.
        homeViewModel.tileClick.observe(viewLifecycleOwner) { (tile, position) ->
            AdFlyerClickListener(this, 12).invoke(tile, position)
        }

        // The triple arrives as (services header, deli, self checkout), in the parameter order of
        // updateInStoreServices.
        homeViewModel.inStoreServices.observe(viewLifecycleOwner) {
            updateInStoreServices(it.first, it.second, it.third)
        }

        homeViewModel.inStoreServiceClick.observe(viewLifecycleOwner) { openInStoreService(it) }

        // Null or empty lists are ignored, so the carousel keeps its loading state rather than
        // showing an empty list.
        pastPurchasesViewModel.pastPurchaseItems.observe(viewLifecycleOwner) {
            it?.run {
                if (isNotEmpty()) {
                    pastPurchaseCarouselAdapter.submitList(this)
                    showPastPurchasesList()
                }
            }
        }

        // With no last order id, the order history is requested, which later fills
        // pastPurchaseItems.
        pastPurchasesViewModel.lastOrderId.observe(viewLifecycleOwner) {
            if (it.isNullOrBlank()) {
                pastPurchasesViewModel.getPastPurchaseOrders()
            }
        }

        // The error state is shown only when getContentIfNotHandled yields content, so an event
        // already taken is not shown again.
        orderStatusViewModel.errorEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { showError ->
                showErrorState(errorTitle = showError.toString())
            }
        }

        pastPurchasesViewModel.errorEvent.observe(viewLifecycleOwner) {
            it?.let {
                showErrorState(errorTitle = it.getContentIfNotHandled()?.getErrorDescription())
            }
        }

        // The cart change names the adapter and row it came from, and updateCartItem redraws just
        // that row.
        productViewModel.cartUpdate.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { data ->
                updateCartItem(data)
            }
        }

        // A cart refresh event makes the product view model reload its cart products.
        productViewModel.cartRefresh.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                productViewModel.refreshCartProducts()
            }
        }

        // Each emission builds a new WeeklyAdAdapter over the flyers. Its taps go to
        // onWeeklyAdFlyerClicked together with the ad's view type.
        homeViewModel.weeklyAdFlyers.observe(viewLifecycleOwner) { flyers ->
            _binding?.contentHome?.rvWeeklyAd?.adapter = WeeklyAdAdapter(flyers) { flyer, adViewType ->
                onWeeklyAdFlyerClicked(flyer, adViewType)
            }
        }

        homeViewModel.rewardPoints.observe(viewLifecycleOwner) {
            showLegacyRewardCard(it)
        }

        // Any rewards error hides both reward cards.
        rewardsViewModel.rewardsError.observe(viewLifecycleOwner) {
            hideRewardCards()
        }

        // Cancels the countdown and rewinds the bar to a full 6000 ms slot. It does not start a
        // new timer.
        mainViewModel.heroBannerRefresh.observeEvent(viewLifecycleOwner) {
            resetHeroBannerProgress()
        }
    }

    /**
     * Shows the play icon and its spoken label, cancels the countdown and clears the running flag.
     * heroBannerRemainingTime is left as it is, so a later start resumes the slot. For example, a
     * pause with 2000 ms left resumes with 2000 ms. When the hero banner binding is absent,
     * nothing changes.
     */
    fun stopHeroBannerAutoScroll() {
        _binding?.contentHome?.carouselHeroBanner?.let { heroBanner ->
            val playPauseButton = heroBanner.progress.btnPlayPause
            playPauseButton.setImageResource(R.drawable.ic_hero_banner_play)
            playPauseButton.contentDescription = playPauseButton.context.getString(R.string.hero_banner_play)
            // Cancelling here keeps the CountDownTimer from calling onFinish and moving to the
            // next banner while paused.
            progressTimer?.cancel()
            mainViewModel.isHeroBannerAutoScrolling = false
        }
    }

    /**
     * Shows the pause icon and its spoken label, drops the user pause and starts a countdown from
     * the stored remaining time. Does nothing without the hero banner binding.
     */
    fun startHeroBannerAutoScroll() {
        _binding?.contentHome?.carouselHeroBanner?.let { heroBanner ->
            val playPauseButton = heroBanner.progress.btnPlayPause
            playPauseButton.setImageResource(R.drawable.ic_hero_banner_pause)
            playPauseButton.contentDescription = playPauseButton.context.getString(R.string.hero_banner_pause)
            isHeroBannerPausedByUser = false
            // A selected banner starts auto-scroll again (HeroBannerTabListener): one timer runs.
            progressTimer?.cancel()
            // startProgressTimer does not cancel an existing timer itself, so the cancel just
            // above is what keeps two countdowns from advancing the carousel together.
            startProgressTimer(heroBanner.tabLayout)
        }
    }

    /**
     * Creates and starts a countdown over heroBannerRemainingTime that ticks every 60 ms, then
     * sets the running flag. Callers must cancel any running timer first, and onScrollChanged
     * guards with the flag instead.
     */
    private fun startProgressTimer(tabLayout: TabLayout) {
        // Counts down the remaining display time of the current hero banner, then moves to the next one
        progressTimer = object : CountDownTimer(mainViewModel.heroBannerRemainingTime, 60L) {
            // Each tick saves the time left to the view model, which lets a pause, a scroll off
            // screen or a view recreation resume where it stopped.
            override fun onTick(millisUntilFinished: Long) {
                mainViewModel.heroBannerRemainingTime = millisUntilFinished
                // Progress is the elapsed share of a fixed 6000 ms slot, in percent. With 4500 ms
                // left, (6000 - 4500) * 100 / 6000 = 25.
                updateHeroBannerProgress(((6000L - millisUntilFinished) * 100 / 6000L).toInt())
            }

            // When the slot runs out, the carousel moves to the next banner, and wraps from the
            // last banner to the first.
            override fun onFinish() {
                navigateHeroBanner(tabLayout, true)
            }
        }.start()
        // Set after start(), so onScrollChanged and the play and pause button see the carousel as
        // running.
        mainViewModel.isHeroBannerAutoScrolling = true
    }

    /**
     * Redraws one row in whichever adapter started the cart change, chosen by the source type
     * passed to addToCart or updateQuantity.
     */
    fun updateCartItem(data: CartItemUpdateData) {
        val position = data.position
        // Each branch checks the position against the adapter's current list, so a row index that
        // is stale after the list changed is skipped. Other source types are ignored.
        when (data.sourceType) {
            AddToCartSourceType.PastPurchaseCarouselAdapter -> {
                val adapter = pastPurchaseCarouselAdapter
                if (position.isValidIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(position)
                }
            }

            AddToCartSourceType.CmsHeroBannerProductListAdapter -> {
                val adapter = heroBannerProductsAdapter
                if (position.isValidIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(position)
                }
            }

            AddToCartSourceType.SwapSaveAdapter -> {
                val adapter = swapSaveAdapter
                if (position.isValidIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(position)
                }
            }

            else -> {}
        }
    }

    /**
     * A fresh 6000 ms slot for the shown banner (an arrow tap, a drag): the running timer is
     * cancelled and, while auto-scroll is on, a new one starts.
     */
    fun restartHeroBannerTimer() {
        // The reset cancels the timer but keeps isHeroBannerAutoScrolling, which is why the flag
        // check below still tells whether to run a new countdown.
        resetHeroBannerProgress()
        _binding?.contentHome?.carouselHeroBanner?.let { heroBanner ->
            if (mainViewModel.isHeroBannerAutoScrolling) startProgressTimer(heroBanner.tabLayout)
        }
    }

    /**
     * Cancels the countdown, restores a full 6000 ms slot and empties the progress bar. It leaves
     * the running flag unchanged.
     */
    fun resetHeroBannerProgress() {
        progressTimer?.cancel()
        // The same 6000 ms that startProgressTimer uses to turn the time left into a percentage.
        mainViewModel.heroBannerRemainingTime = 6000L
        updateHeroBannerProgress(0)
    }

    /**
     * Requests an Epsilon banner for a page, with the app's package name, app version and device
     * id.
     */
    fun loadEpsilonBanner(pageType: String) {
        // Only "couponclip" and "cart" pass through unchanged. Any other value, including
        // "homepage", becomes "homepage".
        val page = if (pageType != "couponclip" && pageType != "cart") "homepage" else pageType
        val packageName = requireActivity().packageName
        val appVersion = Utility.getAppVersion(requireActivity())
        epsilonViewModel.loadBanner(page, packageName, appVersion, Utility.getDeviceId(requireActivity()))
    }

    /**
     * Whatever the points string, this shows the legacy reward card and hides the authenticated
     * one.
     */
    fun showLegacyRewardCard(points: String) {
        val hasNoPoints = points == "0\u00a2"
        _binding?.contentHome?.let {
            it.cardRewardLegacy.root.visibility = View.VISIBLE
            it.cardAuthenticated.root.visibility = View.GONE
        }
    }

    /**
     * Timer ticks can arrive after the fragment is detached, and isAdded stops those from touching
     * views.
     */
    fun updateHeroBannerProgress(progress: Int) {
        if (isAdded) {
            _binding?.contentHome?.carouselHeroBanner?.progress?.let { progressBinding ->
                progressBinding.progressBar.post {
                    // Posted to the progress bar's queue, so the value is applied on the view's
                    // own message loop.
                    progressBinding.progressBar.progress = progress
                }
            }
        }
    }

    /**
     * Opens the swap and save sheet over the screen: it hides the activity's bottom navigation,
     * shows the dimmed coordinator and expands the sheet. adapterPosition is the row redrawn when
     * an item is picked, and itemPosition is both the scroll target and the position passed to
     * swapItem.
     */
    fun showSwapSaveBottomSheet(adapterPosition: Int, itemPosition: Int) {
        _binding?.bottomsheetSwapSave?.let { sheetBinding ->
            (requireActivity() as MainActivity).getBottomNavigationView().visibility = View.GONE
            val coordinatorLayout = sheetBinding.coordinatorLayout
            coordinatorLayout.visibility = View.VISIBLE
            coordinatorLayout.background = ContextCompat.getDrawable(coordinatorLayout.context, R.color.swap_save_background)
            // The behavior is taken from the sheet view on each call rather than kept in
            // bottomSheetBehavior, which belongs to the save sheet.
            val behavior = BottomSheetBehavior.from(sheetBinding.bottomSheet)
            // Each emission replaces the sheet's list, keeps the items in pendingSwapItems and
            // scrolls back to itemPosition.
            productViewModel.swapSaveItems.observe(viewLifecycleOwner) { items ->
                pendingSwapItems = items
                swapSaveAdapter.submitList(items?.products)
                sheetBinding.rvSwapSave.scrollToPosition(itemPosition)
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Not draggable, so the sheet closes only through the close button, the swap button,
            // the overlay or the other handlers that call closeSwapSaveBottomSheet.
            behavior.isDraggable = false
            sheetBinding.ivClose.setOnClickListener {
                closeSwapSaveBottomSheet()
            }
            // Adds to the cart with the SwapSaveAdapter source, so the cartUpdate observer redraws
            // the row in this adapter.
            swapSaveAdapter.onSelectedClick = { product ->
                productViewModel.addToCart(product, AddToCartSourceType.SwapSaveAdapter)
            }
            // Keeps the chosen swap until the swap button is pressed, and redraws the row at
            // adapterPosition to show the choice.
            swapSaveAdapter.onItemSelected = { items ->
                selectedSwapItems = items
                swapSaveAdapter.notifyItemChanged(adapterPosition)
            }
            // With nothing selected, the button only closes the sheet.
            sheetBinding.btnSwap.setOnClickListener {
                selectedSwapItems?.let { productViewModel.swapItem(it, itemPosition) }
                selectedSwapItems = null
                closeSwapSaveBottomSheet()
            }
        }
    }

    /**
     * Hides the swap and save sheet and brings the bottom navigation back. Almost every tap
     * handler on the screen calls it.
     */
    private fun closeSwapSaveBottomSheet() {
        _binding?.bottomsheetSwapSave?.let {
            // The visibility check makes a call with the sheet already closed do nothing, so the
            // bottom navigation is not touched.
            if (it.coordinatorLayout.visibility == View.VISIBLE) {
                it.coordinatorLayout.visibility = View.GONE
                (requireActivity() as MainActivity).getBottomNavigationView().visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each tile needs both its service flag and its remote config switch.
     */
    fun updateInStoreServices(showServices: Boolean, showDeli: Boolean, showScanIt: Boolean) {
        _binding?.contentHome?.let {
            it.includeDeli.layoutDeliComponent.visibility =
                if (showDeli && remoteConfig.showDOA) View.VISIBLE else View.GONE
            it.includeSelfCheckout.layoutInStoreSelfCheckoutComponent.visibility =
                if (showScanIt && remoteConfig.showScanIt) View.VISIBLE else View.GONE
            // The header depends only on showServices and the two remote switches, not on whether
            // a tile is shown. With showServices true and either switch on, the header is visible.
            // It is hidden when both switches are off or showServices is false.
            it.tvInStoreServices.visibility =
                if (!showServices || !remoteConfig.showScanIt && !remoteConfig.showDOA) View.GONE else View.VISIBLE
        }
    }

    /**
     * A tapped in-store service tile, with the sign-in and loyalty card checks of the tiles' click
     * listener (HomeFragmentClickListener, case 0): a signed-out shopper is sent to sign in, one
     * without a card to the loyalty card form; the deli tile then opens the deli's order-ahead
     * screens (DeliActivity), the self-checkout tile the Scan It screen.
     */
    fun openInStoreService(service: InStoreServices) {
        // A signed-out user is sent away before the profile is read.
        if (!homeViewModel.userSession.isLoggedIn) {
            navigateWithDirections(SaveFragmentDirections.actionWithoutArgs())
            return
        }
        val profile = homeViewModel.userSession.profile
        // A missing profile counts as having no card. The loyalty card form then opens with empty
        // names and email.
        if (profile?.cardNumber.isNullOrEmpty()) {
            navigateToUri(
                DeeplinkConstant.createLoyaltyCardUri(
                    profile?.firstName.orEmpty(),
                    profile?.lastName.orEmpty(),
                    profile?.email.orEmpty()
                ),
                null
            )
            return
        }
        // Any other service value does nothing.
        when (service) {
            InStoreServices.DELI -> startActivity(Intent(requireContext(), DeliActivity::class.java))
            InStoreServices.SCAN_IT -> applyNavigationState(null, "SCANIT", false)
            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.homeComponent().create().inject(this)
    }

    /**
     * Stops everything that depends on the screen being in front: the countdown, the scroll
     * listener and the touch exploration listener. Each of these is registered again in onResume.
     */
    override fun onPause() {
        _binding?.motionLayout?.progress

        // The running flag is left as it is. onResume's call to startHeroBannerAutoScroll cancels
        // the timer and starts it again in any case.
        progressTimer?.cancel()

        // Without this, scrolls while paused would keep firing BannerX impressions and restarting
        // the timer.
        _binding?.contentHome?.contentContainer?.viewTreeObserver?.removeOnScrollChangedListener(this)

        activeInstances = 0

        MyException.sInstance = null

        // Unregister the Accessibility Listeners
        accessibilityManager?.removeTouchExplorationStateChangeListener(touchExplorationListener)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the home data each time the screen comes to the front, on top of the loads that
        // onViewCreated starts.
        homeViewModel.refreshData()

        AnalyticsHelper.trackScreenView("Home", fragmentName)

        // onViewCreated has already added this same listener. Removing it first keeps a single
        // registration, so each scroll is handled once.
        _binding?.contentHome?.contentContainer?.viewTreeObserver?.removeOnScrollChangedListener(this)
        _binding?.contentHome?.contentContainer?.viewTreeObserver?.addOnScrollChangedListener(this)

        // Initialize and register the Accessibility Listeners
        accessibilityManager =
            requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The manager was assigned on the line above. With touch exploration on the carousel stays
        // still, and otherwise it starts, which also clears a pause the user set before the
        // fragment was paused.
        if (accessibilityManager!!.isTouchExplorationEnabled) {
            // Disable Hero Banner Automatic Scroll
            stopHeroBannerAutoScroll()
        } else {
            startHeroBannerAutoScroll()
        }
        // Registered last, after the initial state is set, and removed again in onPause.
        accessibilityManager?.addTouchExplorationStateChangeListener(touchExplorationListener)
    }

    /**
     * Runs on every scroll of the home content. It fires each BannerX slot's impression once its
     * picture is on screen, and starts or stops the hero banner countdown as the carousel enters
     * or leaves the screen.
     */
    override fun onScrollChanged() {
        _binding?.contentHome?.let { contentHome ->
            val visibleRect = Rect()
            // getGlobalVisibleRect returns true when any part of the view is on screen. The check
            // only runs while the middle slot's flag is still false.
            if (contentHome.bannerXMiddle.ivBanner.getGlobalVisibleRect(visibleRect) && impressionFlags[IS_BANNERX_MIDDLE_IMPRESSION_FIRED] == false) {
                // With no ad id yet, nothing is sent and the flag stays false, so a later scroll
                // tries again.
                citrusViewModel.getMiddleBannerXAdId().value?.let {
                    citrusViewModel.sendElraLixImpression(it, fragmentName)
                    MainActivityAnalyticsHelper.logCitrusBannerViewList(
                        "Home - middle",
                        "middle",
                        homeViewModel.pageType,
                        citrusViewModel.getCitrusBannerXData().value?.firstOrNull()?.banners,
                        null
                    )
                    // Set only after a successful send, which ends middle impressions until
                    // onViewCreated resets the flag.
                    impressionFlags[IS_BANNERX_MIDDLE_IMPRESSION_FIRED] = true
                }
            }

            // The same once-per-view impression rule as the middle slot, for the slot below it.
            if (contentHome.bannerXBottom.ivBanner.getGlobalVisibleRect(visibleRect) && impressionFlags[IS_BANNERX_BOTTOM_IMPRESSION_FIRED] == false) {
                val viewModel = citrusViewModel
                viewModel.getBelowBannerXAdId().value?.let {
                    viewModel.sendElraLixImpression(it, fragmentName)
                    MainActivityAnalyticsHelper.logCitrusBannerViewList(
                        "Home - footer",
                        "footer",
                        homeViewModel.pageType,
                        citrusViewModel.getCitrusBannerXData().value?.firstOrNull()?.banners,
                        null
                    )
                    impressionFlags[IS_BANNERX_BOTTOM_IMPRESSION_FIRED] = true
                }
            }

            // The carousel is handled on every scroll, not only the first time it becomes visible.
            val hero = contentHome.carouselHeroBanner
            //  if the Hero Banner is visible then enable the Hero banner auto scroll
            if (hero.viewPager.getGlobalVisibleRect(visibleRect)) {

                //  Disable Hero Banner Automatic Scroll for Accessibility
                val manager = accessibilityManager
                // A null manager means onResume has not run yet, so the timer is not started. It
                // is also not started while touch exploration is on, while a timer is already
                // running or while the user has paused it.
                if (manager != null && !manager.isTouchExplorationEnabled && !mainViewModel.isHeroBannerAutoScrolling && !isHeroBannerPausedByUser) {
                    // The running flag check means repeated scroll events while the banner is
                    // visible start only one countdown.
                    startProgressTimer(hero.tabLayout)
                }

            } else {
                // Off screen, a running countdown is cancelled and the flag cleared.
                // heroBannerRemainingTime stays as it is, so scrolling back resumes the same slot.
                progressTimer?.takeIf {
                    mainViewModel.isHeroBannerAutoScrolling
                }?.run {
                    cancel()
                    mainViewModel.isHeroBannerAutoScrolling = false
                }
            }
        }
    }

    /**
     * Sets up the whole screen in order: error and overlay handlers, the search bar, BannerX, the
     * observers, the carousels and tiles, the hero banner, rewards, the method bars and the swap
     * and save sheets. It starts the first data loads partway through. It ends by clearing the
     * impression records so this view reports its impressions from scratch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each exception it yields is shown as an error state with its title.
        MyException().observe(viewLifecycleOwner) {
            it?.peek()?.let { exception ->
                showErrorState(errorTitle = exception.title)
            }
        }

        // Tapping the overlay behind the swap and save sheet closes it.
        _binding?.overlayView?.setOnClickListener {
            closeSwapSaveBottomSheet()
        }

        // PeaPod Search Bar
        _binding?.let {
            // The remote flag changes only the hint text and the button icon. The search and
            // scanner handlers are set either way.
            val isScanAndSave = remoteConfig.featureScanAndSave

            if (isScanAndSave) {
                it.searchBar.setSearchBarHint(resourceString(R.string.search_bar_hint_text_new, it.searchBar))
                it.searchBar.setSearchBarButton(R.drawable.ic_scan_barcode_icon)
            }
            it.searchBar.setOnViewClickListener {
                onSearchBarClicked = {
                    closeSwapSaveBottomSheet()
                    navigateSafe(R.id.action_global_productListFragment, null)
                }
                // The scanner icon opens the barcode scanner, as the Shop tab's does (the other home's scanner case,
                // HomeFragmentActionFunction 18, is out of the build).
                onScannerClicked = {
                    closeSwapSaveBottomSheet()
                    navigateSafe(R.id.action_to_product_scanner, null)
                }
            }
            it.toolbarAction.setOnClickListener {
                closeSwapSaveBottomSheet()
            }
        }

        // The motion layout starts from its start state each time the view is created.
        _binding?.motionLayout?.progress = 0f

        loadEpsilonBanner("homepage")

        // The BannerX ads load only with the middle slot's remote flag on. The bottom slot is
        // requested from inside the middle slot's observer, so it never loads when this flag is
        // off.
        if (remoteConfig.featureHomeBannerXMiddle) {
            citrusViewModel.getCitrusBannerX(
                "Middle",
                "homepage-banner-x",
                "",
                true,
                FilterScreen.HomePage(citrusViewModel.getPriceZone())
            )
            // The first banner shows in the middle slot; a tap reports it and opens its link
            // (CitrusBannerClickListener). With BannerX on, the ad below it is loaded as well.
            citrusViewModel.getCitrusBannerXData().observe(viewLifecycleOwner) { ads ->
                ads?.firstOrNull()?.banners?.firstOrNull()?.let { banner ->
                    showBannerX(_binding?.contentHome?.bannerXMiddle?.ivBanner, banner.secondaryBackgroundImage)
                    // A banner without a CTA link shows its picture but gets no tap handler. The
                    // external link is the value of the additional field with id "External Link",
                    // or an empty string.
                    banner.ctaLink?.let { link ->
                        _binding?.contentHome?.bannerXMiddle?.ivBanner?.setOnClickListener(CitrusBannerClickListener(this,
                            banner, link.toAbsoluteUri("https://grocer.example/"), banner.additionalFields.firstOrNull { it.id == "External Link" }?.value ?: "", 0))
                    }
                }
                // Runs on every middle slot emission, so the bottom ad is requested again each
                // time the middle data changes.
                if (remoteConfig.featureBannerX) {
                    citrusViewModel.getCitrusBelowBannerX("Bottom", "homepage-banner-x", "", true, FilterScreen.HomePage(citrusViewModel.getPriceZone()))
                }
            }
            // The bottom slot shows the first banner of the first ad, in the same way as the
            // middle slot.
            citrusViewModel.citrusBelowBannerXData.observe(viewLifecycleOwner) { ads ->
                ads?.firstOrNull()?.banners?.firstOrNull()?.let { banner ->
                    showBannerX(_binding?.contentHome?.bannerXBottom?.ivBanner, banner.secondaryBackgroundImage)
                    banner.ctaLink?.let { link ->
                        _binding?.contentHome?.bannerXBottom?.ivBanner?.setOnClickListener(CitrusBelowBannerClickListener(this,
                            banner, link.toAbsoluteUri("https://grocer.example/"), banner.additionalFields.firstOrNull { it.id == "External Link" }?.value ?: "", 0))
                    }
                }
            }
        }

        // Called after the BannerX observers, so the remaining observers are added on top of them.
        observeViewModels()

        // A horizontal list with spacing set by the dimension resource. The same injected
        // swapSaveAdapter is filled later by showSwapSaveBottomSheet.
        _binding?.bottomsheetSwapSave?.rvSwapSave?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            val spacing = recyclerView.resources.getDimension(R.dimen.swap_save_item_spacing).toInt()
            recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(spacing, true, true))
            recyclerView.adapter = swapSaveAdapter
        }

        // Every service location emission reloads the home screen data, in addition to the direct
        // call below.
        observeServiceLocationDetails()

        // The first loads of home data, coupons and CMS content. Their results come back through
        // the observers registered above and below.
        homeViewModel.getHomeScreenData()
        homeViewModel.getCoupons()
        homeViewModel.getCmsContent()

        // Observe change in order status
        orderStatusViewModel.orders.observe(viewLifecycleOwner) {
            homeViewModel.updateOrderStatus(it)
        }

        // Any cart event reloads the Epsilon banner for the cart page.
        cartViewModel.cartEvent.observe(viewLifecycleOwner) {
            loadEpsilonBanner("cart")
        }

        _binding?.contentHome?.let { contentHome ->
            contentHome.cardStatus.root.setOnClickListener {
                closeSwapSaveBottomSheet()
                navigateSafe(R.id.orderStatusFragment, null)
            }
        }

        // A null or empty coupon list hides the whole carousel section.
        homeViewModel.coupons.observe(viewLifecycleOwner) { coupons ->
            if (coupons.isNullOrEmpty()) {
                // Gone coupon section if no coupons are available
                _binding?.contentHome?.couponCarousel?.root?.visibility = View.GONE
            } else {
                couponAdapter.submitList(coupons)
                _binding?.contentHome?.couponCarousel?.root?.visibility = View.VISIBLE
            }
        }
        //  Clear visited list to track recent coupon views
        homeViewModel.viewedCouponPositions.clear()

        // The layout manager has to be in place before the scroll listener, because
        // trackCouponImpressions casts it to LinearLayoutManager.
        _binding?.contentHome?.couponCarousel?.let { couponCarouselBinding ->
            // Coupon Carousels
            val manager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            val recyclerView = couponCarouselBinding.rvCoupons
            recyclerView.layoutManager = manager
            // Every scroll step checks for newly visible coupons, and only positions not reported
            // before are sent.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    trackCouponImpressions(this@HomeFragment, recyclerView)
                }
            })

            // View all closes the swap sheet first, then opens the coupon list.
            couponCarouselBinding.tvViewAll.setOnClickListener {
                closeSwapSaveBottomSheet()
                navigateSafe(R.id.couponListFragment, null)
            }

            // onListUpdated and onListChanged both run the impression pass, so coupons visible
            // right after a list change are reported without waiting for a scroll.
            couponAdapter.apply {
                onItemClicked = { coupon, _, position, _ ->
                    closeSwapSaveBottomSheet()
                    homeViewModel.onCouponClick(coupon, position)
                }
                onListUpdated = {
                    trackCouponImpressions(this@HomeFragment, recyclerView)
                }
                onDetailsClick = { coupon, position ->
                    closeSwapSaveBottomSheet()
                    homeViewModel.onCouponDetailsClick(coupon, position)
                }
                // The carousel's coupon tap (sign-in and card checks, then the clip on the server).
                onClipClicked = { coupon, position ->
                    if (coupon != null) AdFlyerClickListener(this@HomeFragment, 2).invoke(coupon, position)
                }
                onViewAllClicked = {
                    closeSwapSaveBottomSheet()
                    navigateSafe(R.id.couponListFragment, null)
                }
                onListChanged = {
                    trackCouponImpressions(this@HomeFragment, recyclerView)
                }
            }
            // The adapter is attached after its callbacks are set, so the first bind already has
            // them.
            recyclerView.adapter = couponAdapter
        }

        // Coupon click events from the home view model open the full coupon list.
        homeViewModel.couponClickEvent.observe(viewLifecycleOwner) {
            closeSwapSaveBottomSheet()
            navigateSafe(R.id.couponListFragment, null)
        }

        // A refresh signal rebinds every large tile without submitting a new list.
        homeViewModel.largeTilesRefresh.observe(viewLifecycleOwner) {
            cmsLargeTileAdapter.notifyDataSetChanged()
        }

        homeViewModel.simpleTiles.observe(viewLifecycleOwner) {
            cmsSimpleTileAdapter.submitList(it)
        }

        // Only a true value asks the method selector for PWP. A false value does nothing.
        homeViewModel.showPwp.observe(viewLifecycleOwner) {
            if (it) {
                methodSelectorViewModel.retrievePWP(true)
            }
        }

        // Each weekly ad request from the home view model is passed on to the method selector view
        // model.
        homeViewModel.weeklyAdRequest.observe(viewLifecycleOwner) {
            methodSelectorViewModel.retrieveWeeklyAd()
        }

        couponListViewModel.viewAllCouponsEvent.observe(viewLifecycleOwner) {
            closeSwapSaveBottomSheet()
            navigateSafe(R.id.couponListFragment, null)
        }

        // A successful clip reloads the Epsilon banner for the coupon clip page and fetches the
        // coupons again.
        couponListViewModel.couponClipSuccess.observeEvent(viewLifecycleOwner) {
            loadEpsilonBanner("couponclip")
            homeViewModel.getCoupons()
        }

        // A clip's result redraws its tile; after a clip its button takes the accessibility focus.
        couponListViewModel.couponEvents.observe(viewLifecycleOwner) { position ->
            if (position.isValidIndex(couponAdapter.currentList)) {
                // The tile is redrawn for any valid position, including one that stays unclipped.
                couponAdapter.notifyItemChanged(position)
                val item = couponAdapter.currentList[position]
                // Only coupon rows whose clip state is not UnClipped go on to the delayed focus
                // step.
                if (item is CouponCarouselItem.CouponItem && item.clipState != CouponClipState.UnClipped) {
                    // Launched in the view's lifecycle scope, so the delayed step is cancelled if
                    // the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch { clickCouponClipAfterDelay(position) }
                }
            }
        }

        // Any non-null coupon rewards value redraws every coupon tile.
        homeViewModel.couponRewards.observe(viewLifecycleOwner) { couponRewards ->
            couponRewards?.let {
                couponAdapter.notifyDataSetChanged()
            }
        }

        // Delivery and services action
        _binding?.contentHome?.let { contentHome ->
            val inStoreServicesClick = View.OnClickListener { clickedView ->
                closeSwapSaveBottomSheet()
                // One listener serves both tiles and tells them apart by view identity. Any view
                // other than the self checkout tile counts as the deli.
                if (clickedView == contentHome.includeSelfCheckout.layoutInStoreSelfCheckoutComponent) {
                    homeViewModel.onInStoreServiceClick(InStoreServices.SCAN_IT)
                } else {
                    homeViewModel.onInStoreServiceClick(InStoreServices.DELI)
                }
            }
            // Both tiles route through homeViewModel.onInStoreServiceClick, and the
            // inStoreServiceClick observer then calls openInStoreService.
            contentHome.includeDeli.layoutDeliComponent.setOnClickListener(inStoreServicesClick)
            contentHome.includeSelfCheckout.layoutInStoreSelfCheckoutComponent.setOnClickListener(inStoreServicesClick)
        }

        _binding?.contentHome?.let { contentHome ->
            ViewCompat.setAccessibilityDelegate(
                contentHome.includeSelfCheckout.layoutInStoreSelfCheckoutComponent,
                object : AccessibilityDelegateCompat() {
                    // The tiles are layouts, so without the button class a screen reader would not
                    // announce them as buttons.
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.className = android.widget.Button::class.java.name
                    }
                }
            )
            ViewCompat.setAccessibilityDelegate(
                contentHome.includeDeli.layoutDeliComponent,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.className = android.widget.Button::class.java.name
                    }
                }
            )
        }

        // The large tiles scroll horizontally and use the injected adapter.
        _binding?.contentHome?.rvLargeTiles?.let { recyclerView ->
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = cmsLargeTileAdapter
            }
        }
        cmsLargeTileAdapter.apply {
            // Each tile reports an impression with its position when it is bound. Rebinding a row
            // calls trackTileImpression again.
            onItemBound = { tile, position ->
                homeViewModel.trackTileImpression(tile, position)
            }
            onTileClick = { _, tile, _ ->
                closeSwapSaveBottomSheet()
                homeViewModel.onTileClick(tile)
            }
        }
        // New large tile lists are submitted here. The largeTilesRefresh signal only rebinds the
        // current list.
        homeViewModel.largeTiles.observe(viewLifecycleOwner) {
            cmsLargeTileAdapter.submitList(it)
        }

        _binding?.contentHome?.rvSimpleTiles?.let { recyclerView ->
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = cmsSimpleTileAdapter
            }
        }

        cmsSimpleTileAdapter.apply {
            onItemBound = { tile, position ->
                homeViewModel.trackTileImpression(tile, position)
            }
            onTileClick = { _, tile, _ ->
                closeSwapSaveBottomSheet()
                homeViewModel.onTileClick(tile)
            }
        }

        // A null weekly ad hides the flyer list, and any value shows it.
        homeViewModel.weeklyAdData.observe(viewLifecycleOwner) {
            _binding?.contentHome?.rvWeeklyAd?.visibility = if (it == null) View.GONE else View.VISIBLE
        }

        // Hero Banner
        // Clear the visited list for tracking hero banner impression
        homeViewModel.viewedHeroBannerPositions.clear()
        // Created here, not injected, so a new adapter goes with each view.
        val heroBannerAdapter = HeroBannerAdapter()
        _binding?.contentHome?.carouselHeroBanner?.let { cmsHeroBanner ->
            val viewPager = cmsHeroBanner.viewPager
            // The adapter is attached before the mediator is, since TabLayoutMediator needs the
            // ViewPager's adapter when attach() runs.
            viewPager.adapter = heroBannerAdapter

            heroBannerAdapter.onItemClick = { banner, position ->
                closeSwapSaveBottomSheet()
                homeViewModel.onHeroBannerClick(banner, position)
            }
            // The banner CMS component reuses the hero banner's click handler, so taps in both
            // places go through homeViewModel.onHeroBannerClick.
            _binding?.contentHome?.bannerCmsComponent?.bannerAdapter?.onItemClick = heroBannerAdapter.onItemClick

            val tabLayout = cmsHeroBanner.tabLayout
            // The tabs get no text or icon. They act as page dots that stay in step with the
            // pager.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Every selected page, whether reached by swipe, arrow or timer, is recorded
                    // for impression tracking. The list was cleared above, at view creation.
                    homeViewModel.viewedHeroBannerPositions.add(position)
                }
            })

            // Every selection gets a fresh 6000 ms slot, whether it came from a swipe (via
            // TabLayoutMediator), an arrow or the timer, and restyles the banner's controls.
            tabLayout.addOnTabSelectedListener(HeroBannerTabListener(this, heroBannerAdapter, cmsHeroBanner))

            // Set click listeners for navigation arrows
            cmsHeroBanner.btnPrevious.setOnClickListener(HeroBannerArrowClickListener(this, cmsHeroBanner, 1))

            cmsHeroBanner.btnNext.setOnClickListener(HeroBannerArrowClickListener(this, cmsHeroBanner, 0))

            // Pausing while the carousel runs marks a user pause, so scrolling does not restart
            // it. Otherwise the tap starts it again and clears the mark.
            cmsHeroBanner.progress.btnPlayPause.setOnClickListener {
                if (mainViewModel.isHeroBannerAutoScrolling) {
                    isHeroBannerPausedByUser = true
                    stopHeroBannerAutoScroll()
                } else {
                    startHeroBannerAutoScroll()
                }
            }
        }

        // setup Hero Banner items
        homeViewModel.heroBanners.observe(viewLifecycleOwner) { cmsHeroBannerItems ->
            heroBannerAdapter.submitList(cmsHeroBannerItems)
        }

        // The stepper and add-to-cart actions pass the CmsHeroBannerProductListAdapter source, so
        // updateCartItem redraws the matching row here.
        heroBannerProductsAdapter.apply {
            onItemClick = { product, position, _, _, _ ->
                closeSwapSaveBottomSheet()
                homeViewModel.onProductClick(product, position)
            }
            onStepperChange = { product, quantity ->
                productViewModel.updateQuantity(product, quantity, AddToCartSourceType.CmsHeroBannerProductListAdapter)
            }
            onAddToCartClick = { product, _, _, _ ->
                productViewModel.addToCart(product, AddToCartSourceType.CmsHeroBannerProductListAdapter)
            }
        }

        _binding?.contentHome?.cardRewardLegacy?.root?.setOnClickListener {
            closeSwapSaveBottomSheet()
            openChoiceRewards()
        }

        // Guest status is read once, when the view is created. A guest gets only the card body,
        // and it leads to sign in. Other users get the body and three text links, all opening
        // Choice Rewards.
        _binding?.contentHome?.cardAuthenticated?.let { rewardBinding ->
            if (!homeViewModel.isGuestUser()) {
                rewardBinding.root.setOnClickListener {
                    closeSwapSaveBottomSheet()
                    openChoiceRewards()
                }

                rewardBinding.tvRewardTitle.setOnClickListener {
                    closeSwapSaveBottomSheet()
                    openChoiceRewards()
                }

                rewardBinding.tvViewRewards.setOnClickListener {
                    closeSwapSaveBottomSheet()
                    openChoiceRewards()
                }

                rewardBinding.tvLearnMore.setOnClickListener {
                    closeSwapSaveBottomSheet()
                    openChoiceRewards()
                }
            } else {
                rewardBinding.root.setOnClickListener {
                    closeSwapSaveBottomSheet()
                    navigateSafe(R.id.signInFragment, null)
                }
            }
        }

        // No reward usage hides both cards. Any usage shows the no-points version of the
        // authenticated card.
        rewardsViewModel.rewardUsage.observe(viewLifecycleOwner) { rewardUsage ->
            if (rewardUsage == null) {
                hideRewardCards()
            } else {
                showNoPointsRewardCard()
            }
        }

        _binding?.let {
            val methodSelection = it.methodSelection
            // On the signed-in bar, the try pickup or delivery action only closes the swap sheet.
            methodSelection.setMethodSelectionTryPickUpDeliveryClick {
                closeSwapSaveBottomSheet()
            }
            val methodSelectionBrowsing = it.methodSelectionBrowsing
            methodSelectionBrowsing.setMethodSelectionTryPickUpDeliveryClick {
                // The browsing bar opens the method choice sheet. The sheet's listener is set
                // after show().
                closeSwapSaveBottomSheet()
                // The method choice opens, its pick on the method selection screen, as Shop's and the cart's bars do.
                MethodSelectorBottomSheet(true).also { it.show(parentFragmentManager, fragmentName) }.onSelectionListener = { type ->
                    type?.let {
                        // The chosen service is stored on the method selector view model before
                        // navigating. A null choice does nothing.
                        methodSelectorViewModel.selectedService = it
                        navigateToUri(DeeplinkConstant.methodSelectorScreenUri(true, true, it.rawValue), null)
                    }
                }
            }
            // Both bars are given the fragment name used elsewhere for this screen.
            methodSelection.setCurrentFragment(fragmentName)
            methodSelectionBrowsing.setCurrentFragment(fragmentName)
        }

        // The two method bars follow the chosen service and store as Shop's do (ShopFragment's refreshCompleted collector).
        viewLifecycleOwner.lifecycleScope.launch {
            // A false emission, or one after the view is gone, is skipped with return@collect, and
            // collecting goes on. A signed-in user gets the full bar with method, address and
            // time. A browsing user gets only the address, and both bars are then refreshed.
            homeViewModel.serviceLocation.refreshCompleted.collect { ready ->
                val bars = _binding?.takeIf { ready } ?: return@collect
                // Missing address or time values become empty strings before they reach the bars.
                val preference = homeViewModel.serviceLocation.userServicePreference
                val store = homeViewModel.serviceLocation.store
                if (Utility.isUserLoggedIn) bars.methodSelection.apply {
                    setMethod(preference.serviceType, store.isPickupAvailable, store.isDeliveryAvailable)
                    setMethodAddress(preference.address.orEmpty())
                    methodTime = preference.time.orEmpty()
                } else bars.methodSelectionBrowsing.setMethodAddress(preference.address.orEmpty())
                bars.methodSelection.updateDividerVisibility()
                bars.methodSelectionBrowsing.refresh()
            }
        }

        // region past purchase
        homeViewModel.viewedPastPurchasePositions.clear()     // clear visited list

        // This clear and the one above start the past purchase records afresh for the new view.
        homeViewModel.viewedPastPurchaseProducts.clear()

        // onResume also adds this listener and removes it first, so the screen is left with one
        // registration.
        _binding?.contentHome?.contentContainer?.viewTreeObserver?.addOnScrollChangedListener(this)

        // Each Epsilon result from the product view model is handed to the activity's view model.
        productViewModel.epsilonData.observeEvent(viewLifecycleOwner) {
            mainViewModel.epsilonBanner.value = it
        }

        // endregion

        // region swap & save
        homeViewModel.showSwapAndSave.observe(viewLifecycleOwner) {
            // The sheet is closed unless the data says true and the remote flag is on. A true
            // value with the flag on leaves the sheet as it is.
            val shouldShowSaveSwap = it == true && remoteConfig.featureSwapAndSave
            if (!shouldShowSaveSwap) {
                closeSwapSaveBottomSheet()
            }
        }

        // The activity's bottom bar is marked as shown whenever this view is created.
        onboardingUtil.isBottomBarHidden = false

        // The save sheet is found a few lines below. If it is missing, bottomSheetBehavior stays
        // null and this result does nothing.
        setFragmentResultListener(BACK_TO_SAVE_AND_SWAP_RESULT) { _, _ ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Kept in a field because the fragment result listener and the weekly ad sheet both need
        // it. It is not draggable, so only code changes its state.
        bottomSheetBehavior = _binding?.bottomsheetSave?.bottomSheetContainer?.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior?.isDraggable = false
        // Any scroll of the main content closes the swap and save sheet.
        _binding?.contentHome?.nestedScrollView?.setOnScrollChangeListener { _, _, _, _, _ ->
            closeSwapSaveBottomSheet()
        }

        // endregion swap & save

        //  Track for impression as fragment loaded fresh
        PastPurchaseAnalyticsHelper.shownIndices.clear()

        // Requested last, after every observer is in place.
        homeViewModel.getScreenConfiguration(homeViewModel.screenName)

        // Reset the BannerX Impression flags
        impressionFlags[IS_BANNERX_MIDDLE_IMPRESSION_FIRED] = false
        impressionFlags[IS_BANNERX_BOTTOM_IMPRESSION_FIRED] = false
    }

    /**
     * Collects service location details in the view's lifecycle scope. Each emission reloads the
     * home screen data, and collecting stops when the view is destroyed.
     */
    private fun observeServiceLocationDetails() {
        homeViewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                serviceLocationDetails.collect {
                    getHomeScreenData()
                }
            }
        }
    }

    /** Reports a tapped BannerX ad, the middle or the one below it (as [onCitrusBannerClick]). */
    fun trackFooterBannerClick(adId: String) = onCitrusBannerClick(adId)

    /** Shows a BannerX slot's picture. */
    private fun showBannerX(slot: ImageView?, imageUrl: String) {
        // Glide loads into the slot view. A null slot, such as when the binding is gone, loads
        // nothing.
        slot?.let { Glide.with(it).load(imageUrl).into(it) }
    }

    /**
     * Handles a tap on a BannerX ad: it sends the click for the ad id, then logs a promotion
     * select if MainActivityAnalyticsHelper finds the banner.
     */
    fun onCitrusBannerClick(adId: String) {
        // An empty ad id sends nothing and logs nothing.
        if (adId.isNotEmpty()) {
            citrusViewModel.getElraLixClick(adId)
            val banner = MainActivityAnalyticsHelper.findCitrusBanner(adId, citrusViewModel, "top")
            if (banner != null) {
                MainActivityAnalyticsHelper.logCitrusPromotionSelect(
                    "Home - footer",
                    "footer",
                    citrusViewModel.getStoreId(),
                    0,
                    adId,
                    (banner as CitrusBannerXData).bannerText
                )
            }
        }
    }

    /**
     * Hides both the legacy and the authenticated reward card.
     */
    fun hideRewardCards() {
        _binding?.contentHome?.cardRewardLegacy?.root?.visibility = View.GONE
        _binding?.contentHome?.cardAuthenticated?.root?.visibility = View.GONE
    }

    //  Function to update new ad flyer click
    fun onWeeklyAdFlyerClicked(data: GetWeeklyAdFlyersQuery.WeeklyAdFlyer?, adViewType: WeeklyAdAdapter.AdViewType) {
        // A null flyer is ignored, and no click is tracked.
        if (data == null)
            return

        // Cleared before any branch, so the storefront flag and the coupon selection are reset
        // even when the delivery branch then shows nothing.
        storefrontViewModel.isFromStorefront = false
        couponListViewModel.resetSelection()

        // The branch follows the service currently chosen for the home page.
        val homePageServiceType = homeViewModel.serviceLocation.currentService.serviceType

        // The delivery service type, D, shows the weekly ad bottom sheet. Every other type opens
        // the ad flyer web view.
        when (homePageServiceType) {
            ServiceType.D -> {
                // Without an sfmlUrl, a delivery user sees no sheet, but the click is still
                // tracked below.
                if (data.sfmlUrl != null) {

                    // The all sales label follows the same remote flag that openAllSales checks.
                    val SHOP_ALL_SPECIALS_CONTENT_DESC =
                        if (remoteConfig.featureShopAllSales)
                            R.string.view_all_products
                        else
                            R.string.delivery_view_all_specials

                    // The sheet is filled and shown through bottomSheetBehavior, and its all sales
                    // action goes to openAllSales.
                    WeeklyAdsUtils.bindBottomSheet(
                        title = getString(R.string.delivery_weekly_ad_title),
                        subTitle = getString(R.string.all_dialog_desc),
                        hasAllSales = true,
                        bindingSaveBottomSheet = _binding?.bottomsheetSave,
                        behavior = bottomSheetBehavior,
                        fragment = this,
                        sfmlUrl = data.sfmlUrl,
                        publicationId = data.publicationId.orEmpty(),
                        validTo = formatWeeklyAdDate(data.validTo),
                        validFrom = formatWeeklyAdDate(data.validFrom),
                        allSalesText = getString(SHOP_ALL_SPECIALS_CONTENT_DESC),
                        onAllSalesClick = { openAllSales() }
                    )
                }

            }

            else -> {
                // A MultipleAd tap opens next week's ad, and any other view type opens this
                // week's. The flag is stored on the nav-graph-scoped view model, where the
                // destination can read it.
                storefrontViewModel.weeklyAdType = if (adViewType == WeeklyAdAdapter.AdViewType.MultipleAd) {
                    StorefrontViewModel.WeeklyAdType.NEXT_WEEK_AD

                } else {
                    StorefrontViewModel.WeeklyAdType.THIS_WEEK_AD
                }

                // The flyer's URL, publication id and formatted validity dates go to the web view
                // as arguments.
                navigateSafe(
                    R.id.adFlyerProductWebViewFragment,
                    bundleOf(
                        "sfmlUrl" to data.sfmlUrl,
                        "publicationId" to data.publicationId,
                        "validTo" to formatWeeklyAdDate(data.validTo),
                        "validFrom" to formatWeeklyAdDate(data.validFrom)
                    )
                )
            }
        }

        val siteLocation =
            if (adViewType == WeeklyAdAdapter.AdViewType.SingleAd) {
                AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.WeeklyAdWidget)
            } else {
                AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.WeeklyAdWidget)
            }

        // SingleAd taps are reported as this week's ad and every other type as next week's. The
        // page title and content type below follow the same test.
        val clickTxt =
            if (adViewType == WeeklyAdAdapter.AdViewType.SingleAd) {
                "View This Week's Ad"
            } else {
                "Preview Next Week's Ad"
            }
        val pageTitle =
            if (adViewType == WeeklyAdAdapter.AdViewType.SingleAd) {
                "view this week's weekly ad"
            } else {
                "view next week's weekly ad"
            }
        val contentType =
            if (adViewType == WeeklyAdAdapter.AdViewType.SingleAd) {
                "This Week's Ad"
            } else {
                "Next Week's Ad"
            }

        // Sent for every non-null flyer, whichever branch ran above.
        AnalyticsHelper.trackClick(
            pageTitle = pageTitle,
            clickText = clickTxt,
            contentType = contentType,
            siteLocation = siteLocation,
            platform = "weekly ad"
        )
    }
}
