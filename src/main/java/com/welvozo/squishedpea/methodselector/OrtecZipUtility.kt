package com.welvozo.squishedpea.methodselector

import com.welvozo.squishedpea.application.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The ferry (Ortec) service area as the remote config sets it: the zip codes it covers and the
 * pickup locations that serve it. Screens ask it whether a zip code or store belongs to that area.
 */
@Singleton
class OrtecZipUtility @Inject constructor(val remoteConfig: RemoteConfig) {

    /** The config the pickup location ids are read from; the same object under the names callers use. */
    val service: RemoteConfig
        get() = remoteConfig

    val appConfig: RemoteConfig
        get() = remoteConfig

    /** The ferry zip codes, in the order the config lists them. */
    val zipCodes: List<String>
        get() {
            val array = remoteConfig.ortecZipcodes
            return (0 until array.length()).map { array.optString(it) }.filter { it.isNotEmpty() }
        }

    val list: List<String>
        get() = zipCodes

    fun isOrtecZip(zipCode: String): Boolean = zipCode.isNotEmpty() && zipCodes.contains(zipCode)

    /** A zip code on the ferry route. */
    fun isFerryZip(zipCode: String): Boolean = isOrtecZip(zipCode)

    /** The same check, under the names the cart, checkout and time slot screens call it by. */
    fun isFerryZipCode(zipCode: String): Boolean = isOrtecZip(zipCode)

    fun isFerryEligible(zipCode: String): Boolean = isOrtecZip(zipCode)

    /** A zip code off the ferry route: any other non-empty zip. */
    fun isMainlandZip(zipCode: String): Boolean = zipCode.isNotEmpty() && !isOrtecZip(zipCode)

    /** A store is a ferry store when its number is one of the ferry pickup location ids. */
    fun isOrtecStore(storeNumber: String): Boolean =
        remoteConfig.ortecFerryPickupServiceLocationIds.split(",").map { it.trim() }
            .filter { it.isNotEmpty() }.contains(storeNumber)

    /** The ferry zip codes that a search text names. */
    fun getZipCodes(query: String): List<String> = zipCodes.filter { it == query.trim() }

    /**
     * The service a guest picked on the tabbed method screen before it was kept (1 delivery, with
     * its address); dropped each time that screen comes back.
     */
    class PendingService(val serviceTypeId: Int, val address: String?)

    private var pendingService: PendingService? = null

    fun getServiceType(): PendingService? = pendingService

    fun setServiceType(serviceTypeId: Int, address: String?) {
        pendingService = PendingService(serviceTypeId, address)
    }

    fun cleanUpServiceTypeAndDeliveryAddress() {
        pendingService = null
    }

    /** The picked delivery address is served from the mainland (its zip code, the last word, is no ferry zip). */
    fun isServiceApplicable(): Boolean =
        pendingService?.address?.trim()?.substringAfterLast(' ')?.let { !isOrtecZip(it) } ?: true
}
