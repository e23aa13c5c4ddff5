/*
 * Applies price and add-item results from the view model to the deli product details fragment;
 * caseId 0 handles total-price states and any other value handles add-item results. View access
 * goes through the fragment's nullable _binding, so a value arriving after the view is gone
 * changes nothing on screen, while the completion and error paths still pop back or show a toast.
 */
package com.welvozo.squishedpea.deli.product.view

import android.view.View
import android.widget.Toast
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.product.viewmodel.DeliProductDetailViewModel
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/*
 * caseId 0 observes TotalPriceState, any other value observes AddItemState.
 * */
class DeliProductPriceObserver(
    private val fragment: DeliProductDetailsFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The value is cast without a check, so this instance must only receive
                // TotalPriceState values.
                when (p1 as DeliProductDetailViewModel.TotalPriceState) {
                    is DeliProductDetailViewModel.TotalPriceState.NoPrice -> {
                        fragment._binding?.textDeliProductTotalPrice?.text =
                            fragment.getString(R.string.total_price)
                    }

                    is DeliProductDetailViewModel.TotalPriceState.UpdatePrice -> {
                        // The price is passed as a format argument to product_n_Price, so its
                        // display is set by that string resource.
                        fragment._binding?.textDeliProductTotalPrice?.text =
                            fragment.getString(R.string.product_n_Price, (p1 as DeliProductDetailViewModel.TotalPriceState.UpdatePrice).price)
                    }
                }
            }
            else -> {
                val state = p1 as DeliProductDetailViewModel.AddItemState
                // The progress bar is hidden before branching, so it goes away on success and
                // failure alike.
                fragment._binding?.layoutProgressBar?.progressBar?.visibility = View.GONE
                when (state) {
                    is DeliProductDetailViewModel.AddItemState.AddItemComplete -> {
                        fragment.popBackStackToDefault()
                    }

                    is DeliProductDetailViewModel.AddItemState.AddItemError -> {
                        // On error a short toast shows and the fragment is not popped, leaving the
                        // details screen open.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.t_snap),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
