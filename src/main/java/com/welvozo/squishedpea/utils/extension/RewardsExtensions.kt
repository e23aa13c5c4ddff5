package com.welvozo.squishedpea.utils.extension

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import java.util.Locale

// Extensions the rewards screens call.

/** Navigates to [destinationId] (a destination or action id) with [args]. */
fun Fragment.navigateTo(destinationId: Int, args: Bundle?) {
    findNavController().navigate(destinationId, args)
}

/** A dollar amount as a label: whole dollars without decimals (5.0 gives "5"), else two decimals. */
fun Double.formatDouble(): String =
    if (this % 1.0 == 0.0) toLong().toString() else String.format(Locale.US, "%.2f", this)

/** A dollar amount with two decimals: 12.5 gives "12.50". */
fun Double.formatDecimal(): String = String.format(Locale.US, "%.2f", this)

/** The toolbar title for the string resource [resId]. */
fun Fragment.customViewTitle(resId: Int, toolbar: Toolbar): String = toolbar.context.getString(resId)

/** The string resource [resId] formatted with [args], read through this view's context. */
fun TextView.formatViewString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/** The amount with two decimals, e.g. 12.5 as "12.50" (the donation success screen's amounts). */
fun Double.formatTwoDecimals(): String = String.format(Locale.US, "%.2f", this)
