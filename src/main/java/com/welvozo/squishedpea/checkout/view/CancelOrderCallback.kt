package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.customviews.PeapodSearchBar
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel

/**
 * A callback shared by several screens; [caseIndex] selects what runs with the two captured
 * objects. It serves as a no-argument callback (search bar close, sheet dismissal, the
 * cancel-order dialog's follow-up, add-to-cart clicks) and as a one-argument one (product clicks).
 *
 * Cases: 1 is the cart's start-your-cart carousel's add tap (the card's onAddToCart); 9 and 21 clear the captured search bar's text; 25 opens the captured product from the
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
            9, 21 -> (first as PeapodSearchBar).setSearchText("")
            25 -> (first as PastPurchasesAdapter).onProductClick?.invoke(second as ProductData)
            else -> {}
        }
    }

    override fun invoke(value: Any?) = invoke()
}
