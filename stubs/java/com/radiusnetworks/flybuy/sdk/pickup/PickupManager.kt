// Stand-in for the curbside-pickup SDK's location tracking: no device location here, so a permission
// change is only counted.
package com.radiusnetworks.flybuy.sdk.pickup

class PickupManager private constructor() {

    var permissionChanges = 0
        private set

    fun onPermissionChanged() {
        permissionChanges++
    }

    companion object {
        private val instance = PickupManager()

        @JvmStatic
        fun getInstance(): PickupManager = instance
    }
}
