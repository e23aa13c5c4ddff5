/*
 * Runs the confirm action of the not-eligible dialog. It looks up the product at its adapter
 * position and sends a cart update built from that row's item together with the ids, quantity and
 * point cost given at construction. It then logs the confirm click.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.rewards.view.adapter.SpecialOfferProductAdapter

class SpecialOfferAddToCartAction(
    private val position: Int,
    private val quantity: Int,
    private val pointCost: Int,
    private val fragment: SpecialOfferDetailsFragment,
    private val adapter: SpecialOfferProductAdapter,
    private val prodId: String,
    private val couponId: String,
    private val bmsmId: String,
    private val productName: String,
) : () -> Unit {
    override fun invoke() {
        // A position outside the current list gives null, and then neither the update nor the log
        // happens.
        val updatedProduct = adapter.currentList.getOrNull(position)

        if (updatedProduct != null) {
            // Throws if the row at that position is a data item of some other kind.
            val dataItem = updatedProduct as ProductListViewModel.DataItem.ProductItem

            // A product id that is not numeric makes toLong throw before any update is sent.
            fragment.productViewModel.updateCartItem(CartItemUpdateData(prodId.toLong(),
                quantity,
                pointCost,
                couponId,
                bmsmId,
                position,
                sellerId = dataItem.item.seller.id,
                name = dataItem.item.name,
                thumbnail = dataItem.item.thumbnail,
                price = dataItem.item.price,
                finalPrice = dataItem.item.finalPrice,
                brandName = dataItem.item.brandName,
                maxQty = dataItem.item.maxQty,
                sourceType = AddToCartSourceType.SpecialOffersDetailsFragmentAdapter))

            // Logged only after the update has been requested, so it is skipped whenever the row
            // is missing.
            AnalyticsHelper.logClick(actionLabel = "Confirm",
                buttonRole = "confirm adding qualifying item to cart (not enough points)",
                productName = productName,
                modalDescription = "Item not eligible for offer (Special Offer Details)",
                modalTitle = "Special Offer Details",
                cardGroupName = "Special Offers")
        }
    }
}
