package com.welvozo.squishedpea.flybuy.view

import android.view.View
import com.welvozo.squishedpea.databinding.LayoutFlybuyBottomSheetAllsetBinding
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.methodselector.data.dataclass.UserPreferredData
import com.welvozo.squishedpea.utils.extension.formatVehicleValue
import com.giantfoods.mobile.droid.R
import com.radiusnetworks.flybuy.sdk.FlyBuyCore

/**
 * Observer for user preference data.
 * The user preference data carries the car information captured by the user for his/her order.
 * This allows us to prefill the car type and color, falling back to the current FlyBuy customer.
 * If the user has no car information at all, the vehicle info prompt is shown instead of the car details.
 */
private class UserPreferenceDataObserver(
    private val fragment: FlyBuyDialogFragment,
    private val binding:  LayoutFlybuyBottomSheetAllsetBinding
) : (UserPreferredData) -> Unit {

    override fun invoke(prefData: UserPreferredData) {
        val vm      = fragment.flyBuyViewModel
        val customer = FlyBuyCore.customer.current
        // An empty preferred value falls back to the current FlyBuy customer's car, then to ""
        // when there is no customer value.
        val carType = prefData.carType.takeIf { it.isNotEmpty() } ?: customer?.carType ?: ""
        val carColor= prefData.carColor.takeIf{ it.isNotEmpty() } ?: customer?.carColor?: ""

        val carTypeList = binding.carTypeList
        val selectedType = (carTypeList.adapter as FlyBuyCarTypeAdapter).selectedData()
        val carColorList = binding.carColorList
        val selectedColor = (carColorList.adapter as FlyBuyCarColorAdapter).selectedData()

        // These flags check only the saved preference, not the customer fallback, so a customer
        // car alone does not show the details.
        val noSavedType = prefData.carType.isEmpty()
        val noSavedColor = prefData.carColor.isEmpty()

        when {
            // The prompt shows only when there is no saved type or color and no adapter selection.
            noSavedType && noSavedColor && selectedType == null && selectedColor == null -> {
                binding.doneButton.text = fragment.getString(R.string.btn_done)
                binding.layoutCarDetails.visibility = View.GONE
                binding.tvVehicleInfo.visibility = View.VISIBLE
            }
            else -> {
                // Each part combines the resolved value with the adapter's selected name, passing
                // "" when nothing is selected.
                binding.tvCarDetails.text = fragment.getString(R.string.two_place_holder, formatVehicleValue(carColor, selectedColor?.name ?: ""), formatVehicleValue(carType, selectedType?.name ?: ""))
                binding.layoutCarDetails.visibility = View.VISIBLE
                binding.tvVehicleInfo.visibility = View.GONE
            }
        }

        (carTypeList.adapter as FlyBuyCarTypeAdapter).updateSelected(carType, carTypeList)
        (carColorList.adapter as FlyBuyCarColorAdapter).updateSelected(carColor,carColorList)
    }
}
