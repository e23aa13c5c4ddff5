package com.welvozo.squishedpea.rewards.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The rewards card's tab: the coupons the user clipped (the clipped coupons screen), which the card applies at
 * the register. That screen is not in this build, and the coupons list can't stand in for it (its view models
 * are scoped to the storefront's graph, which the card is not in), so the tab has no page yet.
 */
@ExperimentalCoroutinesApi
class RewardsCardViewPagerAdapter(
    fragment: RewardsCardFragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 0

    override fun createFragment(position: Int): Fragment = AllCouponsFragment()
}
