package com.welvozo.squishedpea.store.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.type.Opco
import com.welvozo.squishedpea.type.ServiceType
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Delivery store search: finds the stores that deliver to an address or zip code.
 */
class DeliveryStoreSearchViewModel(
    private val serverClient: ApolloClient,
    private val siteConfig: SiteConfig,
    private val user: User
) : ViewModel() {

    /** The shopper's loyalty state, which decides whether a search first updates loyalty. */
    data class Param(
        val applyLoyaltyAutomatically: Boolean,
        val isLoyaltyMember: Boolean,
        val userLoyaltyId: String
    )

    val param: Param
        get() = Param(user.isAuthenticated, user.loyaltyId.isNotEmpty(), user.loyaltyId)

    /** The rows the delivery store list shows; the adapter holds this same list. */
    val locationList = ArrayList<GetServiceLocationsQuery.Location?>()

    private val mutableSearchState = MutableLiveData<Boolean>()

    /** True while a search runs. */
    val searchState: LiveData<Boolean> = mutableSearchState

    private val mutableServiceLocations = MutableLiveData<List<GetServiceLocationsQuery.Location?>?>()

    /** The last search's result; null after a failed search. */
    val serviceLocations: LiveData<List<GetServiceLocationsQuery.Location?>?> = mutableServiceLocations

    /** Searches the stores serving [zip] for [serviceCode]; a ferry zip is searched as one of the ferry zip codes. */
    fun fetchServiceLocations(zip: String, serviceCode: String, isFerry: Boolean) =
        searchServiceLocations(zip, serviceCode, if (isFerry) listOf(zip) else null)

    /**
     * Searches the stores serving [query] for [serviceCode]. When [zipCodes] holds zip codes for
     * the query, the first one is searched instead of the query text.
     */
    fun searchServiceLocations(query: String, serviceCode: String, zipCodes: List<String>?) {
        val zip = zipCodes?.firstOrNull() ?: query
        mutableSearchState.value = true
        viewModelScope.launch {
            try {
                val response = serverClient.query(
                    GetServiceLocationsQuery(zip, Opco.fromRawValue(siteConfig.brand.name), ServiceType.fromRawValue(serviceCode))
                ).execute()
                val locations = response.data?.serviceLocations?.locations.orEmpty()
                locationList.clear()
                locationList.addAll(locations)
                mutableServiceLocations.value = locations
            } catch (e: Exception) {
                Timber.e(e)
                mutableServiceLocations.value = null
            } finally {
                mutableSearchState.value = false
            }
        }
    }
}
