/*
 * Holds a device's identifiers for registration, with the type defaulting to ANDROID.
 */
package com.welvozo.squishedpea.login.model.datamodel.dataclass

import com.welvozo.squishedpea.type.DeviceType

data class DeviceRegistration (
    val deviceId: String?,
    val vendorDeviceId: String?,
    val deviceType: DeviceType = DeviceType.ANDROID
)
