package com.welvozo.squishedpea.utils

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

/** Makes the links in [textView]'s text clickable, without a highlight on the tapped link. */
fun prepareLinkText(textView: TextView) {
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.highlightColor = Color.TRANSPARENT
}

/**
 * Shows "[title] [trackingLink]", with [trackingLink] as a link (in the text's own colour) that
 * opens [redirectionLink].
 */
fun TextView.setTextWithLink(title: String, trackingLink: String, redirectionLink: String) {
    text = "$title $trackingLink"
    makeLinks(
        currentTextColor,
        Pair(trackingLink, View.OnClickListener { Utility.openUrl(context, redirectionLink) })
    )
}
