package com.welvozo.squishedpea.registration.view

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face.a_2

/**
 * One listener class serves five fields. caseIndex picks the field, and any index outside 0 to 3
 * falls through to the zip code check.
 */
class FieldFocusValidator(
    private val fragment: CreateLoyaltyCardFragment,
    private val caseIndex: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (caseIndex) {
            // Empty fields are flagged only when focus leaves them, never while the user is still
            // typing.
            0 -> if (!hasFocus) {
                // A null editable and a zero-length one both count as empty; whitespace-only text
                // passes.
                if (fragment.binding.etFirstName.editableText.isNullOrEmpty()) {
                    a_2.B(fragment.binding.layoutFirstName, "layoutFirstName", fragment, 2132018374, "getString(...)")
                }
            }
            1 -> if (!hasFocus) {
                if (fragment.binding.etLastName.editableText.isNullOrEmpty()) {
                    a_2.B(fragment.binding.layoutLastName, "layoutLastName", fragment, 2132018594, "getString(...)")
                }
            }
            2 -> if (!hasFocus) {
                if (fragment.binding.etAddressLineOne.editableText.isNullOrEmpty()) {
                    a_2.B(fragment.binding.layoutAddressLineOne, "layoutAddressLineOne", fragment, 2132020008, "getString(...)")
                }
            }
            3 -> if (!hasFocus) {
                if (fragment.binding.etCity.editableText.isNullOrEmpty()) {
                    a_2.B(fragment.binding.layoutCity, "layoutCity", fragment, 2132017672, "getString(...)")
                }
            }
            else -> if (!hasFocus) {
                if (fragment.binding.etZipCode.editableText.isNullOrEmpty()) {
                    a_2.B(fragment.binding.layoutZipCode, "layoutZipCode", fragment, 2132020542, "getString(...)")
                }
            }
        }
    }
}
