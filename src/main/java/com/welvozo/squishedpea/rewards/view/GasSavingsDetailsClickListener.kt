/*
 * Handles clicks in the gas savings details bottom sheet by caseIndex. Case 0 opens the
 * remote-config customer support URL and case 1 opens the fuel rewards website link. Every case,
 * including unknown indexes, then dismisses the sheet.
 */
package com.welvozo.squishedpea.rewards.view

import android.view.View
import com.welvozo.squishedpea.utils.Utility

class GasSavingsDetailsClickListener (val fragment: GasSavingsDetailsBottomSheetDialogFragment, val caseIndex: Int): View.OnClickListener {

    override fun onClick(view: View) {
        return  when (caseIndex) {
            0 -> {
                Utility.openUrl(fragment.requireContext(), fragment.remoteConfig.customerSupportUrl)
                // Dismiss runs after openUrl, so the sheet closes only once the link request has
                // been made.
                fragment.dismiss()
            }
            1 -> {
                Utility.openUrl(fragment.requireContext(), fragment.remoteConfig.fuelRewardsWebsiteLinks)
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
