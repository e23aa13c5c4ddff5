/*
 * Routes ad tracking, ad fetching, shelf header lookup and order reporting to the remote data
 * source, running each call on the injected dispatcher through withContext. Whatever the data
 * source returns is passed back as is. The click and impression methods add a user id and the
 * current timestamp, and they skip the remote call when the ad id is empty. The two banner fetches
 * add a catalog id and a content standard id read from remote config.
 */
package com.elralix.repository

import com.elralix.datasource.ElraLixRemoteDataSource
import com.elralix.datasource.FilterScreen
import com.elralix.model.CitrusAd
import com.elralix.model.CitrusAdBelowBannerX
import com.elralix.model.CitrusOrdersData
import com.welvozo.squishedpea.ShelfBannerQuery
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.application.di.IoDispatcher
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.utils.DateTimeFormatter
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ElraLixRepository @Inject constructor(
    private val elraLixRemoteDataSource: ElraLixRemoteDataSource,
    private val user: User,
    private val remoteConfig: RemoteConfig,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Reports an ad click. The timestamp is taken on the dispatcher when the call runs, not when
     * the caller asks for it.
     */
    suspend fun getElraLixClickDetails(adId: String) {
        withContext(dispatcher) {
            // Use the fallback id when the primary user id is empty
            val userId = user.userId.ifEmpty { user.fallbackUserId }
            // An empty adId makes this method a no-op, although the user id has already been
            // resolved.
            if (adId.isNotEmpty()) {
                elraLixRemoteDataSource.elraLixClickCall(
                    adId,
                    userId,
                    DateTimeFormatter.compactTimestampFormat.format(Date().time)
                )
            }
        }
    }

    /**
     * Works like the click method, but sends the event through the impressions call.
     */
    suspend fun getElraLixImpressionsDetails(adId: String) {
        withContext(dispatcher) {
            // Use the fallback id when the primary user id is empty
            val userId = user.userId.ifEmpty { user.fallbackUserId }
            if (adId.isNotEmpty()) {
                elraLixRemoteDataSource.elraLixImpressionsCall(
                    adId,
                    userId,
                    DateTimeFormatter.compactTimestampFormat.format(Date().time)
                )
            }
        }
    }

    /**
     * The filterScreen may be null here, and it is forwarded as it is.
     */
    suspend fun getCitrusBannerXDetails(
        slotId: String,
        screenName: String,
        searchTerm: String,
        filterScreen: FilterScreen?
    ): List<CitrusAd> = withContext(dispatcher) {
        elraLixRemoteDataSource.citrusBannerXCall(
            remoteConfig.citrusAdCatalogId,
            remoteConfig.citrusAdContentStandardIdBannerX,
            slotId,
            screenName,
            searchTerm,
            filterScreen
        )
    }

    /**
     * Uses the same BannerX content standard id as the banner fetch, but this method requires a
     * non-null filterScreen.
     */
    suspend fun getCitrusBelowBannerXDetails(
        slotId: String,
        screenName: String,
        searchTerm: String,
        filterScreen: FilterScreen
    ): List<CitrusAdBelowBannerX> = withContext(dispatcher) {
        elraLixRemoteDataSource.citrusCallForBelowBannerX(
            remoteConfig.citrusAdCatalogId,
            remoteConfig.citrusAdContentStandardIdBannerX,
            slotId,
            screenName,
            searchTerm,
            filterScreen
        )
    }

    suspend fun getNativeShelfHeader(serviceLocationId: String, searchKeyword: String): PeapodResult<List<ShelfBannerQuery.Content>> {
        return withContext(dispatcher) {
            elraLixRemoteDataSource.getNativeShelfHeader(serviceLocationId, searchKeyword)
        }
    }

    suspend fun sendOrderDetailsToCitrus(citrusOrdersData: CitrusOrdersData) {
        // Any exception from the send is rethrown to the caller by withContext.
        withContext(dispatcher) {
            elraLixRemoteDataSource.sendOrderDetailsToCitrus(citrusOrdersData)
        }
    }
}
