package com.welvozo.squishedpea.save.data.model

/**
 * A row of the vertical coupon lists (all and clipped coupons): a coupon, a sponsored banner, the
 * loading row at the end of a page, or the footer with the total count.
 */
sealed class CouponDataItem {
    abstract val id: String?

    data class CouponItem(
        override val id: String? = null,
        val name: String? = null,
        val brand: String? = null,
        val title: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val expirationDate: String? = null,
        var clipState: CouponClipState = CouponClipState.UnClipped,
        var fulfillmentState: CouponFulfillmentState = CouponFulfillmentState.NOT_FULFILLED_NOT_CLIPPED,
        var shoppingListState: ShoppingListState = ShoppingListState.RemoveShoppingList,
        val couponName: String? = null,
        val discount: Double? = null,
        val itemCategory: String? = null,
        val itemCategory2: String? = null,
        val itemCategory3: String? = null,
        val itemCategory4: String? = null,
        val itemCategory5Prefix: String? = null,
        val itemCategory5Suffix: String? = null,
        val isMultiQty: Boolean? = null,
        val promotionName: String? = null,
        val mobileTermsAndConditions: String? = null,
        val couponExpiryDate: String? = null,
        val loyaltyPointsCostPerUnit: Double? = null,
        val isEbt: Boolean? = null,
        val isClipped: Boolean? = null,
        val couponBonus: String? = null,
        val couponRank: String? = null,
        val couponId: String? = null,
        val active: Boolean? = null,
        val image: String? = null,
        val remainingUses: Int? = null,
        val viewHeight: Int? = null,
        val viewWidth: Int? = null,
        val provider: String? = null,
        val gtinPrefixes: List<String?>? = null,
        val upcList: List<String?>? = null,
        val subCategory: String? = null,
        val couponAmount: String? = null,
        val terms: String? = null
    ) : CouponDataItem()

    /** The sponsored banner row; its content comes from the adapter's banner data. */
    data class BannerX(override val id: String? = "banner_x") : CouponDataItem()

    /** The loading row shown while the next page is fetched. */
    data class EmptySpace(override val id: String? = "empty_space") : CouponDataItem()

    /** The closing row with the number of coupons of the list's type. */
    data class FooterItem(
        val type: CouponType,
        val count: Int,
        override val id: String? = "footer"
    ) : CouponDataItem()
}
