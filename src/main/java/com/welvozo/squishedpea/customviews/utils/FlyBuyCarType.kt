package com.welvozo.squishedpea.customviews.utils

import com.welvozo.squishedpea.R

/**
 * The car types a shopper can pick for curbside pickup, each with its icon and the name sent with
 * the pickup preferences.
 */
enum class FlyBuyCarType(val carIconId: Int, val carType: String) {
    SEDAN(R.drawable.ic_flybuy_car_sedan, "Sedan"),
    SUV(R.drawable.ic_flybuy_car_suv, "SUV");

    /** The name as the pickup sheet labels it. */
    val label: String
        get() = carType

    val imageRes: Int
        get() = carIconId
}
