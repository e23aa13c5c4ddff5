package com.welvozo.squishedpea.listing.view

/** The modes of ProductOutOfStockActionHandler, by the adapter callback each one serves. */
object ProductOutOfStockAdapterActionHandler {
    const val HEADER_ACTION = 0
    const val FILTER_CHANGED = 1
    const val SORT_CHANGED = 2
    const val COUPON_CLICK = 3
}
