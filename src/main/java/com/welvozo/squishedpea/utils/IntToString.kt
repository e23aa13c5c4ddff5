package com.welvozo.squishedpea.utils

/** The decimal text of value, e.g. 42 gives "42". */
fun intToString(value: Int): String = value.toString()
