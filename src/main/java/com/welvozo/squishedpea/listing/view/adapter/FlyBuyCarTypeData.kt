/*
 * Holds one car type's icon resource, label and changeable selection flag.
 */
package com.welvozo.squishedpea.listing.view.adapter

data class FlyBuyCarTypeData(
    val carIconId: Int,
    val carType: String,
    var isSelected: Boolean = false
)
