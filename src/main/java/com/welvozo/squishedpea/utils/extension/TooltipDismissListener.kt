/*
 * When the popup is dismissed, fades the tooltip layout to fully transparent over durationMs
 * milliseconds and passes the animation's events to a ShowTooltipListener for the same tooltip.
 */
package com.welvozo.squishedpea.utils.extension

import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

class TooltipDismissListener(private val durationMs:Int, private val tooltip:ConstraintLayout) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        tooltip.run {
            animate()
                .alpha(0f)
                .setDuration(durationMs.toLong())
                .setListener(ShowTooltipListener(this@TooltipDismissListener.tooltip))
        }
    }
}
