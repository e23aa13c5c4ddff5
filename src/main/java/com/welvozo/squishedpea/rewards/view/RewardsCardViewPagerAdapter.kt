package com.welvozo.squishedpea.rewards.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvozo.squishedpea.save.view.ClippedCouponsFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The rewards card's tab: the coupons the user clipped (the clipped coupons screen), which the card applies at the register. */
@ExperimentalCoroutinesApi
class RewardsCardViewPagerAdapter(
    fragment: RewardsCardFragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = ClippedCouponsFragment()
}
