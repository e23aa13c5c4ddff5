/*
 * Clears the locally stored recently viewed deli list on the IO dispatcher. It is an injected
 * singleton, and of its three constructor arguments only the database is kept.
 */
package com.welvozo.squishedpea.deli.utils

import android.content.SharedPreferences
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.application.database.local.LocalDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class OnDeliSelectionStoreChangeHelper @Inject constructor(
    remoteSource: ApolloClient,
    localDB: LocalDatabase,
    sharedPreferences: SharedPreferences,
) {
    private val localDatabase = localDB

    suspend fun removeRecentlyViewList() = withContext(Dispatchers.IO) {
        localDatabase.deliRecentlyViewedDao().clear()
    }
}
