package com.welvozo.squishedpea.utils

/** The same as [Any?.formatValue], in the call form some click handlers use. */
fun formatValue(value: Any?): String = value.formatValue()
