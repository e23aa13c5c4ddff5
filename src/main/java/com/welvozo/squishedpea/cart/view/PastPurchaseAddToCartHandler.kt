/*
 * Turns quantity changes from the cart's past purchase carousel into a CartItemUpdateData for the
 * product view model. The six callback arguments are the product id, coupon id, bmsm id, quantity,
 * position and quantity button type. Both branches first check that position is a valid index into
 * the adapter's current list, then read the product at that index for its name, image, prices,
 * size, maximum quantity and product code. caseIndex 0 also stores the call's values in the
 * fragment's impressionMap, flags the update as an add-to-cart event and logs an add_to_cart
 * event; any other caseIndex only sends the update.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.extension.isValidIndex

/**
 * Quantity callback for the cart's past purchase carousel; case 0 also records the swap item and logs the add.
 */
class PastPurchaseAddToCartHandler(
    val caseIndex: Int,
    val fragment: CartFragment,
    val adapter: PastPurchaseCarouselAdapter,
) : (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Arguments are cast in a fixed order, so a mismatch throws ClassCastException. prodId must
     * also parse as a Long, since toLong throws NumberFormatException otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val prodId = p1 as String
                val couponId = p2 as String
                val bmsmId = p3 as String
                val qty = p4 as Int
                val position = p5 as Int
                val quantityButtonType = p6 as Int

                // Only a position that isValidIndex accepts against the adapter's current list
                // goes on. Any other position makes the call do nothing, so no cart update,
                // impression entry or analytics is sent.
                if (position.isValidIndex(adapter.currentList)) {
                    // The element at position must be a ProductItem; any other DataItem type makes
                    // this cast throw.
                    val productItem =
                        adapter.currentList[position] as PastPurchasesListViewModel.DataItem.ProductItem

                    // This replaces whatever impressionMap holds at this position, so a repeated
                    // tap on the same card keeps only the latest ids and quantity.
                    fragment.impressionMap[position] = SwapSaveItems(prodId, couponId, bmsmId, qty, position)


                    // Ids, quantity, button type and position come from the callback, and display
                    // fields come from the adapter's item. productCode is not a constructor
                    // argument, so it is set afterwards through apply.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            prodId.toLong(),
                            qty,
                            quantityButtonType,
                            couponId,
                            bmsmId,
                            position,
                            productName = productItem.productData.name,
                            imageUrl = productItem.productData.imageUrl.url,
                            regularPrice = productItem.productData.regularPrice,
                            price = productItem.productData.price,
                            size = productItem.productData.size,
                            maxQuantity = productItem.productData.maxQuantity,
                            isAddToCartEvent = true,
                        ).apply { productCode = productItem.productData.details.code }
                    )

                    // The quantity field receives qty, the same quantity sent with the cart
                    // update.
                    AnalyticsHelper.logItemEvent(
                        item = productItem,
                        index = position,
                        siteLocation = AnalyticsHelper.getSiteLocation(
                            screenName = ScreenName.Cart,
                            componentName = "Start Your Cart"
                        ),
                        quantityParam = qty,
                        valueParam = productItem.productData.price,
                        basketIdParam = fragment.cartViewModel.basketId.orEmpty(),
                        transactionIdParam = fragment.order.orderId.orEmpty(),
                        typeParam = fragment.cartViewModel.serviceTypeHelper.getServiceTypeName(),
                        eventName = "add_to_cart",
                        itemListId = "Start Your Cart",
                        itemListName = "Start Your Cart"
                    )
                }

            }

            else -> {
                // The argument layout matches case 0, but this branch writes no impressionMap
                // entry and logs no analytics.
                val prodId = p1 as String
                val couponId = p2 as String
                val bmsmId = p3 as String
                val qty = p4 as Int
                val position = p5 as Int
                val quantityButtonType = p6 as Int

                if (position.isValidIndex(adapter.currentList)) {
                    val productItem =
                        adapter.currentList[position] as PastPurchasesListViewModel.DataItem.ProductItem

                    // isAddToCartEvent is not passed here, so it keeps its default value.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            prodId.toLong(),
                            qty,
                            quantityButtonType,
                            couponId,
                            bmsmId,
                            position,
                            productName = productItem.productData.name,
                            imageUrl = productItem.productData.imageUrl.url,
                            regularPrice = productItem.productData.regularPrice,
                            price = productItem.productData.price,
                            size = productItem.productData.size,
                            maxQuantity = productItem.productData.maxQuantity,
                        ).apply { productCode = productItem.productData.details.code }
                    )
                }

            }
        }
        // Unit is returned only to satisfy the Any? return type.
        return Unit
    }
}
