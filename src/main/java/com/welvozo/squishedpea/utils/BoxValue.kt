package com.welvozo.squishedpea.utils

/** A flag as the text a user property holds ("true" / "false"). */
fun boxValue(value: Boolean): String = value.toString()
