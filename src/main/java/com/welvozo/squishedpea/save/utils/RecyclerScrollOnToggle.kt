/*
 * Boolean callback that scrolls the RecyclerView to truePosition or falsePosition depending on the
 * flag.
 */
package com.welvozo.squishedpea.save.utils

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollOnToggle(
    val truePosition: Int,
    val falsePosition: Int,
    val recyclerView: RecyclerView
): (Boolean) -> Unit{
    override fun invoke(toggled: Boolean) {
        val scrollPosition = when (toggled) {
            true -> {
                truePosition
            }
            false -> {
                falsePosition
            }
        }
        // The scroll is posted, so it runs after the work already queued on the view's thread.
        recyclerView.post {
            recyclerView.scrollToPosition(scrollPosition)
        }
    }
}
