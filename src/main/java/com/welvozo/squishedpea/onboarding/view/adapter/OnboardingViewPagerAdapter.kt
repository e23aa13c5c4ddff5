/*
 * Picks the fragment each onboarding pager page shows, driven by pageCount, which must be set
 * before the adapter is used because it is both the item count and the selector of the layout. A
 * single page shows the method selector for the unauthenticated flow and the success page
 * otherwise. Two pages put success first. Any other count adds the permission page at position 1.
 */
package com.welvozo.squishedpea.onboarding.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvozo.squishedpea.onboarding.view.lastTabPosition
import com.welvozo.squishedpea.onboarding.view.OnboardingMethodSelectorFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingNotificationPermissionFragment
import com.welvozo.squishedpea.registration.view.CreateAccountSuccessFragment

class OnboardingViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Starts at zero, so until a caller sets it the pager has no pages and createFragment is not
     * asked for one.
     */
    var pageCount = 0

    var flowType: String? = null

    override fun createFragment(position: Int): Fragment {
        return when (pageCount) {
            1 -> {
                // Compared against the exact string, so a null or any other flowType gives the
                // success page.
                if (flowType == "UNAUTHENTICATED_USER_FLOW") {
                    OnboardingMethodSelectorFragment()
                } else {
                    CreateAccountSuccessFragment()
                }
            }
            2 -> {
                when (position) {
                    0 -> {
                        CreateAccountSuccessFragment()
                    }
                    lastTabPosition -> {
                        OnboardingMethodSelectorFragment()
                    }
                    else -> {
                        // Any position other than 0 or lastTabPosition falls back to
                        // account success.
                        CreateAccountSuccessFragment()
                    }
                }
            }
            else -> {
                when (position) {
                    0 -> {
                        CreateAccountSuccessFragment()
                    }
                    // Position 1 is matched before lastTabPosition, so if that constant
                    // is also 1, the permission page wins.
                    1 -> {
                        OnboardingNotificationPermissionFragment()
                    }
                    lastTabPosition -> {
                        OnboardingMethodSelectorFragment()
                    }
                    else -> {
                        CreateAccountSuccessFragment()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }
}
