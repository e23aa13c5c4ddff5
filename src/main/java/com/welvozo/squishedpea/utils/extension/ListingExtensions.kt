package com.welvozo.squishedpea.utils.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// listing additions: extensions the listing screens call.

/** Whether this is an index of [list]: 2 is valid for a list of 3 items, 3 is not. */
fun Int.isIndexValid(list: List<*>): Boolean = this in list.indices

/** Whether [list] holds at least [size] items. */
fun isListSizeAtLeast(size: Int, list: List<*>?): Boolean = list != null && list.size >= size

/** A product's description as a row shows it: trimmed, with runs of spaces made single. */
fun String?.toDisplayName(): String = this.orEmpty().trim().replace(Regex("\\s+"), " ")

/** Observes this LiveData for [owner]'s lifetime with a plain function. */
fun <T> LiveData<T>.observeOn(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}
