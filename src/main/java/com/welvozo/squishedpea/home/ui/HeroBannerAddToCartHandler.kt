/*
 * Handles an add-to-cart tap in the hero banner product list. It looks up the tapped product in
 * the adapter's current list and logs an "add_to_cart" analytics event built from that product and
 * the fragment's cart state. It then builds a CartItemUpdateData and passes it to the fragment's
 * product view model. Because it is typed as a five-argument function, it can be handed to any
 * code that expects that callback shape.
 */
package com.welvozo.squishedpea.home.ui

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.home.ui.adapter.CmsHeroBannerProductListAdapter
import com.welvozo.squishedpea.utils.formatBasketId
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

// =============================================================================== //
// Hero Banner ADD_TO_CART CLICK LISTENER WITH ANALYTICS
// =============================================================================== //
class HeroBannerAddToCartHandler(
    private val fragment: HomeFragment,
    private val adapter: CmsHeroBannerProductListAdapter
) : Function5<String, Int, Int, Int, Boolean, Unit> {

    /**
     * pos indexes adapter.currentList and also becomes the bundle index and the cart item
     * position. prodId is parsed with toLong only after the event is logged, so a non-numeric id
     * throws NumberFormatException after the analytics call.
     */
    override fun invoke(
        prodId: String,
        navSectionId: Int,
        pos: Int,
        quantity: Int,
        prevState: Boolean
    ) {
        // Get the hero banner item at this position
        val product = adapter.currentList.getOrNull(pos)
        // getOrNull returns null for an out-of-range position, for example pos 5 in a three-item
        // list, so such a tap logs nothing and leaves the cart unchanged.
        if (product != null) {
            // One site location value is reused as the bundle's list id name, its site location
            // and the event's site_location.
            val siteLocation =
                AnalyticsHelper.getSiteLocation(
                    component = Component.KwmCarousel,
                    actionLocation = ScreenName.Home
                )
            // Both cart values are read from homeViewModel.cartState at the moment of the tap.
            val basketId = formatBasketId(fragment.homeViewModel.cartState.basketId)
            val transactionId = fragment.homeViewModel.cartState.transactionId()

            // Build a product bundle for analytics
            val productBundle =
                MainActivityAnalyticsHelper.buildProductBundle(
                    product = product,
                    index = pos,
                    listIdName = siteLocation,
                    rowNumber = navSectionId,
                    siteLocation = siteLocation
                )

            // The event value is the product's regular price, not salePrice, and the currency is
            // fixed to "USD".
            AnalyticsHelper.logEvent(
                mapOf(
                    "items" to productBundle,
                    "value" to product.price,
                    "currency" to "USD",
                    "site_location" to siteLocation,
                    "basket_id" to basketId,
                    "transaction_id" to transactionId,
                ),
                analyticsProviders = emptyList(),
                "add_to_cart",
            )

            // Create CartItemUpdateData from the hero banner product
            val cartItem = CartItemUpdateData(
                prodId.toLong(),
                navSectionId,
                quantity,
                null,
                null,
                pos,
                null,
                null,
                product.skuInfo.sku,
                product.name,
                product.imageUrl,
                product.price,
                product.salePrice,
                product.subtitle,
                product.maxQuantity,
                false,
                false,
                false,
                AddToCartSourceType.HomeHeroBannerAdapter,
                null
            )

            // Add the item to the cart
            fragment.productViewModel.addToCart(cartItem)
        }
    }
}
