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
        val cur     = FlyBuyCore.customer.current
        // An empty preferred value falls back to the current FlyBuy customer's car, then to ""
        // when there is no customer value.
        val carType = prefData.carType.takeIf { it.isNotEmpty() } ?: cur?.carType ?: ""
        val carColor= prefData.carColor.takeIf{ it.isNotEmpty() } ?: cur?.carColor?: ""

        val typeL   = binding.carTypeList
        val selType = (typeL.adapter as FlyBuyCarTypeAdapter).selectedData()
        val colorL  = binding.carColorList
        val selColor= (colorL.adapter as FlyBuyCarColorAdapter).selectedData()

        // These flags check only the saved preference, not the customer fallback, so a customer
        // car alone does not show the details.
        val typeReq = prefData.carType.isEmpty()
        val colReq  = prefData.carColor.isEmpty()

        when {
            // The prompt shows only when there is no saved type or color and no adapter selection.
            typeReq && colReq && selType == null && selColor == null -> {
                binding.doneButton.text = fragment.getString(R.string.btn_done)
                binding.layoutCarDetails.visibility = View.GONE
                binding.tvVehicleInfo.visibility = View.VISIBLE
            }
            else -> {
                // Each part combines the resolved value with the adapter's selected name, passing
                // "" when nothing is selected.
                binding.tvCarDetails.text = fragment.getString(R.string.two_place_holder, formatVehicleValue(carColor, selColor?.name ?: ""), formatVehicleValue(carType, selType?.name ?: ""))
                binding.layoutCarDetails.visibility = View.VISIBLE
                binding.tvVehicleInfo.visibility = View.GONE
            }
        }

        (typeL.adapter as FlyBuyCarTypeAdapter).updateSelected(carType, typeL)
        (colorL.adapter as FlyBuyCarColorAdapter).updateSelected(carColor,colorL)
    }
}
