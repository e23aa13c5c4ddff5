package com.welvozo.squishedpea.utils

/**
 * Turns a phone number as typed (spaces, brackets, dashes, a leading +1) into the ten digits the
 * server takes.
 */
class PhoneNumberFormatter {

    fun format(phoneNumber: String): String {
        val digits = phoneNumber.filter { it.isDigit() }
        return if (digits.length == 11 && digits.startsWith("1")) digits.drop(1) else digits
    }
}
