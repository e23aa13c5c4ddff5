/*
 * Routes a four-argument item callback to one of four screens: caseIndex 0 treats the arguments as
 * a cart item update from CartFragment, 1 as a coupon tap on HomeFragment, 2 as a coupon tap on
 * AllCouponsFragment, and any other value as a coupon tap on SaveFragment. Each branch casts
 * fragment and the untyped arguments to the types its screen sends, so the caller must pair
 * caseIndex with the matching fragment and argument order, or a cast throws ClassCastException.
 * The coupon branches record the selection in a view model and open coupon details, and case 1 and
 * the default branch also log analytics.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.helper.CouponAnalyticsHelper
import com.welvozo.squishedpea.save.view.AllCouponsFragment
import com.welvozo.squishedpea.save.view.SaveFragment
import com.welvozo.squishedpea.save.view.SaveFragmentDirections
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.BaseFragment

/**
 * Item callback shared by the cart and coupon screens; [caseIndex] picks the screen that owns [fragment].
 */
class CouponClickHandler(
    val fragment: BaseFragment<*>,
    val caseIndex: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Arguments are positional and untyped, and their meaning depends on caseIndex. In case 0, p1
     * to p4 are the cart item, event, quantity and position. In the coupon cases they are the
     * coupon item, carousel index, coupon id and a redeemed flag.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = fragment as CartFragment
                val item = p1 as CartItem.Item
                val event = p2 as String
                val qty = p3 as Int
                val position = p4 as Int

                val sourceType = AddToCartSourceType.AllCouponsShopSalesProductAdapter
                // The quantity change goes through the product view model, and the cart badge is
                // then refreshed from the repository's cartDetails.
                fragment.productViewModel.updateCartItem(
                    CartItemUpdateData.create(item, event, qty, position)
                )
                val overdueFees = fragment.cartViewModel.totalOverdueFees

                // A null cartDetails or cartCount falls back to 0. For example, when cartDetails
                // is null, this calls updateCartCount(0, overdueFees).
                fragment.updateCartCount(
                    fragment.cartViewModel.cartRepository.cartDetails?.cartCount.takeIf { it != null } ?: 0,
                    overdueFees,
                )
            }

            1 -> {

                val fragment = fragment as HomeFragment

                val item = p1 as CouponCarouselItem.CouponItem
                val carouselIndex = p2 as Int
                val couponId = p3 as String
                val isRedeemed = p4 as Boolean

                // The selection is recorded with both the carousel index and the item's own
                // position inside that carousel.
                fragment.couponListViewModel.onCouponSelected(
                    couponId = couponId,
                    carouselPosition = carouselIndex,
                    itemPosition = item.position
                )

                // Coupon details open through a deep link built from the coupon id in p3, with
                // null passed as the second argument.
                fragment.navigateToUri(
                    DeeplinkConstant.couponDetailsUri(
                        id = couponId
                    ),
                    null
                )

                // The store id comes from the home view model's current state, and the last
                // argument is an empty string.
                CouponAnalyticsHelper.trackCouponCarouselSelect(
                item,
                    carouselIndex,
                "Home - Coupons",
                "click",
                fragment.homeViewModel.state.store.storeId,
                "Coupons",
                ""
                )
            }

            2 -> {
                val fragment = fragment as AllCouponsFragment

                val item = p1 as CouponCarouselItem.CouponItem
                val carouselIndex = p2 as Int
                val couponId = p3 as String
                val isRedeemed = p4 as Boolean

                // A null item.id is sent as an empty string.
                fragment.saveViewModel.onCouponSelected(
                    couponId = item.id ?: "",
                    carouselPosition = carouselIndex,
                    itemPosition = item.position
                )

                // Navigation uses the coupon-details action from SaveFragmentDirections with
                // couponId from p3.
                fragment.navigateWithDirections(
                    SaveFragmentDirections.actionToCouponDetails(
                        couponId = couponId
                    )
                )
            }

            else -> {
                val fragment = fragment as SaveFragment

                val item = p1 as CouponCarouselItem.CouponItem
                val carouselIndex = p2 as Int
                val couponId = p3 as String
                val isRedeemed = p4 as Boolean

                // Analytics is logged first, before the selection is recorded and navigation
                // happens. The screen name comes from the parent coupon view model.
                CouponAnalyticsHelper.trackCouponCarouselSelectOptional(
                    item,
                    carouselIndex,
                    "Savings - Coupons",
                    "click",
                    fragment.parentCouponViewModel.screenName,
                    "Coupons",
                )

                fragment.parentCouponViewModel.onCouponSelected(
                    couponId = item.id ?: "",
                    carouselPosition = carouselIndex,
                    itemPosition = item.position
                )

                fragment.navigateWithDirections(
                    SaveFragmentDirections.actionToCouponDetails(
                        couponId = couponId
                    )
                )
            }
        }
        // Unit is returned only to satisfy the Any? return type of the function type.
        return Unit
    }
}
