// Stand-in for the curbside-pickup SDK's stored beacon regions: the SDK keeps no regions here, so
// loading the regions related to a set of sites leaves the set as it is.
package com.radiusnetworks.flybuy.sdk.data.room.dao

import androidx.collection.LongSparseArray

class BeaconRegionDao_Impl {
    companion object {
        /** Fills [regionsBySite] with the stored beacon regions of each site id it holds; none are stored. */
        @JvmStatic
        fun a(dao: BeaconRegionDao_Impl, regionsBySite: LongSparseArray<*>) {
        }
    }
}
