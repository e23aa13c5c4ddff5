/*
 * On popup dismissal, clears the tooltip-showing flag and saves "NewUser" as true.
 */
package com.welvozo.squishedpea.onboarding.util

import android.widget.PopupWindow

class TooltipDismissListener(private val util: OnboardingUtil) : PopupWindow.OnDismissListener {

    override fun onDismiss() {

        util.isTooltipShowing = false


        util.preferences.putBoolean("NewUser", true)
    }
}
