package com.welvozo.squishedpea.utils

import java.text.NumberFormat
import java.util.Locale

/** A value's text, trimmed (empty for null): a donation choice gives its dollar label. */
fun formatText(value: Any?): String = value?.toString().formatText()

/** A points balance as the analytics user property takes it: grouped digits, "0" for none. */
fun formatBalance(points: Int?): String = NumberFormat.getIntegerInstance(Locale.US).format(points ?: 0)
