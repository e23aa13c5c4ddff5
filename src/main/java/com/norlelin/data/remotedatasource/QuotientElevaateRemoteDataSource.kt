/*
 * Sends sponsored-product tracking calls through the injected service and wraps each outcome in a
 * PeapodResult. Interaction tracking sends details for products that carry sponsored info. A
 * "product" event also remembers its key, sponsored id, index and product id, so a later event on
 * that same product without sponsored info can reuse them. View tracking joins the sponsored
 * entries of a product list into one parameter. HTTP error responses and thrown exceptions are
 * both logged and returned as Failure.
 */
package com.norlelin.data.remotedatasource

import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.utils.uuidText
import com.norlelin.data.model.QuotientElevaateService
import com.norlelin.data.model.TrackInteractionResponse
import com.norlelin.data.model.TrackViewResponse
import java.util.UUID
import javax.inject.Singleton
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class QuotientElevaateRemoteDataSource(
    private val service: QuotientElevaateService,
    private val remoteConfig: RemoteConfig,
    private val user: User,
    private val serviceLocation: ServiceLocation,
) {
    /**
     * Generated once when the instance is built, so every call from this instance reports the same
     * session.
     */
    private val sessionId = uuidText(UUID.randomUUID())
    private val clientCode = "gntc".uppercase()
    /**
     * These four fields hold the latest sponsored "product" event and stay empty or zero until one
     * happens.
     */
    private var lastProductId = ""
    private var lastTrackingKey = ""
    private var lastSponsoredId = ""
    private var lastPosition = 0


    /**
     * Returns Success(false) with no network call for an unsponsored product that doesn't match
     * the remembered one, Success(true) on a successful response, and Failure otherwise.
     */
    suspend fun trackProductInteraction(
        eventType: String,
        key: String,
        data: ProductData,
        listIndex: Int,
        sessionPosition: Int,
    ): PeapodResult<Boolean> {
        val impressionId = data.impressionId
        val shopperId = user.userProfile?.shopperId.orEmpty()
        // Falls back to 0 when there is no service location data.
        val fulfillmentType = serviceLocation.serviceLocationData?.fulfillmentType ?: 0
        //Retrieving sponsored product details from received response.
        //A non sponsored product is only tracked when it is the last clicked sponsored product,
        //in which case the stored details of that click are sent.
        var sponsoredId = ""
        var productIndex = 0
        val productId = data.productId
        val sponsoredProduct = data.elevaateSponsoredProductInfo
        when {
            sponsoredProduct != null -> {
                sponsoredId = sponsoredProduct.sponsoredId.orEmpty()
                // A missing sponsored id becomes "" and a missing index becomes 0.
                productIndex = sponsoredProduct.productIndex ?: 0
                // Only "product" events update the remembered click; other event types on
                // sponsored items leave it unchanged.
                if (eventType == "product") {
                    registerLastProductClick(key, sponsoredId, productIndex, productId)
                }
            }

            // Before any click lastProductId is "", so only a product whose id is also empty
            // matches here, and it is sent with an empty sponsored id and index 0.
            lastProductId == productId -> {
                sponsoredId = lastSponsoredId
                productIndex = lastPosition
            }

            else -> return PeapodResult.Success(false)
        }

        return try {
            // An empty key falls back to the key remembered from the last sponsored product click.
            val response = service.trackProductInteraction(
                remoteConfig.quotientElevaateApiKey,
                key.ifEmpty { lastTrackingKey },
                sponsoredId,
                productIndex,
                eventType,
                shopperId,
                sessionId,
                sessionPosition,
                fulfillmentType,
                clientCode,
                impressionId,
                listIndex
            )

            // Any non-successful status is wrapped in an HttpException and returned as a Failure.
            if (response.isSuccessful) {
                val responeData: TrackInteractionResponse? = response.body()
                return PeapodResult.Success(true)
            }
            val e = HttpException(response)
            Timber.e("Failed to send tracking product view request to Quotient-Elevaate: $e")
            PeapodResult.Failure(e)
        } catch (e: Exception) {
            Timber.e("Failed to send tracking product click request to Quotient-Elevaate: $e")
            PeapodResult.Failure(e)
        }
    }

    /**
     * Products without sponsored info add nothing to the parameter, so a list with none sends an
     * empty string.
     */
    suspend fun trackProductView(trackingKey: String, products: List<ProductData>): PeapodResult<Boolean> {
        return try {
            val response = service.trackProductView(
                remoteConfig.quotientElevaateApiKey,
                trackingKey,
                buildSponsoredParam(products),
            )

            if (response.isSuccessful) {
                val responseData: TrackViewResponse? = response.body()
                return PeapodResult.Success(true)
            }
            val e = HttpException(response)
            Timber.e("Failed to send tracking product view request to Quotient-Elevaate: $e")
            PeapodResult.Failure(e)
        } catch (e: Exception) {
            Timber.e("Failed to send tracking product view request to Quotient-Elevaate: $e")
            PeapodResult.Failure(e)
        }
    }

    private fun registerLastProductClick(
        key: String,
        sponsoredId: String,
        productIndex: Int,
        productId: String,
    ) {
        lastTrackingKey = key
        lastSponsoredId = sponsoredId
        lastPosition = productIndex
        lastProductId = productId
    }

    companion object {
        /**
         * For sponsored items A at index 3 and B at index 7 plus one unsponsored item, the result
         * is "A|3,B|7", because the final trailing comma is trimmed.
         */
        fun buildSponsoredParam(products: List<ProductData>) = buildString {
            products.forEach {
                val item = it.elevaateSponsoredProductInfo
                if (item != null) {
                    append("${item.sponsoredId}|${item.productIndex},")
                }
            }
        }.trimEnd(',')
    }
}
