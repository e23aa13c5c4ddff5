/*
 * Adapts a six-argument past-purchase carousel callback (product id, coupon id, bmsm id, quantity,
 * position, is_charity) into cart changes, with caseId 0 meaning add and any other value meaning
 * remove. Both cases look up the carousel item at position, log an analytics event built from its
 * product data, and then pass a CartItemUpdateData to the fragment's product view model. That data
 * combines the callback arguments with the item's name, brand, image, prices, size and max
 * quantity. Adding first records a pending coupon entry keyed by position, while removing first
 * clears the main activity view model's shouldRefresh flag.
 */
package com.welvozo.squishedpea.home.ui

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.helper.PastPurchaseAnalyticsHelper
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import kotlin.jvm.functions.Function6

class PastPurchaseCartHandler(
    private val fragment: HomeFragment,
    private val adapter: PastPurchaseCarouselAdapter,
    private val caseId: Int
) : Function6<String, String, String, Int, Int, Int, Unit> {
    override fun invoke(
        prodId: String,
        couponId: String,
        bmsmId: String,
        quantity: Int,
        position: Int,
        is_charity: Int
    ) {
        when (caseId) {
            // Add to cart
            0 -> {
                // This entry is stored before the item lookup, so it is recorded even when the
                // position has no item in the adapter list.
                fragment.pendingCouponItems.put(
                    position,
                    SwapSaveItems(prodId, couponId, bmsmId, quantity, position, 0)
                )
                
                // getOrNull returns null for an out-of-range position, such as 5 in a three-item
                // list, which skips both the analytics event and the cart update.
                val item = adapter.currentList.getOrNull(position)
                if (item != null) {
                    // This shadows the outer item with the ProductItem's product data, and the
                    // cast requires the entry at this position to be a ProductItem.
                    val item = (item as PastPurchasesListViewModel.DataItem.ProductItem).productData
                    // listId and listName carry the same string, while locationName is shorter.
                    val itemBundle = PastPurchaseAnalyticsHelper.buildItemBundle(
                        productItems = item,
                        idx = position,
                        listId = "Home - Past Purchases",
                        quantity = quantity,
                        listName = "Home - Past Purchases",
                        locationName = "Past Purchases"
                    )
                    // value is the item's unit price, not multiplied by quantity; for example,
                    // quantity 3 at price 2.50 still logs 2.50. Basket and transaction ids are
                    // empty strings.
                    AnalyticsHelper.logEvent(
                        mapOf(
                            "items" to itemBundle,
                            "value" to item.price,
                            "currency" to "USD",
                            "site_location" to "Home - Past Purchases",
                            "basket_id" to "",
                            "transaction_id" to ""
                        ), emptyList(), "add_to_cart"
                    )
                    // The string product id is parsed to a Long, so "12345" becomes 12345L.
                    // isAddEvent marks this update as an addition.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            isCharity = is_charity,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            productPosition = position,
                            primaryCategory = item.brand.name,
                            productName = item.name,
                            imageUrl = item.imageUrl,
                            price = item.price,
                            regularPrice = item.regularPrice,
                            size = item.size,
                            maxQuantity = item.maxQuantity,
                            source = AddToCartSourceType.HomePastPurchasesAdapter,
                            isAddEvent = true
                        )
                    )
                }
            }

            // Remove from cart
            else -> {
                // This flag is cleared before the lookup, so it is set to false even when no item
                // exists at the position.
                fragment.mainActivityViewModel.shouldRefresh =  false
                val item = adapter.currentList.getOrNull(position)
                if (item != null) {
                    val item = (item as PastPurchasesListViewModel.DataItem.ProductItem).productData
                    val itemBundle = PastPurchaseAnalyticsHelper.buildItemBundle(
                        productItems = item,
                        idx = position,
                        listId = "Home - Past Purchases",
                        quantity = quantity,
                        listName = "Home - Past Purchases",
                        locationName = "Past Purchases"
                    )
                    // The payload matches the add case field for field, and only the event name
                    // differs.
                    AnalyticsHelper.logEvent(
                        mapOf(
                            "items" to itemBundle,
                            "value" to item.price,
                            "currency" to "USD",
                            "site_location" to "Home - Past Purchases",
                            "basket_id" to "",
                            "transaction_id" to ""
                        ), emptyList(), "remove_from_cart"
                    )
                    // These fields match the add case except isAddEvent, which is omitted here, so
                    // CartItemUpdateData's default value for it applies.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            isCharity = is_charity,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            productPosition = position,
                            primaryCategory = item.brand.name,
                            productName = item.name,
                            imageUrl = item.imageUrl,
                            price = item.price,
                            regularPrice = item.regularPrice,
                            size = item.size,
                            maxQuantity = item.maxQuantity,
                            source = AddToCartSourceType.HomePastPurchasesAdapter
                        )
                    )
                }

            }
        }
    }
}
