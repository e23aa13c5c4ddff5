package com.elralix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elralix.datasource.FilterScreen
import com.elralix.model.CitrusAd
import com.elralix.model.CitrusAdBelowBannerX
import com.elralix.model.CitrusOrdersData
import com.elralix.repository.ElraLixRepository
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The sponsored banners of a screen: loads the BannerX ad and the ad below it for the user's store,
 * and reports clicks, impressions and placed orders to the ads server. A failed call leaves the
 * banners as they were.
 */
class CitrusViewModel @Inject constructor(
    private val elraLixRepository: ElraLixRepository,
    private val serviceLocation: ServiceLocation
) : ViewModel() {

    private val bannerXData = MutableLiveData<List<CitrusAd>>()
    private val belowBannerXData = MutableLiveData<List<CitrusAdBelowBannerX>>()
    private val middleBannerXAdId = MutableLiveData<String>()
    private val belowBannerXAdId = MutableLiveData<String>()

    val citrusBannerXData: LiveData<List<CitrusAd>> get() = bannerXData
    val citrusBelowBannerXData: LiveData<List<CitrusAdBelowBannerX>> get() = belowBannerXData

    /** The user's store number, as the ads and their analytics name it. */
    val storeId: String get() = serviceLocation.storeId.toString()
    /** The store's price zone: the user's service location keeps none, so requests go without. */
    val priceZone: Int? = null

    @JvmName("citrusBannerXDataLiveData")
    fun getCitrusBannerXData(): LiveData<List<CitrusAd>> = citrusBannerXData

    @JvmName("citrusBelowBannerXDataLiveData")
    fun getCitrusBelowBannerXData(): LiveData<List<CitrusAdBelowBannerX>> = citrusBelowBannerXData

    @JvmName("storeIdValue")
    fun getStoreId(): String = storeId

    @JvmName("priceZoneValue")
    fun getPriceZone(): Int? = priceZone

    fun getMiddleBannerXAdId(): LiveData<String> = middleBannerXAdId
    fun getBelowBannerXAdId(): LiveData<String> = belowBannerXAdId

    /** Loads the BannerX ad of a slot; on the home page its first banner is the middle banner. */
    fun getCitrusBannerX(
        placement: String,
        zone: String,
        searchQuery: String,
        isHomePage: Boolean = false,
        filterScreen: FilterScreen? = null
    ) {
        viewModelScope.launch {
            runCatching { elraLixRepository.getCitrusBannerXDetails(zone, placement, searchQuery, filterScreen) }
                .onSuccess { ads ->
                    if (isHomePage) ads.firstOrNull()?.banners?.firstOrNull()?.let { middleBannerXAdId.value = it.citrusAdId }
                    bannerXData.value = ads
                }
                .onFailure { Timber.w(it, "BannerX request failed") }
        }
    }

    /** Loads the ad shown below BannerX. */
    fun getCitrusBelowBannerX(
        placement: String,
        zone: String,
        searchQuery: String,
        isHomePage: Boolean = false,
        filterScreen: FilterScreen
    ) {
        viewModelScope.launch {
            runCatching { elraLixRepository.getCitrusBelowBannerXDetails(zone, placement, searchQuery, filterScreen) }
                .onSuccess { ads ->
                    if (isHomePage) ads.firstOrNull()?.banners?.firstOrNull()?.let { belowBannerXAdId.value = it.citrusAdId }
                    belowBannerXData.value = ads
                }
                .onFailure { Timber.w(it, "Below BannerX request failed") }
        }
    }

    fun getElraLixClick(adId: String) {
        viewModelScope.launch { runCatching { elraLixRepository.getElraLixClickDetails(adId) } }
    }

    fun sendElraLixImpression(adId: String, screenName: String) {
        Timber.d("Ad $adId seen on $screenName")
        viewModelScope.launch { runCatching { elraLixRepository.getElraLixImpressionsDetails(adId) } }
    }

    fun sendOrderDetailsToCitrus(citrusOrdersData: CitrusOrdersData) {
        viewModelScope.launch { runCatching { elraLixRepository.sendOrderDetailsToCitrus(citrusOrdersData) } }
    }
}
