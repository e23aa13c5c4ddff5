/*
 * Runs one of several coupon-screen actions, chosen by the integer code passed at construction, so
 * a single callable type can stand in for several separate lambdas. Each call runs the matching
 * branch against the owning fragment and returns that branch's result as Any.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.classNameOf
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class AllCouponsActionHandler(
    private val owner: AllCouponsFragment,
    private val ordinal: Int
) : () -> Any {
    /**
     * Codes 0 to 9 all return the factory. Code 10 and any code outside 0..14 fall to the search
     * branch, so for example an ordinal of 10 or -1 opens coupon search.
     */
    override fun invoke() = when (ordinal) {
        in 0..9 -> {
            owner.viewModelFactory
        }
        11 -> {
            owner.popBackStackToDefault()
        }
        12,
        13 -> {
            owner.navigateToSortFilter()
        }
        14 -> {
            owner.resetSearch()
        }
        else -> {
            AnalyticsHelper.logClick(
                actionType = "coupon search intent",
                buttonLabel = "Search Coupons",
                currentScreenName = classNameOf(CouponSearchFragment::class.simpleName),
                linkModule = "Save",
                value = "search"
            )
            // The key is read when the action fires, so the search screen starts from whatever key
            // the view model holds at that moment.
            val searchKey = owner.allCouponsViewModel.searchKey
            val direction =
                AllCouponsFragmentDirections.actionAllCouponsFragmentToCouponSearchFragment(
                    searchKey
                )
            owner.navigateWithDirections(direction)
        }
    }

}
