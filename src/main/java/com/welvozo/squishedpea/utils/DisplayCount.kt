package com.welvozo.squishedpea.utils

/** A count as a list's spoken size reads it, e.g. 12 gives "12". */
fun Int.toDisplayCount(): String = toString()
