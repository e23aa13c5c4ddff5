package com.welvozo.squishedpea.customviews.utils

import com.welvozo.squishedpea.R

/**
 * The car colours a shopper can pick for curbside pickup, each with its swatch, its name and its
 * colour code.
 */
enum class FlyBuyCarColor(val colorIconId: Int, val colorName: String, val colorCode: String) {
    BLACK(R.drawable.ic_flybuy_color_black, "Black", "#000000"),
    RED(R.drawable.ic_flybuy_color_red, "Red", "#C62828");

    /** The swatch and the name under the names the checkout's pickup screen reads. */
    val carIconId: Int
        get() = colorIconId

    val carColor: String
        get() = colorName

    val label: String
        get() = colorName
}
