package com.welvozo.squishedpea.utils

import java.util.regex.Pattern

/**
 * The text rules of the app's form fields: names, e-mail addresses, address lines, ZIP codes and
 * free text such as delivery instructions.
 */
object TextFieldValidationService {

    /** Free text: letters, digits, spaces and common punctuation. */
    val pattern: Pattern = Pattern.compile("^[\\p{L}\\p{N} .,'#&/()!?:;@\\-\\n]*$")

    /** An address line: letters, digits, spaces and . , ' # / - (at least one character). */
    val addressLinePattern: Pattern = Pattern.compile("^[\\p{L}\\p{N} .,'#/\\-]+$")

    /** An apartment or suite: the address line characters, or nothing. */
    val appOrSuitePattern: Pattern = Pattern.compile("^[\\p{L}\\p{N} .,'#/\\-]*$")

    /** A five-digit ZIP code. */
    val zipStatePattern: Pattern = Pattern.compile("^\\d{5}$")

    private val namePattern: Pattern = Pattern.compile("^\\p{L}[\\p{L} .'\\-]*$")

    private val emailPattern: Pattern =
        Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$")

    /** A person's name: starts with a letter; letters, spaces, periods, apostrophes and hyphens. */
    fun isValidName(text: String): Boolean = namePattern.matcher(text.trim()).matches()

    fun validateName(text: String): Boolean = isValidName(text)

    fun isValidEmail(text: String): Boolean = emailPattern.matcher(text.trim()).matches()

    /** The address, trimmed, when it is well formed; null otherwise. */
    fun validateEmail(text: String): String? = text.trim().takeIf { isValidEmail(it) }

    /** Non-blank text made of the address line characters. */
    fun validate(text: String): Boolean = text.isNotBlank() && addressLinePattern.matcher(text).matches()

    fun isValid(text: String): Boolean = validate(text)

    fun validateAddressLine(text: String): Boolean = validate(text)
}
