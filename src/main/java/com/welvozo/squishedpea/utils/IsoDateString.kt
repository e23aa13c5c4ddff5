package com.welvozo.squishedpea.utils

/**
 * A date the server already sends as yyyy-MM-dd, as text for LocalDate.parse; "" for null. One more
 * name the code uses for the value's text (see StringOrEmpty.kt).
 */
fun Any?.toIsoDateString(): String = toStringOrEmpty()
