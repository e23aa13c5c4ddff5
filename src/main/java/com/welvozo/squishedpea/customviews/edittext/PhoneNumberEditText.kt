package com.welvozo.squishedpea.customviews.edittext

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A phone number field: it formats the number as it is typed and tells its listener whether the
 * number is a valid ten-digit (US) number.
 */
class PhoneNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    private var validNumberListener: ((Boolean, String, Boolean) -> Unit)? = null
    private var prefilling = false

    init {
        addTextChangedListener(PhoneNumberFormattingTextWatcher())
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validNumberListener?.invoke(isValidNumber, text?.toString().orEmpty(), prefilling)
            }
        })
    }

    /** The number's digits, without formatting. */
    val phone: String
        get() = text?.toString().orEmpty().filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it }

    /** True for a ten-digit number. */
    val isValidNumber: Boolean
        get() = phone.length == 10

    fun setValidNumberListener(listener: (Boolean) -> Unit) {
        validNumberListener = { isValid, _, _ -> listener(isValid) }
    }

    /** The listener also gets the formatted number and whether the text was set by the app. */
    fun setValidNumberListener(listener: (Boolean, String, Boolean) -> Unit) {
        validNumberListener = listener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        prefilling = true
        super.setText(text, type)
        prefilling = false
    }
}
