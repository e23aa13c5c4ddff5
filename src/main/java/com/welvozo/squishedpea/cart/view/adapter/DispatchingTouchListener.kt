/*
 * Serves as the touch listener for three screens, switching on mode. Mode 0 passes events to a
 * CartItemSwipeHelper's gesture detector. Mode 1 logs an analytics click on
 * CharityDonationFragment when a touch lifts. Any other mode hides the keyboard, shows
 * layoutAddWrite and hides layoutAddWriteContent on ShoppingListFragment.
 */
package com.welvozo.squishedpea.cart.view.adapter

import android.view.MotionEvent
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.view.CharityDonationFragment
import com.welvozo.squishedpea.shop.view.ShoppingListFragment
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.toStringOrEmpty

class DispatchingTouchListener(val mode: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val helper = target as CartItemSwipeHelper
                // Touches are only handed to the gesture detector while a valid position is set
                return if (helper.swipedPosition >= 0) {
                    // This returns the detector's own result, so the event counts as consumed only
                    // when the detector handles it.
                    if (!helper.gestureDetector.onTouchEvent(event)) false else true
                } else false
            }
            1 -> {
                val fragment = target as CharityDonationFragment

              // Only ACTION_UP is tracked, so one tap logs one event rather than one per down or
              // move.
              if(event.action == MotionEvent.ACTION_UP){
                  RewardsAnalyticsHelper.trackEvent(fragment.getString(R.string.click_event), fragment.getString(R.string.screen_view_rewards_redeem_points), "", "", "Rewards - Redeem Points-" + (fragment._binding?.toolbarBinding?.titleText?.text).toStringOrEmpty(), 16)
              }
                return false
            }
            else -> {
                val shoppingListFragment = target as ShoppingListFragment
                shoppingListFragment.hideKeyboard()
                shoppingListFragment._binding?.layoutAddWrite?.setVisibility(View.VISIBLE)
                shoppingListFragment._binding?.layoutAddWriteContent?.setVisibility(View.GONE)
                // Returning false leaves the event unconsumed, so the touched view still gets its
                // normal handling.
                return false
            }
        }
    }
}
