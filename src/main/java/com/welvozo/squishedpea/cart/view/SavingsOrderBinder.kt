/*
 * Fills the savings dialog from one order-savings result. The input is cast to a nullable
 * OrderSaving, and a null input changes nothing. Each of four sections (expiring, weekly, coupons,
 * promotions) is shown only when its list is non-empty; it then gets the items that have a
 * non-null onSavingDisplayItem and a formatted total. Implementing (Any?) -> Unit lets an instance
 * serve directly as a callback taking an untyped value.
 */
package com.welvozo.squishedpea.cart.view

import androidx.core.view.isVisible
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.SavingsDetailsQuery
import com.welvozo.squishedpea.cart.view.adapter.SavingsRecyclerAdapter
import com.welvozo.squishedpea.databinding.FragmentSavingsDialogBinding

class SavingsOrderBinder(
    val binding: FragmentSavingsDialogBinding,
    val dialog: SavingsDialogFragment,
    val expiringAdapter: SavingsRecyclerAdapter,
    val weeklyAdapter: SavingsRecyclerAdapter,
    val couponsAdapter: SavingsRecyclerAdapter,
    val promotionAdapter: SavingsRecyclerAdapter
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // A null input passes the cast, but a non-null input of any other type throws
        // ClassCastException.
        val orderSavings = input as SavingsDetailsQuery.OrderSaving?

        if (orderSavings != null) {
            // When appliedSavingsAmount is null the previous summary text stays.
            orderSavings.appliedSavingsAmount?.let {
                binding.tvTotalSavings.text = dialog.getString(R.string.savings_text, it)
            }

            // A section is hidden when its list is null or empty, and its adapter list and total
            // text are left as they were.
            binding.layoutExpiringCoupons.isVisible = !orderSavings.expiringCoupons.isNullOrEmpty()

            // Null entries and entries with a null onSavingDisplayItem are dropped, so a list holding only those
            // still shows the section with no rows.
            orderSavings.expiringCoupons.takeIf { !it.isNullOrEmpty() }?.let { items ->
                expiringAdapter.submitList(items.mapNotNull { it?.onSavingDisplayItem }.toList())

                // Only this section's total uses savings_booster; the other three format their
                // totals with savings.
                binding.tvExpiringTotal.text = dialog.getString(R.string.savings_booster, orderSavings.expiringSavingsAmount)
            }

            binding.layoutWeeklyAd.isVisible = !orderSavings.weeklySavingsItems.isNullOrEmpty()

            // Weekly, coupons and promotions follow the expiring pattern.
            orderSavings.weeklySavingsItems.takeIf { !it.isNullOrEmpty() }?.let { items ->
                weeklyAdapter.submitList(items.mapNotNull { it?.onSavingDisplayItem })

                binding.tvWeeklyAdTotal.text = dialog.getString(R.string.savings, orderSavings.weeklySavingsTotal)
            }

            binding.layoutAllCoupons.isVisible = !orderSavings.appliedCoupons.isNullOrEmpty()

            orderSavings.appliedCoupons.takeIf { !it.isNullOrEmpty() }?.let { items ->
                couponsAdapter.submitList(items.mapNotNull { it?.onSavingDisplayItem })

                binding.tvAllCouponsTotal.text = dialog.getString(R.string.savings, orderSavings.couponSavings)
            }

            binding.layoutAllPromotions.isVisible = !orderSavings.promotionSavings.isNullOrEmpty()

            orderSavings.promotionSavings.takeIf { !it.isNullOrEmpty() }?.let { items ->
                promotionAdapter.submitList(items.mapNotNull { it?.onSavingDisplayItem })

                binding.tvAllPromotionsTotal.text = dialog.getString(R.string.savings, orderSavings.promotionSavingsTotal)
            }
        }
    }
}
