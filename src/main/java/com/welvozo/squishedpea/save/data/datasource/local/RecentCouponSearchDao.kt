package com.welvozo.squishedpea.save.data.datasource.local

import android.database.sqlite.SQLiteOpenHelper

/** The recent coupon search terms (table recent_coupon_search). */
class RecentCouponSearchDao(helper: SQLiteOpenHelper) : RecentSearchTable(helper, "recent_coupon_search") {
    fun insert(search: RecentCouponSearch) = insertTerm(search.name, search.searchedAt)
}
