package com.welvozo.squishedpea.cart.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-reveal for list rows: a row swiped left shows the buttons [instantiateUnderlayButtons]
 * gives for it underneath, and a tap on one of them runs its listener. Only rows that
 * [swipeEnableListener] allows can be swiped. [swipedPosition] is the row whose buttons are shown
 * (-1 for none); touches go to [gestureDetector] while one is.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class CartItemSwipeHelper(
    private val recyclerView: RecyclerView,
    private val swipeEnableListener: SwipeEnableListener,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /** Decides which rows can be swiped. */
    interface SwipeEnableListener {
        fun isSwipeEnabled(viewHolder: RecyclerView.ViewHolder): Boolean
    }

    /** What a tap on an underlay button does (the cart's delete button answers to [onDeleteClick]). */
    interface UnderlayButtonClickListener {
        fun onClick() = onDeleteClick()

        fun onDeleteClick() {}
    }

    /** A button drawn under a swiped row: its [text] and what a tap on it does. */
    class UnderlayButton(
        val context: Context,
        val text: String,
        val clickListener: UnderlayButtonClickListener,
    ) {
        var clickRegion: RectF? = null

        fun draw(canvas: Canvas, rect: RectF) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.RED
            canvas.drawRect(rect, paint)
            paint.color = Color.WHITE
            paint.textSize = 14f * context.resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
            clickRegion = rect
        }

        /** Runs the listener when ([x], [y]) falls on this button. */
        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion?.contains(x, y) == true) {
                clickListener.onClick()
                return true
            }
            return false
        }
    }

    /** The row whose buttons are shown, or -1. */
    var swipedPosition = -1

    private val buttonsByPosition = mutableMapOf<Int, List<UnderlayButton>>()

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
            buttonsByPosition[swipedPosition].orEmpty().any { it.onClick(e.x, e.y) }
    }

    val gestureDetector = GestureDetectorCompat(recyclerView.context, gestureListener)

    init {
        recyclerView.setOnTouchListener { _, event ->
            if (swipedPosition >= 0) gestureDetector.onTouchEvent(event) else false
        }
    }

    /** The buttons shown under the row at [position]. */
    open fun instantiateUnderlayButtons(position: Int): MutableList<UnderlayButton> =
        createUnderlayButtons(position).toMutableList()

    /** The buttons shown under the row at [position], under the name the cart's helper gives them. */
    open fun createUnderlayButtons(position: Int): List<UnderlayButton> = emptyList()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (swipeEnableListener.isSwipeEnabled(viewHolder)) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // A row swiped before is put back when another one is swiped.
        if (swipedPosition >= 0 && swipedPosition != position) {
            recyclerView.adapter?.notifyItemChanged(swipedPosition)
        }
        swipedPosition = position
        buttonsByPosition[position] = instantiateUnderlayButtons(position)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.bindingAdapterPosition
        val itemView = viewHolder.itemView
        var translationX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && position >= 0) {
            val buttons = buttonsByPosition.getOrPut(position) { instantiateUnderlayButtons(position) }
            val buttonWidth = itemView.height.toFloat()
            translationX = maxOf(dX, -buttonWidth * buttons.size)
            var right = itemView.right.toFloat()
            for (button in buttons.reversed()) {
                val left = right - buttonWidth
                button.draw(canvas, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
                right = left
            }
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }
}
