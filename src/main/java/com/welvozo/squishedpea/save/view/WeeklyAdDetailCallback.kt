/*
 * Serves as a zero-argument callback tied to one WeeklyAdDetailFragment and an integer id fixed at
 * construction, so one class covers several call sites.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName

// Ids 0-6 supply the fragment's view model factory; any other id handles the related products "Show More" click.
class WeeklyAdDetailCallback(
    val fragment: WeeklyAdDetailFragment,
    val viewId: Int
) : Function0<Any> {
    /**
     * The result type depends on the id: the factory for ids 0 to 6, and Unit for any other id.
     * Callers must know which id they built before they cast the result.
     */
    override operator fun invoke(): Any {
        when (viewId) {
            0 -> {
                return fragment.viewModelFactory
            }
            1 -> {
                return fragment.viewModelFactory
            }
            2 -> {
                return fragment.viewModelFactory
            }
            3 -> {
                return fragment.viewModelFactory
            }
            4 -> {
                return fragment.viewModelFactory
            }
            5 -> {
                return fragment.viewModelFactory
            }
            6 -> {
                return fragment.viewModelFactory
            }
            else -> {
                // The screen name is built from Savings and WeeklyAdDetails and passed with the
                // "Show More" click label.
                val screenName = AnalyticsHelper.buildScreenName(
                    ScreenName.Savings,
                    Category.WeeklyAdDetails
                )
                AnalyticsHelper.trackClickEvent(
                    "weekly ad details - related products - show more",
                    null,
                    null,
                    null,
                    "Show More",
                    "Weekly Ad Details",
                    null,
                    null,
                    null,
                    null,
                    screenName,
                    null,
                    null,
                    "weekly ad",
                    null
                )

                // The key is read from the view model and handed straight back to it, so the fetch
                // uses whatever key the view model holds at the moment of the click.
                val relatedProductsKey = fragment.weeklyAdDetailViewModel.relatedProductsKey
                fragment.weeklyAdDetailViewModel.fetchRelatedProducts(relatedProductsKey)
                return Unit
            }
        }
    }
}
