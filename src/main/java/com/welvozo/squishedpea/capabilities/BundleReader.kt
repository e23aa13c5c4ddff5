package com.welvozo.squishedpea.capabilities

import android.os.Bundle
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData

/**
 * Typed reads of the values screens hand each other in bundles (API 33's getParcelable with a
 * class); a value of another type reads as null.
 */
object BundleReader {
    /** The location a store search handed back under "SELECTED_STORE_LOCATION". */
    fun getSelectedStoreLocation(bundle: Bundle): ServiceLocationData? =
        bundle.getParcelable("SELECTED_STORE_LOCATION", ServiceLocationData::class.java)
}
