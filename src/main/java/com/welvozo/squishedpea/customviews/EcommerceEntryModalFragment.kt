package com.welvozo.squishedpea.customviews

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The e-commerce entry modal, named by the onboarding landing's and the delivery address's
 * directions (with an isFromDeliveryAddressFlow argument) and closed by its taps
 * (EcommerceModalClickListener). Its layout is not in the tree and no screen of this version opens
 * it: only the dismissal its taps call.
 */
class EcommerceEntryModalFragment : BottomSheetDialogFragment() {

    fun dismissModal() = dismiss()
}
