package com.welvozo.squishedpea.timeslot.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressConfirmationBinding
import com.welvozo.squishedpea.utils.asText
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The address confirmation dialog's save buttons: the street and zip typed in the dialog are
 * checked for delivery (the city is left to the check), and the dialog's observer reserves the
 * slot once the address passes.
 */
@ExperimentalCoroutinesApi
class SaveClickListener(
    private val fragment: DeliveryAddressConfirmationFragment,
    private val binding: FragmentDeliveryAddressConfirmationBinding
) : View.OnClickListener {

    constructor(
        binding: FragmentDeliveryAddressConfirmationBinding,
        fragment: DeliveryAddressConfirmationFragment
    ) : this(fragment, binding)

    override fun onClick(view: View?) {
        val street = listOf(binding.etAddressLineOne.text.asText(), binding.etAddressLineTwo.text.asText())
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        fragment.viewModel.validateDeliveryAddressWithZipCode(street, "", binding.etZipCode.text.asText())
    }
}
