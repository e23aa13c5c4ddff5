package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.customviews.PeapodSearchBar
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel

/**
 * A callback shared by several screens; [caseIndex] selects what runs with the two captured
 * objects. It serves as a no-argument callback (search bar close, sheet dismissal, the
 * cancel-order dialog's follow-up, add-to-cart clicks) and as a one-argument one (product clicks).
 *
 * Cases: 1 is the cart's start-your-cart carousel's add tap (the card's onAddToCart); 14 a detail's
 * you-might-like card's add tap (the adapter's onCouponSelected); 9 and 21 clear the captured search bar's text; 25 opens the captured product from the
 * past purchases list. The other cases' callers (product clicks of the home, listing and coupon
 * lists, the scan sheet's dismissal and the cancel-order dialog's follow-up) pass their objects
 * for their own screens' handling, which is not part of the cart.
 */
class CancelOrderCallback(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit, (Any?) -> Unit {

    override fun invoke() {
        when (caseIndex) {
            // The start-your-cart carousel's add tap: the card's product at its position.
            1 -> (first as PastPurchaseCarouselAdapter).run {
                onAddToCart?.invoke(second as ProductData, currentList.indexOfFirst { (it as? PastPurchasesListViewModel.DataItem.ProductItem)?.productData == second })
            }
            // A detail's you-might-like card's add tap: its product from 0 to 1, sent as its + sends it
            // (YMLCardViewHolder.dispatchCouponAction: previous quantity, position, new quantity).
            14 -> (first as YMLProductAdapter).run {
                val position = currentList.indexOfFirst { it.product == second }
                currentList.getOrNull(position)?.let {
                    onCouponSelected?.invoke(it.product.id, it.primaryCoupon?.id.orEmpty(), it.secondaryCoupon?.id.orEmpty(), 0, position, 1)
                }
            }
            9, 21 -> (first as PeapodSearchBar).setSearchText("")
            25 -> (first as PastPurchasesAdapter).onProductClick?.invoke(second as ProductData)
            else -> {}
        }
    }

    override fun invoke(value: Any?) = invoke()
}
