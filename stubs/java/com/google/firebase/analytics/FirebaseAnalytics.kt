// Stand-in for the analytics SDK (not served): events and user properties are written to the log
// and go nowhere else.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /**
     * Only logs, unlike Firebase Analytics, which records the event for upload.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "event $name $params")
    }

    /**
     * Kept nowhere, unlike the SDK, which attaches it to later events.
     */
    fun setUserProperty(name: String, value: String?) {
        Log.d(TAG, "user property $name=$value")
    }

    object Event {
        const val ADD_TO_CART = "add_to_cart"
        const val SELECT_PROMOTION = "select_promotion"
        const val VIEW_ITEM_LIST = "view_item_list"
    }

    object Param {
        const val COUPON = "coupon"
        const val CURRENCY = "currency"
        const val DISCOUNT = "discount"
        const val INDEX = "index"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY5 = "item_category5"
        const val ITEM_ID = "item_id"
        const val ITEM_LIST_ID = "item_list_id"
        const val ITEM_LIST_NAME = "item_list_name"
        const val ITEM_NAME = "item_name"
        const val ITEM_VARIANT = "item_variant"
        const val LOCATION_ID = "location_id"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val VALUE = "value"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
