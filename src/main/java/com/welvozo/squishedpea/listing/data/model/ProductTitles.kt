package com.welvozo.squishedpea.listing.data.model

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * A product card's title: the product's [name], in bold when [badge] marks it (the store-brand
 * label); otherwise the name as it is.
 */
fun buildProductTitle(name: String, context: Context, badge: Boolean?): CharSequence =
    name.styleProductName(context, badge)

/** The same title, as the buy-more-save-more rows build it. */
fun formatDisplayText(name: String, context: Context, isBrandVisible: Boolean?): CharSequence =
    name.styleProductName(context, isBrandVisible)

/** This name as a card's title: bold when [label] is true. */
fun String.styleProductName(context: Context, label: Boolean?): CharSequence {
    if (label != true) return this
    return SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** This name as a result row's title: bold when the search highlighted it. */
fun String.toProductName(context: Context, isNameHighlighted: Boolean?): CharSequence =
    styleProductName(context, isNameHighlighted)

/** This name as a past-purchase card's title: bold when the product carries an online-only [tooltip]. */
fun String.toSpannable(context: Context, tooltip: String?): CharSequence =
    styleProductName(context, !tooltip.isNullOrEmpty())

/** This name as a past-purchase row's title: bold when [isAvailable] marks it. */
fun String.buildDisplayText(context: Context, isAvailable: Boolean?): CharSequence =
    styleProductName(context, isAvailable)
