/*
 * Sends a cart quantity change from a weekly-ad detail row to the product view model, then logs a
 * qualifying-product analytics event for that row. The six untyped arguments are cast to product
 * id, coupon id and bmsm id strings, then quantity, list position and coupon position ints. The
 * add path (kind 0) reads the row first and skips everything for a null row. The remove path
 * always sends the update and checks the row only before tracking.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdDetailsAdapter
import com.welvozo.squishedpea.utils.formatStoreId
import com.welvozo.squishedpea.utils.extension.isIndexInRange

/**
 * Multiplexed Function6 cart callbacks used by [WeeklyAdDetailFragment]; [kind] selects
 * add-to-cart (0) or remove-from-cart handling.
 */
internal class WeeklyAdCartActionHandler private constructor(
    private val kind: Int,
    private val fragment: WeeklyAdDetailFragment,
    private val adapter: WeeklyAdDetailsAdapter,
) : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit> {

    /**
     * Both secondary constructors take the same two types and differ only in argument order, so
     * (fragment, adapter) selects kind 1 and (adapter, fragment) selects kind 0. Swapping the
     * arguments at a call site swaps add and remove behaviour.
     */
    constructor(fragment: WeeklyAdDetailFragment, adapter: WeeklyAdDetailsAdapter) : this(1, fragment, adapter)

    constructor(adapter: WeeklyAdDetailsAdapter, fragment: WeeklyAdDetailFragment) : this(0, fragment, adapter)

    /**
     * Each cast throws ClassCastException on a wrong type, and the three Int casts also throw on
     * null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) {
        p1 as String
        p2 as String
        p3 as String
        p4 as Int
        p5 as Int
        p6 as Int
        when (kind) {
            // In both branches isAddToCartEvent comes only from p4: a quantity of 0 gives false
            // and a quantity of 3 gives true. The coupon and bmsm ids are sent as null when their
            // strings are empty.
            0 -> {
                // The row is looked up by position p5 before any update, and a null row returns
                // here, so no cart update or event is sent.
                val dataItem = adapter.currentList[p5] as ProductListViewModel.DataItem? ?: return
                // A row of any other DataItem type makes this cast throw.
                dataItem as ProductListViewModel.DataItem.ProductItem
                val productData = dataItem.product
                // p1 must parse as a Long, or toLong() throws NumberFormatException. Add also
                // passes name, image, price, unit and quantity-limit details, which remove
                // leaves out.
                fragment.productViewModel.updateCartItem(
                    CartItemUpdateData(
                        productId = p1.toLong(),
                        quantity = p4,
                        couponId = p2.ifEmpty { null },
                        bmsmId = p3.ifEmpty { null },
                        position = p5,
                        addToCartSourceType = AddToCartSourceType.WeeklyAdDetailsFragmentAdapter,
                        productName = productData.name,
                        imageUrl = productData.imageUrl.url ?: productData.imageUrl.defaultImage,
                        price = productData.price,
                        size = productData.unitOfMeasure,
                        maxQuantity = productData.maxQuantity,
                        isAddToCartEvent = p4 > 0,
                    )
                )
                // Tracking runs after the cart update. Order status comes from the first current
                // order, and flyer name and publication id are null while weeklyAd has no value.
                CouponAnalyticsHelper.trackQualifyingProductEvent(
                    action = "add_to_cart",
                    item = dataItem,
                    qualifyingProductIndex = p5,
                    siteLocation = AnalyticsHelper.buildSiteLocation(
                        ScreenName.Savings,
                        Category.WeeklyAdDetails,
                        "Qualifying Products",
                    ),
                    couponPosition = p6,
                    couponType = fragment.weeklyAdDetailViewModel.weeklyAd.value?.flyerName,
                    storeId = fragment.weeklyAdDetailViewModel.store.storeId.formatStoreId(),
                    orderStatus = fragment.orderStatusViewModel.currentOrders?.firstOrNull()?.orderInformation?.status,
                    periodNumber = fragment.weeklyAdDetailViewModel.weeklyAd.value?.publicationId,
                )            }
            else -> {
                // The update is sent before the row is looked up, so it goes out even when p5 no
                // longer points at a row.
                fragment.productViewModel.updateCartItem(
                    CartItemUpdateData(
                        productId = p1.toLong(),
                        quantity = p4,
                        couponId = p2.ifEmpty { null },
                        bmsmId = p3.ifEmpty { null },
                        position = p5,
                        isAddToCartEvent = p4 > 0,
                        addToCartSourceType = AddToCartSourceType.WeeklyAdDetailsFragmentAdapter,
                    )
                )
                // A stale position only skips the analytics event here; the cart change above has
                // already been sent.
                if (!p5.isIndexInRange(adapter.currentList)) return
                // A null row skips tracking. A non-null row that is not a ProductItem makes the
                // cast below throw.
                val dataItem = adapter.currentList[p5] as ProductListViewModel.DataItem?
                if (dataItem != null) {
                    CouponAnalyticsHelper.trackQualifyingProductEvent(
                        action = "remove_from_cart",
                        item = dataItem as ProductListViewModel.DataItem.ProductItem,
                        qualifyingProductIndex = p5,
                        siteLocation = AnalyticsHelper.buildSiteLocation(
                            ScreenName.Savings,
                            Category.WeeklyAdDetails,
                            "Qualifying Products",
                        ),
                        couponPosition = p6,
                        couponType = fragment.weeklyAdDetailViewModel.weeklyAd.value?.flyerName,
                        storeId = fragment.weeklyAdDetailViewModel.store.storeId.formatStoreId(),
                        orderStatus = fragment.orderStatusViewModel.currentOrders?.firstOrNull()?.orderInformation?.status,
                        periodNumber = fragment.weeklyAdDetailViewModel.weeklyAd.value?.publicationId,
                    )
                }            }
        }
    }
}
