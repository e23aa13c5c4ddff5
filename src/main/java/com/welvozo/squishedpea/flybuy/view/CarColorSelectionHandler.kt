package com.welvozo.squishedpea.flybuy.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter

/** Handles selection of a car color in the car-color adapter.
 *  Sets the vehicle info text as "<color> <type>", e.g. "Black Sedan". */
internal class CarColorSelectionHandler(
    private val fragment: FlyBuyDialogFragment,
    private val adapter: FlyBuyCarTypeAdapter
) : (FlyBuyCarColorData) -> Unit {

    override fun invoke(selEl: FlyBuyCarColorData) {
        // With no type selected the type part is empty, so the label reads e.g. "Black " with a
        // trailing space.
        val carType = adapter.selectedData()?.name ?: ""
        val carColor = selEl.name

        // Analytics fire only when the tapped color ends up selected; the vehicle info below is
        // updated on deselection too.
        if (selEl.isSelected) {
            val event = fragment.getString(R.string.action_flybuy_pickup_change_color_information)
            val label = "$carColor $carType"
            fragment.trackVehicleChange(event, label)
        }

        val info = fragment.getString(R.string.two_place_holder, carColor, carType)
        FlyBuyDialogFragment.setVehicleInfo(fragment, info)
    }
}
