package com.welvozo.squishedpea.listing.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsState
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The sort-and-filter screen's view of the search state: once results (and so their filters)
 * are there, the apply button's count is brought up to date with the filters checked.
 */
@ExperimentalCoroutinesApi
class SortFilterUiStateObserver(
    private val fragment: SortFilterConfigurationFragment
) : Observer<ProductResultsState> {
    override fun onChanged(value: ProductResultsState) {
        if (value is ProductResultsState.SearchResults) {
            fragment.updateFilterCount()
        }
    }
}
