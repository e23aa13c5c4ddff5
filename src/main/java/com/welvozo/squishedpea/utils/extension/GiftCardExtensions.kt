package com.welvozo.squishedpea.utils.extension

import java.util.Locale

/** An amount with two decimals and no currency sign (the gift card screen puts the sign before it). */
fun Double.formatCurrency(): String = String.format(Locale.US, "%.2f", this)
