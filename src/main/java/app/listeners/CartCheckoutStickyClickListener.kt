/*
 * Maps a click on the sticky cart button to one listener call chosen by mode; nothing happens
 * while the listener is null.
 */
package app.listeners

import android.view.View
import com.welvozo.squishedpea.customviews.buttons.CartCheckoutStickyButtonView

class CartCheckoutStickyClickListener(val view: CartCheckoutStickyButtonView, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                view.listener?.onCheckoutClicked()
            }
            1 -> {
                view.listener?.onContinueClicked()
            }
            else -> {
                // Any mode other than 0 or 1 counts as back.
                view.listener?.onBackClicked()
            }
        }
    }
}
