package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel

/** The order the address screen's analytics name: the new order's basket; no transaction id is kept. */
internal class OrderAnalyticsData(val basketId: String?) {
    fun getTransactionId(): String = ""
}

internal val OrderStatusViewModel.orderLiveData: OrderAnalyticsData
    get() = OrderAnalyticsData(newOrderBasketId.value)

/** A popup of the address screen, logged as an account action: where, which popup, its message, the page. */
internal fun com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper.trackPopupEvent(
    location: String,
    popupName: String,
    message: String,
    pageName: String
) = trackAccountAction(action = popupName, type = location, response = message, siteLocation = pageName)
