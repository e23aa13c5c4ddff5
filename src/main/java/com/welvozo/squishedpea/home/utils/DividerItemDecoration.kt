/*
 * Draws a horizontal divider under every RecyclerView child except the last. Each divider spans
 * the list's width inside its left and right padding, and its top sits just below the child's
 * bottom margin.
 */
package com.welvozo.squishedpea.home.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R

class DividerItemDecoration constructor(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * This is null if the drawable cannot be loaded; the null-safe calls below then draw nothing,
     * and the height falls back to 0.
     */
    val divider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.item_deviter)

    @Override
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // No divider is drawn below the last child
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider begins below the child's margin, not its edge. For a child bottom of 100
            // and a margin of 8, the top is 108.
            val dividerTop = child.bottom + params.bottomMargin
            val intrinsicHeight: Int = divider?.intrinsicHeight ?: 0
            // With a 2 px drawable, that top of 108 gives a bottom of 110.
            val dividerBottom: Int = dividerTop + intrinsicHeight
            divider?.setBounds(left, dividerTop, right, dividerBottom)
            divider?.draw(c)
        }
    }
}
