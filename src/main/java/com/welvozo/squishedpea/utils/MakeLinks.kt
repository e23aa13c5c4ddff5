/*
 * Turns chosen substrings of a TextView's text into bold, colored clickable links. For each text
 * and listener pair it spans the first place that text occurs, and skips a text that does not
 * occur. It then sets LinkMovementMethod, without which ClickableSpan taps are not delivered, and
 * sets the spanned copy back as the text.
 */
package com.welvozo.squishedpea.utils

import android.graphics.Typeface
import android.text.Selection
import android.text.SpannableString
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.welvozo.squishedpea.R

/**
 * @param color color @ColorInt
 * @param textLinksAction pair(String,action)
 */
fun TextView.makeLinks(@ColorInt color: Int, vararg textLinksAction: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (l in textLinksAction) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The cast relies on the text having been set as SPANNABLE at the end of
                // makeLinks; collapsing the selection to 0 and redrawing clears the tap highlight
                // before the listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                l.second.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isFakeBoldText = true
            }
        }
        // indexOf finds only the first occurrence: "Terms" in "Read Terms and Terms" starts at 5,
        // so the span covers 5 to 10 and the second "Terms" stays plain.
        val startIndexOfLink = this.text.asString().indexOf(l.first)
        val typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.markpro_bold), Typeface.BOLD)
        if (startIndexOfLink >= 0) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + l.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    // BufferType.SPANNABLE keeps the text Spannable, which the cast in onClick depends on.
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
