/*
 * Turns a seven-argument coupon click into a coupon click handler and posts it to a view model
 * event. caseId 0 targets couponClickEvent, and any other value targets carouselCouponClickEvent.
 * Both branches build the same CouponBmsmClickParams from the arguments, the store id list and a
 * flag that is true when unavailableMessage is null or empty.
 */
package com.welvozo.squishedpea.shop.view

import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.save.data.model.CouponBmsmClickParams
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.utils.CouponHelper

/**
 * Arguments must arrive as coupon item, Int, three Booleans, nullable String and nullable
 * BmsmTier. Any other type throws ClassCastException, and a null p7 passes null tiers.
 */
class PastPurchasesCouponClickHandler(private val fragment: PastPurchasesFragment, private val caseId: Int) : Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?): Any {
        val doNothing = CouponHelper.CouponClickHandler.DoNothing
        // Each branch ends in an assignment, so the function returns Unit.
        return when (caseId) {
            0 -> {
                val initialValue = PastPurchasesFragment.initialValue
                // storeIdList and unavailableMessage are read at click time, not when this handler
                // is created.
                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        p1 as CouponCarouselItem.CouponItem,
                        p2 as Int,
                        p3 as Boolean,
                        p4 as Boolean,
                        p5 as Boolean,
                        p6 as String?,
                        (p7 as Product.BmsmTier?)?.bmsmTiers,
                        fragment.pastPurchasesViewModel.storeInfo.storeIdList,
                        fragment.pastPurchasesViewModel.unavailableMessage.value.isNullOrEmpty())
                )

                // The handler is posted and then immediately overwritten with DoNothing, so after
                // this call the event holds DoNothing rather than the last click.
                fragment.pastPurchasesViewModel.couponClickEvent.value = couponClickHandler
                fragment.pastPurchasesViewModel.couponClickEvent.value = doNothing
            }

            else  -> {
                val initialValue = PastPurchasesFragment.initialValue

                val couponClickHandler = CouponHelper.createCouponClickHandler(
                    CouponBmsmClickParams(
                        p1 as CouponCarouselItem.CouponItem,
                        p2 as Int,
                        p3 as Boolean,
                        p4 as Boolean,
                        p5 as Boolean,
                        p6 as String?,
                        (p7 as Product.BmsmTier?)?.bmsmTiers,
                        fragment.pastPurchasesViewModel.storeInfo.storeIdList,
                        fragment.pastPurchasesViewModel.unavailableMessage.value.isNullOrEmpty())
                )

                // Carousel clicks use the same post-then-reset sequence on their own event, so the
                // two sources never share a stored value.
                fragment.pastPurchasesViewModel.carouselCouponClickEvent.value = (couponClickHandler)
                fragment.pastPurchasesViewModel.carouselCouponClickEvent.value = (doNothing)
            }
        }
    }
}
