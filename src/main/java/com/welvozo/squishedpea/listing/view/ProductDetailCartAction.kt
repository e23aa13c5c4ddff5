/*
 * Routes cart changes from the product detail screen's two carousels (YML and sponsored) into the
 * product view model. The caseIndex given at construction picks one of four behaviours. The add
 * cases cache a SwapSaveItems in fragment.cachedItems keyed by position, send an add-to-cart
 * analytics event, then call updateCartItem with the carousel product's details. The remove cases
 * skip the cache and send only ids and quantities. The YML cases check position against the YML
 * adapter's current list, while the sponsored cases look the item up with getOrNull.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.isValidIndexOf
import kotlin.jvm.functions.Function6

// caseIndex: 0 = YML add, 1 = YML remove, 2 = sponsored add, otherwise sponsored remove
class ProductDetailCartAction(
    val fragment: ProductDetailFragment,
    val caseIndex: Int
) : Function6<String, String, String, Int, Int, Int, Unit> {

    /**
     * The argument order must match the Function6 type parameters: three strings, then three ints.
     * The last int is forwarded as previousQuantity, not as a store item id. prodId goes through
     * toLong in every branch, so a non-numeric id throws NumberFormatException.
     */
    override fun invoke(
        prodId: String,
        couponId: String,
        bmsmId: String,
        quantity: Int,
        position: Int,
        storeItemId: Int
    ) {
        // caseIndex is matched on every call, and any value other than 0, 1 or 2, negatives
        // included, runs the sponsored-remove branch.
        when (caseIndex) {
            0 -> {
                // When this check fails, nothing is cached, logged or sent to the view model.
                if (position.isValidIndexOf(fragment.ymlAdapter.currentList)) {
                    // This is cached before the cart call and keyed by the carousel position,
                    // holding the ids and quantity of this add.
                    fragment.cachedItems.put(
                        position,
                        SwapSaveItems(
                            formattedId = prodId,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            quantity = quantity,
                            position = position
                        )
                    )
                    // This is a hard cast, so the item at position is expected to be
                    // ProductYMLData.
                    val productYML =
                        fragment.ymlAdapter.currentList[position] as ProductYMLData

                    // The detail knows no basket, order, search term or path: they go empty, which
                    // the event leaves out.
                    SponsoredAnalyticsHelper.sendAddToCart(
                        productItems = productYML.product,
                        position = position,
                        siteLocation = AnalyticsHelper.buildSiteLocation(
                            ScreenName.ItemDetail, component = Component.YouMightLike
                        ),
                        itemListName = "You Might Like",
                        quantity = quantity,
                        basketId = "",
                        orderId = "",
                        searchTerm = "",
                        previousPath = ""
                    )

                    // Unlike the remove branches, this request carries the product's category,
                    // name, brand, prices, size and maxQuantity, and is flagged isAddToCartEvent.
                    // The new count is quantity and the old count is storeItemId.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            previousQuantity = storeItemId,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            category = productYML.product.category,
                            productName = productYML.product.name,
                            brandName = productYML.product.brand,
                            price = productYML.product.price,
                            regularPrice = productYML.product.regularPrice,
                            size = productYML.product.size,
                            maxQuantity = productYML.product.maxQuantity,
                            isAddToCartEvent = true,
                            addToCartSourceType = AddToCartSourceType.ProductDetailsYMLAdapter
                        )
                    )
                }
            }

            // The YML remove does the same bounds check, but it stores no cache entry and sends no
            // analytics. Only ids, quantities and position are sent, and the product fields keep
            // their defaults.
            1 -> {
                if (position.isValidIndexOf(fragment.ymlAdapter.currentList)) {
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            previousQuantity = storeItemId,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            addToCartSourceType = AddToCartSourceType.ProductDetailsYMLAdapter
                        )
                    )
                }
            }

            // Caching happens before any lookup, so an entry is stored even when position lies
            // outside the sponsored list.
            2 -> {
                fragment.cachedItems.put(
                    position,
                    SwapSaveItems(
                        formattedId = prodId,
                        couponId = couponId,
                        bmsmId = bmsmId,
                        quantity = quantity,
                        position = position
                    )
                )
                // getOrNull gives null for an out-of-range position, and that skips both the
                // analytics event and the cart update below.
                val productYML =
                    fragment.sponsoredAdapter.currentList.getOrNull(position) as ProductSponsoredData?
                productYML?.let {
                    // This is the same event as in the YML case, but with the SponsoredSuggestions
                    // component and list name.
                    SponsoredAnalyticsHelper.sendAddToCart(
                        productItems = productYML.product,
                        position = position,
                        siteLocation = AnalyticsHelper.buildSiteLocation(
                            ScreenName.ItemDetail, component = Component.SponsoredSuggestions
                        ),
                        itemListName = "Sponsored Suggestions",
                        quantity = quantity,
                        basketId = "",
                        orderId = "",
                        searchTerm = "",
                        previousPath = ""
                    )

                    // This sits inside let, so it is sent only when the sponsored item was found
                    // at position.
                    fragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            previousQuantity = storeItemId,
                            couponId = couponId,
                            bmsmId = bmsmId,
                            position = position,
                            category = productYML.product.category,
                            productName = productYML.product.name,
                            brandName = productYML.product.brand,
                            price = productYML.product.price,
                            regularPrice = productYML.product.regularPrice,
                            size = productYML.product.size,
                            maxQuantity = productYML.product.maxQuantity,
                            isAddToCartEvent = true,
                            addToCartSourceType = AddToCartSourceType.ProductDetailsSponsorSuggestionsAdapter
                        )
                    )
                }
            }

            else -> {
                // The flag is cleared on the activity view model before the lookup, whether or not
                // the item exists.
                fragment.mainActivityViewModel.value.isItemAddedToCart = false
                // Here the lookup guards only the analytics event.
                val productSponsoredData =
                    fragment.sponsoredAdapter.currentList.getOrNull(position) as ProductSponsoredData?
                productSponsoredData?.let {
                    SponsoredAnalyticsHelper.sendSponsoredRemoveFromCart(
                        productItems = productSponsoredData.product,
                        position = position,
                        siteLocation = AnalyticsHelper.buildSiteLocation(
                            ScreenName.ItemDetail, component = Component.SponsoredSuggestions
                        ),
                        quantity = quantity,
                        basketId = "",
                        orderId = ""
                    )
                }
                // This is sent whatever the lookup returned. For example, position 7 in a 5-item
                // list logs no event but still updates the cart, unlike the sponsored add branch.
                fragment.productViewModel.updateCartItem(
                    CartItemUpdateData(
                        productId = prodId.toLong(),
                        quantity = quantity,
                        previousQuantity = storeItemId,
                        couponId = couponId,
                        bmsmId = bmsmId,
                        position = position,
                        addToCartSourceType = AddToCartSourceType.ProductDetailsSponsorSuggestionsAdapter
                    )
                )
            }
        }
    }
}
