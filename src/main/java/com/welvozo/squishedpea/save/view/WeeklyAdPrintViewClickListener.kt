/*
 * Handles the two buttons of the print-view bottom sheet, chosen by mode. Mode 0 closes the detail
 * sheet, announces the close to screen readers and makes the weekly ad container reachable again.
 * Any other mode opens the product list for the view model's selectedAdItem, then logs an
 * analytics click using the item's title.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.BottomSheetPrintViewBinding
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class WeeklyAdPrintViewClickListener(
    val fragment: StorefrontFragment,
    val bottomSheetBinding: BottomSheetPrintViewBinding,
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // An empty list is passed to showCoupons, which clears the coupons shown for the
                // closed item.
                fragment.showCoupons(listOf())

                bottomSheetBinding.apply {
                    weeklyAdBottomSheetContainer.visibility = View.GONE
                    fragment.collapseBottomSheetOrNothing()
                    // The close is announced through the container just hidden, using the TalkBack
                    // close string.
                    weeklyAdBottomSheetContainer.announceForAccessibility(
                        fragment.getString(
                            R.string.talkback_weekly_ad_detail_close_text
                        )
                    )
                    // Marks the weekly ad container as important for accessibility again; if
                    // _binding is null, this step is skipped.
                    fragment._binding?.weeklyAdFragmentContainer?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
            else -> {// View Details
                // When selectedAdItem is null, nothing is selected and no navigation happens.
                fragment.storefrontViewModel.selectedAdItem?.let {
                    fragment.storefrontViewModel.setSelectedWeeklyAdItem(
                        it.product
                    )
                    fragment.collapseBottomSheetOrNothing()
                    fragment.navigateWithDirections(
                        StorefrontFragmentDirections.actionStorefrontFragmentToProductListFragment()
                    )
                }
                // for analytics only
                fragment.storefrontViewModel.selectedAdItem?.product?.title?.let {
                    // Logs only when the selected item, its product and its title are all
                    // non-null; the link type is the View Details button's current text.
                    AnalyticsHelper.logClick(
                        anchor = it,
                        container = "view all weekly ad item offers",
                        linkType = bottomSheetBinding.viewDetailsButton.text.toString(),
                        googleAnalyticsCategory = "Weekly Ad Details",
                        googleAnalyticsAction = "Savings - Weekly Ad - Print View - Weekly Ad Deal (detail modal)",
                        googleAnalyticsLabel = "weekly ad"
                    )
                }
            }
        }
    }
}
