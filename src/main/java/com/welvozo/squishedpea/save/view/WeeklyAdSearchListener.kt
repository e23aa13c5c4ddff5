/*
 * Handles single-argument callbacks of the weekly-ad search screen. These cover recent-search list
 * updates, wiring a SearchListenerHelper, query submission and text clearing. Kind 1 attaches new
 * instances of kinds 2 and 3 to the helper.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import com.welvozo.squishedpea.customviews.SearchListenerHelper

/**
 * Multiplexed Function1 callbacks used by [WeeklyAdSearchFragment]; [kind] selects the callback.
 */
internal class WeeklyAdSearchListener(
    private val fragment: WeeklyAdSearchFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Nothing happens when the binding is null. A null or empty list hides the
                // recent-searches layout and leaves the adapter's list as it was.
                p1 as List<String>?
                fragment._binding?.layoutRecentSearches?.let { layout ->
                    if (!p1.isNullOrEmpty()) {
                        layout.visibility = View.VISIBLE
                        fragment.weeklyAdRecentlySearchAdapter.submitList(p1)
                    } else {
                        layout.visibility = View.GONE
                    }
                }            }
            1 -> {
                val listenerHelper = p1 as SearchListenerHelper
                // Wiring creates separate listener instances, so submit runs kind 2 and clear runs
                // kind 3.
                listenerHelper.onQuerySubmitted = WeeklyAdSearchListener(fragment, 2)
                listenerHelper.onTextCleared = WeeklyAdSearchListener(fragment, 3)            }
            2 -> {
                p1 as String
                // The query and showResults are set before setSearchResult, so the refresh sees
                // the submitted text with results on.
                fragment.viewModel.searchQuery = p1
                fragment.viewModel
                fragment.viewModel.showResults = true
                fragment.setSearchResult()            }
            else -> {
                p1 as CharSequence?
                if (p1?.length == 0) {
                    fragment.viewModel.searchQuery = ""
                }            }
        }
    }
}
