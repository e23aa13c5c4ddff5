/*
 * Handles taps on storefront controls, choosing one of three behaviours by the mode fixed at
 * construction. One mode opens the method selector through a deep link. One retries loading the
 * weekly ad after a technical issue. Every other mode leaves search and pops back. The retry reads
 * its inputs from the fragment's args, and each nullable arg goes through nullToEmpty or a
 * fallback before use.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.nullToEmpty
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult

class StorefrontNavClickListener(
    val fragment: StorefrontFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 1 logs the click with a label picked by whether validFrom is in the past; a null
        // date goes in as an empty string. It then re-parses the storefront from sfmlUrl and
        // reruns the item search with the current query and true. A missing or non-numeric
        // publicationId, such as "abc", becomes 0.
        when (mode) {
            // The method selector is opened with slot booking off, no cart transfer, a null path
            // and the header back button shown.
            0 -> {
                // Navigate to deep link method selector uri screen
                fragment.navigateToUri(
                    DeeplinkConstant.methodSelectorScreenUri(
                        isForSlotBooking = false,
                        shouldTransferCart = false,
                        path = null,
                        shouldShowBackButtonOnHeader = true
                    )
                )
            }

            // onclick of technical issue ui while loading store front image , retry
            1 -> {
                // Analytics
                AnalyticsHelper.logClick(
                    ClickLocation = "refresh weekly ad with technical issues",
                    ClickContent = "Refresh",
                    ClickAction = if (DateTimeUtil.isDateInPast(
                            fragment.args?.validFrom.nullToEmpty()
                        )
                    ) "This Week's Ad - Technical Issues" else "Next Week's Ad - Technical Issues",
                    ClickLabel = "weekly ad"
                )

                // Refresh weekly ad
                fragment.storefrontViewModel.parseStorefront(fragment.args?.sfmlUrl.nullToEmpty())

                // Search
                fragment.storefrontViewModel.getWeeklyAdItems(
                    fragment.args?.publicationId?.toIntOrNull() ?: 0,
                    fragment.weeklyAdSearchViewModel.searchQuery,
                    true
                )
            }
            else -> {
                // The search flag is cleared before leaving, as in the back action of the
                // storefront action supplier.
                fragment.storefrontViewModel.isSearchActive = false
                // isRestored is handed back under the key "IS_SHOPPING_LIST", and this happens
                // before the pop.
                fragment.setPreviousResult("IS_SHOPPING_LIST", fragment.isRestored)
                fragment.popBackStackToDefault()
            }
        }
    }

}
