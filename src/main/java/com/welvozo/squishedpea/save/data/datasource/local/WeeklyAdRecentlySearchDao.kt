/*
 * Keeps weekly-ad search terms in their own table; saving a term already there replaces its row,
 * so only its time is renewed.
 */
package com.welvozo.squishedpea.save.data.datasource.local

import android.database.sqlite.SQLiteOpenHelper
import com.welvozo.squishedpea.save.data.model.WeeklyAdRecentlySearch

/** The recent weekly-ad search terms (table weekly_ad_recently_search). */
class WeeklyAdRecentlySearchDao(helper: SQLiteOpenHelper) : RecentSearchTable(helper, "weekly_ad_recently_search") {
    fun insert(search: WeeklyAdRecentlySearch) = insertTerm(search.name, search.searchedAt)
}
