// Stand-in for the curbside-pickup SDK's order: the app's order id is its partnerIdentifier; its
// customerState moves from "created" through "en_route" and "waiting" to "completed".
package com.radiusnetworks.flybuy.sdk.data.room.domain

import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo

data class Order(
    val id: Int,
    val partnerIdentifier: String?,
    val redemptionCode: String?,
    var customerState: String?,
    var customerId: String?,
    var customer: CustomerInfo,
)
