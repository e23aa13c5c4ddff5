package com.welvozo.squishedpea.rewards.utils

import androidx.appcompat.widget.AppCompatTextView
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import java.text.DecimalFormat

/**
 * Utility functions and extensions for the Rewards feature.
 */
object RewardsUtils {

    /** Formats a double as a dollar-and-cents string, e.g. `12.50`. */
    fun formatAmount(value: Double): String =
        DecimalFormat("0.00").format(value)

    /**
     * Formats a nullable [Double] as a dollar string, e.g. `"$12.50"`.
     * Returns `"$0.00"` when [value] is `null`.
     */
    fun formatCurrency(value: Double?): String {
        // A null value gives "$0.00"; for example, 3.456 becomes "$3.46". String.format uses the
        // default locale, so the decimal separator can be a comma.
        return value?.let { "$" + String.format("%.2f", it) }?:"$0.00"
    }

    /**
     * Extension function for [AppCompatTextView] to bind a currency value.
     */
    fun AppCompatTextView.bindCurrency(value: Double?) {
        text = formatCurrency(value)
    }

    /** The same, in the call form the savings rows use. */
    @JvmName("bindCurrencyTo")
    fun bindCurrency(view: AppCompatTextView, value: Double?) = view.bindCurrency(value)

    /**
     * formats the savings summary state to a displayable string.
     *
     * @param state The current state of the savings summary.
     * @return A formatted string to be displayed to the user.
     */
   fun formatSavingsSummary(state: RewardsViewModel.SavingsSummaryState): String {
        // Any state other than SavingsSummaryLoaded, and a loaded state whose summary or total is
        // null, shows "$0.00".
        return when (state) {
            is RewardsViewModel.SavingsSummaryState.SavingsSummaryLoaded -> formatCurrency(state.savingsSummary?.totalSavings)
            else -> formatCurrency(null)
        }
    }
}
