package com.welvozo.squishedpea.utils

/** A count as the text analytics events carry, e.g. 12 gives "12". */
fun Int.toCountString(): String = toString()
