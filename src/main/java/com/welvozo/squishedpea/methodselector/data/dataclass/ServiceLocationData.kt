package com.welvozo.squishedpea.methodselector.data.dataclass

import android.os.Parcelable
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.type.ServiceType
import kotlinx.parcelize.Parcelize

/**
 * A store or delivery location the shopper picked; passed between screens as a fragment result
 * and a navigation argument, so it is Parcelable. Every field may be missing.
 */
@Parcelize
data class ServiceLocationData(
    val serviceLocationId: Int? = null,
    val pickupLocationId: String? = null,
    var storeName: String? = null,
    val streetAddress: String? = null,
    var city: String? = null,
    var state: String? = null,
    val zipCode: String? = null,
    val pickupSiblingEnabled: Boolean? = null,
    val pickupSiblingSite: String? = null,
    val siteId: String? = null,
    val active: Boolean? = null,
    val storeNumber: String? = null,
    val serviceType: ServiceType? = null,
    /** The location's id as the method screens keep it; null until a store is chosen. */
    var locationId: String? = null,
    /** The zip code and street address as the method screens show and clear them. */
    var zip: String? = null,
    var storeAddress: String? = null,
    var fulfillmentTypes: List<String>? = null,
    val salesOrg: String? = null,
    val storeId: String? = null,
    /** The delivery address's second line (unit, suite). */
    val addressLine2: String? = null
) : Parcelable {
    /** The location's name as analytics reports it: the store's name. */
    val locationName: String?
        get() = storeName

    /** The store id the weekly-ad service knows this location by: the store's number. */
    val weeklyAdStoreId: String?
        get() = storeNumber

    /** The delivery address's first line: the street. */
    val addressLine1: String?
        get() = streetAddress

    /** The location as the tabbed method screen shows it: its id, name, street and address. */
    val id: Int?
        get() = serviceLocationId

    val addressName: String?
        get() = storeName

    val addressLineOne: String?
        get() = storeAddress ?: streetAddress

    val address: String?
        get() = addressLineOne

    /** The store a sale is affiliated to in analytics: its number. */
    val affiliation: String?
        get() = storeNumber

    companion object {
        fun toServiceLocationData(location: GetServiceLocationsQuery.Location1): ServiceLocationData =
            ServiceLocationData(
                location.id,
                location.pickupLocationId,
                location.name,
                location.address,
                location.city,
                location.state,
                location.zip,
                location.pickupSiblingEnabled,
                location.pickupSiblingSite?.rawValue,
                location.site?.rawValue,
                location.active,
                location.storeNumber,
                location.serviceType
            )
    }
}
