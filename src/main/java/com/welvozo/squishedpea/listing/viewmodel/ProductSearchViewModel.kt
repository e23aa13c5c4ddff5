/*
 * Turns search-screen intents into screen state and navigation: processIntent dispatches each one,
 * the state flow carries the content, and the navigation flow carries one-shot moves. Idle content
 * comes from the in-memory history and recently viewed lists. Each keystroke starts a suggestion
 * request whose result replaces the state, cancelling any earlier one. A submitted search records
 * its words, then navigates to the listing.
 */
package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetSearchListQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.data.datasource.local.RecentlyViewedItem
import com.welvozo.squishedpea.listing.view.ProductSearchFragmentDirections
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The search screen: the recently viewed products and the words searched before while nothing is
 * typed, the server's suggestions while the shopper types, and the way to the results.
 */
class ProductSearchViewModel(
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation
) : ViewModel() {

    private val _state = MutableStateFlow<ProductListingState>(ProductListingState.Loading)
    val state: StateFlow<ProductListingState> = _state

    /**
     * Without replay, directions emitted while nothing collects are lost; the one-slot buffer lets
     * tryEmit succeed while the collector is busy, and a second pending direction is dropped.
     */
    private val _navigation = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)

    /** Where to go next; the screen follows it while it is the current destination. */
    val navigation: SharedFlow<NavDirections> = _navigation

    /** The words searched, newest first. */
    private val searchHistory = ArrayList<String>()

    /** The products viewed, newest first. */
    private val recentlyViewed = ArrayList<RecentlyViewedItem>()

    /**
     * The running suggestion request, kept so the next keystroke can cancel it.
     */
    private var suggestionJob: Job? = null

    fun processIntent(intent: ProductListingIntent) {
        when (intent) {
            is ProductListingIntent.Initialize -> showIdle()
            is ProductListingIntent.NavigateUp -> _navigation.tryEmit(ActionOnlyNavDirections(R.id.actionProductSearchFragmentUp))
            is ProductListingIntent.SearchingInProgress -> suggest(intent.query)
            is ProductListingIntent.SearchFor -> search(intent.query, "search")
            is ProductListingIntent.SearchText -> search(intent.text, "recent")
            is ProductListingIntent.ProductClicked -> _navigation.tryEmit(
                ProductSearchFragmentDirections.ActionToPdp(
                    intent.product.productId, intent.product.title, false, false, "", false,
                    intent.source, false, "", intent.source
                )
            )
        }
    }

    /** The same intents, under the name the search bar's callbacks use. */
    fun handleIntent(intent: ProductListingIntent) = processIntent(intent)

    private fun showIdle() {
        // toList hands out snapshots, so later changes to the history don't alter a state already
        // published.
        _state.value = ProductListingState.Idle(recentlyViewed.toList(), searchHistory.toList())
    }

    private fun search(query: String, source: String) {
        val words = query.trim()
        // Whitespace-only input navigates nowhere and leaves the history as it was.
        if (words.isEmpty()) return
        // Removing before inserting moves a repeat to the front: with history [milk, eggs],
        // searching " eggs " gives [eggs, milk], with no duplicate.
        searchHistory.remove(words)
        searchHistory.add(0, words)
        _navigation.tryEmit(ProductSearchFragmentDirections.actionToListing(words, source))
    }

    private fun suggest(query: String) {
        // Cancelling first keeps an older, slower response from overwriting the state for the
        // newer query.
        suggestionJob?.cancel()
        if (query.isBlank()) {
            _state.value = ProductListingState.Searching(false, emptyList())
            return
        }
        suggestionJob = viewModelScope.launch {
            try {
                val response = apolloClient.query(
                    GetSearchListQuery(searchTerm = query, serviceLocationId = serviceLocation.storeId.toString())
                ).execute()
                // Null terms are dropped and missing data gives an empty list, which shows as
                // Searching with no suggestions.
                val words = response.data?.typeaheadTermsV2?.filterNotNull().orEmpty()
                _state.value = ProductListingState.Searching(words.isNotEmpty(), words)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Error when requesting suggestions for %s", query)
                _state.value = ProductListingState.Error(e.message)
            }
        }
    }
}
