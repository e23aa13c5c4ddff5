package com.welvozo.squishedpea.deli.search.data.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The deli products the user opened (table deli_recently_viewed), newest first, at most
 * [MAX_RECENTLY_VIEWED] kept. The table is made on first use, as the search histories' are.
 */
class DeliRecentlyViewedDao(private val helper: SQLiteOpenHelper) {
    private val db: SQLiteDatabase
        get() = helper.writableDatabase.also {
            it.execSQL("CREATE TABLE IF NOT EXISTS deli_recently_viewed (product_id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, viewed_at INTEGER NOT NULL)")
        }

    /** Puts [item] first (once), leaving out all but the newest [MAX_RECENTLY_VIEWED]. */
    fun insert(item: DeliRecentlyViewed, viewedAt: Long = System.currentTimeMillis()) {
        val values = ContentValues().apply {
            put("product_id", item.productId)
            put("name", item.name)
            put("viewed_at", viewedAt)
        }
        db.insertWithOnConflict("deli_recently_viewed", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        db.execSQL(
            "DELETE FROM deli_recently_viewed WHERE product_id NOT IN (SELECT product_id FROM deli_recently_viewed ORDER BY viewed_at DESC LIMIT ?)",
            arrayOf<Any>(MAX_RECENTLY_VIEWED)
        )
    }

    /** The kept products, newest first. */
    fun getAll(): List<DeliRecentlyViewed> =
        db.query("deli_recently_viewed", arrayOf("product_id", "name"), null, null, null, null, "viewed_at DESC").use { cursor ->
            buildList {
                while (cursor.moveToNext()) add(DeliRecentlyViewed(cursor.getString(0), cursor.getString(1)))
            }
        }

    /** Forgets every product, as a change of deli store does. */
    fun clear() {
        db.delete("deli_recently_viewed", null, null)
    }

    companion object {
        const val MAX_RECENTLY_VIEWED = 5
    }
}
