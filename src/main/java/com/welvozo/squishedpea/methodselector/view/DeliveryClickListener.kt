package com.welvozo.squishedpea.methodselector.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.utils.emptyIfNull
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The delivery tab's taps, chosen by mode: 0 the prompt opens the delivery zip search; 1 the time
 * slot row opens the delivery times; 2 and 3 the shown address open its form.
 */
@ExperimentalCoroutinesApi
class DeliveryClickListener(private val fragment: DeliveryFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val location = fragment.viewModel.deliveryServiceLocation
        val zip = location.zip.emptyIfNull().ifEmpty { location.zipCode.emptyIfNull() }
        fragment.findNavController().navigate(
            when (mode) {
                0 -> MethodSelectorFragmentDirections.deliveryStoreSearch(zip)
                1 -> MethodSelectorFragmentDirections.timeSlotSelector("Delivery", zip)
                else -> MethodSelectorFragmentDirections.editDeliveryAddress(location)
            }
        )
    }
}
