package com.welvozo.squishedpea.utils.extension

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import java.util.Locale

// Extensions the shop screens (shop tab, shopping list, all specials, past purchases) call.

/** Observes every value, null included. */
fun <T> LiveData<T>.observeAny(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> observer(value) }
}

/** Observes every value, null included, with [observer]. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> observer(value) }
}

/** Whether [index] is a valid index of [list]. */
fun isValidIndex(index: Int, list: List<*>): Boolean = index.isValidIndex(list)

/** The string resource [resId] formatted with [args], read through this view's context. */
fun View.getString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/** The string resource [resId], read through this view's context. */
fun View.textFromRes(resId: Int): String = context.getString(resId)

/** The string resource [resId], read through [view]'s context (so in the view's locale). */
fun getLocalizedText(resId: Int, view: View): String = view.context.getString(resId)

/** A coupon's amount as the tiles show it: "$1.50 off"; a whole amount without cents: "$2 off". */
fun Double.formatCouponAmount(): String =
    if (this % 1.0 == 0.0) "$${this.toLong()} off" else String.format(Locale.US, "$%.2f off", this)

/** A coupon's amount given as text, as the tiles show it; text that is no number is shown as it is. */
fun String.formatCouponAmount(): String = toDoubleOrNull()?.formatCouponAmount() ?: this

/**
 * Runs [onDone] when the keyboard's done key (or enter) is pressed in the text field, and
 * consumes that key; other actions are left to the field.
 */
class EditorActionListener(private val onDone: () -> Any?) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val isDone = actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (isDone) onDone()
        return isDone
    }
}
