package com.welvozo.squishedpea.rewards.view

import android.net.Uri
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.customviews.SpecialOfferComingSoonBottomSheet
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel
import com.welvozo.squishedpea.utils.extension.navigateToUri

/**
 * Observer of [RewardsFragment]'s streams; [caseIndex] 10 is the special offers load the rewards
 * tab's special offers card starts: offers open the special offers screen, none the coming-soon
 * sheet.
 */
class RewardsFragmentFunction2(private val fragment: RewardsFragment, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (value as? SpecialOffersViewModel.SpecialOfferResult) {
            is SpecialOffersViewModel.SpecialOfferResult.Success ->
                fragment.navigateToUri(Uri.Builder().scheme("app").authority("SpecialOfferFragment").build())
            SpecialOffersViewModel.SpecialOfferResult.NullOrEmpty ->
                SpecialOfferComingSoonBottomSheet(fragment.siteConfig).show(fragment.parentFragmentManager, fragment.tag)
            else -> {}
        }
    }
}
