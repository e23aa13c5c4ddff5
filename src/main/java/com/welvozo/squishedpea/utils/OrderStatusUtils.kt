package com.welvozo.squishedpea.utils

// Helpers the order status screens call.

/** This text, or an empty one for none. */
fun String?.nullToDefault(): String = this ?: ""
