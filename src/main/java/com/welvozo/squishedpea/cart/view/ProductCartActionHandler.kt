/*
 * Turns a quantity change on a product row into a cart update request with analytics, with the
 * mode choosing the source list. Modes 0 and 1 read the tapped ProductData from the Complete Your
 * Cart adapter, log the click, and then call the CartFragment product view model. Any other mode
 * reads a HeroBannerAssociatedProduct from the home hero banner adapter and updates the cart
 * without logging. The mode must match the adapter and fragment types that were passed in, because
 * each branch casts them unchecked.
 */
package com.welvozo.squishedpea.cart.view

import androidx.recyclerview.widget.ListAdapter
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.view.adapter.CompleteYourCartAdapter
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.home.ui.adapter.CmsHeroBannerProductListAdapter
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.extension.isIndexInBounds
import com.welvozo.squishedpea.utils.formatValue
import com.welvozo.squishedpea.view.BaseFragment

/**
 * Cart quantity change handler: mode 0 removes from and mode 1 adds to the cart from
 * "Complete Your Cart", any other mode updates the cart from the home hero banner.
 */
class ProductCartActionHandler(
    val adapter: ListAdapter<*, *>,
    val fragment: BaseFragment<*>,
    val mode: Int
) : (String, Int, Int, Int) -> Unit {

    /**
     * The product id comes from prodId, while price, SKU and the other details come from the list
     * item at position. toLong throws NumberFormatException when prodId is not numeric.
     */
    override fun invoke(prodId: String, quantity: Int, position: Int, cartCount: Int) {
        when (mode) {
            0 -> {
                // If this mode is paired with another adapter or fragment type, these casts throw
                // ClassCastException.
                val cartAdapter = adapter as CompleteYourCartAdapter
                val cartFragment = fragment as CartFragment
                // The whole update, analytics included, is skipped when the bounds check fails,
                // for example when a stale position outlives a list change.
                if (position.isIndexInBounds(cartAdapter.currentList)) {
                    val product: ProductData =
                        cartAdapter.currentList[position] as ProductData
                    // The page name is used as both the screen and the source location. The order
                    // total is formatted with formatValue before it is sent.
                    AnalyticsHelper.onCustomClick(
                        product, position,
                        AnalyticsHelper.getPageName(ScreenName.Cart, section = "Complete Your Cart"),
                        cartCount, product.price, formatValue(cartFragment.order.total),
                        cartFragment.order.orderId(), cartFragment.cartViewModel.cartRepository.cartId(),
                        "remove_from_cart",
                        AnalyticsHelper.getPageName(ScreenName.Cart, section = "Complete Your Cart"),
                        "Complete Your Cart"
                    )
                    // The requested quantity is passed through unchanged, so whether items are
                    // added or removed depends on the caller's quantity. Mode 0 itself changes
                    // only the event name.
                    cartFragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            cartCount = cartCount,
                            atcPosition = position,
                            skuID = product.sku.id,
                            addToCartSourceType = AddToCartSourceType.CartCompleteYourCartAdapter,
                            price = product.price,
                            productName = product.name,
                            itemType = product.itemType,
                            regularPrice = product.regularPrice,
                            brandName = product.brandName,
                            productType = product.productType
                        )
                    )
                }
            }

            // This branch matches mode 0 except that the event is named "add_to_cart".
            1 -> {
                val cartAdapter = adapter as CompleteYourCartAdapter
                val cartFragment = fragment as CartFragment
                if (position.isIndexInBounds(cartAdapter.currentList)) {
                    val product: ProductData =
                        cartAdapter.currentList[position] as ProductData
                    AnalyticsHelper.onCustomClick(
                        product, position,
                        AnalyticsHelper.getPageName(ScreenName.Cart, section = "Complete Your Cart"),
                        cartCount, product.price, formatValue(cartFragment.order.total),
                        cartFragment.order.orderId(), cartFragment.cartViewModel.cartRepository.cartId(),
                        "add_to_cart",
                        AnalyticsHelper.getPageName(ScreenName.Cart, section = "Complete Your Cart"),
                        "Complete Your Cart"
                    )
                    cartFragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            cartCount = cartCount,
                            atcPosition = position,
                            skuID = product.sku.id,
                            addToCartSourceType = AddToCartSourceType.CartCompleteYourCartAdapter,
                            price = product.price,
                            productName = product.name,
                            itemType = product.itemType,
                            regularPrice = product.regularPrice,
                            brandName = product.brandName,
                            productType = product.productType,
                        )
                    )
                }

            }

            else -> {
                // This branch has no analytics call, so hero banner changes are reported only
                // through the update request.
                val heroBannerAdapter = adapter as CmsHeroBannerProductListAdapter
                val homeFragment = fragment as HomeFragment
                if (position.isIndexInBounds(heroBannerAdapter.currentList)) {
                    val product: HeroBannerAssociatedProduct =
                        heroBannerAdapter.currentList[position] as HeroBannerAssociatedProduct
                    // HomeHeroBannerAdapter tags the request as coming from the home screen, not
                    // the cart.
                    homeFragment.productViewModel.updateCartItem(
                        CartItemUpdateData(
                            productId = prodId.toLong(),
                            quantity = quantity,
                            cartCount = cartCount,
                            atcPosition = position,
                            skuID = product.sku.id,
                            addToCartSourceType = AddToCartSourceType.HomeHeroBannerAdapter,
                            price = product.price,
                            productName = product.name,
                            itemType = product.itemType,
                            regularPrice = product.regularPrice,
                            brandName = product.brandName,
                            productType = product.productType
                        )
                    )
                }
            }

        }
    }

}
