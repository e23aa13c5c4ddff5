/*
 * Pushes each couponItems emission into the sponsored product adapter's primaryCoupons.
 */
package com.welvozo.squishedpea.shop.view

internal suspend fun PastPurchasesFragment.collectPrimaryCoupons() {
	pastPurchasesViewModel.couponRepository.couponItems.collect(primaryCoupons<List<Coupon?>>(this))
}
