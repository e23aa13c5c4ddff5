/*
 * Carries two-argument callbacks from the savings screen's coupon carousel and weekly ad list into
 * SaveFragment, and the branch picks the action. A coupon click first passes a loyalty check. With
 * loyalty enabled but no card number, the user is sent to create a card. With a card number, the
 * coupon's clip state decides between clipping it and opening its details. Selection and view
 * events pass the position and coupon id to the view model, and the last branch opens a weekly ad
 * flyer.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.getCustomerId
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.getMemberIdFromListOFCards

class FragmentAction(private val fragment: SaveFragment, private val branch: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> {
                // p1 must be a coupon item and p2 its Int position, or the casts throw
                // ClassCastException.
                val model = p1 as CouponCarouselItem.CouponItem
                val position = p2 as Int
                val typesItem = model
                val categoryPosition = position
                if (fragment.viewModel.loyaltyConfig.isLoyaltyEnabled) {
                    val memberId = fragment.viewModel.loyaltyCardNumber.value
                    // A null or empty card number counts as no card. The create-card screen then
                    // gets a member id taken from the known loyalty cards, and nothing else runs.
                    if (memberId.isNullOrEmpty()) {
                        fragment.navigateWithDirections(SaveFragmentDirections.ActionSaveFragmentToCreateLoyaltyCardFragment(getMemberIdFromListOFCards(fragment.viewModel.loyaltyCards.value)))
                        return
                    }
                    when (typesItem.clipState) {
                        CouponClipState.UnClipped -> {
                            // A coupon without an id is not clipped, but the clip event below is
                            // still sent.
                            typesItem.couponId?.let { couponId -> fragment.viewModel.clipCoupon(CouponType.SAVECOUPON, couponId, categoryPosition, null, typesItem) }
                            fragment.epsilonViewModel.b(
                                "couponclip",
                                fragment.requireActivity().packageName,
                                Utility.getDeviceId(fragment.requireActivity()),
                                Utility.getCustomerId(fragment.requireActivity()),
                            )
                        }
                        // Both clipped states record the selection and open the coupon's details,
                        // and nothing happens when the id is null.
                        CouponClipState.ClippedWithoutProducts -> {
                            typesItem.couponId?.let { couponId ->
                                fragment.viewModel.selectClippedCoupon(couponId, categoryPosition, typesItem.clipState)
                                fragment.navigateWithDirections(SaveFragmentDirections.actionToCouponDetails(couponId))
                            }
                        }
                        CouponClipState.ClippedWithProducts -> {
                            typesItem.couponId?.let { couponId ->
                                fragment.viewModel.selectClippedCoupon(couponId, categoryPosition, typesItem.clipState)
                                fragment.navigateWithDirections(SaveFragmentDirections.actionToCouponDetails(couponId))
                            }
                        }
                        else -> {}
                    }
                } else {
                    // With loyalty disabled, the click only navigates, whatever the coupon's
                    // state.
                    fragment.navigateWithDirections(SaveFragmentDirections.actionWithoutArgs())
                }
            }
            1 -> {
                val item = p1 as CouponCarouselItem.CouponItem
                val position = p2 as Int
                // Selection events here, and view events in the next branch, are dropped for items
                // without an id.
                item.couponId?.let { couponId -> fragment.viewModel.onCouponSelected(position, couponId) }
            }
            2 -> {
                val it = p1 as CouponCarouselItem.CouponItem
                val position = p2 as Int
                it.couponId?.let { couponId -> fragment.viewModel.onCouponViewed(position, couponId) }
            }
            else -> {
                val weeklyAdFlyer = p1 as GetWeeklyAdFlyersQuery.WeeklyAdFlyer
                val weeklyAdTitle = p2 as String
                fragment.showWeeklyAd(weeklyAdFlyer, weeklyAdTitle)
            }
        }
    }
}
