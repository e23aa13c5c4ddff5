/*
 * Logs the not-eligible dialog's dismiss-side actions: case 0 records cancelling the add of a
 * qualifying item, and any other index records closing the modal without a choice. Both calls
 * share the product name, modal title, description and card group.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper

class SpecialOfferDialogCallback(
    private val fragment: SpecialOfferDetailsFragment,
    private val productName: String,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        if (caseIndex != 0) {
            AnalyticsHelper.logClick("close modal (no selection)",
                actionLabel = "Close",
                productName = productName,
                modalDescription = "Item not eligible for offer (Special Offer Details)",
                modalTitle = "Special Offer Details",
                cardGroupName = "Special Offers")
        } else {
            // This label is lowercase cancel, while the other two dialog logs use Close and
            // Confirm.
            AnalyticsHelper.logClick("cancel adding qualifying item to cart (not enough points)",
                productName = productName,
                modalDescription = "Item not eligible for offer (Special Offer Details)",
                modalTitle = "Special Offer Details",
                cardGroupName = "Special Offers",
                actionLabel = "cancel")
        }
    }
}
