package com.welvozo.squishedpea.save.data.model

import com.welvozo.squishedpea.fragment.BmsmTiers

/**
 * A tap on a coupon or buy-more-save-more badge of a product row, as the coupon click handler
 * decides what it does: an offer with tiers (while tiers are on) opens its BMSM details, a
 * clippable coupon is clipped once the shopper is signed in, any other coupon opens its details.
 * isSearchQueryEmpty is true when the screen has no signed-in customer to clip for (the cart passes
 * whether its customer id is empty); id is the BMSM pod group.
 */
data class CouponBmsmClickParams(
    val couponItem: CouponCarouselItem.CouponItem,
    val couponPosition: Int,
    val isClipCoupon: Boolean,
    val isGrocerySellerDefault: Boolean,
    val isQualifierCoupon: Boolean,
    val id: String?,
    val refBmsmTier: BmsmTiers?,
    val isBmsmEnabled: Boolean,
    val isSearchQueryEmpty: Boolean
) {
    val coupon: CouponCarouselItem.CouponItem
        get() = couponItem

    val position: Int
        get() = couponPosition

    /** False for a buy-more-save-more offer, which has tiers while tiers are enabled. */
    val isCoupon: Boolean
        get() = !(isBmsmEnabled && refBmsmTier != null)

    /**
     * The coupon must be clipped (else a tap opens its details): the product rows' coupon tap
     * (CouponClickListener) puts the coupon's requiresClip fourth, after the product's stock flag.
     */
    val isClippable: Boolean
        get() = isGrocerySellerDefault

    val isLoggedIn: Boolean
        get() = !isSearchQueryEmpty

    /** Only a grocery seller's own coupons need the loyalty card; a signed-in shopper has one. */
    val needsLoyaltyCard: Boolean
        get() = false

    /** The BMSM details are looked up by the offer's pod group. */
    val facetList: Map<String, String?>
        get() = mapOf("bmsmPodGroupId" to id)

    val bmsmTiers: BmsmTiers?
        get() = refBmsmTier

    /** The product's state and the store, as the product screens' coupon taps give them. */
    var isOutOfStock = false
        private set
    var isEffectiveUnit = false
        private set
    var stockStatus: String? = null
        private set
    var storeId: String? = null
        private set
    var isAnalyticsEventToBeTriggered = false
        private set

    /**
     * The product screens' form: the tap's coupon and position, whether its clip button was tapped
     * ([isClicked]), the product's stock, the offer's tier price (an offer has one) and the store. The
     * offer's group is the coupon's UID, as the offers' coupon items carry it; this form carries no
     * sign-in state, so a clip goes to the server, which answers a guest's clip with its error.
     */
    constructor(
        couponItem: CouponCarouselItem.CouponItem, position: Int, isClicked: Boolean, isOutOfStock: Boolean,
        isEffectiveUnit: Boolean, stockStatus: String?, bmsmTierPrice: BmsmTiers?, storeId: String?,
        isAnalyticsEventToBeTriggered: Boolean
    ) : this(couponItem, position, isClicked, isClicked, false, couponItem.couponUID, bmsmTierPrice, bmsmTierPrice != null, false) {
        this.isOutOfStock = isOutOfStock
        this.isEffectiveUnit = isEffectiveUnit
        this.stockStatus = stockStatus
        this.storeId = storeId
        this.isAnalyticsEventToBeTriggered = isAnalyticsEventToBeTriggered
    }
}
