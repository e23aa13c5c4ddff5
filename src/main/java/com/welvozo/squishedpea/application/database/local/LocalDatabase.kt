package com.welvozo.squishedpea.application.database.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentlyViewedDao
import com.welvozo.squishedpea.save.data.datasource.local.RecentCouponSearchDao
import com.welvozo.squishedpea.save.data.datasource.local.WeeklyAdRecentlySearchDao

/**
 * The app's own database on the device. Its tables belong to the stores that use them: each DAO
 * makes its table on first use, so this helper has no schema of its own.
 */
class LocalDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** The coupon search history. */
    fun recentCouponSearchDao() = RecentCouponSearchDao(this)

    /** The weekly ad search history. */
    fun weeklyAdRecentlySearchDao() = WeeklyAdRecentlySearchDao(this)

    /** The deli products the user opened. */
    fun deliRecentlyViewedDao() = DeliRecentlyViewedDao(this)

    companion object {
        const val DATABASE_NAME = "local_database.db"
        const val DATABASE_VERSION = 1
    }
}
