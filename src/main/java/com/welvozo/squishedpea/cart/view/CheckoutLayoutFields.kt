package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment

/** The confirmation's keyboard handling (CartLayoutListener index 1): the screen's own keyboard listener. */
fun CheckoutConfirmationFragment.Companion.handleGlobalLayout(fragment: CheckoutConfirmationFragment) =
    fragment.keyboardLayoutListener.onGlobalLayout()

/** The summary's keyboard handling (CartLayoutListener's other indexes): the screen's own layout listener. */
fun CheckoutSummaryFragment.Companion.handleGlobalLayout(fragment: CheckoutSummaryFragment) =
    fragment.globalLayoutListener.onGlobalLayout()
