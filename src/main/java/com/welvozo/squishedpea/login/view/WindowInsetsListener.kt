/*
 * Pads the bottom of the container by the keyboard's inset height, so content sits above the
 * on-screen keyboard. Both branches do the same.
 */
package com.welvozo.squishedpea.login.view

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

class WindowInsetsListener(
    private val container: ConstraintLayout,
    private val branch: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return when (branch) {
            0 -> {
                // Left, top and right padding are reset to zero, and the insets are returned as
                // received, so none are consumed.
                container.setPadding(
                    0,
                    0,
                    0,
                    insets.getInsets(WindowInsets.Type.ime()).bottom
                )
                return insets
            }
            else -> {
                container.setPadding(0, 0, 0, insets.getInsets(WindowInsets.Type.ime()).bottom)
                return insets
            }
        }
    }
}
