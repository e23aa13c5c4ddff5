package com.welvozo.squishedpea.listing.view

/** The cases of ProductOutOfStockCallback, by what each one handles. */
object ProductOutOfStockFragmentUiStateActionHandler {
    const val UPDATE_UI_STATE = 0
    const val BACK_PRESSED = 1
    const val UI_ACTION_HANDLER = 2
    const val COUPON_CLIP_RESULT = 3
    const val SHOPPING_LIST_ITEM_STATE = 4
    const val PRODUCT_LIST = 5
    const val SHOPPING_LIST_INFO = 6
    const val SIMILAR_PRODUCTS = 7
    const val ROW_FULFILL_STATE = 8
}
