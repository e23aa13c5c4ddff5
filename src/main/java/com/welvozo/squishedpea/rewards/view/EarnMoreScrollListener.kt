/*
 * Reports a "view_item_list" analytics event each time the first visible row of the earn-more
 * offers list changes to a position that has not been reported yet. It reads and writes state kept
 * elsewhere: the last seen first-row position lives on the fragment, and the reported positions
 * live in the rewards view model. Because the view model holds that record, it can outlast the
 * listener and the view.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.utils.handleUtf
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class EarnMoreScrollListener(private val recyclerView: RecyclerView, private val fragment: RewardsFragment):RecyclerView.OnScrollListener(){
    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
        // This reads the layout manager of the constructor's recyclerView, not the callback's
        // recycler parameter. The list must use a LinearLayoutManager, or this cast throws
        // ClassCastException.
        with(recyclerView.layoutManager as LinearLayoutManager){
            val newFirstVisibleItemPosition = findFirstVisibleItemPosition()
            // This check makes scroll callbacks that leave the same row on top do nothing.
            // lastBonusPosition starts at -1, so the first callback with a real position always
            // passes.
            if (newFirstVisibleItemPosition != fragment.lastBonusPosition) {
                fragment.lastBonusPosition = newFirstVisibleItemPosition
                val offer = fragment.earnMorePointsAdapter.currentList[newFirstVisibleItemPosition]
                    ?: throw NoWhenBranchMatchedException()
                // Each offer position is reported only once
                if (!fragment.rewardsViewModel.viewedBonusOfferPositions.contains(newFirstVisibleItemPosition)) {
                    // The customer id goes through handleUtf before it is placed in the offer
                    // bundle.
                    val twelveDigitId = fragment.rewardsViewModel.serviceLocationRepository.customerId
                    val item = RewardsAnalyticsHelper.createOfferItemBundle(
                        offer,
                        newFirstVisibleItemPosition,
                        twelveDigitId.handleUtf()
                    )
                    val items = listOf(item)
                    // The one bundle is sent twice: in the parameter map under "items", and as the
                    // single entry of the items list.
                    AnalyticsHelper.logEvent(
                        mapOf(
                            "item_list_id" to "rewards tab-earn more points",
                            "item_list_name" to "earn more points",
                            "content_type" to "earn more",
                            "site_location" to "Rewards - Earn More Points",
                            "items" to item
                        ), items, "view_item_list"
                    )
                    // The position is recorded only after the event is logged. A later scroll back
                    // to this row changes lastBonusPosition again but sends no event.
                    fragment.rewardsViewModel.viewedBonusOfferPositions.add(newFirstVisibleItemPosition)
                }
            }
        }
    }
}
