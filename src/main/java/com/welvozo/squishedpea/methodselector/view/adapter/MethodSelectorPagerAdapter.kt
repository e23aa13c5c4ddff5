package com.welvozo.squishedpea.methodselector.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvozo.squishedpea.methodselector.view.DeliveryFragment
import com.welvozo.squishedpea.methodselector.view.InStoreFragment
import com.welvozo.squishedpea.methodselector.view.PickupFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The pages of the tabbed method selection screen, one a tab: pickup, delivery and in-store, in
 * that order. The screen sets [tabCount]: two leaves the in-store page out.
 */
@ExperimentalCoroutinesApi
class MethodSelectorPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var tabCount: Int = 3

    override fun getItemCount(): Int = tabCount

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PickupFragment()
        1 -> DeliveryFragment()
        else -> InStoreFragment()
    }
}
