/*
 * Handles the filter screen's category taps and category list updates. It implements both
 * Function1 and LiveData Observer, so one instance can be registered as an observer, with
 * onChanged forwarding to invoke.
 */
package com.welvozo.squishedpea.save.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.save.data.model.Categories

/**
 * Multiplexed Function1 callbacks used by [WeeklyAdsFilterFragment]; [kind] selects
 * category toggling (0) or list submission.
 */
internal class WeeklyAdsFilterHandler(
    private val fragment: WeeklyAdsFilterFragment,
    private val kind: Int,
) : Function1<Any?, Unit>, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as String
                when {
                    // Tapping toggles the category. A present name is removed with removeAll,
                    // which drops every duplicate copy, and an absent name is appended once.
                    fragment.viewModel.getSelectedCategories().contains(p1) -> fragment.viewModel.getSelectedCategories().removeAll { name -> name == p1 }
                    else -> fragment.viewModel.getSelectedCategories().add(p1)
                }
                // The result count is refreshed after every toggle, from the updated selection.
                fragment.showResultCount(fragment.viewModel.getSelectedCategories())
            }
            else -> {
                // Any kind other than 0 submits the list as-is, and a null value is passed on to
                // submitList.
                @Suppress("UNCHECKED_CAST")
                fragment.weeklyAdsFilterAdapter.submitList(p1 as List<Categories>?)
            }
        }
    }
}
