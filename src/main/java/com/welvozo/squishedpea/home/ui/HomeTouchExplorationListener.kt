/*
 * Stops hero banner auto-scroll when touch exploration turns on and restarts it when it turns off;
 * each state change calls exactly one of the two.
 */
package com.welvozo.squishedpea.home.ui

import android.view.accessibility.AccessibilityManager

class HomeTouchExplorationListener(private val fragment: HomeFragment) :
    AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) = with(fragment) {
        if (enabled) {
            stopHeroBannerAutoScroll()
        } else {
            startHeroBannerAutoScroll()
        }
    }

}
