/*
 * Builds the Savings screen: a horizontal coupon carousel, a weekly ad flyer carousel, a bottom
 * sheet and a scan-and-pay button that shows the clipped-coupon count. Dagger injection in
 * onAttach has to come first, because the view-model delegates and both adapters read injected
 * lateinit fields. onViewCreated wires the listeners, and observeViewModel subscribes to the view
 * model's LiveData and starts its loads. Most results go to SaveResultResolver, which renders
 * them. The four flyer fields are stored by a tap on a type-D flyer and read by the bottom sheet,
 * while the view model's viewedCouponPositions and visibleCouponItems drive the carousel
 * impression analytics.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.epsilon.viewmodel.EpsilonViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.databinding.FragmentSaveBinding
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdCarouselAdapter
import com.welvozo.squishedpea.save.viewmodel.ParentCouponViewModel
import com.welvozo.squishedpea.save.viewmodel.SaveViewModel
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.isVisibleOnScreen
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.observeNonNull
import com.welvozo.squishedpea.utils.orEmptyString
import com.welvozo.squishedpea.utils.orZero
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs its focus delays in the fragment's lifecycleScope, so a delay can outlive the view; the
 * focus helper checks _binding for that reason.
 */
@ExperimentalCoroutinesApi
class SaveFragment :
    BaseFragment<FragmentSaveBinding>(FragmentSaveBinding::inflate) {

    /**
     * Every view-model delegate below is lazy and reads this factory on first access, so no view
     * model may be touched before onAttach has injected it.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Its callbacks are assigned in onViewCreated, and its currentList is the source of truth for
     * positions in impression analytics, accessibility focus and clip events.
     */
    @Inject
    lateinit var couponAdapter: CouponListHorizontalAdapter

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var weeklyAdCarouselAdapter: WeeklyAdCarouselAdapter

    /**
     * Fragment-scoped, so it outlives a destroyed view; the fields it keeps, such as
     * viewedCouponPositions, have to be reset by the view code.
     */
    val viewModel: SaveViewModel by viewModels { viewModelFactory }

    /** The coupon side of [viewModel], as the coupon click handlers name it. */
    val parentCouponViewModel: ParentCouponViewModel
        get() = viewModel
    /**
     * Fragment-scoped like viewModel and built by the same factory.
     */
    val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to reward_nav_graph rather than this fragment, so values set on it before navigating
     * are still there for the storefront destination in that graph.
     */
    private val storefrontViewModel: StorefrontViewModel by navGraphViewModels(R.id.reward_nav_graph) { viewModelFactory }

    /**
     * Only directToShopAllSales is read, in onViewCreated.
     */
    private val args: SaveFragmentArgs by navArgs()

    /**
     * Built with a reference to this fragment; it handles every result that the observers forward
     * and also performs the scan-and-pay navigation.
     */
    private val resultResolver = SaveResultResolver(this)

    /**
     * Stays null until onViewCreated finds the bottom sheet container; null-safe calls make every
     * later use a no-op before that.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * These four fields live on the fragment, not the view, so they keep the last stored flyer
     * across view recreation.
     */
    private var sfmlUrl = ""
    private var publicationId = ""
    private var validTo = ""
    private var validFrom = ""

    /**
     * Injection has to happen here, before onCreateView and onViewCreated read the injected
     * adapters and factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.saveComponent().create().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? { // This 'View?' return type is from the parent
        // BaseFragment inflates FragmentSaveBinding and sets _binding, which the rest of the class
        // reads null-safely.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val appBarConfiguration = (activity as MainActivity).appBarConfiguration

        return view
    }

    override fun onPause() {
        super.onPause()
        // Clears the static MyException.sInstance each time the screen leaves the foreground.
        MyException.sInstance = null
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including a return from another destination.
        AnalyticsHelper.logScreenView("Savings", fragmentName)
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any value that a destination returns under "key" to this back stack entry clears the
        // resolver's pending deep-link offer; the value itself is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(
            "key"
        )?.observe(viewLifecycleOwner) {
            resultResolver.deeplinkAssociatedOffer = null
        }

        _binding?.btnShopAll?.setOnClickListener {
            openShopAllSales()
        }

        // The view model outlives the view, so clearing this set lets a recreated view send
        // impressions again for positions seen before.
        viewModel.viewedCouponPositions.clear()

        // A fresh MyException is observed for each view, and its values go through the same
        // resolver as the view-model results.
        MyException().observe(viewLifecycleOwner) {
            resultResolver.resolveResultData(it)
        }

        // BottomSheetBehavior.from needs the container to carry that behavior in its layout
        // params.
        bottomSheetBehavior = _binding?.bottomSheet?.bottomSheetContainer?.let { BottomSheetBehavior.from(it) }
        // The user cannot drag the sheet, so it opens and closes only through code such as
        // WeeklyAdsUtils.bindBottomSheet.
        bottomSheetBehavior?.isDraggable = false
        _binding?.weeklyAd?.errorTile?.errorRoot?.setOnClickListener {
            viewModel.refreshWeeklyAd()
        }

        _binding?.apply {
            // Initialize RecyclerViews
            weeklyAd.weeklyAdRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            couponCarousel.rvCoupons.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                // onScrollStateChanged reports impressions when a scroll or fling settles.
                // onScrolled fires when the scroll state is already idle, as after a layout pass
                // when data first arrives, so the items first shown are counted without any
                // scrolling.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) handleScrollVisibility(recyclerView)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            handleScrollVisibility(recyclerView)
                        }

                    }
                })
            }

            couponAdapter.apply {
                // All three button callbacks go to performCoupon; the view model decides from the
                // coupon's state whether to add, clip or remove it.
                onAddClicked = { coupon, _ -> viewModel.performCoupon(coupon) }
                onClipClicked = { coupon, _ -> viewModel.performCoupon(coupon) }
                onRemoveClicked = { coupon, _ -> viewModel.performCoupon(coupon) }
                onItemClicked = { coupon, _, _, _ -> viewModel.onCouponItemClicked(coupon) }
                // A tile's tap: an unclipped coupon is clipped, a clipped one opens its details.
                onDetailsClick = FragmentAction(this@SaveFragment, 0)
                onViewAllClicked = ::navigateToCouponsPage
                // Moves accessibility focus to the clip button once the clip state changes
                onClipStateChanged = { coupon ->
                    lifecycleScope.launch { focusClipButtonAfterDelay(couponAdapter.currentList.indexOf(coupon)) }
                }
            }

            _binding?.couponCarousel?.rvCoupons?.adapter = couponAdapter
            // The link text is the flyer description plus a 1-based number, so a flyer at
            // listPosition 2 is labelled with 3.
            weeklyAdCarouselAdapter.onFlyerClick = { flyer, _ ->
                onWeeklyAdFlyerClick(flyer, getString(R.string.description_flyer) + " " + (flyer.listPosition?.plus(1)))
            }
            _binding?.weeklyAd?.weeklyAdRecycler?.adapter = weeklyAdCarouselAdapter

            _binding?.couponCarousel?.tvViewAll?.setOnClickListener {
                navigateToCouponsPage()
            }


            _binding?.fabCoupon?.fabRoot?.setOnClickListener {
                navigateToScanPay()
            }

        }
        observeViewModel()

        // Opens the bottom sheet right away when navigation asked for it. The flyer arguments hold
        // whatever the last type-D flyer tap stored, or their initial values on a fresh fragment.
        // Here the all-sales action opens shop-all-sales, whereas a flyer tap binds it to the
        // weekly ad instead.
        if (args.directToShopAllSales) {
            val note1 =
                if (remoteConfig.featureShopAllSales) getString(R.string.sales_include) else getString(R.string.onsale_include)
            WeeklyAdsUtils.bindBottomSheet(
                title = getString(R.string.see_the_big_weekly_ad_title),
                subTitle = getString(R.string.see_the_big_weekly_ad_description),
                hasAllSales = true,
                bindingSaveBottomSheet = _binding?.bottomSheet,
                behavior = bottomSheetBehavior,
                fragment = this,
                sfmlUrl,
                publicationId,
                validTo,
                validFrom,
                note1,
                onAllSalesClick = {
                    openShopAllSales()
                }
            )
        }
    }

    /** Reloads what the screen shows: the coupon carousel and the weekly ad flyers. */
    fun refreshContent() {
        // Only starts the loads; the results come back through the observers registered in
        // observeViewModel.
        viewModel.fetchCouponCarousel()
        viewModel.refreshWeeklyAd()
    }

    private fun openShopAllSales() {
        // When the remote flag is off, the tap does nothing.
        if (remoteConfig.featureShopAllSales) {
            navigateToUri(DeeplinkConstant.shopSalesProductUri())
        }

    }

    /**
     * Observes LiveData from the ViewModel and starts the loads it depends on.
     */
    private fun observeViewModel() {
        // Each observer is attached before its load is started, so the result of that load is
        // delivered to this view's lifecycle owner.
        viewModel.publications.observe(viewLifecycleOwner) {
            resultResolver.resolveResultData(it)
        }

        // A null position is ignored; otherwise the add button at that position gets accessibility
        // focus after one second.
        viewModel.addedToListPosition.observe(viewLifecycleOwner) { position ->
            position?.let {
                lifecycleScope.launch { focusAddButtonAfterDelay(it) }
            }
        }

        viewModel.coupons.observe(viewLifecycleOwner) {
            resultResolver.resolveResultData(it)
        }

        viewModel.fetchCouponCarousel()


        viewModel.weeklyAdFlyers.observe(viewLifecycleOwner) {
            resultResolver.resolveResultData(it)
        }

        // The loading state's value is ignored; any change just redraws the count from
        // viewModel.clippedCouponCount.
        viewModel.couponCountLoadingState.observe(viewLifecycleOwner) {
            updateFabCount()
        }

        viewModel.bannerMessages.observe(viewLifecycleOwner) {
            resultResolver.resolveResultData(it)
        }

        // observeNonNull means a null profile-points value never reaches the resolver.
        viewModel.profilePoints.observeNonNull(
            viewLifecycleOwner
        ) {
            resultResolver.resolveResultData(it)
        }

        viewModel.fetchProfilePoints()

        viewModel.newsLetterPublications.observe(viewLifecycleOwner) {
            resultResolver.resolveResultData(it)
        }

        viewModel.couponActionResult.observe(viewLifecycleOwner) { result ->
            resultResolver.resolveResultData(result)
        }

        // A clip changes the tile in place: rebind it and let the adapter's listener know.
        viewModel.couponEvents.observe(viewLifecycleOwner) { position ->
            (couponAdapter.currentList.getOrNull(position) as? CouponCarouselItem.CouponItem)?.let {
                couponAdapter.notifyItemChanged(position)
                couponAdapter.onClipStateChanged?.invoke(it)
            }
            // The clipped count follows the carousel's clipped tiles, whichever button clipped.
            viewModel.recountClippedCoupons(couponAdapter.currentList)
            updateFabCount()
        }
    }

    private fun handleScrollVisibility(view: RecyclerView) {
        // Assumes the carousel uses the LinearLayoutManager set in onViewCreated.
        val firstVisible = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisible = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Either end is NO_POSITION when nothing is laid out, as with an empty list.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return
        // The map is cleared on every call, so each analytics batch holds only newly seen items.
        // Example: visible range 2..4 with 3 already viewed means only 2 and 4 are added, provided
        // both are on screen and are coupon items.
        viewModel.visibleCouponItems.clear()
        for (index in firstVisible..lastVisible) {
            val item = couponAdapter.currentList[index]
            if (index.isVisibleOnScreen(couponAdapter.currentList) && item is CouponCarouselItem.CouponItem && !viewModel.viewedCouponPositions.contains(
                    index
                )
            ) {
                viewModel.visibleCouponItems[item] = index
                viewModel.viewedCouponPositions.add(index) // ✅ Mark this index as viewed

            }
        }
        // Nothing is sent when every visible item was already counted.
        if (viewModel.visibleCouponItems.isNotEmpty()) {
            CouponAnalyticsHelper.sendCarouselItemListView(
                getString(R.string.screen_savings),
                viewModel.visibleCouponItems,
                getString(R.string.coupon_carousel_name_swiper),
                viewModel.getCarouselTitle()
            )
        }
    }

    private fun navigateToScanPay() {
        // The resolver performs the scan-and-pay navigation itself.
        resultResolver.resolveNavigation()
    }

    private fun navigateToCouponsPage() {
        navigateWithDirections(SaveFragmentDirections.actionSaveFragmentToCouponsFragment(isFromAllDeals = false))
    }

    private fun updateFabCount() {
        _binding?.apply {
            // The label caps at the number_99_plus string, so 120 clipped coupons show that string
            // while 7 shows "7"; the content description uses the same value.
            if (viewModel.clippedCouponCount > 99) {
                fabCoupon.fabCount.text = getString(R.string.number_99_plus)
                fabCoupon.fabRoot.contentDescription =
                    context?.getString(R.string.scan_pay_content_description, getString(R.string.number_99_plus))
            } else {
                fabCoupon.fabCount.text = viewModel.clippedCouponCount.toString()
                fabCoupon.fabRoot.contentDescription =
                    context?.getString(R.string.scan_pay_content_description, viewModel.clippedCouponCount.orZero())
            }
        }
    }

    /** A weekly ad flyer of the carousel opened under its title (the carousel's dispatcher names it so). */
    fun showWeeklyAd(publication: GetWeeklyAdFlyersQuery.WeeklyAdFlyer, title: String) = openWeeklyAd(publication, title)

    /** Opens a weekly ad flyer of the carousel; pageName is logged as the link's name. */
    fun openWeeklyAd(publication: GetWeeklyAdFlyersQuery.WeeklyAdFlyer, pageName: String) =
        onWeeklyAdFlyerClick(publication, pageName)

    /**
     * Logs the click first. For service type D it keeps the flyer on this screen and opens the
     * bottom sheet; for any other type it sets up the storefront view model and navigates to the
     * storefront.
     */
    private fun onWeeklyAdFlyerClick(flyer: GetWeeklyAdFlyersQuery.WeeklyAdFlyer, flyerNumber: String) {
        AnalyticsHelper.logClick(
            linkText = flyerNumber,
            siteLocation = "Savings - Weekly Ad",
            type = "Savings",
            linkId = "weekly ad"
        )

        if (viewModel.userRepository.selectedService.serviceType == ServiceType.D) {
            // The fields change only when the flyer has an sfmlUrl; otherwise the sheet opens with
            // the previously stored values.
            flyer.sfmlUrl?.let {
                sfmlUrl = it
                publicationId = flyer.publicationId.orEmpty()
                validTo = flyer.validTo ?: ""
                validFrom = flyer.validFrom ?: ""
            }
            val note1 =
                if (remoteConfig.featureShopAllSales) getString(R.string.sales_include) else getString(R.string.onsale_include)
            // The all-sales lambda reads the fields when it is clicked, not when it is bound, so a
            // later flyer tap changes what it opens.
            WeeklyAdsUtils.bindBottomSheet(
                title = getString(R.string.see_the_big_weekly_ad_title),
                subTitle = getString(R.string.see_the_big_weekly_ad_description),
                hasAllSales = true,
                bindingSaveBottomSheet = _binding?.bottomSheet,
                behavior = bottomSheetBehavior,
                fragment = this,
                sfmlUrl = sfmlUrl,
                publicationId = publicationId,
                validTo = validTo,
                validFrom = validFrom,
                allSalesText = note1,
                onAllSalesClick = {
                    WeeklyAdsUtils.onViewWeeklyAdClick(
                        requireContext(),
                        sfmlUrl,
                        publicationId,
                        note1,
                        this
                    )
                })
        } else {
            // A flyer without an sfmlUrl leads nowhere on this path, although the click was
            // already logged.
            flyer.sfmlUrl?.let { flyerUrl ->
                storefrontViewModel.isFromSavings = false
                viewModel.refreshWeeklyAd()
                // A validFrom date in the past marks the flyer as this week's ad; any other date
                // marks it as next week's.
                storefrontViewModel.weeklyAdType =
                    if (DateTimeUtil.isDateInPast(flyer.validFrom.orEmptyString())) StorefrontViewModel.WeeklyAdType.THIS_WEEK_AD else StorefrontViewModel.WeeklyAdType.NEXT_WEEK_AD
                val action = SaveFragmentDirections.actionSaveFragmentToStorefrontFragment(
                    flyerUrl,
                    publicationId = flyer.publicationId.orEmpty(),
                    validTo = flyer.validTo.orEmptyString(),
                    validFrom = flyer.validFrom.orEmptyString()
                )
                // The storefront view model is updated before navigating because it is
                // graph-scoped and read after the move.
                navigateWithDirections(action)
            }
        }
    }

    private suspend fun focusClipButtonAfterDelay(position: Int) {
        // The longer wait gives the rebind from notifyItemChanged time to finish before focus
        // moves to the clip button.
        delay(3000)
        focusCouponButton(position) { holder ->
            holder.binding.wrapperClipButton.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
            )
        }
    }

    private suspend fun focusAddButtonAfterDelay(position: Int) {
        // A one-second wait before focusing the add button at the position the view model
        // reported.
        delay(1000)
        focusCouponButton(position) { holder ->
            holder.binding.btnAddToList.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
            )
        }
    }

    private fun focusCouponButton(position: Int, action: (CouponListHorizontalAdapter.CouponViewHolder) -> Unit) {
        // Returns quietly if the view was destroyed during the caller's delay.
        val recycler = _binding?.couponCarousel?.rvCoupons ?: return
        val itemCount = recycler.adapter?.itemCount ?: return
        for (i in 0 until itemCount) {
            // Returns null for items that are not laid out, so a coupon scrolled off screen gets
            // no focus.
            val holder = recycler.findViewHolderForAdapterPosition(i)
            if (holder != null && holder.itemViewType != RecyclerView.INVALID_TYPE && position == i) {
                // The cast assumes the holder at the requested position is a coupon tile.
                action(holder as CouponListHorizontalAdapter.CouponViewHolder)
            }
        }
    }

    companion object
}
