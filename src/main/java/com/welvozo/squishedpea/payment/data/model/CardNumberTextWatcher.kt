package com.welvozo.squishedpea.payment.data.model

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the card number field; after each change it runs [onCardNumberChanged], which the form
 * uses to refresh its submit state.
 */
class CardNumberTextWatcher(private val onCardNumberChanged: () -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onCardNumberChanged()
    }
}
