package com.welvozo.squishedpea.view

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.welvozo.squishedpea.databinding.ActivityMainBinding

/**
 * Closes the drawer's expandable sections (privacy, debug menu) when the drawer closes, so it
 * opens again with them folded and their arrows pointing down.
 */
class NavDrawerListener(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerClosed(drawerView: View) {
        binding.privacyExpandedLayout.visibility = View.GONE
        binding.privacyArrowIcon.setImageDrawable(activity.getNavDrawerIcon(false))
        binding.debugMenuExpandedLayout.visibility = View.GONE
        binding.debugMenuArrowIcon.setImageDrawable(activity.getNavDrawerIcon(false))
    }
}
