package com.welvozo.squishedpea.cart.view

import androidx.recyclerview.widget.RecyclerView

// Moves the given RecyclerView to the position passed in; callbackIndex tells which screen created it.
class RecyclerScrollCallback(val callbackIndex: Int, val recyclerView: RecyclerView) : Function1<Any?, Unit> {
    /**
     * Every index scrolls the same way. position must be a non-null Int; anything else throws
     * ClassCastException or NullPointerException.
     */
    override fun invoke(position: Any?) {
        when(callbackIndex) {
            0 -> recyclerView.scrollToPosition(position as Int)
            1 -> recyclerView.scrollToPosition(position as Int)
            2 -> recyclerView.scrollToPosition(position as Int)
            3 -> recyclerView.scrollToPosition(position as Int)
            4 -> recyclerView.scrollToPosition(position as Int)
            else-> recyclerView.scrollToPosition(position as Int)
        }
    }
}
