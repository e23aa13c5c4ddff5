/*
 * Builds the pick view's close button through the owner's view host and places it at the parent's
 * start edge, above the view with id 100. It starts hidden, gets a click listener and is stored on
 * the owner so other code can reach it. Each call creates a new button and replaces the stored
 * one.
 */
package com.belritra.datacapture.barcode

import android.view.View
import android.widget.RelativeLayout

import com.belritra.datacapture.core.internal.sdk.utils.b

/** Creates the image button placed at the bottom start of the pick view. */
class CloseButtonProvider(
    private val owner: PickViewController
) : Function0<View> {

    override fun invoke(): View = owner.viewHost.createView { context ->
        ZoomImageButton(context, null, 0).apply {
            // Clearing the background leaves only the drawable visible.
            background = null
            setImageResource(R.drawable.sc_pick_btn_close)
            contentDescription = context.getString(R.string.sc_content_description_pick_button_close)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                setMarginStart(32.b())
                // Placed above the view with id 100.
                addRule(RelativeLayout.ABOVE, 100)
                bottomMargin = 7.b()
            }
            visibility = View.INVISIBLE
            setOnClickListener(PickViewClickListener(owner, 4))
            owner.closeButton = this
        }
    }
}
