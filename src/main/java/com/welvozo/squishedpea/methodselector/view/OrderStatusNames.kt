package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel

/** The order the address screen's analytics name: the new order's basket; no transaction id is kept. */
internal class OrderAnalyticsData(val basketId: String?) {
    fun getTransactionId(): String = ""
}

internal val OrderStatusViewModel.orderLiveData: OrderAnalyticsData
    get() = OrderAnalyticsData(newOrderBasketId.value)
