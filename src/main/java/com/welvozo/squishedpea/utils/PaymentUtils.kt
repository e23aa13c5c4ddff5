package com.welvozo.squishedpea.utils

import java.text.Normalizer

/*
 * Text helpers the payment, time slot and method selection forms read their fields with.
 */

/** The field's text, trimmed; null when nothing is left. */
fun CharSequence?.nullableText(): String? = this?.toString()?.trim()?.ifEmpty { null }

/** The field's text, or "" when the field has none. */
fun safeText(text: CharSequence?): String = text?.toString().orEmpty()

/** The field's text, or "" when the field has none. */
val CharSequence?.textValue: String
    get() = this?.toString().orEmpty()

/** The text in Unicode composed form (NFC), so visually equal texts compare equal. */
fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)

/** A note of the payment list as it is shown: "" for a missing note. */
fun formatDisplayText(text: String?): String = text.orEmpty()
