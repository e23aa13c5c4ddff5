/*
 * Drives paging and view tracking for the storefront grid. Near the end of the list it asks the
 * view model for the next page, capped at 30 items. On each scroll it hides or shows the
 * item-count header. It also logs one product-view event for each weekly-ad item position as it
 * becomes fully visible, and records the position in the view model so the event is not logged
 * again.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.listing.data.model.toProduct
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import unnamed.EndlessRecyclerViewScrollListener

class StorefrontScrollListener(
    private val storefrontFragment: StorefrontFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener() {

    /**
     * Tracks whether the count header is currently hidden, so the hide branch runs only once per
     * hide.
     */
    private var headerHidden = false

    init {
        // Only a GridLayoutManager is accepted. Any other layout manager, or null, throws here.
        val gridLayoutManager = layoutManager as GridLayoutManager
        // Starts in the loading state, so no further page is requested until the base class clears
        // the flag.
        isLoading = true
        this.layoutManager = gridLayoutManager
        // Scales the threshold with the column count. For example, 2 spans gives a threshold of 10
        // items.
        visibleThreshold = 5 * gridLayoutManager.spanCount
    }

    override fun onLoadMore(recyclerView: RecyclerView, isSearching: Boolean) {
        if (isSearching.not()) {
            val itemCount: Int = storefrontFragment.storefrontViewModel.itemCount
            // Caps the page size at 30. For example, an itemCount of 45 gives 30 and an itemCount
            // of 12 gives 12.
            storefrontFragment.storefrontViewModel.pageLimit = if (itemCount > 30) 30 else itemCount
            // A missing, empty or non-numeric publicationId loads publication 0.
            storefrontFragment.storefrontViewModel.loadPage(
                storefrontFragment.args?.publicationId?.toIntOrNull() ?: 0,
                storefrontFragment.weeklyAdSearchViewModel.searchText,
                false
            )
        }
    }

    override fun onScrolled(dy: Int, recyclerView: RecyclerView) {
        // If we can't scroll up and the user is scrolling up, show header
        if (!recyclerView.canScrollVertically(-1) && dy < 0) {
            headerHidden = false
            storefrontFragment._binding?.tvWeeklyAdCount?.visibility = View.VISIBLE
        } else if ((!headerHidden && dy > 0) || (!headerHidden && dy < 0)) {
            headerHidden = true
            storefrontFragment._binding?.tvWeeklyAdCount?.visibility = View.GONE
        }

        // The cast succeeds for the GridLayoutManager set in init, because GridLayoutManager is a
        // subclass of LinearLayoutManager.
        val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

        // The range includes the last completely visible position. With no completely visible item,
        // both positions are -1 and the loop does not run.
        for (i in maxOf(firstVisibleItemPosition, 0)..lastVisibleItemPosition) {
            val item = storefrontFragment.weeklyAdAdapter.dataSource.items[i]
            if (item is StorefrontViewModel.DataItem.WeeklyAdItems) {
                // loadedPositions is shared with the view model and deduplicates the events, so
                // each position is logged at most once while the set keeps it.
                if (!storefrontFragment.storefrontViewModel.loadedPositions.contains(i)) {
                    // track product view event when user views the product item
                    storefrontFragment.storefrontViewModel.logProductView(toProduct(item.products), i, "Savings - Weekly Ad - Grid View",
                        "Grid View",
                        "Savings - Weekly Ad - Grid View", mutableMapOf())
                    storefrontFragment.storefrontViewModel.loadedPositions.add(i)
                }
            }
        }
    }
}
