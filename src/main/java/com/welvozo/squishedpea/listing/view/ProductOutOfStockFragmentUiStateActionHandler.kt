package com.welvozo.squishedpea.listing.view

/** The cases of ProductOutOfStockCallback, by what each one handles. */
object ProductOutOfStockFragmentUiStateActionHandler {
    const val UPDATE_UI_STATE = 0
    const val BACK_PRESSED = 1
    const val UI_ACTION_HANDLER = 2
    const val UPDATE_ADDRESS = 3
    const val UPDATE_ADDRESS_FORMAT = 4
    const val HANDLE_ORDER_HEADER = 5
    const val OUT_OF_STOCK_REFRESH = 6
    const val UPDATE_FAVORITE_UI = 7
    const val PRODUCT_DETAILS_FAV_CLICKED = 8
}
