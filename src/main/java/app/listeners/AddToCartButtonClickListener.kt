/*
 * Handles clicks on the add-to-cart button's parts, chosen by mode: 0 and 1 add one item, 2
 * removes one, and any other mode only reports the add-to-cart click. The add and remove paths set
 * the button state, show a loading indicator, move accessibility focus to the quantity field, then
 * call the registered listener with the old and new quantities.
 */
package app.listeners

import android.view.View
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton
import com.welvozo.squishedpea.customviews.buttons.AddToCartButtonState
import com.welvozo.squishedpea.customviews.buttons.addToCartButtonState
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.toStringOrEmpty

class AddToCartButtonClickListener(val button: AddToCartButton, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The button's state is set before the callback, so anything reading it during the
                // callback sees the new value.
                button.addToCartButtonState = AddToCartButtonState.ADD_TO_CART
                // Mode 0 shows the add-to-cart loading indicator, while mode 1 shows the
                // stepper's; both report the same increment.
                button.setAddToCartLoading(true)
                AccessibilityHelper.requestAccessibilityFocus(button.binding.quantityStepper.etCartItemQty)
                button.clickListeners?.onQuantityEntered(
                    oldQuantity = button.currentQuantity,
                    newQuantity = if (button.currentQuantity + 1 > 99) 99 else button.currentQuantity + 1
                )
            }
            1 -> {
                button.binding.quantityStepper.etCartItemQty.text.toStringOrEmpty().toIntOrNull()
                button.addToCartButtonState = AddToCartButtonState.ADD_TO_CART
                button.setStepperLoading(true)
                AccessibilityHelper.requestAccessibilityFocus(button.binding.quantityStepper.etCartItemQty)
                button.clickListeners?.onQuantityEntered(
                    oldQuantity = button.currentQuantity,
                    newQuantity = if (button.currentQuantity + 1 > 99) 99 else button.currentQuantity + 1
                )
            }
            2 -> {
                button.binding.quantityStepper.etCartItemQty.text.toStringOrEmpty().toIntOrNull()
                button.addToCartButtonState = AddToCartButtonState.REMOVE_TO_CART
                button.setStepperLoading(true)
                AccessibilityHelper.requestAccessibilityFocus(button.binding.quantityStepper.etCartItemQty)
                button.clickListeners?.onQuantityChanged(
                    oldQuantity = button.currentQuantity,
                    currentQuantity = if (button.currentQuantity - 1 < 0) 0 else button.currentQuantity - 1
                )
            }
            else -> {
                // No state, loading or focus change happens here; the listener alone decides what
                // follows.
                button.clickListeners?.onAddToCartClicked()
            }
        }
    }
}
