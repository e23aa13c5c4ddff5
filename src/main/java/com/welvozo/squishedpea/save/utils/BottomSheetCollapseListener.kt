/*
 * Click listener that removes the save sheet's background and collapses the sheet if it is
 * expanded, through WeeklyAdsUtils.collapseSheet; bindBottomSheet shares one instance across
 * several views.
 */
package com.welvozo.squishedpea.save.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.databinding.BottomsheetSaveBinding

class BottomSheetCollapseListener(
    val behavior: BottomSheetBehavior<*>?,
    val binding: BottomsheetSaveBinding,
): View.OnClickListener{
    /**
     * Collapses the sheet when the view is clicked
     */
    override fun onClick(view: View?) {
        WeeklyAdsUtils.collapseSheet(behavior, binding.saveBottomSheet)
    }

}
