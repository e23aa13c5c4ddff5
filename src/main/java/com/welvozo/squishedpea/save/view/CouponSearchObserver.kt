/*
 * Handles values pushed to the coupon search screen, and the branch decides how the untyped value
 * is cast and used. Branch 0 handles search history, branches 1 and 2 handle facet and category
 * loading states, and branches 3 to 5 handle search text. A loaded facet state asks the view model
 * for categories, and branch 2 renders the category states that follow. A failure in either hides
 * the coupon content.
 */
package com.welvozo.squishedpea.save.view

import androidx.core.view.isVisible
import com.welvozo.squishedpea.customviews.SearchListenerHelper
import com.welvozo.squishedpea.save.data.model.FacetsLoadingState
import com.welvozo.squishedpea.save.viewmodel.CategoryState

class CouponSearchObserver(private val fragment: CouponSearchFragment, private val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                // The cast throws if the value has another type, so each instance must observe
                // only a source of its branch's type.
                val it = it as List<String>
                fragment.binding.searchHistoryList.isVisible = it.isNotEmpty()
                fragment.binding.txtViewSearchHistoryTitle.isVisible = it.isNotEmpty()
                fragment.searchHistoryAdapter.submitList(it)
            }
            1 -> {
                val it = it as FacetsLoadingState
                when (it) {
                    is FacetsLoadingState.Loaded -> fragment.couponSearchViewModel.getCategories(it.couponsFacets)
                    is FacetsLoadingState.Failed -> fragment.hideCouponContent()
                    else -> {}
                }
            }
            2 -> {
                val it = it as CategoryState
                // The progress bar is shown only while loading, and both success and failure hide
                // it.
                fragment.binding.couponAisleProgressbar.isVisible = it is CategoryState.Loading
                when (it) {
                    is CategoryState.Success -> fragment.couponCategoryAdapter.submitList(it.items)
                    is CategoryState.Failure -> fragment.hideCouponContent()
                    is CategoryState.Loading -> {}
                }
            }
            3 -> {
                val it = it as SearchListenerHelper
                // Text changes from the helper go to a new observer on branch 5, which returns
                // them as a SEARCH_KEY result.
                it.onTextChangeListener = CouponSearchObserver(fragment, 5)
            }
            4 -> {
                val it = it as String
                fragment.returnSearchResult("SEARCH_RECENT", it)
            }
            else -> {
                val it = it as String
                fragment.returnSearchResult("SEARCH_KEY", it)
            }
        }
    }
}
