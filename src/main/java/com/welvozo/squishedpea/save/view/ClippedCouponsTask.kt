/*
 * Performs one of several fragment actions picked by a case index fixed at construction, exposed
 * as a zero-argument function. Indexes 1 to 3 return objects, and the rest navigate and return
 * Unit.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.rewards.view.RewardsCardFragment
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class ClippedCouponsTask(
    val fragment: ClippedCouponsFragment,
    val caseIndex: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            1 -> {
                // Yields the parent when it is a RewardsCardFragment, else this fragment;
                // requireParentFragment throws if the fragment has no parent.
                if (fragment.requireParentFragment() is RewardsCardFragment)
                    fragment.requireParentFragment() else fragment
            }
            2 -> {
                fragment.viewModelFactory
            }
            3 -> {
                fragment.viewModelFactory
            }
            4 -> {
                fragment.popBackStackToDefault()
                Unit
            }
            5 -> {
                fragment.openSortAndFilter()
                Unit
            }
            6 -> {
                fragment.openSortAndFilter()
                Unit
            }
            7 -> {
                // Index 7 opens search with an empty key, while any index outside 1 to 7 passes
                // the view model's current searchKey.
                fragment.navigateWithDirections(ClippedCouponsFragmentDirections.ActionClippedCouponsFragmentToCouponSearchFragment(""))
                Unit
            }
            else -> {
                fragment.navigateWithDirections(ClippedCouponsFragmentDirections.ActionClippedCouponsFragmentToCouponSearchFragment(fragment.viewModel.searchKey))
                Unit
            }
        }
    }
}
