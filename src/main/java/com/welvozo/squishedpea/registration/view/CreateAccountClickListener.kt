/*
 * Routes clicks on the account-creation screen by an index fixed when the listener is built, so
 * each view gets its own instance that shares the same fragment. Index 0 pops back to the default
 * destination. Indexes 1 and 2 open the terms and privacy links from the fragment's remote config.
 * Index 3, or any other value, navigates to the landing screen.
 */
package com.welvozo.squishedpea.registration.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class CreateAccountClickListener(
    val fragment: CreateAccountFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(index) {

            0 -> {
                fragment.popBackStackToDefault()
            }

            1 -> {
                // requireContext throws if the fragment is not attached, so this branch relies on
                // the click arriving while the fragment is on screen.
                Utility.openUrl(
                    context = fragment.requireContext(),
                    url = fragment.remoteConfig.brandTermsAndConditionsUrl
                )
            }

            2 -> {
                Utility.openUrl(
                    context = fragment.requireContext(),
                    url = fragment.remoteConfig.brandPrivacyStatementLink
                )
            }

            3 -> {
                fragment.navigateIfCurrentDestination(R.id.action_createAccountFragment_to_landingFragment, null)
            }

            else -> {
                fragment.navigateIfCurrentDestination(R.id.action_createAccountFragment_to_landingFragment, null)
            }
        }
    }

}
