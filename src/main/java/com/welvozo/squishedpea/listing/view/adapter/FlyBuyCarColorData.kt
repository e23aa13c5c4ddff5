package com.welvozo.squishedpea.listing.view.adapter

/**
 * A car colour to choose for curbside pickup: its swatch, its name and whether it is chosen.
 * isSelected is a var so the adapter can flip it in place. New entries start unselected.
 */
data class FlyBuyCarColorData(
    val colorIconId: Int,
    val colorName: String,
    var isSelected: Boolean = false
) {
    /** The colour's name, as the pickup preferences send it. */
    val name: String
        get() = colorName

    /** The colour's name, as the checkout's pickup screen reads it. */
    val carColor: String
        get() = colorName
}
