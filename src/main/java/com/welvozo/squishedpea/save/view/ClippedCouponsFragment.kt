/*
 * Shows the clipped-coupon list in a RecyclerView backed by an injected adapter, with a view model
 * that is shared from the parent fragment. The Dagger injection in onAttach must run before
 * anything reads viewModel or couponAdapter, because both depend on lateinit fields it fills.
 * onViewCreated first wires the list and scroll listener through initUi. It then routes view-model
 * LiveData, search results and sort/filter results to ClippedCouponsDispatcher objects, each built
 * with this fragment and its own number. When scrolling stops, newly visible coupons go to
 * analytics once per adapter index, and the view model's clippedIds is the seen set.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Optional
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentAllClippedCouponsBinding
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.qualtrics.QualtricsSdkHelper
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.view.adapter.CouponsListVerticalAdapter
import com.welvozo.squishedpea.save.viewmodel.ClippedCouponsViewModel
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.extension.customViewString
import com.welvozo.squishedpea.utils.extension.isIndexInBounds
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.observeAny
import com.welvozo.squishedpea.utils.toDisplayCount
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import unnamed.EndlessRecyclerViewScrollListener

/**
 * The annotation is needed because the class uses experimental coroutine APIs, and code that uses
 * the class must opt in as well.
 */
@ExperimentalCoroutinesApi
class ClippedCouponsFragment : BaseFragment<FragmentAllClippedCouponsBinding>(
    inflate = FragmentAllClippedCouponsBinding::inflate
) {

    /**
     * This field is filled in onAttach. Both view-model delegates read it lazily, so touching
     * either view model before onAttach throws.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * The adapter is injected rather than built per view, so currentList can still hold items when
     * a new view is created.
     */
    @Inject
    lateinit var couponAdapter: CouponsListVerticalAdapter

    lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * The view model is scoped to requireParentFragment(), so the parent fragment and its other
     * children share this instance. It also outlives this fragment's view. Access throws if there
     * is no parent fragment.
     */
    val viewModel: ClippedCouponsViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }
    val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }

    companion object {
        /**
         * Zero is used both as the first adapter position and as the toolbar child whose
         * focusability is set.
         */
        private const val START_INDEX = 0
        /**
         * Each pass clears clippedById, so the map holds only coupons first seen in this pass,
         * while clippedIds keeps every index already reported. Example: rows 2..5 are visible and
         * clippedIds is {2,3}. Then only the items at 4 and 5 go into the map and one analytics
         * event is sent for those two.
         */
        private fun trackVisibleCoupons(
            fragment: ClippedCouponsFragment,
            recyclerView: RecyclerView
        ) {
            // The cast relies on initUi having set a LinearLayoutManager. An empty list yields -1,
            // and the bounds check below filters that out.
            val firstVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            fragment.viewModel.clippedById.clear()

            fragment._binding?.let {
                // The top count is visible only while the first row is on screen.
                it.tvCouponsCountTop.isVisible = firstVisiblePosition <= START_INDEX
            }

            for (index in firstVisiblePosition..lastVisiblePosition) {
                if (index.isIndexInBounds(fragment.couponAdapter.currentList)) {
                    val item = fragment.couponAdapter.currentList[index]
                    // Only CouponItem entries are tracked; other item kinds in the list are
                    // skipped.
                    if (item is CouponDataItem.CouponItem && !fragment.viewModel.clippedIds.contains(index)) {
                        val currentItemPosition = index
                        fragment.viewModel.clippedById[item] = currentItemPosition
                        fragment.viewModel.clippedIds.add(index)
                    }
                }
            }
            // No analytics call is made when the pass found nothing new.
            if (fragment.viewModel.clippedById.isNotEmpty()) {
                CouponAnalyticsHelper.sendCouponDataItemListView(
                    screenName = fragment.getString(R.string.name_coupons),
                    listName = fragment.getString(R.string.name_coupons),
                    locationId = fragment.viewModel.currentSource(),
                    siteLocation = "${fragment.getString(R.string.categories)} - ${fragment.getString(R.string.clipped_coupon)} - ${fragment.getString(R.string.name_coupons)}",
                    couponItems = fragment.viewModel.clippedById
                )
            }
        }
    }

    /**
     * Only CouponItem entries are counted. The count text becomes the container's content
     * description and is also posted through AccessibilityHelper. Nothing happens once the binding
     * is gone.
     */
    fun updateCouponCount(couponList: List<CouponDataItem>) {
        _binding?.let {
            val couponItemList = couponList.filterIsInstance<CouponDataItem.CouponItem>()
            val contentDescriptionText =
                getString(R.string.coupon_list_size_content_description, couponItemList.size.toDisplayCount())
            it.rootContainer.contentDescription = contentDescriptionText
            AccessibilityHelper.postContentDescription(view = it.rootContainer, customContentDescription = getString(R.string.coupon_list_size_content_description, couponItemList.size.toDisplayCount()))
        }
    }

    /**
     * Injection runs right after super.onAttach so the fields are ready before onCreateView and
     * onViewCreated use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component
            .saveComponent()
            .create()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This line assumes the host activity is MainActivity; any other host makes the cast
        // throw.
        appBarConfiguration = (activity as MainActivity).appBarConfiguration
        return view
    }

    /**
     * A screen view is logged on every resume, including returns from the search or sort screens.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(
            screenName = getString(R.string.name_clipped_coupons),
            screenClass = fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()

        _binding?.let {
            _binding?.let {
                val isUpdatedSearchEnabled = viewModel.remoteConfig.featureCouponSearch
                val destinationId = findNavController().currentBackStackEntry?.destination?.id

                // Only toggle the search views while one of the coupon screens is the current destination
                val shouldToggle =
                    destinationId == R.id.clippedCouponsFragment || destinationId == R.id.yourCouponsFragment

                // The search group and the filter bar are never shown together. Example: with the
                // flag on and clippedCouponsFragment current, the search group shows and the
                // filter bar hides. On any other destination, both are hidden.
                it.groupSearchBarToolbar.isVisible = isUpdatedSearchEnabled && shouldToggle
                it.peapodFilterBar.isVisible = !isUpdatedSearchEnabled && shouldToggle
            }
            it.peapodFilterBar.apply {
                title = customViewString(R.string.title_clipped_coupon, this)
                setOnViewClickListener(ClippedCouponsDispatcher(this@ClippedCouponsFragment, 0))
            }
            (activity as MainActivity)
                .appBarConfiguration
                .let { configuration ->
                    it.toolbarBinding.toolbar.apply {
                        // setupWithNavController runs first. The title and navigation listener set
                        // after it replace the ones it installs.
                        setupWithNavController(findNavController(), configuration)
                        title = customViewString(R.string.title_clipped_coupon, this)
                        setNavigationOnClickListener(ClippedCouponsClickListener(this@ClippedCouponsFragment, 1))
                        get(START_INDEX).isFocusable = true
                    }
                }
            it.searchBar.setOnViewClickListener(ClippedCouponsDispatcher(this, 1))
        }

        // When the adapter still holds items from an earlier view, they are reprocessed and the
        // seen set is reset, so those coupons are reported to analytics again.
        if (couponAdapter.currentList.isNotEmpty()) {
            viewModel.processItems(couponAdapter.currentList)
            viewModel.clippedIds.clear()
        }

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // rather than when the fragment is destroyed.
        viewModel.events.observe(viewLifecycleOwner, ClippedCouponsDispatcher(this, 3))
        viewModel.couponItems.observe(viewLifecycleOwner, ClippedCouponsDispatcher(this, 4))
        viewModel.clipStatus.observe(viewLifecycleOwner, ClippedCouponsDispatcher(this, 5))
        viewModel.loadingState.observe(viewLifecycleOwner, ClippedCouponsDispatcher(this, 6))
        viewModel.searchUpdates.observeAny(viewLifecycleOwner, ClippedCouponsDispatcher(this, 7))

        // Will get results from search screen
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any?>("SEARCH_RESULT")
            ?.observe(viewLifecycleOwner, ClippedCouponsDispatcher(this, 8))

        // Will get result from Sort & Filter screen
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.getLiveData<Any?>("SORT_FILTER_KEY")
            ?.observe(viewLifecycleOwner, ClippedCouponsDispatcher(this, 2))

        // The floating clipped-coupon button, its count and its progress bar start hidden on each
        // view creation.
        _binding?.let {
            it.progressBarClippedCouponsFab.visibility = View.GONE
            it.tvClippedCouponsFabCount.isVisible = false
            it.clippedCouponFloatingButton.visibility = View.GONE
        }
    }

    /**
     * After a cancellable one-second delay, this scans every adapter position.
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
     * on-screen rows are checked. The row at the given position with view type 1 is cast to
     * CouponViewHolder, and accessibility focus moves to its add-to-list button. If the binding is
     * gone, the count is 0 and nothing happens.
     */
    suspend fun performAddToListAction(position: Int) {
        delay(1000L)
        val recyclerview = _binding?.rvCoupons
        val childCount = recyclerview?.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val viewHolder = recyclerview?.findViewHolderForAdapterPosition(i)
            if (viewHolder?.itemViewType == 1) {
                if (i == position) {
                    val couponViewHolder = viewHolder as CouponsListVerticalAdapter.CouponViewHolder
                    couponViewHolder.binding.btnAddToList.performAccessibilityAction(
                        ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                }
            }
        }
    }

    private fun initUi() {
        viewModel.clippedIds.clear()
        // selectedCouponType lives on the adapter's companion, so every CouponsListVerticalAdapter
        // sees this value.
        CouponsListVerticalAdapter.selectedCouponType = CouponType.CLIPPEDCOUPON
        couponAdapter.onShopClick = ClippedCouponsActionHandler(this, 0)
        couponAdapter.onItemClick = ClippedCouponsActionHandler(this, 1)
        couponAdapter.onClipClick = ClippedCouponsActionHandler(this, 2)
        couponAdapter.onShoppingListClick = ClippedCouponsActionHandler(this, 3)
        _binding?.let {
            val layoutManager = LinearLayoutManager(requireActivity())
            it.rvCoupons.layoutManager = layoutManager
            it.rvCoupons.adapter = couponAdapter
            it.rvCoupons.isNestedScrollingEnabled = true

            // The listener is created per view and is bound to the layout manager set just above.
            val scrollListener = object : EndlessRecyclerViewScrollListener(it.rvCoupons.layoutManager as LinearLayoutManager) {
                override fun onStateChanged(firstVisibleItemPosition: Int, view: RecyclerView) {
                    // State changes are tracked only when the list is back at its first row.
                    if (firstVisibleItemPosition == START_INDEX) {
                        trackVisibleCoupons(fragment = this@ClippedCouponsFragment, recyclerView = view)
                    }
                }

                override fun onScrollChanged(dy: Int, recyclerView: RecyclerView) {
                    // Tracking waits until scrolling is idle, so a fling reports once instead of
                    // on every scroll step.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackVisibleCoupons(fragment = this@ClippedCouponsFragment, recyclerView = recyclerView)
                    }
                }

                override fun onLoadMore(view: RecyclerView, isLoadingComplete: Boolean) {
                    // When loading is not complete, the next page is requested as a full search
                    // that keeps the current search key. Start index and sort are left absent and
                    // load-more is marked.
                    if (isLoadingComplete.not()) {
                        viewModel.loadCoupons(
                            couponType = CouponType.CLIPPEDCOUPON,
                            searchType = CouponSearchType.FULL_SEARCH,
                            startIndex = Optional.Absent,
                            sortParam = Optional.Absent,
                            isLoadMore = Optional.present(true),
                            searchKey = viewModel.searchKey
                        )
                    }
                }
            }

            // The listener observes scrollPositions for the life of the view, as well as being
            // attached to the list below.
            viewModel.scrollPositions.observe(viewLifecycleOwner, LambdaDispatcher(10, scrollListener))
            it.rvCoupons.addOnScrollListener(scrollListener)
            it.materialButton.setOnClickListener(ClippedCouponsClickListener(this, 0))
        }
    }

    // navigate to sort and filter screen
    fun openSortAndFilter() {
        // The sort screen receives the current start index, the coupon type's enum name, the sort
        // parameter and the facet data. Navigation goes through navigateIfCurrentDestination.
        val bundle = Bundle()
        bundle.putInt("START_POINT", viewModel.startIndex)
        bundle.putString("COUPON_TYPE", CouponType.CLIPPEDCOUPON.name)
        bundle.putString("SORT_PARAM_KEY", viewModel.sortParam)
        bundle.putSerializable("FACET_DATA_PARAM_KEY", viewModel.facetData)
        navigateIfCurrentDestination(R.id.action_clippedCouponsFragment_to_sort_and_filter, bundle)
    }

    /** The view model under the name the screen's dispatcher reads it by. */
    val mViewModel: ClippedCouponsViewModel
        get() = viewModel

    /** Puts the list's layout manager and adapter back after a sort or filter reload. */
    fun setupRecyclerView() {
        _binding?.let {
            // The layout manager and adapter are restored only when the adapter is detached. A
            // list that is still attached keeps its manager and scroll state.
            if (it.rvCoupons.adapter == null) {
                it.rvCoupons.layoutManager = LinearLayoutManager(requireActivity())
                it.rvCoupons.adapter = couponAdapter
            }
        }
    }

    /** After a coupon is clipped, the coupon survey is offered on the screens the config names. */
    fun showQualtricsCouponOnActionPopUp() {
        // The survey is shown only when fragmentName is in the configured coupon view list.
        if (QualtricsSdkHelper.getCouponViewList().contains(fragmentName)) {
            QualtricsSdkHelper.showIntercept(context, fragmentName)
        }
    }

    /**
     * The top count, the bottom count and the list itself are hidden together. Nothing happens
     * once the binding is gone.
     */
    fun hideCouponCounts() {
        _binding?.let {
            it.tvCouponsCountTop.isVisible = false
            it.tvCouponsCountBottom.isVisible = false
            it.rvCoupons.isVisible = false
        }
    }
}
