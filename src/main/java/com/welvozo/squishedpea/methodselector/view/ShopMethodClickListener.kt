/*
 * Dismisses the bottom sheet on click. Variants 1 and 2 do the same thing: they then open chat
 * using the sheet's activity and its tag. Variant 0 and all other values only dismiss.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import com.welvozo.squishedpea.utils.Utility

class ShopMethodClickListener(
    val bottomSheet: ShopMethodSelectionBottomSheetDialogFragment,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            // Dismiss only
            0 -> bottomSheet.dismiss()
            // Dismiss and open chat
            1 -> {
                bottomSheet.dismiss()

                // A null tag is passed as an empty string. requireActivity runs after dismiss, so
                // the sheet must still be attached at that point or the call throws.
                Utility.openChat(bottomSheet.requireActivity(), bottomSheet.tag ?: "", pageName = null, sectionName = null)
            }
            // Dismiss and open chat
            2 -> {
                bottomSheet.dismiss()

                Utility.openChat(bottomSheet.requireActivity(), bottomSheet.tag ?: "", pageName = null, sectionName = null)
            }
            // Dismiss only
            else -> bottomSheet.dismiss()
        }
    }
}
