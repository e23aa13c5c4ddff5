/*
 * Handles item clicks for several owners, with `type` choosing how `target` is cast and what runs.
 * A wrong pairing of `type` and `target` throws ClassCastException on the first click. Type 0
 * forwards to the cart view's callback. Type 1 selects an order in the add-to-order dialog and
 * logs it. Any value above 2 clears the state field's error in loyalty card creation.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import android.widget.AdapterView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.home.ui.LastOrderItemsView
import com.welvozo.squishedpea.registration.view.CreateLoyaltyCardFragment

// Shared item click listener; `type` selects which owner and action apply.
public class CheckoutItemClickListener(
    @JvmField public val type: Int,
    @JvmField public val target: Any,
) : AdapterView.OnItemClickListener {

    /**
     * `position` is used only by type 1; the other branches ignore which row was clicked.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                val cartItemsView = target as CheckoutCartItemsView
                cartItemsView.clickListener?.invoke()
            }
            1 -> {
                val fragment = target as AddToOrderDialogFragment
                // The chosen index is stored first, so later dialog actions act on this order.
                fragment.selectedIndex = position
                val orderStatusViewModel = fragment.orderStatusViewModel
                // Throws if the dialog's orders are not loaded, and `position` must be a valid
                // index into them.
                val list = fragment.orders!!
                val orderDate = orderStatusViewModel.getOrderDate(list[position])
                val orderTimeSlot = orderStatusViewModel.getOrderTimeSlot(list[position])
                val binding = fragment.binding!!
                // The heading is rebuilt with the chosen order's date and time slot, for example
                // picking row 1 shows the second order's slot.
                binding.tvModalHeading.text = fragment.getString(R.string.add_to_order_dialog_description, orderDate, orderTimeSlot)
                AnalyticsHelper.logClick("add to current order", null, null, null, "current orders dropdown", null, null, null, null, null, "select different order", null, null, null, null)
            }
            2 -> {
                target as LastOrderItemsView
            }
            else -> {
                val fragment = target as CreateLoyaltyCardFragment
                // The error is cleared only once the dropdown shows a chosen state; an empty
                // selection leaves any error in place.
                if (fragment.binding.stateDropdown.text.isNotEmpty()) {
                    val layoutState = fragment.binding.layoutState
                    CreateLoyaltyCardFragment.clearError(layoutState)
                }
            }
        }
    }
}
