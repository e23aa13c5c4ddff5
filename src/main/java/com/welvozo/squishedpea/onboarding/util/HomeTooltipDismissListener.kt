/*
 * Runs when a home tooltip popup closes and picks the next step of the first-run tooltip sequence
 * from OnboardingUtil's flags. If the past-purchases carousel is visible, it scrolls home toward
 * it and, on a first run, shows the next tooltip over that list; otherwise it targets the rewards
 * view. Outside a first run, it ends the sequence by clearing isTooltipShowing and saving
 * "NewUser" as true.
 */
package com.welvozo.squishedpea.onboarding.util

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvozo.squishedpea.databinding.FragmentHomeBinding

class HomeTooltipDismissListener(
    private val util: OnboardingUtil,
    private val binding: FragmentHomeBinding,
    private val context: Context,
    private val rewardsView: ConstraintLayout,
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val gestureVisibility = binding.contentHome.pastPurchases.layoutPastPurchaseCarousel.visibility == View.VISIBLE
        val preferences = util.preferences
        if (gestureVisibility) {
            val isFirstRun = util.isFirstRun

            val pastPurchasesList = binding.contentHome.pastPurchases.rvPastPurchases
            val frame = binding.contentHome.nestedScrollViewHome


            val displayMetrics = context.resources.displayMetrics
            // Target offset in dp, converted to px on the next line; at density 2.0, 355 gives 710
            // px.
            val y = if (!util.isWide && util.isCompact) 355 else 385
            val height = (y * displayMetrics.density).toInt()
            // The scroll is relative, so these deltas move to x 0 and end exactly at the target
            // height.
            frame.smoothScrollBy(-frame.scrollX, height - frame.scrollY)

            if (isFirstRun) {
                util.showTooltip(pastPurchasesList, context, isReturningUser = false)
            } else {

                util.isTooltipShowing = false
                preferences.putBoolean("NewUser", true)
            }
        } else {
            if (util.isFirstRun) {
                util.showTooltip(rewardsView, context, isReturningUser = false)
            } else {

                util.isTooltipShowing = false
                preferences.putBoolean("NewUser", true)
            }
        }
    }
}
