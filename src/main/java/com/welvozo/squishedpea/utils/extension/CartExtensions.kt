package com.welvozo.squishedpea.utils.extension

import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import java.util.Locale

// Extensions the cart, checkout and pickup arrival screens call.

/** Whether this is a valid index of [list]. */
fun Int.isIndexIn(list: List<*>): Boolean = this in list.indices

/** 0 for null. */
fun Int?.orZero(): Int = this ?: 0

/** The string resource [this] read through [view]'s context. */
fun Int.resString(view: View): String = view.context.getString(this)

/** The string resource [resId] formatted with [args], read through this view's context. */
fun View.getFormattedString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/** The string resource [resId] formatted with [args], read through this view's context. */
fun View.formatString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/** Each word with its first letter upper case and the rest lower case: "INSTACART" gives "Instacart". */
fun String.toTitleCase(): String = lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
    word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

/** The amount with two decimals: 5.5 gives "5.50". */
fun Double.toTwoDecimalString(): String = String.format(Locale.US, "%.2f", this)

/** Appends what [block] appends with [span] over it. */
fun SpannableStringBuilder.withSpan(span: Any, block: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val start = length
    block()
    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Navigates by [directions]; an action the current destination does not have is ignored. */
fun Fragment.navigateSafe(directions: NavDirections) {
    try {
        findNavController().navigate(directions)
    } catch (e: IllegalArgumentException) {
        // The action is not reachable from the current destination, for example after a double tap.
    }
}

/** Same as [navigateSafe]. */
fun Fragment.navigateSafely(directions: NavDirections) = navigateSafe(directions)

/** Opens the app's deep link [uri], if any. */
fun Fragment.navigateToDeepLink(uri: Uri?, navOptions: NavOptions?) {
    uri?.let { navigateToUri(it, navOptions) }
}

/** Listens for the fragment result under [key]; the result's bundle goes to [listener]. */
fun Fragment.setResultListener(key: String, listener: (Bundle) -> Unit) {
    setFragmentResultListener(key) { _, bundle -> listener(bundle) }
}

/** Runs [block] with the value the next screen left under [key] when it returns here. */
fun <T> Fragment.onNavigationResult(key: String, block: (T?) -> Unit) {
    val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
    handle.getLiveData<T>(key).observe(viewLifecycleOwner) { result ->
        handle.remove<T>(key)
        block(result)
    }
}

/** A message dialog with one button that closes it. */
fun Fragment.showMessageDialog(title: String, message: String, buttonText: String) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText) { dialog, _ -> dialog.dismiss() }
        .show()
}

/** Observes the non-null values only. */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

/** Same as [observeNotNull]. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) = observeNotNull(owner, observer)

/** Observes every value, null included. */
fun <T> LiveData<T>.observeWithOwner(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> observer(value) }
}

/** Observes with [observer] every value that differs from the one before. */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: Observer<T>) {
    var last: Any? = Any()
    observe(owner) { value ->
        if (value != last) {
            last = value
            observer.onChanged(value)
        }
    }
}

/** Observes the first value only, then stops. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

/** The outcome of comparing a new value with the one shown: whether anything changed. */
data class CompareResult<T>(val hasChanges: Boolean, val newValue: T? = null)

/** An amount with two decimals and US grouping; null formats as "0.00". */
fun Double?.toFormattedString(): String = String.format(Locale.US, "%,.2f", this ?: 0.0)

/** The string resource [resId] read through [view]'s context. */
fun stringOf(resId: Int, view: View): String = view.context.getString(resId)
