package com.welvozo.squishedpea.save.data.datasource.local

/**
 * One remembered coupon search term. The name is the key, so saving a term again only moves it
 * to the front (its time is renewed).
 */
data class RecentCouponSearch(
    val name: String,
    val searchedAt: Long = System.currentTimeMillis()
)
