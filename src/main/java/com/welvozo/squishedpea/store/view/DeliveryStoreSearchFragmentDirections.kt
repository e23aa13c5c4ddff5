package com.welvozo.squishedpea.store.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class DeliveryStoreSearchFragmentDirections private constructor() {
    /**
     * To the pickup store search for a zip: the service code and type, and the zip the search
     * starts with (the store search's arguments), with where the search was started from.
     */
    data class ActionDeliveryStoreSearchFragmentToStoreSearch(
        val serviceType: String,
        val zip: String,
        val sourceScreen: String,
        val isFromPickup: Boolean,
        val shouldShowNearByStores: Boolean,
        val fromDeepLink: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_deliveryStoreSearchFragment_to_storeSearch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serviceCode", this.serviceType)
                result.putString("serviceType", this.serviceType)
                result.putString("noSearchKeywordLocation", this.zip)
                result.putString("sourceScreen", this.sourceScreen)
                result.putBoolean("isFromPickup", this.isFromPickup)
                result.putBoolean("shouldShowNearByStores", this.shouldShowNearByStores)
                result.putBoolean("fromDeepLink", this.fromDeepLink)
                return result
            }
    }
}
