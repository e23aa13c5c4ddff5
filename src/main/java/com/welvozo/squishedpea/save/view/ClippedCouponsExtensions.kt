package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.cart.helper.Cart
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The ids of the cart's items, which the clipped coupons screen matches coupons against. */
val Cart.items: List<String>
    get() = details?.items.orEmpty().mapNotNull { it?.productId?.toString() }

/**
 * Once a coupon is put on the list with accessibility on, the focus moves to that tile's
 * add-to-list button.
 */
@ExperimentalCoroutinesApi
suspend fun observeClippedCouponState(fragment: ClippedCouponsFragment, position: Int) {
    fragment.performAddToListAction(position)
}
