/*
 * Routes callbacks and LiveData values for the clipped coupons screen to one of ten behaviours,
 * chosen by switchId. One class therefore serves as listener wiring, result handler and state
 * observer. Each instance is fixed to one branch when it is built, and invoke casts the untyped
 * value to the type that branch expects, so pairing an id with the wrong value type ends in a
 * ClassCastException. The branches work on the fragment's view model, couponAdapter and nullable
 * _binding, which they share with the fragment and with each other. Branches 0 and 1 pass later
 * events on to ClippedCouponsTask objects, and branch 3 puts a new dispatcher with id 9 on the
 * adapter, which the else branch serves.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.SearchFilterAnalyticsHelper
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.customviews.OnFilterBarViewClickListenerHelper
import com.welvozo.squishedpea.customviews.OnSearchBarViewClickListenerHelper
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.extension.isWithinList
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * switchId selects the branch of invoke for the life of the instance: 0 to 8 each have their own
 * branch, and any other id, such as the 9 used for onCouponShopped, reaches the else branch, which
 * expects an Int position.
 */
class ClippedCouponsDispatcher(
    private val fragment: ClippedCouponsFragment,
    private val switchId: Int,
) : Function1<Any?, Unit>, Observer<Any?> {

    /** As a LiveData observer, each value goes through [invoke]. */
    override fun onChanged(value: Any?) = invoke(value)

    /**
     * Each call runs only the branch for switchId and returns Unit, so one instance fits anywhere
     * a (Any?) -> Unit callback or an Observer is taken.
     */
    override fun invoke(params: Any?) {
        when (switchId) {
            0 -> {
                // OnFilterBarViewClickListenerHelper setup
                (params as OnFilterBarViewClickListenerHelper).run {
                    // Sort and filter taps are handed to ClippedCouponsTask instances 4 and 5; the
                    // dispatcher keeps no reference to the helper once they are set.
                    onSortClick = ClippedCouponsTask(fragment, 4)
                    onFilterClick = ClippedCouponsTask(fragment, 5)
                }
            }

            1 -> {
                // OnSearchBarViewClickListenerHelper setup
                (params as OnSearchBarViewClickListenerHelper).run {
                    // Each of the three search bar events gets its own ClippedCouponsTask index, 6
                    // to 8, built against the same fragment.
                    onSearchSubmit = ClippedCouponsTask(fragment, 6)
                    onSearchCleared = ClippedCouponsTask(fragment, 7)
                    onSearchClick = ClippedCouponsTask(fragment, 8)
                }
            }

            2 -> {
                // Apply sort and filter params and reload
                (params as Bundle).run {
                    fragment.mViewModel.run {
                        // A screen view is logged on every apply, before any data or view state
                        // changes.
                        AnalyticsHelper.logScreenView(
                            fragment.getString(R.string.lbl_savings),
                            fragment.getFragmentName()
                        )

                        // Pagination is reset and the adapter emptied before the new sort and
                        // facets are stored, so rows from the old query are not shown while the
                        // new load runs.
                        resetPagination()
                        fragment.couponAdapter.submitList(null)
                        // A bundle without SORT_PARAM_KEY sets sortKey to null, which clears any
                        // earlier sort.
                        sortKey = getString("SORT_PARAM_KEY")

                        // From API 33 the typed getSerializable overload is used; older releases
                        // use the deprecated untyped call with a safe cast to HashMap, giving null
                        // for any other value.
                        val facetData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getSerializable("FACET_DATA_PARAM_KEY", HashMap::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            getSerializable("FACET_DATA_PARAM_KEY") as? HashMap<*, *>
                        }
                        // The map's keys and values are not checked against Int? and String?.
                        // facets is replaced only when a map was found, so a bundle without facet
                        // data keeps the previous facets.
                        @Suppress("UNCHECKED_CAST")
                        (facetData as HashMap<Int?, String?>?)?.let { facets = it }

                        // Marks the next Loaded or Failed state to log a filter event as well;
                        // branch 4 clears the flag after logging, so one apply produces one filter
                        // log.
                        fragment.mViewModel.pendingSearchAnalytics = true

                        // The load starts only when totalCount reads zero at this point, which
                        // depends on what resetPagination left in it.
                        if (totalCount == 0) {
                            loadCoupons(
                                CouponType.CLIPPEDCOUPON,
                                CouponSearchType.FULL_SEARCH,
                                Optional.Absent,
                                Optional.Absent,
                                Optional.present(true),
                                searchKey
                            )
                        }

                        // The applied-filters indicator goes on searchBar when featureCouponSearch
                        // is on and on peapodFilterBar otherwise, and it is lit whenever at least
                        // one facet is stored; the step is skipped when the binding is null.
                        fragment._binding?.run {
                            if (fragment.mViewModel.remoteConfig.featureCouponSearch) {
                                searchBar.setFiltersApplied(fragment.mViewModel.facets.isNotEmpty())
                            } else {
                                peapodFilterBar.setFiltersApplied(fragment.mViewModel.facets.isNotEmpty())
                            }
                        }
                    }

                    // Runs after the load has been requested, outside the view model scope.
                    fragment.setupRecyclerView()
                }
            }

            3 -> {
                // AddShoppingListItemState
                val state = params as AddShoppingListItemState
                fragment.run {
                    when (state) {
                        // We do not want to handle state
                        is AddShoppingListItemState.InProgress -> Unit

                        is AddShoppingListItemState.Success -> {
                            // The view model updates the added flag of the row at state.position
                            // before that row is read back below.
                            mViewModel.markItemAdded(
                                list = couponAdapter.currentList,
                                itemPosition = state.position,
                                isAdded = state.isAdded,
                                adapter = couponAdapter
                            )

                            (couponAdapter.currentList[state.position] as CouponDataItem.CouponItem).run {
                                // The row at state.position is expected to be a CouponItem. The
                                // action label follows isAdded; for example, isAdded = false
                                // reports lbl_remove_from_list.
                                mViewModel.notifyItemAdded(
                                    coupon = this,
                                    position = state.position,
                                    feature = getString(R.string.lbl_savings),
                                    action = when (state.isAdded) {
                                        true -> getString(R.string.lbl_add_to_list)
                                        false -> getString(R.string.lbl_remove_from_list)
                                    }
                                )
                            }

                            // The snackbar text follows the same flag: the removed message when
                            // isAdded is false, the added message otherwise.
                            if (state.isAdded.not()) {
                                (activity as MainActivity).showSnackbarWithAction(getString(R.string.lbl_error_coupon_removed))
                            } else {
                                (activity as MainActivity).showSnackbarWithAction(getString(R.string.lbl_error_coupon_added))
                            }

                            // Each success installs a fresh dispatcher with id 9, which falls to
                            // the else branch, so the adapter must call it with an Int position.
                            couponAdapter.onCouponShopped =
                                ClippedCouponsDispatcher(fragment, 9)
                        }
                        is AddShoppingListItemState.Failure -> {
                            (activity as MainActivity).showMessage(state.message)
                        }
                    }
                }
            }

            4 -> {
                // CouponLoadingState
                val state = params as CouponLoadingState
                fragment.run {
                    // Every case below touches the view, so with the binding cleared nothing
                    // happens at all, not even analytics or count updates.
                    if (_binding != null) {
                        when (state) {
                            is CouponLoadingState.Loading -> {
                                // Only a full search hides the list and shows the spinner; other
                                // search types leave the current rows on screen while more are
                                // fetched.
                                if (state.searchType == CouponSearchType.FULL_SEARCH) {
                                    _binding?.run {
                                        emptyMessage.isVisible = false
                                        progressBinding.progressBar.isVisible = true
                                        rvCoupons.isVisible = false
                                    }
                                }
                            }

                            is CouponLoadingState.LoadedWithPagination -> {
                                // The copy is the one snapshot that both the adapter mapping and
                                // processItems receive.
                                val list = state.coupons.toList()

                                _binding?.run {
                                    // totalCount is both the plural selector and the number shown,
                                    // so 1 picks the singular form and 12 the plural form reading
                                    // 12; both labels always show the same value.
                                    tvCouponsCountTop.text = resources.getQuantityString(
                                        R.plurals.lbl_coupon,
                                        mViewModel.totalCount,
                                        mViewModel.totalCount
                                    )

                                    subtitleText.text = resources.getQuantityString(
                                        R.plurals.lbl_coupon,
                                        mViewModel.totalCount,
                                        mViewModel.totalCount
                                    )

                                    scrollviewCoupons.isVisible = true
                                    emptyMessage.isVisible = false

                                    mViewModel.run {
                                        // Null entries pass through unchanged. Matching coupons
                                        // are changed in place through also, so FULFILLED is set
                                        // on the same objects the state carries. A coupon whose id
                                        // is not in cart.items keeps whatever fulfillmentState it
                                        // already had.
                                        couponAdapter.submitList(list.map { couponDataItem ->
                                            couponDataItem?.also {
                                                // Mark coupons whose id is in the cart as fulfilled
                                                if (it is CouponDataItem.CouponItem &&
                                                    mViewModel.cart.items.contains(it.couponId)
                                                ) {
                                                    it.fulfillmentState = CouponFulfillmentState.FULFILLED
                                                }
                                            }
                                        })

                                        // The loading flag is cleared before processItems receives
                                        // the same list.
                                        setIsLoadingInProgress(false)
                                        processItems(list)
                                    }

                                    // The visibility writes run only when at least one of the
                                    // three views is not already in the wanted state: technical
                                    // box hidden, spinner hidden, list shown.
                                    couponNotLoadBinding.run {

                                        // Show the list unless it is already the only visible part
                                        if (layoutCouponTechnicalIssueBox.isVisible ||
                                            progressBinding.progressBar.isVisible ||
                                            !rvCoupons.isVisible
                                        ) {
                                            layoutCouponTechnicalIssueBox.isVisible = false
                                            progressBinding.progressBar.isVisible = false
                                            rvCoupons.isVisible = true
                                        }
                                    }
                                }

                                // A search event is logged on every loaded page, with totalCount
                                // as the result number, while the filter event below is logged at
                                // most once per apply.
                                SearchFilterAnalyticsHelper.logSearch(
                                    searchType = "coupon",
                                    searchTerm = mViewModel.searchKey,
                                    searchCategory = "",
                                    searchSuggestion = getString(R.string.lbl_add_to_list),
                                    searchResultsNo = mViewModel.totalCount,
                                    searchPageName = "Savings - Clipped Coupons - Search Results"
                                )
                                // The flag is set by branch 2 and consumed here or in the Failed
                                // case, whichever state arrives first.
                                if (mViewModel.pendingSearchAnalytics) {
                                    SearchFilterAnalyticsHelper.logFilter(
                                        mViewModel.totalCount,
                                        "coupon",
                                        "",
                                        CouponHelper.formatFacetList(mViewModel.facets),
                                        getString(R.string.lbl_add_to_list),
                                        mViewModel.sortKey ?: "",
                                        getString(R.string.lbl_om_filter_panel_interaction)
                                    )
                                    mViewModel.pendingSearchAnalytics = false
                                }
                                // The count is updated from the full emitted list, null entries
                                // included.
                                updateCouponCount(state.coupons)
                            }

                            is CouponLoadingState.Failed -> {
                                _binding?.run {
                                    progressBinding.progressBar.isVisible = false
                                    hideCouponCounts()

                                    // Facets are checked before the search key, so with both
                                    // filters and a search term the filter message wins. For
                                    // example, facets present and searchKey "milk" show
                                    // lbl_filter_no_result.
                                    if (mViewModel.facets.isNotEmpty()) {
                                        tvCouponsCountTop.isVisible = true
                                        // Selector and argument are both 0, which gives the
                                        // zero-count form of the label.
                                        tvCouponsCountTop.text = resources.getQuantityString(
                                            R.plurals.lbl_coupon_count,
                                            0,
                                            0
                                        )

                                        val title = getString(R.string.lbl_filter_no_result)
                                        val description = getString(R.string.lbl_filter_no_result_desc)
                                        _binding?.run {
                                            peapodNoResult.isVisible = true
                                            peapodNoResult.setNoResultContent(title, description, false, false)
                                        }
                                    } else if (mViewModel.searchKey.isNotEmpty()) {
                                        // The search key is formatted into the title, so the
                                        // message names the term that found nothing.
                                        val title = getString(R.string.lbl_search_not_result, mViewModel.searchKey)
                                        val description = getString(R.string.lbl_search_not_result_desc)
                                        _binding?.run {
                                            peapodNoResult.isVisible = true
                                            peapodNoResult.setNoResultContent(title, description, false, false)
                                        }
                                    } else {
                                        // With no filters and no search term the screen falls back
                                        // to the plain empty state: filter bar shown, search
                                        // toolbar hidden, list hidden and any filter selection
                                        // cleared.
                                        peapodFilterBar.isVisible = true
                                        groupSearchBarToolbar.isVisible = false
                                        scrollviewCoupons.isVisible = false
                                        emptyMessage.isVisible = true
                                        peapodFilterBar.clearFilters()
                                    }
                                }

                                // Failure analytics always report zero results and pass
                                // lbl_remove_from_list as the suggestion, where the loaded path
                                // passes lbl_add_to_list.
                                SearchFilterAnalyticsHelper.logSearch(
                                    searchType = "coupon",
                                    searchTerm = mViewModel.searchKey,
                                    searchCategory = "",
                                    searchSuggestion = getString(R.string.lbl_remove_from_list),
                                    searchResultsNo = 0,
                                    searchPageName = getString(R.string.lbl_clipped_coupons_search_results)
                                )
                                // The same one-shot filter log as the loaded path, with zero
                                // results.
                                if (mViewModel.pendingSearchAnalytics) {
                                    SearchFilterAnalyticsHelper.logFilter(
                                        0,
                                        "coupon",
                                        "",
                                        CouponHelper.formatFacetList(mViewModel.facets),
                                        getString(R.string.lbl_remove_from_list),
                                        mViewModel.sortKey ?: "",
                                        getString(R.string.lbl_om_filter_panel_interaction)
                                    )
                                    mViewModel.pendingSearchAnalytics = false
                                }
                                // An empty list resets the count after a failure.
                                updateCouponCount(listOf())
                            }

                            // Unlike Failed, Error leaves the no-result view and empty message
                            // untouched and shows the technical issue box with its icon and text
                            // instead.
                            CouponLoadingState.Error -> {
                                _binding?.run {
                                    hideCouponCounts()
                                    progressBinding.progressBar.isVisible = false
                                    couponNotLoadBinding.run {
                                        layoutCouponTechnicalIssueBox.isVisible = true
                                        icon.setImageResource(R.drawable.ic_technical)
                                        message.text = getString(R.string.lbl_failedcall_error_text)
                                    }
                                }
                                // As in Failed, the count is reset with an empty list.
                                updateCouponCount(listOf())
                            }
                            // The savings carousel's state; this screen's loads never send it.
                            else -> Unit
                        }
                    }
                }
            }

            5 -> {
                // Shopping list info changed
                fragment.run {
                    // refreshItems receives both the adapter's current list and the adapter
                    // itself.
                    mViewModel.refreshItems(couponAdapter.currentList, couponAdapter)
                }
            }

            6 -> {
                // Show alert when the flag is set
                fragment.run {
                    // Only a true flag shows the alert; the coupon loading states this version's
                    // view model sends here show nothing.
                    if (params == true) {
                        // Each true value builds a new AlertServices on the hosting activity and
                        // calls showAlert again, so repeated true values show repeated alerts.
                        AlertServices(requireActivity()).showAlert(
                            getString(R.string.voice_search_title),
                            getString(R.string.voice_search_message),
                            getString(R.string.lbl_ok),
                            null
                        )
                    }
                }
            }

            7 -> {
                // updatedClipState
                fragment.run {
                    // A null Pair skips the branch; first is the adapter position and second is
                    // the new clip state.
                    @Suppress("UNCHECKED_CAST")
                    (params as Pair<Int, CouponClipState>?)?.run {
                        val coupon = couponAdapter.currentList

                        // The position is checked against the current list before use; an
                        // out-of-range index is only logged, and the list stays unchanged.
                        first.isWithinList(coupon).also {
                            if (it) {
                                mViewModel.updateClipState(
                                    position = first,
                                    updatedClipState = second,
                                    dataList = couponAdapter.currentList,
                                    adapter = couponAdapter
                                )

                                // Only the two clipped outcomes open the popup; any other clip
                                // state just updates the row.
                                if (second == CouponClipState.ClippedWithProducts || second == CouponClipState.ClippedWithoutProducts) {
                                    showQualtricsCouponOnActionPopUp()
                                }
                            } else {
                                Timber.d("$first is not within couponAdapter.currentList")
                            }
                        }
                    }
                }
            }

            8 -> {
                // new search
                fragment.run {
                    (params as Bundle).let { bundleParams ->
                        mViewModel.run {
                            // A missing SEARCH_KEY becomes an empty string, which the Failed case
                            // treats as having no search term.
                            searchKey = bundleParams.getString("SEARCH_KEY") ?: ""
                            // Old pages and rows are dropped before the new key is used, and the
                            // sort is cleared, so the new results load without a sort key.
                            resetPagination()
                            clearCoupons()

                            // Sort param is removed on new search key
                            sortKey = null

                            // The search bar shows the new key, and its filters-applied indicator
                            // is switched off whatever facets still hold.
                            _binding?.run {
                                searchBar.setSearchText(searchKey)
                                searchBar.setFiltersApplied(false)
                            }

                            // Set category when searching by category
                            (bundleParams.getString("SEARCH_TYPE")).let {
                                // Only a SEARCH_CATEGORY search sets a category; a missing
                                // CATEGORY_ID reads as 0 and a missing CATEGORY_NAME as null.
                                if (it == "SEARCH_CATEGORY") {
                                    val categoryId = bundleParams.getInt("CATEGORY_ID")
                                    val categoryTitle = bundleParams.getString("CATEGORY_NAME")
                                    setCategory(categoryId, categoryTitle)
                                }
                            }

                            // As in branch 2, the load starts only when totalCount is zero after
                            // the reset.
                            if (this.totalCount == 0) {
                                loadCoupons(
                                    CouponType.CLIPPEDCOUPON,
                                    CouponSearchType.FULL_SEARCH,
                                    Optional.Absent,
                                    Optional.Absent,
                                    Optional.present(true),
                                    searchKey
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Coupon position; the state is observed only while accessibility is enabled
                val position = params as Int
                // The accessibility service is looked up again on every position event, through
                // the fragment's current context.
                val accessibilityManager =
                    fragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                // With accessibility off, the position is ignored and nothing is observed.
                if (accessibilityManager.isEnabled) {
                    // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        observeClippedCouponState(fragment, position)
                    }
                }
            }
        }
    }
}
