package com.welvozo.squishedpea.utils

import java.text.Normalizer

/*
 * Text helpers the payment, time slot and method selection forms read their fields with.
 */

/** The text of a value that may be missing, trimmed; "" when it is missing. */
fun CharSequence?.nullableText(): String = this?.toString()?.trim().orEmpty()

/** The field's text, or "" when the field has none. */
fun safeText(text: CharSequence?): String = text?.toString().orEmpty()

/** The field's text, or "" when the field has none. */
val CharSequence?.textValue: String
    get() = this?.toString().orEmpty()

/** The text in Unicode composed form (NFC), so visually equal texts compare equal. */
fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)

/** A note of the payment list as it is shown: "" for a missing note. */
fun formatDisplayText(text: String?): String = text.orEmpty()

/** The message a GraphQL call fails with when the server answers with this HTTP status (Apollo's wording). */
fun errorMessageFor(statusCode: Int): String = "Http request failed with status code `$statusCode`"
