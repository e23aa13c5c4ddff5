package com.welvozo.squishedpea.customviews.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.welvozo.squishedpea.R
import kotlin.jvm.JvmOverloads

/**
 * The cart's checkout button. Its label and what a tap means follow [buttonState], which the cart
 * sets through [updateState]; a tap reports the button and its state to the listener given to
 * [setClickListener].
 */
class CheckoutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    enum class CheckoutButtonState(val labelResId: Int) {
        Checkout(R.string.checkout_button_checkout),
        StartShopping(R.string.checkout_button_start_shopping),
        UpdateOrder(R.string.checkout_button_update_order),
        EditCurrentOrder(R.string.checkout_button_edit_current_order),
        TryPickupOrDelivery(R.string.checkout_button_try_pickup_or_delivery),
    }

    var buttonState: CheckoutButtonState = CheckoutButtonState.Checkout
        private set

    /** Shows [state]'s label and enables the button when [isEnabled]. */
    fun updateState(state: CheckoutButtonState, isEnabled: Boolean) {
        buttonState = state
        text = context.getString(state.labelResId)
        this.isEnabled = isEnabled
    }

    fun setClickListener(listener: (CheckoutButton, CheckoutButtonState) -> Unit) {
        setOnClickListener { listener(this, buttonState) }
    }
}
