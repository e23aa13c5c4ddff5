package com.welvozo.squishedpea.save.viewmodel

import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList

class AllCouponsViewModel(
    saveRepository: SaveRepository,
    user: User,
    couponClipPersistenceDataHelper: CouponClipPersistenceDataHelper,
    val remoteConfig: RemoteConfig,
    shoppingList: ShoppingList,
    serviceLocation: ServiceLocation
) : ParentCouponViewModel(
    saveRepository = saveRepository,
    user = user,
    couponClipPersistenceDataHelper = couponClipPersistenceDataHelper,
    shoppingList = shoppingList,
    serviceLocation = serviceLocation
) {

    /**
     * The list positions already reported to analytics; a linked set keeps them in insertion
     * order and ignores a repeated position.
     */
    val selectedCoupons = linkedSetOf<Int>()
    /**
     * The coupons to report with their list positions. Putting a coupon again replaces its
     * position but keeps its original place in the map.
     */
    val couponsById = linkedMapOf<CouponDataItem.CouponItem, Int>()
    var lastSearchKey: String = ""

    /** Clips coupon [couponId] of row [position]; the row shows it clipped once the server agrees. */
    fun clipCoupon(
        couponType: CouponType,
        couponId: String,
        position: Int,
        item: CouponDataItem.CouponItem,
        carouselItem: CouponCarouselItem.CouponItem?
    ) {
        selectedCouponType = couponType
        activateCoupon(couponId, position, item)
    }

    /** The screen the coupons are listed on, as the list's links report it. */
    val currentScreen: String
        get() = screenName

    fun searchAllCoupons(
        couponSearchType: CouponSearchType?,
        searchKey: String
    ) {
        // Always an all-coupons query with no category filter. Optional.Absent leaves a field out
        // of the request, while Optional.present sends the value given.
        fetchCoupons(
            couponType = CouponType.ALLCOUPON,
            couponSearchType = couponSearchType,
            filterByCategory = Optional.Absent,
            isClipped = Optional.present(true),
            fromAllCouponsOrClippedTab = Optional.present(false),
            searchKeyword = searchKey
        )
    }
}
