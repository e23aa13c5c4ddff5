package com.welvozo.squishedpea.utils

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** The text's colour on its icons too: the compound drawables are tinted with [color]. */
fun TextView.applyTextColor(color: Int) {
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}

@JvmName("applyTextColorTo")
fun applyTextColor(view: TextView, color: Int) = view.applyTextColor(color)
