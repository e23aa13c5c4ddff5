/*
 * Handles the callbacks of the product detail screen's carousels and its sponsored and YML rows
 * through one two-argument function, picking the action by mode. Both arguments arrive untyped,
 * and each branch casts them to what it expects, so a wrong type, or a null cast to Int, throws.
 * Each mode must match the callback the instance is handed to. The actions reach the fragment's
 * two view models, the analytics helpers and navigation.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toAnalyticsProduct
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.helper.SponsoredAnalyticsHelper
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import kotlin.jvm.functions.Function2

class ProductDetailSponsoredActions(
    val fragment: ProductDetailFragment,
    val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        when (mode) {
            // Both arguments are cast to Int and passed straight to updateAllItemsHeight.
            0 -> fragment.updateAllItemsHeight(p1 as Int, p2 as Int)
            1 -> {
                val prodId = p1 as String
                // Opens the detail screen for the given product id, passing this fragment's name
                // and the fixed value 6.
                ProductDetailFragment.openProductDetail(
                    fragment,
                    prodId,
                    fragment.getFragmentName(),
                    6
                )
            }
            2 -> {
                val productItem = p1 as ProductYMLData
                // Adds the YML row's product to the shopping list with the Int from p2, tagged
                // with the YML source.
                fragment.productDetailViewModel.addItem(
                    productItem.product,
                    p2 as Int,
                    AddShoppingListItemState.ShoppingListFrom.PRODUCT_DETAILS_YML
                )
            }
            3 -> {
                val productItem = p1 as ProductYMLData
                // Removal goes by product id only, with the same Int and source tag as the add in
                // mode 2.
                fragment.productDetailViewModel.removeItem(
                    productItem.product.productId,
                    p2 as Int,
                    AddShoppingListItemState.ShoppingListFrom.PRODUCT_DETAILS_YML
                )
            }
            4 -> {
                val product = p1 as ProductData
                val position = p2 as Int
                // The carousel view model records the click before the analytics event is sent and
                // the detail screen opens.
                fragment.productCarouselViewModel.onItemClicked(position)
                SponsoredAnalyticsHelper.trackProductClick(
                    toAnalyticsProduct(product, product.trackingData),
                    position,
                    fragment.getString(2132019236),
                    fragment.getString(2132019957)
                )
                // Passes null where mode 1 passes the fragment name.
                ProductDetailFragment.openProductDetail(fragment, product.productId, null, 14)
            }
            5 -> fragment.updateAllItemsHeight(p1 as Int, p2 as Int)
            6 -> {
                val prodId = p1 as String
                val position = p2 as Int
                // Takes the first sponsored item whose product id matches. If none matches, no
                // analytics event is sent, but the click is still recorded and navigation still
                // happens.
                val sponsoredProduct = fragment.productDetailViewModel.sponsoredProductItems
                    .firstOrNull { it.product.productId == prodId }
                    ?.product
                if (sponsoredProduct != null) {
                    val location = AnalyticsHelper.buildLocation(
                        ScreenName.ItemDetail,
                        component = Component.SponsoredSuggestions
                    )
                    val aisle = sponsoredProduct.aisle
                    // The label becomes "aisle 7" for aisle "7"; a null or empty aisle gives an
                    // empty string.
                    SponsoredAnalyticsHelper.trackSponsoredProductClick(
                        sponsoredProduct,
                        position,
                        location,
                        if (!aisle.isNullOrEmpty()) "aisle $aisle" else aisle.orEmpty()
                    )
                }
                fragment.productCarouselViewModel.onItemClicked(position)
                // This branch navigates through a deeplink URI built from the id and fragment name
                // rather than through openProductDetail.
                fragment.navigateToUri(
                    DeeplinkConstant.buildProductDetailDeeplink(
                        24,
                        prodId,
                        fragment.getFragmentName(),
                        true
                    ),
                    null
                )
            }
            7 -> {
                val productItem = p1 as ProductSponsoredData
                // Works like mode 2 but for sponsored rows, tagged with the general product detail
                // source.
                fragment.productDetailViewModel.addItem(
                    productItem.product,
                    p2 as Int,
                    AddShoppingListItemState.ShoppingListFrom.PRODUCT_DETAIL
                )
            }
            8 -> {
                val productItem = p1 as ProductSponsoredData
                // Mirrors mode 3 for sponsored rows, with the product detail source tag.
                fragment.productDetailViewModel.removeItem(
                    productItem.product.productId,
                    p2 as Int,
                    AddShoppingListItemState.ShoppingListFrom.PRODUCT_DETAIL
                )
            }
            else -> {
                // A negative mode or any mode above 8 records the click, sends analytics and opens
                // the detail screen, exactly as mode 4 does.
                val product = p1 as ProductData
                val position = p2 as Int
                fragment.productCarouselViewModel.onItemClicked(position)
                SponsoredAnalyticsHelper.trackProductClick(
                    toAnalyticsProduct(product, product.trackingData),
                    position,
                    fragment.getString(2132019236),
                    fragment.getString(2132019957)
                )
                ProductDetailFragment.openProductDetail(fragment, product.productId, null, 14)
            }
        }
    }
}
