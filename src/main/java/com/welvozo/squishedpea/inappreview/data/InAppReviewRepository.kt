/*
 * Records when the in-app review prompt was shown. It stores the current wall-clock time in
 * milliseconds under "InAppReviewDisplayDate", working on the dispatcher supplied by the caller.
 */
package com.welvozo.squishedpea.inappreview.data

import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InAppReviewRepository constructor(
    liveSharedPreferences: LiveSharedPreferences,
    dispatcher: CoroutineDispatcher
) {
    private val preferences: LiveSharedPreferences = liveSharedPreferences
    private val dispatcher: CoroutineDispatcher = dispatcher

    public suspend fun saveTimeStamp() {
        withContext(dispatcher) {
            val currentTimeMillis = System.currentTimeMillis()
            // apply() commits the edit in memory and writes it to disk in the background. The
            // suspend function can return before the value is persisted.
            preferences.getInstance().edit().putLong("InAppReviewDisplayDate", currentTimeMillis).apply()
        }

    }
}
