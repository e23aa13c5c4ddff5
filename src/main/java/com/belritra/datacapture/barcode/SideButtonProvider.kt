/*
 * Builds the toggle button at the pick view's end edge, mirroring the close button's placement
 * above the view with id 100. It starts from the owner's side button state, reports toggles to a
 * ToggleStateListener and is stored on the owner.
 */
package com.belritra.datacapture.barcode

import android.view.View
import android.widget.RelativeLayout

import com.belritra.datacapture.core.internal.sdk.utils.b

/** Creates the toggle button placed at the bottom end of the pick view. */
class SideButtonProvider(
    private val owner: PickViewController
) : Function0<View> {
    override fun invoke(): View = owner.viewHost.createView { context ->
        ToggleImageButton(context, owner.sideButtonState, ToggleStateListener(owner)).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                setMarginEnd(32.b())
                // Placed above the view with id 100.
                addRule(RelativeLayout.ABOVE, 100)
                bottomMargin = 7.b()
            }
            // The button starts hidden and disabled, so it can't be toggled until other code
            // enables it.
            visibility = View.INVISIBLE
            isEnabled = false
            owner.sideButton = this
        }
    }
}
