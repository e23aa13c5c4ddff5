package com.welvozo.squishedpea.save.data.model

/**
 * One remembered weekly-ad search term. The name is the key, so saving a term again only moves it
 * to the front (its time is renewed).
 */
data class WeeklyAdRecentlySearch(
    val name: String,
    val searchedAt: Long = System.currentTimeMillis()
)
