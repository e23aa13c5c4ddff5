package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.utils.formatForLog
import kotlinx.coroutines.launch
import timber.log.Timber

class WeeklyAdSearchViewModel(
    private val repository: SaveRepository
) : ViewModel() {

    private val _recentSearches = MutableLiveData<List<String>>()
    val recentSearches: MutableLiveData<List<String>> = _recentSearches

    var searchEnabled = false

    var searchQuery: String = ""
    var lastSearchQuery: String = ""

    /** The keyword a search was started with, and whether the search is by keyword. */
    var searchKeyword: String = ""
    var isKeywordSearch = false

    /** Whether the search results are showing rather than the recent searches. */
    var showResults = false

    fun getRecentSearches() {
        viewModelScope.launch {
            // Every outcome produces a list, so observers never receive null. Failures and error
            // responses are logged under the WeeklyAdSearches tag and show up as no recent
            // searches, the same as an empty result.
            _recentSearches.value = when (val it = repository.getWeeklyAdRecentlySearchedList()) {
                is PeapodResult.Success -> it.data
                is PeapodResult.Failure -> {
                    Timber.tag("WeeklyAdSearches").i("Recent WeeklyAd Search error: ${it.error.message.formatForLog()} ")
                    emptyList()
                }
                is PeapodResult.NullOrEmpty -> emptyList()
                is PeapodResult.ErrorResponse -> {
                    Timber.tag("WeeklyAdSearches").i("Recent WeeklyAd Search error: ${it.errors.formatForLog()} ")
                    emptyList()
                }
            }
        }
    }

    /** A tapped recent search becomes the query, and the hint the search bar shows next. */
    fun onRecentSearchItemClicked(item: String) {
        searchQuery = item
        lastSearchQuery = item
    }
}
