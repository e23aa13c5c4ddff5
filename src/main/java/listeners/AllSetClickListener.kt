package listeners

import android.view.View
import com.welvozo.squishedpea.databinding.LayoutFlybuyBottomSheetAllsetBinding
import com.welvozo.squishedpea.flybuy.view.FlyBuyDialogFragment
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter

/**
 * Click listener of the pickup arrival sheet's "All set" panel. [caseId] 20 is its done button
 * (the only case): the vehicle chosen on the panel is saved, the tap is reported and the sheet
 * closes. [fragment] is the sheet and [binding] the panel's binding.
 */
class AllSetClickListener(
    val caseId: Int,
    val fragment: Any,
    val binding: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val dialogFragment = fragment as FlyBuyDialogFragment
        val allSet = binding as LayoutFlybuyBottomSheetAllsetBinding
        // Nothing chosen leaves the saved vehicle as it was.
        val carType = (allSet.rvCarType.adapter as? FlyBuyCarTypeAdapter)?.findSelectedCarType()?.carType.orEmpty()
        val carColor = (allSet.rvCarColor.adapter as? FlyBuyCarColorAdapter)?.findSelectedCarColor()?.carColor.orEmpty()
        if (carType.isNotEmpty() || carColor.isNotEmpty()) {
            dialogFragment.saveVehicle(carType, carColor)
        }
        dialogFragment.trackVehicleChange("flybuy - all set click", allSet.btnFlybuyAllsetGotIt.text.toString().lowercase())
        dialogFragment.dismiss()
    }
}
