package com.welvozo.squishedpea.utils

/**
 * A server message or status for display: its text, or "" for null (the cart's error states
 * read messages under this name).
 */
fun Any?.formatMessage(): String = toStringOrEmpty()
