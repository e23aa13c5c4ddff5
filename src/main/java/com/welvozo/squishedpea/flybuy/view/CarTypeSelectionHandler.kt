package com.welvozo.squishedpea.flybuy.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData

/** Handles selection of a car type in the car-type adapter.
 *  Sets the vehicle info text as "<color> <type>", e.g. "Black Sedan". */
internal class CarTypeSelectionHandler(
    private val fragment: FlyBuyDialogFragment,
    private val adapter: FlyBuyCarColorAdapter
) : (FlyBuyCarTypeData) -> Unit {

    override fun invoke(selEl: FlyBuyCarTypeData) {
        // With no color selected the color part is empty, so the label reads e.g. " Sedan" with a
        // leading space.
        val carColor = adapter.selectedData()?.name ?: ""
        val carType = selEl.name

        // Analytics fire only when the tapped type ends up selected; the vehicle info below is
        // updated on deselection too.
        if (selEl.isSelected) {
            val event = fragment.getString(R.string.action_flybuy_pickup_change_vehicle_information)
            val label = "$carColor $carType"
            fragment.trackVehicleChange(event, label)
        }

        val info = fragment.getString(R.string.two_place_holder, carColor, carType)
        FlyBuyDialogFragment.setVehicleInfo(fragment, info)
    }
}
