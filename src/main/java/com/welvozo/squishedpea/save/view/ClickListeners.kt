package com.welvozo.squishedpea.save.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Click listeners the storefront screens share. */
object ClickListeners {

    /** Collapses the bottom sheet whose container is clicked (mode 10: the storefront's sheet). */
    class ClickDismissListener(private val mode: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                10 -> BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
