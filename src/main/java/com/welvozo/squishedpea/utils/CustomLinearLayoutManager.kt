package com.welvozo.squishedpea.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class CustomLinearLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {
    /**
     * An IndexOutOfBoundsException during layout is caught and swallowed, ending that pass early
     * instead of crashing.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.a("Error occurred on LinearLayoutManager IndexOutOfBoundsException e: $e")
        }
    }
}
