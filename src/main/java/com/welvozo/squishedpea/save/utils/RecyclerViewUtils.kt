package com.welvozo.squishedpea.save.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Height helpers for horizontal product carousels whose cards can grow (a swap-and-save offer
 * shown on one card): a card's height measured from its content, and the rows of a range brought
 * to one height so the carousel's cards line up.
 */
object RecyclerViewUtils {

    /** The height the view needs for its content at its current width. */
    fun measureHeight(view: View): Int {
        val widthSpec = if (view.width > 0) {
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    fun measureCardHeight(view: View): Int = measureHeight(view)

    fun getCartItemHeight(view: View): Int = measureHeight(view)

    /**
     * The rows from startPosition to endPosition that are laid out get the tallest of their content
     * heights while isAnySwapSaveVisible says a card shows its swap-and-save offer, and wrap their
     * content otherwise. Rows not on screen are sized when they are bound.
     */
    fun updateItemsHeight(
        recyclerView: RecyclerView,
        startPosition: Int,
        endPosition: Int,
        isAnySwapSaveVisible: () -> Boolean
    ) {
        val views = (minOf(startPosition, endPosition)..maxOf(startPosition, endPosition)).mapNotNull {
            recyclerView.findViewHolderForAdapterPosition(it)?.itemView
        }
        if (views.isEmpty()) return
        val height = if (isAnySwapSaveVisible()) {
            views.maxOf { measureHeight(it) }
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        views.forEach { itemView ->
            itemView.layoutParams?.let { params ->
                params.height = height
                itemView.layoutParams = params
            }
        }
    }

    /** Brings the rows between the two positions to one height, as updateItemsHeight does. */
    fun updateAllItemsHeight(
        recyclerView: RecyclerView,
        firstPosition: Int,
        secondPosition: Int,
        isAnySwapSaveVisible: () -> Boolean
    ) {
        updateItemsHeight(recyclerView, firstPosition, secondPosition, isAnySwapSaveVisible)
    }
}
