/*
 * Renders data from the rewards view model into the rewards details screen. RewardsDetailsObserver
 * is a function object whose type is fixed at construction. It casts each emitted value and hands
 * it to showDonationHistory or showSavingsSummary.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentRewardsDetailsBinding
import com.welvozo.squishedpea.rewards.utils.RewardsUtils
import com.welvozo.squishedpea.rewards.viewmodel.DonationHistoryResponse
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import java.text.NumberFormat
import java.util.Locale

// Type 0 renders the donation history, any other type the savings summary.
class RewardsDetailsObserver(private val binding: FragmentRewardsDetailsBinding, private val type: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (this.type) {
            0 -> {
                showDonationHistory(binding, value as DonationHistoryResponse?)
            }
            else -> {
                showSavingsSummary(binding, value as RewardsViewModel.SavingsSummaryState)
            }
        }
    }
}

fun showDonationHistory(binding: FragmentRewardsDetailsBinding, response: DonationHistoryResponse?) {
    val resource = response
    // The spinner shows only while the response is Progress; null and every other state hide it.
    binding.progressLayout.progressBar.setVisibility(if (resource is DonationHistoryResponse.Progress) View.VISIBLE else View.GONE)
    // Responses other than Success change only the spinner and leave the amounts as they were.
    if (resource is DonationHistoryResponse.Success) {
        val data = resource.data
        var total = data.userTotal
        if (total == null) {
            total = 0.0
        }
        // Formats with locale grouping and at most two decimals. In an English locale a userTotal
        // of 1234.567 becomes "1,234.57" and is shown as "$1,234.57", and a null total shows "$0".
        val userTotalFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        userTotalFormat.setMaximumFractionDigits(2)
        val userTotalText = userTotalFormat.format(total)
        binding.myDonationsAmount.setText("$" + userTotalText)
        var programTotal = data.programTotal
        if (programTotal == null) {
            programTotal = 0.0
        }
        val programTotalFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        programTotalFormat.setMaximumFractionDigits(2)
        val programTotalText = programTotalFormat.format(programTotal)
        binding.totalDonationsAmount.setText("$" + programTotalText)
        // The history link is hidden when the user total is null or truncates to 0, so a total of
        // 0.4 hides it while 1.2 shows it.
        binding.seeMyDonationHistoryGroup.setVisibility(if (data.userTotal == null || data.userTotal!!.toInt() == 0) View.GONE else View.VISIBLE)
    }
}

fun showSavingsSummary(binding: FragmentRewardsDetailsBinding, state: RewardsViewModel.SavingsSummaryState) {
    val formattedString = RewardsUtils.formatSavingsSummary(state)
    binding.savingsSummaryText.text = formattedString
}
