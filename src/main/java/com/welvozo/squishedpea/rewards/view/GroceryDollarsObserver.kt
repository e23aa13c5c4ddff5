/*
 * Applies values from the view model to the grocery dollars screen, one kind of value per mode,
 * taking each untyped and casting it to what that mode expects. Modes 0 to 2 fill the points
 * spinner, the points balance and the grocery dollars label. Any other mode reacts to the redeem
 * status. Mode 2 also stores the balance in the view model, and the success branch reads that
 * stored value. The balance result and the navigation therefore depend on mode 2 having delivered
 * a value first.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.viewmodel.GroceryDollarsViewModel
import com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment.Companion.trackPointsRedeemed
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.view.MainActivity

class GroceryDollarsObserver(private val fragment: GroceryDollarsFragment, private val mode: Int):
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                fragment.spinnerItemList = (it as List<SpinnerItem>)
                val spinnerItemCount = fragment.spinnerItemList.count()
                // The last entry gets selected: three items give index 2, and an empty list gives
                // -1.
                val indexOfLastItem = spinnerItemCount - 1

                // The backing list is cleared and refilled rather than reassigned, and then the
                // adapter is told its data changed.
                fragment.itemsDropdownSpinner.clear()
                fragment.itemsDropdownSpinner.addAll(it)
                fragment.adapterSpinner.notifyDataSetChanged()
                fragment._binding?.pointsSpinner?.setSelection(indexOfLastItem)
            }
            1 -> {
                fragment._binding?.tvPointsBalance?.text = (it as Int?).toString()
            }
            2 -> {
                fragment._binding?.tvGroceryDollars?.text = fragment.getString(R.string.grocery_dollars_qty_label_grocery_dollars, it as Int?)
                fragment.viewModel.balancePoints=it as Int?
            }
            else -> {
                when (it as GroceryDollarsViewModel.ResponseRedeemStatus) {
                    GroceryDollarsViewModel.ResponseRedeemStatus.Success -> {
                        fragment._binding?.progressBar?.progressContainer?.visibility = View.GONE
                        fragment._binding?.tvPointsBalance?.text = fragment.viewModel.balancePoints.toString()

                        val redeemedItemName = fragment.viewModel.selectedItem?.amount.toStringOrEmpty()
                        // This block runs only when the stored balance is non-null. It updates the
                        // view model, returns the balance under BALANCE_POINTS_SUCCESS_RESULT, and
                        // opens the success screen with the flow argument, the balance and the
                        // item amount. With null, none of this happens, yet redeemCompleted is
                        // still set and success is still tracked.
                        fragment.viewModel.balancePoints?.let {
                            fragment.viewModel.updateBalance(it)

                            // Hand the new balance back to the previous screen
                            val balancePoints = Bundle().apply { putInt("BALANCE_POINTS", it) }

                            fragment.setFragmentResult("BALANCE_POINTS_SUCCESS_RESULT", balancePoints)

                            val navArgs = fragment.navArgs
                            val flow = navArgs.flow
                            fragment.navigateWithDirections(
                                GroceryDollarsFragmentDirections.actionToGroceryDollarsRedeemSuccess(flow,it,redeemedItemName),
                            )
                        }

                        fragment.viewModel.redeemCompleted = true
                        fragment.trackPointsRedeemed("success")
                    }
                    GroceryDollarsViewModel.ResponseRedeemStatus.Failure -> {
                        // Failure hides the progress view and shows a retry message through the
                        // host activity. That activity is cast to MainActivity, so it must be one.
                        fragment._binding?.progressBar?.progressContainer?.visibility = View.GONE
                        (fragment.activity as MainActivity).showMessage(fragment.getString(R.string.oops_something_went_wrong_please_try_again))
                        fragment.trackPointsRedeemed("fail")
                    }
                    GroceryDollarsViewModel.ResponseRedeemStatus.InProgress -> {
                        // InProgress only shows the progress view; hiding it again is left to the
                        // Success and Failure branches.
                        fragment._binding?.progressBar?.progressContainer?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
