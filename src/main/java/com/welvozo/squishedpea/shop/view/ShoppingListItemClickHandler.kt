/*
 * Routes taps on shopping list rows to navigation or coupon actions on the owning fragment. The
 * branch is chosen by the click type fixed at construction. As a (Any, Int) -> Unit function that
 * takes the tapped item and its adapter position, the handler can be passed anywhere such a
 * callback is expected. Types 0 to 3 cast the item to ShoppingListData and any other type casts it
 * to ProductData, so pairing a handler with the wrong list throws a ClassCastException on the
 * first tap. The handler keeps no state of its own and works only through the fragment's view
 * models and navigation extensions.
 */
package com.welvozo.squishedpea.shop.view

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toWeeklyAdProduct
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.shop.data.model.ShoppingListData
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.nonNullString
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

/**
 * clickType is read on every invoke and never changes, so one instance serves only one kind of
 * row; values 0 to 3 expect ShoppingListData and any other value expects ProductData.
 */
class ShoppingListItemClickHandler(
    val fragment: ShoppingListFragment,
    val clickType: Int
) : Function2<Any, Int, Unit> {

    override fun invoke(data: Any, position: Int) {

        when (clickType) {
            // Coupon row tapped: open the coupon details
            0 -> {
                val item = data as ShoppingListData
                // A row without a coupon, or a coupon without an id, ignores the tap.
                item.coupon?.id?.let {
                    this@ShoppingListItemClickHandler.fragment.navigateToUri(
                        deepLink = DeeplinkConstant.couponDetailsUri(it)
                    )
                }
            }

            // Coupon clip button tapped
            1 -> {
                val item = data as ShoppingListData

                // Clipping needs a loyalty card. Without one, the user is sent to the loyalty card
                // screen. With a card but a null or empty loyalty number, the user is sent to
                // create-loyalty-card, carrying the email held in the view model.
                if (this@ShoppingListItemClickHandler.fragment.parentCouponViewModel.isLoyaltyCard) {
                    if (!this@ShoppingListItemClickHandler.fragment.parentCouponViewModel.loyaltyNumber.value.isNullOrEmpty()) {

                        val coupon = item.coupon
                        val clipState = item.couponItem?.clipState
                        // If either the coupon or its clip state is missing, the tap does nothing,
                        // with no navigation and no message.
                        if (coupon != null && clipState != null) {
                            val couponId = coupon.id

                            // For an unclipped coupon, activation is requested only when the id
                            // exists, but the "couponclip" event below is sent even when the id is
                            // null.
                            if (clipState == CouponClipState.UnClipped) {

                                if (couponId != null) {
                                    this@ShoppingListItemClickHandler.fragment.parentCouponViewModel.addCouponActivation(
                                        CouponType.CLIPPEDCOUPON, couponId, position, coupon, null
                                    )
                                }

                                // requireActivity throws if the fragment is no longer attached, so
                                // this call assumes the tap arrives while the fragment is on
                                // screen.
                                this@ShoppingListItemClickHandler.fragment.epsilonViewModel.addEpsilonApp(
                                    "couponclip",
                                    this@ShoppingListItemClickHandler.fragment.requireActivity().packageName,
                                    Utility.getAndroidId(this@ShoppingListItemClickHandler.fragment.requireActivity()),
                                    Utility.getAdID(this@ShoppingListItemClickHandler.fragment.requireActivity())
                                )

                            } else if (clipState == CouponClipState.ClippedWithoutProducts) {
                                if (couponId != null) {
                                    // For an already clipped coupon, the adapter position is
                                    // passed as cartId and the current clip state as type, and
                                    // then the coupon details open; the ClippedWithProducts branch
                                    // below performs the same two steps.
                                    this@ShoppingListItemClickHandler.fragment.parentCouponViewModel.updateCouponToCart(
                                        couponId = couponId,
                                        cartId = position,
                                        type = clipState
                                    )

                                    this@ShoppingListItemClickHandler.fragment.navigateToUri(
                                        deepLink = DeeplinkConstant.couponDetailsUri(couponId),
                                    )
                                }

                            } else if (clipState == CouponClipState.ClippedWithProducts && couponId != null) {
                                this@ShoppingListItemClickHandler.fragment.parentCouponViewModel.updateCouponToCart(
                                    couponId = couponId,
                                    cartId = position,
                                    type = clipState
                                )

                                this@ShoppingListItemClickHandler.fragment.navigateToUri(
                                    deepLink = DeeplinkConstant.couponDetailsUri(couponId)
                                )

                            }
                        }

                    } else {
                        // The create-loyalty-card action gets the email through nonNullString, so
                        // a null email value never reaches the navigation argument.
                        this@ShoppingListItemClickHandler.fragment.navigateWithDirections(
                            action = ShoppingListFragmentDirections
                                .actionShoppingListFragmentToCreateLoyaltyCardFragment(
                                    this@ShoppingListItemClickHandler.fragment.parentCouponViewModel.email.value.nonNullString()
                                )
                        )
                    }

                } else {

                    // A plain action with no arguments, built directly from the destination id
                    // rather than from generated directions.
                    this@ShoppingListItemClickHandler.fragment.navigateWithDirections(
                        action = ActionOnlyNavDirections(R.id.loyaltyCardFragment)
                    )

                }
            }

            // Weekly ad row tapped: record the viewed product and open the weekly ad details
            2 -> {
                val item = data as ShoppingListData

                // The selected ad is stored in storefrontViewModel before navigating. When the row
                // has no weekly ad, navigation still happens and any earlier selection stays in
                // place.
                if (item.weeklyAd != null) {
                    val adProduct = item.weeklyAd.toWeeklyAdProduct()
                    this@ShoppingListItemClickHandler.fragment.storefrontViewModel
                        .setSelectedWeeklyAd(adProduct)
                }

                val uri = Uri.Builder().scheme("app").authority("WeeklyAdDetailFragment").build()
                this@ShoppingListItemClickHandler.fragment.navigateToUri(
                    deepLink = uri
                )
            }

            // Product row of the shopping list tapped: open the product details
            3 -> {
                val item = data as ShoppingListData
                // Rows with no product or product id ignore the tap.
                item.product?.id?.let {
                    this@ShoppingListItemClickHandler.fragment.navigateToUri(
                        deepLink = DeeplinkConstant.productDetailUriDefaults(productId = it)
                    )
                }
            }

            // Product tapped: open the product details
            else -> {
                // Unlike branch 3, product.id is used without a null check.
                val product = data as ProductData
                this@ShoppingListItemClickHandler.fragment.navigateToUri(
                    deepLink = DeeplinkConstant.productDetailUriDefaults(productId = product.id)
                )
            }
        }
    }
}
