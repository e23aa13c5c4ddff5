package com.welvozo.squishedpea.utils.extension

import android.view.View

/** A string resource read through [view]'s context. */
fun customString(resId: Int, view: View): String = view.context.getString(resId)

fun View.getStringFromRes(resId: Int): String = context.getString(resId)
