/*
 * Handles clicks on the SNAP EBT information screen, with the behavior set by the action code
 * given at construction. Action 0 shows a bottom sheet. Action 1 logs a click and opens the SNAP
 * overview link from remote config. Any other code pops the back stack and logs a cancel click.
 */
package com.welvozo.squishedpea.payment.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SnapEbtBottomSheetFragment
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

class PaymentSnapInformationClickListener(
    val fragment: PaymentSnapInformationFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The sheet is shown on the parent fragment manager, not on this fragment's child
                // manager.
                SnapEbtBottomSheetFragment(0).show(fragment.parentFragmentManager, "PaymentSnapInformationFragment")
            }
            1 -> {
                AnalyticsHelper.logClick(null, null, null, null, "SNAP FAQs", "SNAP FAQs", null, null, null, null, "SNAP EBT Card Details", null, null, "account", null)
                val requireContext = fragment.requireContext()
                Utility.openUrl(requireContext, fragment.remoteConfig.brandSnapEbtOverviewLink, false)
            }
            else -> {
                fragment.popBackStackToDefault(null, 3)
                AnalyticsHelper.logClick(null, null, null, null, "Cancel", "My Account", null, null, null, null, "SNAP EBT Card Details", null, null, "account", null)
            }
        }
    }
}
