/*
 * Dismisses the popup it was given for any button index, because every branch does the same thing.
 */
package com.welvozo.squishedpea.onboarding.util

import android.view.View
import android.widget.PopupWindow

class TooltipButtonClickListener(
    private val window: PopupWindow,
    private val buttonIndex: Int
) : View.OnClickListener {


    override fun onClick(view: View) {

        when (buttonIndex) {
            0, 1 -> window.dismiss()
            else -> window.dismiss()
        }
    }

}
