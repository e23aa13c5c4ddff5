/*
 * Turns a coupon carousel click into a click handler and publishes it on one of two properties of
 * the product detail view model. Both branches build identical CouponBmsmClickParams from the
 * seven callback arguments plus the session's store id. The only difference is that caseIndex 0
 * assigns the result to couponClickHandler and any other value assigns it to
 * bmsmCouponClickHandler.
 */
package com.welvozo.squishedpea.listing.view

import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.save.data.model.CouponBmsmClickParams
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.utils.CouponHelper
import kotlin.jvm.functions.Function7

// caseIndex selects which click handler of the view model receives the result
class ProductDetailCouponClickAction(
    val fragment: ProductDetailFragment,
    val caseIndex: Int
) : Function7<CouponCarouselItem.CouponItem, Int, Boolean, Boolean, Boolean, String?, Product.BmsmTier?, Unit> {

    /**
     * The parameter order must match the Function7 type parameters. A null tier yields a null
     * bmsmTierPrice.
     */
    override fun invoke(
        coupon: CouponCarouselItem.CouponItem,
        position: Int,
        isClicked: Boolean,
        isOutOfStock: Boolean,
        isEffectiveUnit: Boolean,
        stockStatus: String?,
        tier: Product.BmsmTier?
    ) {
        when (caseIndex) {
            0 -> {
                // isAnalyticsEventToBeTriggered is true only while selectedCouponId is null or
                // empty, so clicks made once a coupon is selected are built with it false.
                val params = CouponBmsmClickParams(
                    couponItem = coupon,
                    position = position,
                    isClicked = isClicked,
                    isOutOfStock = isOutOfStock,
                    isEffectiveUnit = isEffectiveUnit,
                    stockStatus = stockStatus,
                    bmsmTierPrice = tier?.bmsmTiers,
                    storeId = fragment.productDetailViewModel.session.storeId,
                    isAnalyticsEventToBeTriggered = fragment.productDetailViewModel.selectedCouponId.value.isNullOrEmpty()
                )
                // This replaces the current value of couponClickHandler with the handler built
                // from these params.
                fragment.productDetailViewModel.couponClickHandler.value =
                    CouponHelper.createCouponClickHandler(params)
            }

            else -> {
                val params = CouponBmsmClickParams(
                    couponItem = coupon,
                    position = position,
                    isClicked = isClicked,
                    isOutOfStock = isOutOfStock,
                    isEffectiveUnit = isEffectiveUnit,
                    stockStatus = stockStatus,
                    bmsmTierPrice = tier?.bmsmTiers,
                    storeId = fragment.productDetailViewModel.session.storeId,
                    isAnalyticsEventToBeTriggered = fragment.productDetailViewModel.selectedCouponId.value.isNullOrEmpty()
                )
                // This branch targets bmsmCouponClickHandler and leaves couponClickHandler
                // untouched.
                fragment.productDetailViewModel.bmsmCouponClickHandler.value =
                    CouponHelper.createCouponClickHandler(params)
            }
        }
    }
}
