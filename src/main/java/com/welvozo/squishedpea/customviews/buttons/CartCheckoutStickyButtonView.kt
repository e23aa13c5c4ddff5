/*
 * Inflates the sticky bar's layout into this LinearLayout and gives each of its three buttons a
 * CartCheckoutStickyClickListener built from this view and its own mode number.
 */
package com.welvozo.squishedpea.customviews.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.listeners.CartCheckoutStickyClickListener
import com.welvozo.squishedpea.databinding.LayoutCartCheckoutStickyButtonBinding
import kotlin.jvm.JvmOverloads

/**
 * The sticky bar under a cart or checkout page: check out, continue shopping, and back. Each tap goes
 * to [listener] (CartCheckoutStickyClickListener, modes 0, 1 and 2).
 */
class CartCheckoutStickyButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onCheckoutClicked()
        fun onContinueClicked()
        fun onBackClicked()
    }

    /**
     * Null until a caller assigns it; nothing in this view sets it.
     */
    var listener: Listener? = null

    /**
     * Declared before init, so the layout is inflated and attached as this view's children before
     * the buttons are read.
     */
    val binding: LayoutCartCheckoutStickyButtonBinding =
        LayoutCartCheckoutStickyButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The mode numbers 0, 1 and 2 are all that sets the three listeners apart.
        binding.btnStickyCheckout.setOnClickListener(CartCheckoutStickyClickListener(this, 0))
        binding.btnStickyContinue.setOnClickListener(CartCheckoutStickyClickListener(this, 1))
        binding.btnStickyBack.setOnClickListener(CartCheckoutStickyClickListener(this, 2))
    }
}
