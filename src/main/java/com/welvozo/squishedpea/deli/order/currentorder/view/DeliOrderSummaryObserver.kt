/*
 * Handles state changes for the deli order summary by acting as a function of one untyped value.
 * The constructor's type chooses how that value is cast: 0 and 1 treat it as an order state, and
 * any other number treats it as a UI state. Order states lead to navigation, error or failure
 * screens, or the progress bar. UI states refresh the pick-up text or the cart list and total.
 * Every update reads the fragment's binding, view model and adapter, and is skipped wherever the
 * binding is null.
 */
package com.welvozo.squishedpea.deli.order.currentorder.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.deli.order.currentorder.viewmodel.DeliOrderSummaryViewModel
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination

/** Observers of [DeliOrderSummaryFragment]; [type] picks which state is handled. */
class DeliOrderSummaryObserver(
    private val fragment: DeliOrderSummaryFragment,
    private val type: Int
) : (Any?) -> Unit {

    /**
     * The cast is unchecked against type, so a value of the other state class throws
     * ClassCastException here.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0, 1 -> onOrderState(value as DeliOrderSummaryViewModel.OrderState?)
            else -> onUiState(value as DeliOrderSummaryViewModel.UIState?)
        }
    }

    private fun onOrderState(state: DeliOrderSummaryViewModel.OrderState?) {
        // A null order state falls to the empty else branch and changes nothing.
        when (state) {
            DeliOrderSummaryViewModel.OrderState.SUCCESS -> {
                fragment.navigateIfCurrentDestination(R.id.action_to_deli_order_confirmation, null)
            }
            DeliOrderSummaryViewModel.OrderState.ERROR -> {
                fragment.showErrorState()
            }
            DeliOrderSummaryViewModel.OrderState.LOADING -> {
                // Loading only shows the bar; this observer never hides it again.
                fragment._binding?.progressBar?.visibility = View.VISIBLE
            }
            DeliOrderSummaryViewModel.OrderState.FAILURE -> {
                fragment.showFailureState()
            }
            else -> {}
        }
    }

    private fun onUiState(state: DeliOrderSummaryViewModel.UIState?) {
        // A null UI state, or any other UIState subtype, reaches the else branch and throws
        // NoWhenBranchMatchedException.
        when (state) {
            is DeliOrderSummaryViewModel.UIState.UpdatePickUpInfo -> {
                // The pick-up info shows the store and the slot's time, as the fragment's own
                // section does.
                val store = fragment.viewModel.selectedStore
                val time = fragment.viewModel.pickupTime
                // Both values are needed for the text; if either is null, the old label stays as
                // it is.
                if (store != null && time != null) {
                    fragment._binding?.pickUpInfo?.name?.text =
                        fragment.getString(R.string.deli_pickup_store_time, store.name, time.first, time.second)
                }
            }
            is DeliOrderSummaryViewModel.UIState.UpdateCartListAndTotalInfo -> {
                // The list and the total come from the same state object, so they are updated
                // together.
                fragment.cartAdapter.submitList(state.cartItems)
                fragment._binding?.totalPriceSection?.tvTotalPrice?.text =
                    fragment.getString(R.string.deli_cart_total_price, state.totalPrice)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
