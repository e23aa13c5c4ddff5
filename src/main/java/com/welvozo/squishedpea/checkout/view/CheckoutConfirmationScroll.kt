package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.databinding.FragmentCheckoutConfirmationBinding

/**
 * Waits briefly, then scrolls the scroll view down to the bottom of the footer.
 */
internal suspend fun scrollToFooter(b: FragmentCheckoutConfirmationBinding) {
    // Suspends 200 ms before footer.bottom is read; cancelling during the wait skips the rest.
    kotlinx.coroutines.delay(200L)
    val scrollView = b.scrollView
    // Offsets are relative to the current position: footer.bottom 1200 with scrollY 300 gives 900,
    // and the first value takes x back to 0.
    scrollView.o(0 - scrollView.scrollX, b.footer.bottom - scrollView.scrollY, false)
}
