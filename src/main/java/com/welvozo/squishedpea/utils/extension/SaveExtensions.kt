package com.welvozo.squishedpea.utils.extension

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.welvozo.squishedpea.utils.Event

// Extensions the savings, coupon and weekly ad screens call.

/** The string resource [resId] formatted with [args], read through this view's context. */
fun View.formatStringArgs(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/** The string resource [resId] formatted with [args], read through this view's context. */
fun View.format(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/** The string resource [resId], read through [view]'s context. */
fun formatString(resId: Int, view: View): String = view.context.getString(resId)

/** The string resource [resId], read through [view]'s context. */
fun resolveTextRes(resId: Int, view: View): String = view.context.getString(resId)

/** Whether this position is one of [list]'s, so its row can be on screen. */
fun Int.isVisibleOnScreen(list: List<*>): Boolean = this in list.indices

/** Observes every value, null included. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> observer(value) }
}

/** Hands each event's content to [observer] once; an event already handled is skipped. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { event -> event?.getContentIfNotHandled()?.let(observer) }
}

/** The string resource [resId], read through [view]'s context (the clipped coupons screen's titles). */
fun customViewString(resId: Int, view: View): String = view.context.getString(resId)

/** Whether this position is one of [list]'s indexes. */
fun Int.isWithinList(list: List<*>): Boolean = this in list.indices
