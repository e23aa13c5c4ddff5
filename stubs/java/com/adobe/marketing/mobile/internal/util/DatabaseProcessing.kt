// Stand-in for the analytics SDK's database callback, which app.dispatch.DispatchHandler implements.
package com.adobe.marketing.mobile.internal.util

import android.database.sqlite.SQLiteDatabase

fun interface DatabaseProcessing {
    fun a(database: SQLiteDatabase?): Boolean
}
