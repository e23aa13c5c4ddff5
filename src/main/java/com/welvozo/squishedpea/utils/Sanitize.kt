package com.welvozo.squishedpea.utils

/**
 * A quantity as the quantity field shows it: the text without outer blanks; a number without a
 * fraction has no ".0", so 3.0 gives "3".
 */
fun Any?.sanitizeNumber(): String = when (this) {
    is Number -> toDouble().let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
    else -> toStringOrEmpty().trim()
}

/** A name for tags and analytics: "" for none, without outer blanks. */
fun sanitizeName(name: String?): String = name.orEmpty().trim()
