/*
 * Reacts to hero banner pages: dragging restarts the fragment's banner timer, and selecting a page
 * fills the products adapter from the carousel at that position. Cart quantities are joined onto
 * at most three products by product id. A view_item_list event is logged the first time a position
 * shows products. Every path records the position in the view model's trackedPositions, which is
 * what stops repeat logging.
 */
package com.welvozo.squishedpea.home.ui

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAssociatedProduct
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

internal class HeroBannerPageChangeListener(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {

    /**
     * Only the start of a user drag restarts the timer; idle and settling states are ignored.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            fragment.restartHeroBannerTimer()
        }
    }

    override fun onPageSelected(position: Int) {
        val binding = fragment._binding
        binding?.contentHome?.carouselContainer?.let { carouselContainer ->
            val products = fragment.getHomeViewModel().carousels.value?.get(position)?.products
            val cartState = fragment.getHomeViewModel().cartState
            val cartItems = cartState.cartDetails?.items

            // Maps product id to cart quantity; a missing quantity becomes 0, and a repeated
            // product id keeps the last item's value.
            val cartMap = HashMap<String?, Int>()
            cartItems?.forEach { cartDetailsItem ->
                cartDetailsItem?.cartItem?.run { cartMap[productId] = quantity?.toInt() ?: 0 }
            }

            val associatedProducts = mutableListOf<HeroBannerAssociatedProduct>()
            // At most the first three products are used and null entries are skipped, so the list
            // may hold fewer than three.
            products?.take(3)?.forEach { product ->
                product?.let {
                    val productId = it.productId
                    // Products absent from the cart get quantity 0.
                    val quantity = cartMap[productId] ?: 0
                    associatedProducts.add(
                        HeroBannerAssociatedProduct(
                            it.id,
                            productId,
                            quantity,
                            it.isOnSale,
                            it.isAvailable,
                            it.price,
                            it.description,
                            it.unitPrice,
                            it.topCategory,
                            it.currentRetailPrice,
                            it.salePrice,
                            it.image,
                            it.maxQuantity,
                            it.tags,
                            it.coupons
                        )
                    )
                }
            }


            if (associatedProducts.isNotEmpty()) {
                // With fewer than three products the container fills the full width
                if (associatedProducts.size < 3) {
                    // With one or two products the container is set to MATCH_PARENT; with three,
                    // its layout params are left as they are.
                    val params = carouselContainer.layoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    carouselContainer.layoutParams = params
                }

                fragment.heroBannerProductsAdapter.submitList(associatedProducts)

                // Log view_item_list for the associated products once per position
                if (!fragment.getHomeViewModel().trackedPositions.contains(position)) {
                    val siteLocation = AnalyticsHelper.buildSiteLocation(
                        ScreenName.Home,
                        componentOne = Component.KwmCarousel
                    )
                    // The title of the carousel at this position becomes the event's result and
                    // may be null.
                    val resultName = fragment.getHomeViewModel().carousels.value?.get(position)?.title

                    // Use MainActivityAnalyticsHelper to build product bundles
                    val itemsBundles = associatedProducts.mapIndexed { index: Int, product: HeroBannerAssociatedProduct ->
                        MainActivityAnalyticsHelper.buildProductBundle(
                            product = product,
                            productPosition = index,
                            siteLocation = siteLocation,
                            siteLocationNo = 0,
                            section = siteLocation
                        )
                    }

                    // Log directly using AnalyticsHelper.logEvent
                    AnalyticsHelper.logEvent(
                        mapOf(
                            "content_type" to "product",
                            "result" to resultName,
                            "site_location" to siteLocation,
                            "items" to itemsBundles.toTypedArray()
                        ),
                        emptyList(),
                        "view_item_list"
                    )

                    // Recorded only after logging, so a later selection of this position skips the
                    // event.
                    fragment.getHomeViewModel().trackedPositions.add(position)
                }
            } else {
                // An empty page clears the adapter and is marked tracked, so it is never logged
                // even if products appear later.
                fragment.heroBannerProductsAdapter.submitList(emptyList())
                fragment.getHomeViewModel().trackedPositions.add(position)
            }
        } ?: run {
            // Reached only when the binding or carousel container is null, because the let block
            // always yields a non-null value; the position is still marked tracked.
            fragment.getHomeViewModel().trackedPositions.add(position)
        }
    }
}
