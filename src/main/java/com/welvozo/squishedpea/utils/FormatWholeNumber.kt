package com.welvozo.squishedpea.utils

/** A whole number as the nutrition screens show it, e.g. 1200 gives "1,200". */
fun Int.formatWholeNumber(): String = String.format("%,d", this)
