package com.welvozo.squishedpea.save.data.model

import com.welvozo.squishedpea.GetCouponsQuery

/**
 * A tile of a horizontal coupon carousel: a coupon, or the closing View All tile. The coupon's
 * clip and fulfillment states change as the user acts on it; the rest is what the server sent.
 */
sealed class CouponCarouselItem {
    /** The key the carousel's diff matches tiles by: the coupon's id, or "view_all". */
    abstract fun id(): String

    data class CouponItem(
        val couponUID: String = "",
        val offerID: String = "",
        val offer: String? = null,
        val title: String? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val activationDate: String? = null,
        val shoppingListState: ShoppingListState = ShoppingListState.RemoveShoppingList,
        var clipState: CouponClipState = CouponClipState.UnClipped,
        var fulfillmentState: CouponFulfillmentState = CouponFulfillmentState.NOT_FULFILLED_NOT_CLIPPED,
        val couponCategory: String? = null,
        val couponType: String? = null,
        val brandName: String? = null,
        val isAutoClipped: Boolean = false,
        val isFeatured: Boolean = false,
        val value: Double = 0.0,
        val description: String? = null,
        val imageUrl: String? = null,
        val expirationDate: String? = null,
        val offerAmount: String? = null,
        val name: String? = null,
        val couponName: String? = null,
        val discount: Double? = null,
        val itemCategory: String? = null,
        val itemCategory2: String? = null,
        val itemCategory3: String? = null,
        val itemCategory4: String? = null,
        val itemCategory5Prefix: String? = null,
        val itemCategory5Suffix: String? = null,
        val isMultiQty: Boolean? = null,
        /** The tile's place in its carousel. */
        val position: Int = 0
    ) : CouponCarouselItem() {
        /** The coupon's id as the analytics and swap-and-save rows read it; null when it has none. */
        val id: String?
            get() = couponUID.ifEmpty { null }

        /** The coupon's id as the clip and shopping-list calls take it. */
        val couponId: String
            get() = couponUID

        override fun id(): String = couponUID

        /** The coupons of the list the tile sits in, as the clip-state update rebuilds them. */
        var couponList: List<*>? = null
    }

    object ViewAll : CouponCarouselItem() {
        override fun id(): String = "view_all"
    }
}

/**
 * A coupon of the coupons query as a carousel tile, unclipped and off the shopping list until
 * the user's state says otherwise; a coupon the server reports loaded counts as clipped.
 */
fun GetCouponsQuery.Coupon1.toCouponItem(): CouponCarouselItem.CouponItem =
    CouponCarouselItem.CouponItem(
        couponUID = id.orEmpty(),
        offer = description,
        title = title?.trim(),
        startDate = startDate,
        endDate = endDate,
        clipState = if (loaded == true) CouponClipState.ClippedWithProducts else CouponClipState.UnClipped,
        fulfillmentState = if (loaded == true) CouponFulfillmentState.NOT_FULFILLED_BUT_CLIPPED else CouponFulfillmentState.NOT_FULFILLED_NOT_CLIPPED,
        couponType = couponType,
        brandName = name,
        value = maxDiscount ?: 0.0,
        description = description,
        imageUrl = imageUrl,
        expirationDate = endDate,
        name = name,
        couponName = name,
        discount = maxDiscount,
        isMultiQty = multiQty
    )
