/*
 * Handles taps in the cart's past purchase carousel: caseIndex 0 treats the arguments as a product
 * tap, and any other value as a tap on a product item. Case 0 opens the product detail deep link
 * and, when the position is valid for the adapter's current list, logs a select-item event with
 * the basket id. The other case reports the selected product to the cart view model and, for a
 * valid position, stores the item paired with its position.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateToUri

/**
 * Click callback for the cart's past purchase carousel; [caseIndex] picks product or product-item clicks.
 */
class PastPurchaseClickHandler(
    val caseIndex: Int,
    val fragment: CartFragment,
    val adapter: PastPurchaseCarouselAdapter,
) : (Any?, Any?) -> Any? {

    /**
     * p1 is a ProductData in case 0 and a ProductItem otherwise, and p2 is always the carousel
     * position.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val productData = p1 as ProductData
                val carouselItemPosition = p2 as Int

                // Navigation runs before the index check, so the detail screen opens even when the
                // position fails it. The three booleans are passed as fixed values.
                fragment.navigateToUri(DeeplinkConstant.productDetailUri(
                    productData.id,
                    fragment.fragmentName,
                    false,
                    true,
                    false), null)

                // This check gates only the analytics call.
                if (carouselItemPosition.isValidIndex(adapter.currentList)) {
                    AnalyticsHelper.logSelectItem(
                        item = productData,
                        index = carouselItemPosition,
                        itemListId = "Start Your Cart",
                        itemListName = "Start Your Cart",
                        siteLocation = AnalyticsHelper.getSiteLocation(
                            screenName = ScreenName.Cart,
                            componentName = "Start Your Cart"
                        ),
                        basketId = fragment.cartViewModel.basketId.orEmpty(),
                    )
                }
            }

            else -> {
                val pastPurchaseItem = p1 as PastPurchasesListViewModel.DataItem.ProductItem
                val carouselItemPosition = p2 as Int

                // selectProduct runs whatever the position is; only the stored selection below
                // depends on the index check.
                fragment.cartViewModel.selectProduct(
                    carouselPosition = carouselItemPosition,
                    productId = pastPurchaseItem.productData.id,
                )
                if (carouselItemPosition.isValidIndex(adapter.currentList)) {
                    // The selection is stored as an item-position pair, such as (item, 2) for the
                    // third card, and it replaces any previous pair.
                    fragment.cartViewModel.selectedPastPurchase = pastPurchaseItem to carouselItemPosition
                }
            }
        }
        // Unit is returned only to satisfy the Any? return type.
        return Unit
    }
}
