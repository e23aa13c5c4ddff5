/*
 * Shows the not-eligible bottom sheet on the parent fragment manager and wires its three outcomes.
 * The primary action logs a cancel. The secondary action adds the product through
 * SpecialOfferAddToCartAction, using every argument received here. Dismissal logs a close.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.rewards.view.adapter.SpecialOfferProductAdapter

class SpecialOfferNotEligibleCallback(
    private val fragment: SpecialOfferDetailsFragment,
    private val adapter: SpecialOfferProductAdapter,
) : (String, String, String, Int, Int, Int, String) -> Unit {
    override fun invoke(
        prodId: String,
        couponId: String,
        bmsmId: String,
        quantity: Int,
        position: Int,
        pointCost: Int,
        productName: String,
    ) {

        val dialog = ItemNotEligibleBottomSheetDialogFragment()

        dialog.show(fragment.parentFragmentManager,
            "ItemNotEligibleBottomSheetDialogFragment")

        // Set right after show, which commits its transaction asynchronously, so these handlers
        // are in place before the dialog is created.
        dialog.onPrimaryAction = SpecialOfferDialogCallback(fragment, productName, 0)

        dialog.onSecondaryAction = SpecialOfferAddToCartAction(position,
            quantity,
            pointCost,
            fragment,
            adapter,
            prodId,
            couponId,
            bmsmId,
            productName)

        dialog.onDismiss = SpecialOfferDialogCallback(fragment, productName, 1)
    }
}
