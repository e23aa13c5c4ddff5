package com.welvozo.squishedpea.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** CMS text with HTML markup as styled text. */
fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
