package com.welvozo.squishedpea.deli.landingscreen.viewmodel

import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.deli.model.dataclass.Store

/** The deli landing screen: the store the shopper picked and the state of the page's sections. */
class DeliLandingPageViewModel : ViewModel() {

    /** The deli store the landing page is for, once one is picked. */
    var selectedStore: Store? = null

    /** What the landing page reports to its screen: a section's state, or whether a store is set. */
    sealed class LandingStatus {
        object CurrentOrder : LandingStatus()
        object Specials : LandingStatus()
        object PastOrders : LandingStatus()
        data class HasStore(val store: Store?) : LandingStatus()
    }
}
