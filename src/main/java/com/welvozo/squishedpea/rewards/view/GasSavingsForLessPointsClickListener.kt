/*
 * Routes taps on the gas-savings-for-less-points screen by caseIndex. Case 0 pops back to the
 * default destination, and case 1 navigates to the all-rewards bonus offers web screen. Any other
 * value opens the how-it-works screen at its DEFAULT section.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.NavGraphRewardsDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.model.HowItWorkSections
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class GasSavingsForLessPointsClickListener (val fragment: GasSavingsForLessPointsFragment, val caseIndex: Int): View.OnClickListener {

    override fun onClick(view: View) {
        return  when (caseIndex) {
            0 -> fragment.popBackStackToDefault()
            // ActionOnlyNavDirections carries no arguments, so this navigation passes only the
            // action id from R.
            1 -> fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_gasSavingsAddedDialogFragment_to_allRewardsBonusOffersWebFragment))
            else -> fragment.navigateWithDirections(NavGraphRewardsDirections.actionToSection(HowItWorkSections.DEFAULT))
        }
    }
}
