/*
 * Reacts to the wallet onboarding sheet being cancelled by showing the wallet tab: wallet checked
 * and unclickable, rewards card and error hidden, wallet card image shown, then marks setup
 * cancelled and refreshes.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.core.view.isVisible

class CancelBottomWalletListener(private val fragment: RewardsCardFragment) :
    WalletOnboardingLandingBottomSheetFragment.CancelListeners {
    override fun onCancel() {
        with(fragment) {
            // With a null binding the view changes are skipped, but the two flags and refreshUi
            // still run.
            _binding?.let {
                with(it.walletLandingHeader) {
                    btnWallet.isClickable = false
                    btnRewards.isClickable = true
                    btnWallet.isChecked = true
                    btnRewards.isChecked = false


                    styleWalletButton(btnWallet, true)
                    styleWalletButton(btnRewards, false)
                    it.sectionRewardsCardInfo.layoutRewardCard.isVisible = false
                    it.sectionRewardsCardError.rewardsCardErrorState.isVisible = false
                    it.walletQrcodeInfo.imgWalletCard.isVisible = true
                }
            }
            walletCancelled = true
            walletSetupInProgress = false
            refreshUi()
        }
    }
}
