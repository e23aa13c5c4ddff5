package com.welvozo.squishedpea.methodselector.view

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Saving the reformatted address: the suggested street and zip (when given) go into the form, and
 * the form is submitted.
 */
@ExperimentalCoroutinesApi
class DialogButtonClickListener(
    private val fragment: DeliveryAddressFragment,
    private val street: String,
    private val pinCode: String,
    private val hasAddAddressFlow: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment._binding?.let { binding ->
            if (street.isNotEmpty()) binding.etAddressLineOne.setText(street)
            if (pinCode.isNotEmpty()) binding.etZipCode.setText(pinCode)
        }
        fragment.submitAddress(hasAddAddressFlow)
    }
}
