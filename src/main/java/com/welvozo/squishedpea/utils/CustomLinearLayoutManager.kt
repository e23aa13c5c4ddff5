/*
 * A LinearLayoutManager that never reverses its layout, and that logs and swallows
 * IndexOutOfBoundsException during layout instead of letting it crash.
 */
package com.welvozo.squishedpea.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class CustomLinearLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // When this throws, the layout pass stops partway, and the children stay as far as it
            // had placed them.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.w("Error occurred on LinearLayoutManager IndexOutOfBoundsException e: $e")
        }
    }
}
