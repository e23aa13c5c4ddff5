package com.welvozo.squishedpea.methodselector.view

import android.view.View
import com.welvozo.squishedpea.R
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The delivery address form's focus changes, picked by [caseIndex]: 3 the zip code field (leaving
 * it with a full zip looks the zip up), 6 the state field (leaving it empty shows the required
 * error). Both re-check the save button.
 */
@ExperimentalCoroutinesApi
class DeliveryAddressFocusListener(
    private val caseIndex: Int,
    private val fragment: DeliveryAddressFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val binding = fragment._binding ?: return
        when (caseIndex) {
            3 -> if (binding.etZipCode.text?.length == 5) fragment.confirmPinCode()
            else -> {
                if (binding.etState.text.isNullOrEmpty()) {
                    fragment.showFieldError(binding.layoutState, fragment.getString(R.string.state_required))
                } else {
                    DeliveryAddressFragment.clearFieldError(binding.layoutState)
                }
            }
        }
        fragment.validateFields()
    }
}
