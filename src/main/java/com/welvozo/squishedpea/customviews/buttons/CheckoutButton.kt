package com.welvozo.squishedpea.customviews.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui.listeners2.ActionClickListener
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

    /** What a tap reports to: the merged dispatcher's branch 15 hands it the button and [checkoutState]. */
    var onClickListener: ((CheckoutButton, CheckoutButtonState) -> Unit)? = null

    val checkoutState: CheckoutButtonState
        get() = buttonState

    fun setClickListener(listener: (CheckoutButton, CheckoutButtonState) -> Unit) {
        onClickListener = listener
        setOnClickListener(ActionClickListener(15, this))
    }
}
