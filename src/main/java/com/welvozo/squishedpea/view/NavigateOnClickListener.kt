/*
 * Navigates the main activity's NavController with the given direction on click; both branches do
 * the same, so kind has no effect.
 */
package com.welvozo.squishedpea.view

import android.view.View
import androidx.navigation.NavDirections

class NavigateOnClickListener(
    private val activity: MainActivity,
    private val direction: NavDirections,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.getNavController().navigate(direction)
            }
            else -> {
                activity.getNavController().navigate(direction)
            }
        }

    }
}
