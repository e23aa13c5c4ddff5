/*
 * Sets the bottom navigation's visibility on each destination change of the NavController. The bar
 * is hidden for the listed destination ids, follows the onboarding tooltip for one destination,
 * and is shown for all others.
 */
package com.welvozo.squishedpea.view

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.welvozo.squishedpea.R

class DestinationVisibilityListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            // destinations shown without the bottom navigation
            2131362219, 2131364749, 2131364184, 2131364507, 2131364253,
            2131364653, 2131362678, 2131362679, 2131362677, 2131364553,
            2131364550, 2131364549, 2131364650, 2131364408, 2131364410,
            2131364405, 2131364409, 2131362879, R.id.action_to_errorFragment, 2131363166,
            2131364120, 2131364654, 2131363209, 2131363240, 2131362858,
            2131366685, 2131364538, 2131362939, 2131365216, 2131362938,
            2131364996, 2131363053, 2131363068, 2131362659, 2131362660,
            2131363034, 2131363225, 2131364316, 2131366582, 2131363071,
            2131362310, 2131362309, 2131362196, 2131362311, 2131362313,
            2131364552, 2131364551, 2131364554, 2131364317, 2131364893,
            2131364380, 2131363070, 2131364691, 2131362857, 2131363199,
            2131362222, 2131362882, 2131364647, 2131363187, 2131364972,
            2131364609, 2131364434,
            -> {
                activity.getBottomNavigationView().visibility = View.GONE
            }
            // The tooltip state is read only when the destination changes, so if the tooltip
            // closes while this destination stays current, the bar remains hidden until the next
            // change.
            2131365103 -> {
                activity.getBottomNavigationView().visibility =
                    if (activity.onboardingUtil.isTooltipShowing) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            else -> {
                // Unlisted destinations, including newly added ones, show the bar, so a screen
                // that must hide it needs its id added to the first branch.
                activity.getBottomNavigationView().visibility = View.VISIBLE
            }
        }

    }
}
