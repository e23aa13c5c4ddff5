package com.welvozo.squishedpea.utils.extension

/** The text as a whole number, 0 when it is none (an empty zip code reads as 0). */
fun String.toIntOrZero(): Int = toIntOrNull() ?: 0
