/*
 * Handles clicks on a tile's add-to-cart control by mode: 0 adds one item and picks its path by
 * getQuantity(), 1 adds one with the stepper shown and loading, 2 removes one, and other modes do
 * nothing. Each path reports the old and new quantity to the tile's listeners.
 */
package app.listeners

import android.view.View
import com.welvozo.squishedpea.customviews.buttons.AddToCartTileButton
import com.welvozo.squishedpea.home.data.model.HeroBannerTileState

class AddToCartTileButtonClickListener(
    val tileButton: AddToCartTileButton,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Same capped increment as the inline expression below, e.g. 98 gives 99 and 99
                // stays 99; it is used only in the else branch.
                var currentQuantity = tileButton.currentQuantity + 1
                if (currentQuantity > 99) {
                    currentQuantity = 99
                }
                // Below 1 the callback gets buttonClicksType false and the add-to-cart loader
                // starts afterwards; otherwise it gets true and the tile switches to
                // AddedStateButtonHide.
                if (tileButton.getQuantity() < 1) {
                    tileButton.listeners?.onQuantityEntered(
                        oldQuantity = tileButton.currentQuantity,
                        newQuantity = if (tileButton.currentQuantity + 1 > 99) 99 else tileButton.currentQuantity + 1,
                        buttonClicksType = false
                    )
                    tileButton.setAddToCartLoading(true)
                } else {
                    tileButton.listeners?.onQuantityEntered(
                        oldQuantity = tileButton.currentQuantity,
                        newQuantity = currentQuantity,
                        buttonClicksType = true
                    )
                    tileButton.setState(HeroBannerTileState.AddedStateButtonHide)
                }
            }
            1 -> {
                tileButton.setStepperLoading(true)
                tileButton.stepperShown = true
                tileButton.listeners?.onQuantityEntered(
                    oldQuantity = tileButton.currentQuantity,
                    newQuantity = if (tileButton.currentQuantity + 1 > 99) 99 else tileButton.currentQuantity + 1,
                    buttonClicksType = false
                )
            }
            2 -> {
                tileButton.stepperShown = true
                tileButton.listeners?.onQuantityChanged(
                    oldQuantity = tileButton.currentQuantity,
                    currentQuantity = if (tileButton.currentQuantity - 1 < 0) 0 else tileButton.currentQuantity - 1
                )
            }
            else -> {}
        }
    }
}
