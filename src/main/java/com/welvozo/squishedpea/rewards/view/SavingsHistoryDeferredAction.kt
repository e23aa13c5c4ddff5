/*
 * Produces a value for SavingsHistoryFragment on demand, chosen by index. Index 0 returns the
 * fragment's view-model factory. Any other index builds the savings-history tooltip in a bottom
 * sheet, shows it and returns Unit.
 */
package com.welvozo.squishedpea.rewards.view

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvozo.squishedpea.databinding.LayoutRewardsSavingsHistoryTooltipSheetBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler

class SavingsHistoryDeferredAction(
    private val fragment: SavingsHistoryFragment,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return fragment.viewModelFactory
            else -> {
                BottomSheetDialog(fragment.requireContext()).apply {
                    // Inflates with the dialog's own layoutInflater, so the sheet content uses the
                    // dialog's context.
                    val tooltipBinding = LayoutRewardsSavingsHistoryTooltipSheetBinding.inflate(this.layoutInflater)
                    this.setContentView(tooltipBinding.root)
                    // The close view's clicks go to ViewClickHandler, built with this dialog.
                    tooltipBinding.closeView.setOnClickListener(ViewClickHandler(16, this))
                }.show()
                return Unit
            }
        }
    }
}
