package com.welvozo.squishedpea.methodselector.helper

import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The shopper's current service location, shared by the whole app: the selected store or delivery
 * location, its store id and zip code. All stay empty until a location is chosen.
 */
@Singleton
class ServiceLocation @Inject constructor() {
    var serviceLocationData: ServiceLocationData? = null

    var storeId: Int = 0

    var zipCode: String = ""

    var customerId: String? = null

    /** What a session's token is refreshed for: the selected location's id, "" before one is chosen. */
    val baseUrl: String
        get() = serviceLocationData?.serviceLocationId?.toString().orEmpty()
}
