package com.welvozo.squishedpea.rewards.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The rewards card's tab: the coupons list (all and clipped), which the card applies at the register. */
@ExperimentalCoroutinesApi
class RewardsCardViewPagerAdapter(
    fragment: RewardsCardFragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = AllCouponsFragment()
}
