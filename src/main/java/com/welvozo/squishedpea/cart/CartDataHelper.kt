package com.welvozo.squishedpea.cart

import com.welvozo.squishedpea.type.ServiceType

/**
 * Shapes cart and checkout data for the screens that show them.
 */
class CartDataHelper {
    class CartData {
        /**
         * How the order reaches the shopper: the store or service [name], its [serviceType] and
         * [title], where ([address], [details]) and when ([timeText], [slotText]), and which
         * services the store offers.
         */
        data class ServiceMethod(
            val name: String,
            val serviceType: ServiceType,
            val title: String,
            val address: String,
            val timeText: String,
            val details: Map<String, String?>?,
            val slotText: String?,
            val isExpress: Boolean?,
            val isPickupEnabled: Boolean,
            val isDeliveryEnabled: Boolean
        )
    }
}
