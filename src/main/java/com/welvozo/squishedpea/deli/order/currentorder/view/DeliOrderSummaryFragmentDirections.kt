/*
 * Builds the navigation action from the order summary to store search. The action packs its two
 * arguments into a Bundle under fixed string keys. Callers go through the companion factory; the
 * private constructor keeps the outer class from being created.
 */
package com.welvozo.squishedpea.deli.order.currentorder.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class DeliOrderSummaryFragmentDirections private constructor() {
    data class ActionToStoreSearchFragment(
        val serviceType: String? = null,
        val shouldShowNearByStores: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionToStoreSearchFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // A null serviceType is stored as a null string under its key.
            result.putString("serviceType", this.serviceType)
            result.putBoolean("shouldShowNearByStores", this.shouldShowNearByStores)
            return result
        }
    }

    companion object {
        /**
         * The defaults match the data class, so a call with no arguments sends a null service type
         * and false.
         */
        fun actionToStoreSearchFragment(serviceType: String? = null, shouldShowNearByStores: Boolean = false):
                NavDirections = ActionToStoreSearchFragment(serviceType, shouldShowNearByStores)
    }
}
