package com.welvozo.squishedpea.save.data.datasource.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * A table of recent search terms in the app's local database: one row a term, newest first, at
 * most [MAX_RECENT_SEARCHES] kept. The coupon and the weekly-ad searches each keep their own
 * table. The table is made on first use, so the database needs no schema step for it.
 */
open class RecentSearchTable(
    private val helper: SQLiteOpenHelper,
    private val table: String
) {
    private val db: SQLiteDatabase
        get() = helper.writableDatabase.also {
            it.execSQL("CREATE TABLE IF NOT EXISTS $table (name TEXT PRIMARY KEY NOT NULL, searched_at INTEGER NOT NULL)")
        }

    protected fun insertTerm(name: String, searchedAt: Long) {
        val values = ContentValues().apply {
            put("name", name)
            put("searched_at", searchedAt)
        }
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Removes every term but the newest [MAX_RECENT_SEARCHES]. */
    fun deleteOld() {
        db.execSQL(
            "DELETE FROM $table WHERE name NOT IN (SELECT name FROM $table ORDER BY searched_at DESC LIMIT ?)",
            arrayOf<Any>(MAX_RECENT_SEARCHES)
        )
    }

    /** The remembered terms, newest first. */
    fun getRecentSearches(): List<String> =
        db.query(table, arrayOf("name"), null, null, null, null, "searched_at DESC", MAX_RECENT_SEARCHES.toString()).use { cursor ->
            buildList {
                while (cursor.moveToNext()) add(cursor.getString(0))
            }
        }

    companion object {
        const val MAX_RECENT_SEARCHES = 10
    }
}
