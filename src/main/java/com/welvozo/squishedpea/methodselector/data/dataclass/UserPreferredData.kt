package com.welvozo.squishedpea.methodselector.data.dataclass

/**
 * The shopper's saved pickup preferences: the store, the car to look for at curbside pickup, a
 * contact phone number and the pickup service's customer token. Every field is empty until set.
 */
data class UserPreferredData(
    val storeLocation: String = "",
    val carType: String = "",
    val carColor: String = "",
    val phoneNumber: String = "",
    val pickupCarType: String = "",
    val pickupCarColor: String = "",
    val pickupPhoneNumber: String = "",
    val flyBuyToken: String = ""
)
