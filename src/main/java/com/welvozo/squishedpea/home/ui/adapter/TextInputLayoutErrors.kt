package com.welvozo.squishedpea.home.ui.adapter

import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout

/** Shows [message] (HTML) as the field's error; a null or empty message clears the error. */
fun TextInputLayout.showValidationErrorMessageWithNullCheck(message: String?) {
    error = if (message.isNullOrEmpty()) null else HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
