package com.welvozo.squishedpea.deli.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvozo.squishedpea.application.database.local.LocalDatabase
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentSearch
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentlyViewed
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences

/**
 * The deli search screen: the texts the user searched deli products with, kept in the preferences
 * ("DeliRecentSearches"), and the deli products the user opened, kept in the app's database; both
 * newest first.
 */
class DeliSearchViewModel(
    private val liveSharedPreferences: LiveSharedPreferences,
    private val localDatabase: LocalDatabase
) : ViewModel() {

    /** What the search bar is doing; a clear empties it. */
    sealed class SearchState {
        object Idle : SearchState()
        object SearchClear : SearchState()
    }

    val searchState = MutableLiveData<SearchState>(SearchState.Idle)

    /** The recently viewed products the adapter starts from. */
    val recentViewItems = ArrayList<DeliRecentlyViewed>()

    private val mutableRecentViews = MutableLiveData<List<DeliRecentlyViewed>>()

    val recentViews: LiveData<List<DeliRecentlyViewed>> = mutableRecentViews

    /** The recent searches the adapter starts from. */
    val recentSearchItems = ArrayList<DeliRecentSearch>()

    /** Reads the recently viewed products again. */
    fun fetchRecentViews() {
        mutableRecentViews.value = localDatabase.deliRecentlyViewedDao().getAll()
    }

    /** The recent searches, following the preference. */
    fun recentSearches(): LiveData<List<DeliRecentSearch>> =
        liveSharedPreferences.observeString(RECENT_SEARCHES_KEY, null).map {
            fromJson(it, object : TypeToken<List<DeliRecentSearch>>() {})
        }

    companion object {
        const val RECENT_SEARCHES_KEY = "DeliRecentSearches"
        private const val MAX_RECENT = 5

        private fun <T> fromJson(json: String?, type: TypeToken<List<T>>): List<T> =
            if (json.isNullOrBlank()) emptyList() else Gson().fromJson(json, type.type) ?: emptyList()

        /** Puts [query] first among the recent searches kept in [preferences], once, at most five. */
        fun addRecentSearch(preferences: LiveSharedPreferences, query: String) {
            if (query.isBlank()) return
            val current = fromJson(preferences.sharedPreferences.getString(RECENT_SEARCHES_KEY, null),
                object : TypeToken<List<DeliRecentSearch>>() {})
            val updated = (listOf(DeliRecentSearch(query.trim())) + current.filter { it.query != query.trim() }).take(MAX_RECENT)
            preferences.sharedPreferences.edit().putString(RECENT_SEARCHES_KEY, Gson().toJson(updated)).apply()
        }
    }
}
