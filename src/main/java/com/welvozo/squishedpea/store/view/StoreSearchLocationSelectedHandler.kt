/*
 * Sends a chosen service location to the store search view model. It is flagged as a nearby-store
 * selection only when viewId is the no-store-nearby row or the choose-store button, and only then
 * is the content loader's progress bar shown first. A null viewId counts as a normal selection.
 */
package com.welvozo.squishedpea.store.view

import android.view.View
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.R

class StoreSearchLocationSelectedHandler constructor(val fragment: StoreSearchFragment,
                                                     val viewId: Int?) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val loc = it as GetServiceLocationsQuery.Location
        loc.location?.site
        loc.location?.pickupSiblingSite
        fragment.storeSearchViewModel

        if (viewId != null && (viewId == R.id.rlNoStoreNearby || viewId == R.id.btnChooseStore)) {
            // The ?. chain skips the spinner when the binding is null, and the selection still
            // goes through.
            fragment._binding?.progressBarContentLoader?.progressBar?.visibility = View.VISIBLE
            fragment.storeSearchViewModel.onLocationSelected(loc,
                serviceType = fragment.serviceType, isNearByStoreFlow = true)
        } else {
            fragment.storeSearchViewModel.onLocationSelected(loc,
                serviceType = fragment.serviceType, isNearByStoreFlow = false)
        }
    }
}
