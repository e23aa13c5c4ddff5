package com.welvozo.squishedpea.cart.view

import android.view.View
import com.welvozo.squishedpea.view.MainActivity

/**
 * Posted by CartLayoutListener once the keyboard closed on the cart: index 0 shows the bottom bar and the order
 * minimum bar again (what ViewDispatchRunnable's action 0 does with another version's binding).
 */
class CartLayoutRunnable(private val index: Int, private val fragment: CartFragment) : Runnable {
    override fun run() {
        (fragment.activity as? MainActivity)?.bottomNavigationView?.visibility = View.VISIBLE
        fragment._binding?.cartOrderMinimum?.orderMinimumContainer?.visibility = View.VISIBLE
    }
}
