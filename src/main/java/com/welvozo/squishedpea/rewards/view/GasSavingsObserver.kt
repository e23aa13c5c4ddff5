/*
 * Casts an untyped observed value and applies it to the gas savings fragment, with the integer
 * type choosing the case. Type 0 fills the item spinner, types 1 to 4 set the points and header
 * texts, type 5 toggles the per-visit limit notice, and any other type handles redeem status.
 * Views are reached through the nullable _binding, so updates that arrive while it is null are
 * skipped. The redeem success case reads the balancePoints that type 1 wrote to the view model, so
 * a balance must be observed before a success arrives for the result and navigation to happen.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.viewmodel.GasSavingsViewModel.ResponseRedeemStatus
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toPlainString

/**
 * Observer for the gas savings screen; [type] selects which observed value is handled.
 */
class GasSavingsObserver(
    val fragment: GasSavingsFragment,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Only the outer type is checked at runtime, so a value that is not a List throws
                // a ClassCastException.
                val it = p1 as List<SpinnerItem>
                fragment.spinnerItems = it

                // The last item is preselected. With three items the index is 2, and with an empty
                // list it is -1.
                val defaultSelectIndex = it.size - 1
                // The backing list is cleared and refilled in place, and then notifyDataSetChanged
                // makes the adapter show the new labels.
                fragment.itemsDropdownSpinner.clear()
                fragment.itemsDropdownSpinner.addAll(ArrayList(it.map { item -> item.label }))
                fragment.adapterSpinner.notifyDataSetChanged()
                fragment._binding?.spinner?.setSelection(defaultSelectIndex)
            }

            1 -> {
                val it = p1 as Int?

                fragment._binding?.pointsText?.text = fragment.getString(R.string.rewards_gas_points_available, it)

                // Stored for the success case, which shows this balance and passes it on.
                fragment.viewModel().balancePoints = it
            }

            2 -> {
                // Because toString works on a nullable value, a null balance shows as the text
                // "null".
                val it = p1 as Int?

                fragment._binding?.balanceText?.text = it.toString()
            }

            3 -> {
                val it = p1 as String

                fragment._binding?.layout?.titleText?.text = it.toPlainString()
            }

            4 -> {
                val it = p1 as Int?

                fragment._binding?.layout?.subtitleText?.text =
                    fragment.getString(R.string.rewards_gas_panel_subtitle_text, it)
            }

            5 -> {
                val it = p1 as SpinnerItem

                fragment._binding?.apply {

                    val points = it.points
                    // Only more than 1500 points switches to the limit-reached layout. 1500 itself
                    // still shows the per-visit hint.
                    if (points > 1500) {
                        tvMaxSavingPerVisit.visibility = View.GONE
                        layoutMaximumSavingsPerVisitReached.visibility = View.VISIBLE
                    } else {
                        tvMaxSavingPerVisit.visibility = View.VISIBLE
                        layoutMaximumSavingsPerVisitReached.visibility = View.GONE
                    }
                }
            }

            else -> {
                val state = p1 as ResponseRedeemStatus

                if (state is ResponseRedeemStatus.Success) {
                    fragment._binding?.progressBar?.progressView?.visibility = View.GONE

                    fragment._binding?.balanceText?.text =
                        fragment.viewModel().balancePoints.toString()

                    // updatePoints is called only when a balance is known.
                    fragment.viewModel().balancePoints?.let {
                        fragment.viewModel().updatePoints(it)
                    }

                    // A null selected item gives the string "null" here.
                    val description = fragment.viewModel().selectedItem?.description.toString()
                    val points = fragment.viewModel().balancePoints

                    // With no balance, the fragment result and navigation are skipped, but
                    // redeemed is still set and success is still logged.
                    if (points != null) {
                        // Hands the new balance to whichever fragment listens under this key.
                        fragment.setFragmentResult(
                            "BALANCE_POINTS_SUCCESS_RESULT", bundleOf(
                                "BALANCE_POINTS" to points
                            )
                        )

                        fragment.navigateWithDirections(
                            GasSavingsFragmentDirections.actionToGasSavingsRedeemSuccess(
                                fragment.navArgs.value.flow, points, description
                            )
                        )
                    }

                    fragment.viewModel().redeemed = true

                    fragment.logRedeemResult("success")

                } else if (state is ResponseRedeemStatus.Failure) {
                    fragment._binding?.progressBar?.progressView?.visibility = View.GONE

                    val code = state.code

                    // Code "-4" gets the failure texts, and every other code gets the try-again
                    // texts.
                    if (code == "-4") {
                        fragment.showError(
                            code,
                            fragment.getString(R.string.rewards_gas_panel_redeem_failure_title),
                            fragment.getString(R.string.rewards_gas_panel_redeem_failure_message)
                        )
                    } else {
                        fragment.showError(
                            code,
                            fragment.getString(R.string.rewards_gas_panel_redeem_try_again_title),
                            fragment.getString(R.string.rewards_gas_panel_redeem_try_again_message)
                        )
                    }

                    fragment.logRedeemResult("fail")

                } else if (state is ResponseRedeemStatus.InProgress) {
                    fragment._binding?.progressBar?.progressView?.visibility = View.VISIBLE
                } else {
                    // Reached only by a status that is none of the three handled kinds.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
