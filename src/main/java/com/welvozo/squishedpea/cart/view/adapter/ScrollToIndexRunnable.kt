/*
 * Scrolls a RecyclerView to the index held by an IndexedValue when run and ignores the value
 * itself. Every mode makes the same scrollToPosition call.
 */
package com.welvozo.squishedpea.cart.view.adapter

import androidx.recyclerview.widget.RecyclerView
import kotlin.collections.IndexedValue

class ScrollToIndexRunnable(val recyclerView: RecyclerView, val indexedValue: IndexedValue<*>, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> recyclerView.scrollToPosition(indexedValue.index)
            1 -> recyclerView.scrollToPosition(indexedValue.index)
            else -> recyclerView.scrollToPosition(indexedValue.index)
        }
    }
}
