package com.welvozo.squishedpea.utils

import com.welvozo.squishedpea.utils.extension.normalizeWhitespace

/** A view's text as one line of single spaces, for the spoken description built from it. */
fun normalizedText(text: CharSequence?): String = text?.toString().orEmpty().normalizeWhitespace()
