/*
 * Groups three SavingsHistoryFragment callbacks in one class, with the index choosing which one
 * runs. Index 0 handles back press: it pops the back stack and then resets the view model. Index 1
 * forwards each savings-history state to renderState. Any other index takes a period label, maps
 * it to a TripsPeriod and reloads the history.
 */
package com.welvozo.squishedpea.rewards.view

import androidx.activity.OnBackPressedCallback
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel.SavingsHistoryState
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel.SavingsHistoryState.Empty
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel.SavingsHistoryState.Failed
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel.SavingsHistoryState.SavingsHistoryLoaded
import com.welvozo.squishedpea.type.TripsPeriod
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import java.util.Locale

class SavingsHistoryFragmentCallbacks(
    private val fragment: SavingsHistoryFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val callback = value as OnBackPressedCallback
                // Pops to the default destination, passing null and 3, before the view model's
                // state is reset.
                popBackStackToDefault(fragment, null, 3)
                fragment.viewModel.reset()
            }

            1 -> {
                // Each of the three handled states goes to renderState. A loaded state is rebuilt
                // from its savingsList.
                val historyState = value as SavingsHistoryState
                when (historyState) {
                    is SavingsHistoryLoaded ->
                        fragment.renderState(SavingsHistoryLoaded(savingsList = historyState.savingsList))

                    is Failed ->
                        fragment.renderState(Failed)

                    is Empty ->
                        fragment.renderState(Empty)
                }
            }

            else -> {
                val periodLabel = value as String
                // The selected position is set to -1 before the period changes and the list
                // reloads.
                fragment.savingsAdapter.selectedPosition = -1
                // Example: "Last month" becomes "Last_month" and then "LAST_MONTH" before the
                // TripsPeriod lookup. Locale.ROOT keeps the uppercasing the same on every device
                // locale.
                periodLabel.replace(oldValue = " ", newValue = "_", ignoreCase = false).also {
                    fragment.selectedPeriod = TripsPeriod.fromRawValue(it.uppercase(Locale.ROOT))
                }
                // Runs after selectedPeriod is assigned, so anything it reads from the fragment
                // sees the new period.
                fragment.resetSavingsHistory()
            }
        }
    }
}
