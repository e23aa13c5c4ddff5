package com.welvozo.squishedpea.utils.extension

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import timber.log.Timber

/**
 * Navigates to the destination or action [destId] with [args]. When the current destination has
 * no such route (for example after a double tap already left it), nothing happens.
 */
fun Fragment.navigateSafe(destId: Int, args: Bundle?) {
    try {
        findNavController().navigate(destId, args)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}

/** The string [id] resolved with [view]'s context. */
fun Fragment.resourceString(id: Int, view: View): String = view.context.getString(id)

/** Whether this position is an index of [list]. */
fun Int.isValidPosition(list: List<*>): Boolean = this in list.indices

/** Leaves this screen, back to the one before it. */
fun Fragment.navigateBack() {
    findNavController().navigateUp()
}

/** Hands [result] to the screen listening for [requestKey]. */
fun Fragment.sendFragmentResult(requestKey: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(requestKey, result)
}

/** The count text of items a preview leaves out, from the plural-free string [id] ("+3 more"). */
fun View.moreItemsText(id: Int, count: Int): String = context.getString(id, count)

/** An amount as currency digits with two decimals ("12.50"), the dollar sign left to the caller. */
fun Double.toCurrencyString(): String = String.format(java.util.Locale.US, "%.2f", this)
