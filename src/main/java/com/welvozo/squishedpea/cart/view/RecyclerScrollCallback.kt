package com.welvozo.squishedpea.cart.view

import androidx.recyclerview.widget.RecyclerView

// Moves the given RecyclerView to the position passed in; callbackIndex tells which screen created it.
class RecyclerScrollCallback(val callbackIndex: Int, val recyclerView: RecyclerView) : Function1<Any?, Unit> {
    /**
     * Every index scrolls the same way. p1 must be a non-null Int; anything else throws
     * ClassCastException or NullPointerException.
     */
    override fun invoke(p1: Any?) {
        when(callbackIndex) {
            0 -> recyclerView.scrollToPosition(p1 as Int)
            1 -> recyclerView.scrollToPosition(p1 as Int)
            2 -> recyclerView.scrollToPosition(p1 as Int)
            3 -> recyclerView.scrollToPosition(p1 as Int)
            4 -> recyclerView.scrollToPosition(p1 as Int)
            else-> recyclerView.scrollToPosition(p1 as Int)
        }
    }
}
