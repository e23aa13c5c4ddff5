package com.welvozo.squishedpea.save.data.datasource.local

import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.application.database.local.LocalDatabase
import timber.log.Timber

/** The coupon search history kept in the app's local database. */
class CouponSearchLocalDataSource(val database: LocalDatabase) {

    /** NullOrEmpty when nothing was searched yet; a database error comes back as Failure. */
    fun getRecentSearches(): PeapodResult<List<String>> =
        try {
            val searches = database.recentCouponSearchDao().getRecentSearches()
            if (searches.isEmpty()) PeapodResult.NullOrEmpty else PeapodResult.Success(searches)
        } catch (e: Exception) {
            Timber.e(e, "Error reading the recent coupon searches")
            PeapodResult.Failure(e)
        }
}
