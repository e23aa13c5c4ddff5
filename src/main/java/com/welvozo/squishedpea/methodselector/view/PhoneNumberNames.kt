package com.welvozo.squishedpea.methodselector.view

import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText

/*
 * The address and contact forms read the phone field under these names: the full number is its
 * digits, and a valid number is a ten-digit one.
 */

internal fun PhoneNumberEditText.getFullPhoneNumber(): String = phone

internal fun PhoneNumberEditText.isValid(): Boolean = isValidNumber

/** The form's loading indicator under the name the address observer reads. */
internal val com.welvozo.squishedpea.databinding.ProgressLayoutBinding.progressIndicator: android.widget.ProgressBar
    get() = progressBar
