/*
 * Span helpers: one skips setSpan when start is negative, and the other styles exactly the text
 * that a block appends.
 */
package com.welvozo.squishedpea.utils.extension

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.TextAppearanceSpan

fun SpannableString.setSpanIfValid(what: CharacterStyle, start: Int, end: Int, flags: Int) {
    // A start of -1, as from indexOf with no match, skips the span; end is not checked.
    if (start >= 0) setSpan(what, start, end, flags)
}

fun SpannableStringBuilder.appendStyled(
    style: TextAppearanceSpan,
    block: SpannableStringBuilder.() -> Unit
) {
    // The span runs from the length before the block to the length after it, so length 5 plus
    // "abc" spans 5 to 8. The exclusive flags keep text inserted later at either edge unstyled.
    val start = length
    block()
    setSpan(style, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
