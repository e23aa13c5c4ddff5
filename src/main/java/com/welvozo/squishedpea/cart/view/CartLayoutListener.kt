/*
 * Responds to global layout passes for three fragments. Index 0 tracks the on-screen keyboard in
 * the cart, while 1 and any other index forward to the checkout confirmation and summary
 * fragments' own handlers.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity

class CartLayoutListener(private val baseFragment: BaseFragment<*>,
                         private val index: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when(index){
            0 ->{
                val cartFragment = baseFragment as CartFragment
                val view = cartFragment.view
                // With no fragment view, or no root insets, the keyboard counts as hidden.
                val insets = if (view != null) ViewCompat.getRootWindowInsets(view.rootView) else null
                val isKeyboardVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                // React only when the keyboard visibility changes
                if (isKeyboardVisible != cartFragment.isPendingRefresh) {
                    // isPendingRefresh holds the last keyboard state seen, so repeated layout
                    // passes in the same state do nothing.
                    cartFragment.isPendingRefresh = isKeyboardVisible
                    if (isKeyboardVisible){
                        val mainActivity = cartFragment.requireActivity() as MainActivity
                        // While the keyboard shows, the bottom navigation and the order-minimum
                        // container are set to GONE, which removes them from layout.
                        mainActivity.bottomNavigationView.visibility = View.GONE
                        cartFragment._binding?.cartOrderMinimum?.orderMinimumContainer?.visibility = View.GONE
                    }
                    else{
                        // The hidden case runs a runnable posted 50 ms later instead of acting at
                        // once. It is skipped if the fragment has no view when this line runs.
                        cartFragment.view?.postDelayed(CartLayoutRunnable(0, cartFragment), 50L)
                    }
                }

            }
            1 -> CheckoutConfirmationFragment.handleGlobalLayout(baseFragment as CheckoutConfirmationFragment)
            else -> CheckoutSummaryFragment.handleGlobalLayout(baseFragment as CheckoutSummaryFragment)
        }
    }
}
