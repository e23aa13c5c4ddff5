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
    val storeName: String? = null,
    val streetAddress: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val pickupSiblingEnabled: Boolean? = null,
    val pickupSiblingSite: String? = null,
    val siteId: String? = null,
    val active: Boolean? = null,
    val storeNumber: String? = null,
    val serviceType: ServiceType? = null
) : Parcelable {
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
