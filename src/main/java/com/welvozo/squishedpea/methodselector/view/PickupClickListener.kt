package com.welvozo.squishedpea.methodselector.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.utils.emptyIfNull
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The pickup tab's taps, chosen by mode: 0 the shown store and 1 the prompt open the pickup store
 * search; 2 the time slot row opens the store's pickup times.
 */
@ExperimentalCoroutinesApi
class PickupClickListener(private val fragment: PickupFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val location = fragment.viewModel.selectedLocation
        val zip = location.zip.emptyIfNull().ifEmpty { location.zipCode.emptyIfNull() }
        fragment.findNavController().navigate(
            when (mode) {
                0, 1 -> MethodSelectorFragmentDirections.storeSearch("P", true, zip)
                else -> MethodSelectorFragmentDirections.timeSlotSelector("Pickup", zip, location.locationId.emptyIfNull())
            }
        )
    }
}
