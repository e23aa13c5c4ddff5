/*
 * Applies the stored text to an incoming value by index: indexes 0 and 1 append it to a
 * SpannableStringBuilder and return Unit, index 2 returns whether a string equals it, and any
 * other index returns the text itself.
 */
package com.welvozo.squishedpea.checkout.view

import android.text.SpannableStringBuilder

// Shared text lambda body; index selects appending, comparing or replacing with the text.
class TextSpanTransformer(
    val text: String,
    val index: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                val builder = value as SpannableStringBuilder
                builder.append(text)
                return Unit
            }
            1 -> {
                val builder = value as SpannableStringBuilder
                builder.append(text)
                return Unit
            }
            2 -> {
                val category = value as String
                return category == text
            }
            else -> {
                return text
            }
        }
    }
}
