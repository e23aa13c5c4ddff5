package com.welvozo.squishedpea.store.viewmodel

import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.type.Opco
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Store search: looks up the stores serving a zip code or address for a service code, and turns
 * the device location into a postal code for the search field.
 */
class StoreSearchViewModel(
    private val serverClient: ApolloClient,
    private val siteConfig: SiteConfig,
    private val serviceLocation: ServiceLocation
) : ViewModel() {

    /** Fires when the chosen location was saved and the screen can close. */
    val show = SingleLiveEvent<Boolean>()

    private val mutableState = MutableLiveData<Boolean>()

    /** True while a search runs. */
    val state: LiveData<Boolean> = mutableState

    /** Where the store search stands (StoreSearchStateObserver shows the list, the no-result message or the spinner). */
    enum class SearchState { FOUND, EMPTY, PROGRESS, SELECTED, CHECKOUT }

    /** The outcome of changing the shopping method with a chosen store: done, refused with a message, or changed. */
    sealed class UpdateMethodState {
        object Updated : UpdateMethodState()
        data class MethodUpdateError(val message: String, val titleResId: Int) : UpdateMethodState()
        object CHANGED : UpdateMethodState()
    }

    private val mutableSearchState = MutableLiveData<SearchState>()

    /** The search's progress and outcome, for the text searched last. */
    val searchState: LiveData<SearchState> = mutableSearchState

    /** The row the shopper chose. */
    val selectedLocationMutableLiveData = MutableLiveData<GetServiceLocationsQuery.Location?>()

    /** The shopper's current store. */
    val sessionInfo get() = serviceLocation.currentStore

    /** The stores found, in the server's order (nearest first). */
    fun getSortedList(): List<GetServiceLocationsQuery.Location?> = stores

    /** The rows the store list shows; the adapter holds this same list. */
    val stores = ArrayList<GetServiceLocationsQuery.Location?>()

    private val mutableSearchResults = MutableLiveData<List<GetServiceLocationsQuery.Location?>>()

    val searchResults: LiveData<List<GetServiceLocationsQuery.Location?>> = mutableSearchResults

    private val mutableGeocodingResult = MutableLiveData<String>()

    /** The postal code found for the device location. */
    val geocodingResult: LiveData<String> = mutableGeocodingResult

    private val mutableZipCodeResult = MutableLiveData<Pair<String, List<String>?>>()

    /** The postal code found for the device location, with the zip codes to search with it. */
    val zipCodeResult: LiveData<Pair<String, List<String>?>> = mutableZipCodeResult

    /**
     * The store search page's settings: the ferry landing stores, and the store numbers whose rows
     * show the delivery or pickup ferry text (comma-separated). Empty until configured.
     */
    data class StoreSearchPageFields(
        val ferryStartLandingStoreName: List<String>? = null,
        val zipCodeSettings: ZipCodeSettings = ZipCodeSettings()
    )

    data class ZipCodeSettings(
        private val deliveryZipCodes: String = "",
        private val pickupZipCodes: String = ""
    ) {
        fun availableDeliveryZipCodes(): String = deliveryZipCodes

        fun availablePickupZipCodes(): String = pickupZipCodes
    }

    val storeSearchPageFields = StoreSearchPageFields()

    /** A search text handed to the screen; it is cleared once the search has started. */
    val searchQuery = MutableLiveData<String?>()

    /** Counts the searches started; only the latest one publishes its outcome. */
    private var searchGeneration = 0

    /** Searches the stores of [location] for the service code ("D", "P" or "B"). */
    fun searchStores(serviceCode: String, location: String) {
        if (location.isBlank()) {
            stores.clear()
            mutableSearchResults.value = stores
            return
        }
        val serviceType = ServiceType.fromRawValue(serviceCode)
        mutableState.value = true
        mutableSearchState.value = SearchState.PROGRESS
        val generation = ++searchGeneration
        viewModelScope.launch {
            try {
                val response = serverClient.query(
                    GetServiceLocationsQuery(location, Opco.fromRawValue(siteConfig.brand.name), serviceType)
                ).execute()
                if (generation != searchGeneration) return@launch
                stores.clear()
                stores.addAll(response.data?.serviceLocations?.locations.orEmpty())
                mutableSearchResults.value = stores
            } catch (e: Exception) {
                Timber.e(e)
                if (generation != searchGeneration) return@launch
                stores.clear()
                mutableSearchResults.value = stores
            } finally {
                if (generation == searchGeneration) {
                    mutableSearchState.value = if (stores.isEmpty()) SearchState.EMPTY else SearchState.FOUND
                    mutableState.value = false
                }
            }
        }
    }

    /**
     * Makes the chosen row's store the shopper's service location (for [serviceType], else the
     * store's own), then lets the screen close.
     */
    fun onLocationSelected(selected: GetServiceLocationsQuery.Location, serviceType: ServiceType, isNearByStoreFlow: Boolean = false) {
        val location = selected.location ?: return
        selectedLocationMutableLiveData.value = selected
        serviceLocation.refresh(ServiceLocationData.toServiceLocationData(location).copy(serviceType = serviceType, zip = location.zip))
        show.value = true
    }

    /** Looks up the postal code of [location] and publishes it in [geocodingResult]. */
    fun getPostalCodeFromLocation(geocoder: Geocoder, location: Location) {
        viewModelScope.launch {
            postalCodeOf(geocoder, location)?.let { mutableGeocodingResult.value = it }
        }
    }

    /** Looks up the postal code of [location] and publishes it in [zipCodeResult]. */
    fun fetchZipCode(geocoder: Geocoder, location: Location) {
        viewModelScope.launch {
            postalCodeOf(geocoder, location)?.let { mutableZipCodeResult.value = Pair(it, listOf(it)) }
        }
    }

    @Suppress("DEPRECATION")
    private suspend fun postalCodeOf(geocoder: Geocoder, location: Location): String? =
        withContext(Dispatchers.IO) {
            try {
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()?.postalCode
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
}
