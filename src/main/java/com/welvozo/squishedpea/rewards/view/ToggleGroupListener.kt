package com.welvozo.squishedpea.rewards.view

import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The wallet / rewards switch of the rewards card's header: checking rewards shows the card,
 * checking the wallet shows the wallet code (or its setup) and starts refreshing it.
 */
@ExperimentalCoroutinesApi
class ToggleGroupListener(
    private val fragment: RewardsCardFragment,
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        val header = fragment._binding?.walletLandingHeader ?: return
        if (checkedId == header.btnRewards.id) {
            fragment.showRewardsTab()
        } else if (checkedId == header.btnWallet.id) {
            header.btnWallet.isClickable = false
            header.btnRewards.isClickable = true
            fragment.styleWalletButton(button = header.btnWallet, selected = true)
            fragment.styleWalletButton(button = header.btnRewards, selected = false)
            fragment._binding?.sectionRewardsCardInfo?.layoutRewardCard?.visibility = android.view.View.GONE
            fragment.shouldRefresh = true
            fragment.isWalletTabVisible = true
            fragment.updateCardVisibility()
            fragment.updateButtonDescriptions()
            if (fragment.isWalletSetUp) {
                fragment.refreshWalletData()
            }
        }
    }
}
