/*
 * Runs one of two actions for RewardsUnauthenticatedFragment, chosen by caseIndex: it navigates to
 * the sign-in dialog and returns Unit, or it returns the fragment's viewModelFactory.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class RewardsUnauthenticatedFunction(val fragment: RewardsUnauthenticatedFragment, val caseIndex : Int) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            1->{
                fragment.navigateWithDirections(
                    ActionOnlyNavDirections(R.id.action_note_to_signInDialog)
                )
                return Unit
            }
            else -> {
                // Any index other than 1 returns the factory typed as Any, so callers must cast
                // it.
                return  fragment.viewModelFactory
            }
        }
    }
}
