package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.LiveData
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponLoadingState
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList

class ClippedCouponsViewModel(
    saveRepository: SaveRepository,
    private val cart: Cart,
    user: User,
    couponClipPersistenceDataHelper: CouponClipPersistenceDataHelper,
    private val remoteConfig: RemoteConfig,
    shoppingList: ShoppingList,
    serviceLocation: ServiceLocation
) : ParentCouponViewModel(
    saveRepository = saveRepository,
    user = user,
    couponClipPersistenceDataHelper = couponClipPersistenceDataHelper,
    shoppingList = shoppingList,
    serviceLocation = serviceLocation
){

    /**
     * A linked set keeps first-seen order and ignores duplicate ids.
     */
    val clippedIds = linkedSetOf<String>()
    val clippedById = linkedMapOf<String, CouponDataItem>()

    /** The clipped coupons as they load. */
    val clippedCoupons: LiveData<CouponLoadingState>
        get() = loadingState

    /**
     * Only CouponItem entries with a non-null id are activated. The index passed is the item's
     * position in the full list, counting non-coupon entries.
     */
    fun processItems(list: List<CouponDataItem>) {
        list.forEachIndexed { index, _ ->
            val item = list[index]
            if (item is CouponDataItem.CouponItem) {
                // This skips just this item; the loop carries on.
                val id = item.id ?: return@forEachIndexed
                activateCoupon(id, index, item)
            }
        }
    }

    init {
        // Only load on the first page
        if (pageIndex == 0) {
            // Runs once per instance. isClipped is left out of the request, and the clipped-tab
            // flag is sent as true.
            fetchCoupons(
                couponType = CouponType.CLIPPEDCOUPON,
                couponSearchType = CouponSearchType.FULL_SEARCH,
                filterByCategory = Optional.Absent,
                isClipped = Optional.Absent,
                fromAllCouponsOrClippedTab = Optional.present(true),
                searchKeyword = searchKey
            )
        }
    }
}
