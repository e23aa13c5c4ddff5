package com.welvozo.squishedpea.utils.extension

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import java.util.Locale

/*
 * View and text helpers of the payment, time slot and method selection screens.
 */

/** The typed text, trimmed; "" for an empty field. */
fun CharSequence?.toInputString(): String = this?.toString()?.trim().orEmpty()

/** The field's text; "" for an empty field. */
fun EditText.string(): String = text?.toString().orEmpty()

/** The field's text; "" for an empty field. */
fun EditText.textValue(): String = text?.toString().orEmpty()

/** The field's text, trimmed; "" for an empty field. */
fun getTextString(editText: EditText): String = editText.text?.toString()?.trim().orEmpty()

/** The text of a field, or "" when there is none. */
fun CharSequence?.textOf(): String = this?.toString().orEmpty()

/** A money amount with two decimals, e.g. 12.5 gives "12.50"; an unknown amount (null) gives "". */
fun Double?.formatAmount(): String = this?.let { String.format(Locale.US, "%.2f", it) }.orEmpty()

/** A sales org as the ferry and fulfillment lists write it: trimmed, upper case; null when empty. */
fun String.normalizeSalesOrg(): String? = trim().uppercase(Locale.US).ifEmpty { null }

/**
 * Reports the soft keyboard's visibility on each layout of this view's tree: shown when the
 * visible part of the window is smaller than the root by more than a sixth of the root's height.
 */
fun View.globalLayoutListenerKeyboard(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        getWindowVisibleDisplayFrame(visible)
        val height = rootView.height
        onKeyboardVisibilityChanged(height - visible.bottom > height / 6)
    }
}
