package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welvozo.squishedpea.databinding.LayoutCheckoutStickyButtonBinding
import kotlin.jvm.JvmOverloads

/**
 * The checkout summary's sticky place-order button with its terms line. A tap on the button runs
 * the listener given to [setOnViewClickListener]; a tap on the terms link runs [onTermsClick].
 */
class CheckoutStickyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var binding: LayoutCheckoutStickyButtonBinding? =
        LayoutCheckoutStickyButtonBinding.inflate(LayoutInflater.from(context), this, true)

    val stickyButtonBinding: LayoutCheckoutStickyButtonBinding?
        get() = binding

    private var onViewClick: (() -> Unit)? = null

    /** What opening the terms does; set by the screen that shows the button. */
    var onTermsClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding?.buttonPlaceOrder?.btnPlaceOrder?.setOnClickListener { onViewClick?.invoke() }
        binding?.buttonPlaceOrder?.btnContinueShopping?.setOnClickListener { onViewClick?.invoke() }
    }

    fun setOnViewClickListener(listener: () -> Unit) {
        onViewClick = listener
    }

    fun setPlaceOrderButtonText(text: String) {
        binding?.buttonPlaceOrder?.btnPlaceOrder?.text = text
    }

    fun setPlaceOrderButtonEnabled(isEnabled: Boolean) {
        binding?.buttonPlaceOrder?.btnPlaceOrder?.isEnabled = isEnabled
    }

    fun onTermsClick() {
        onTermsClickListener?.invoke()
    }
}
