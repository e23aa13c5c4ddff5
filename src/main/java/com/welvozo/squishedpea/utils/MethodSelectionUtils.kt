package com.welvozo.squishedpea.utils

// Helpers the method selection header's click listener calls.

/** This text trimmed, its runs of white space made one space; an empty text for none. */
fun CharSequence?.normalizeText(): String = this?.toString()?.trim()?.replace(Regex("\\s+"), " ").orEmpty()
