/*
 * Handles clicks on the donate-for-less-points screen by navigating according to the case index
 * given at construction. Index 0 opens how-it-works at its default section, and index 1 pops the
 * back stack to default. Every other index goes to coupons.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphRewardsDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class CharityDonationsForLessPointsClickListener(
    private val fragment: CharityDonationsForLessPointsFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                // Any index other than 0 and 1 lands here, negative ones included.
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_to_coupons))
            } else {
                fragment.popBackStackToDefault()
            }
        } else {
            fragment.navigateWithDirections(NavGraphRewardsDirections.actionToHowItWorks(HowItWorkSections.DEFAULT))
        }
    }
}
