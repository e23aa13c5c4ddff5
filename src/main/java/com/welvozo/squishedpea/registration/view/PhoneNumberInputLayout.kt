package com.welvozo.squishedpea.registration.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** The create-card form's phone field: the number as typed. */
class PhoneNumberInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    fun getPhoneNumber(): String = editText?.text?.toString().orEmpty()
}
