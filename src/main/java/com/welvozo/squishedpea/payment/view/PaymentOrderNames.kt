package com.welvozo.squishedpea.payment.view

import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.timeslot.viewmodal.orderType

/*
 * The payment list's SNAP event reads the order and the shopper's location under these names:
 * the order's kind, the store number and the location id of the selected service location.
 */

internal val Order.orderType: String
    get() = orderType()

internal val ServiceLocation.locationId: String
    get() = baseUrl
