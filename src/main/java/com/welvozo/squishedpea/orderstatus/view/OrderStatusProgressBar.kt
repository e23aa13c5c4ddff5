package com.welvozo.squishedpea.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The order status screen's progress: one step a state, filled up to the order's current state.
 */
class OrderStatusProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** The steps an order goes through, in order. */
    enum class OrderState {
        ORDER_PLACED,
        PROCESSING_ORDER,
        READY,
        ORDER_COMPLETED
    }

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = OrderState.values().size
    }

    /** The state the bar shows. */
    var orderState: OrderState = OrderState.ORDER_PLACED
        private set

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Fills the bar up to and including [state]'s step. */
    fun setOrderState(state: OrderState) {
        orderState = state
        progressBar.progress = state.ordinal + 1
    }
}
