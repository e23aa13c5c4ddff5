package com.welvozo.squishedpea.utils

/**
 * Joins a product's detail parts (for example price, brand and unit) into one line, skipping the
 * missing and empty ones.
 */
fun formatLocation(vararg parts: String?): String =
    parts.filterNot { it.isNullOrEmpty() }.joinToString(" | ")
