package com.welvozo.squishedpea.deli.storesearch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.welvozo.squishedpea.GetStoresQuery
import com.welvozo.squishedpea.deli.model.dataclass.Store
import com.welvozo.squishedpea.deli.utils.OnDeliSelectionStoreChangeHelper
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Deli store search: finds the deli stores near a typed place or the device location, and saves
 * the chosen one under "UserSelectedStore", which the screen observes to move on; the recently
 * viewed deli products, which belong to the store left, are forgotten.
 */
class DeliStoreSearchViewModel(
    private val serverClient: ApolloClient,
    private val liveSharedPreferences: LiveSharedPreferences,
    private val storeChangeHelper: OnDeliSelectionStoreChangeHelper
) : ViewModel() {

    enum class SearchState {
        IN_PROGRESS,
        DONE,
        EMPTY,
        ERROR
    }

    /** The rows the store list shows; the adapter holds this same list. */
    val _storesList = ArrayList<GetStoresQuery.StoresV2?>()

    private val mutableViewState = MutableLiveData<SearchState>()

    val viewState: LiveData<SearchState> = mutableViewState

    private val mutableError = MutableLiveData<String?>()

    /** The last search's error message. */
    val error: LiveData<String?> = mutableError

    /**
     * Searches deli stores by [searchLocation], or by [longitudeLatitude] ("longitude,latitude")
     * when [useCurrentLocation] is set.
     */
    fun fetchProductStoresList(searchLocation: String, useCurrentLocation: Boolean, longitudeLatitude: String) {
        val query = if (useCurrentLocation) longitudeLatitude else searchLocation
        val type = if (useCurrentLocation) "coordinates" else "address"
        mutableViewState.value = SearchState.IN_PROGRESS
        viewModelScope.launch {
            try {
                val response = serverClient.query(GetStoresQuery(filters = "deli", query = query, type = type)).execute()
                _storesList.clear()
                _storesList.addAll(response.data?.storesV2.orEmpty())
                mutableViewState.value = if (_storesList.isEmpty()) SearchState.EMPTY else SearchState.DONE
            } catch (e: Exception) {
                Timber.e(e)
                mutableError.value = e.message
                mutableViewState.value = SearchState.ERROR
            }
        }
    }

    /**
     * Saves [store] as the user's deli store: its number, name, address and distance, as JSON, once the
     * recently viewed deli products are forgotten.
     */
    fun saveSelectedStore(store: GetStoresQuery.StoresV2) {
        val address = store.address
        val selected = Store(
            address = Store.Address(store.name, address?.city, address?.state, address?.zip, address?.addressLine1),
            distance = store.distance ?: 0.0,
            id = store.storeNumber
        )
        viewModelScope.launch {
            storeChangeHelper.removeRecentlyViewList()
            liveSharedPreferences.sharedPreferences.edit()
                .putString("UserSelectedStore", Gson().toJson(selected))
                .apply()
        }
    }
}
