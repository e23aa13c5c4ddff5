/*
 * Handles a click in the drop-ferry bottom sheet by opening the island ferry pickup web page and
 * then dismissing the sheet. The action code only decides whether an analytics click is logged in
 * between. Code 0 skips logging, while 1 and every other value log the same FAQ event, so the else
 * branch duplicates branch 1.
 */
package app.ferry

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.timeslot.DropFerryBottomSheetFragment
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri

class FerryClickListener(val fragment: DropFerryBottomSheetFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.navigateToUri(
                    DeeplinkConstant.getWebUrl("pages/island-ferry-pickup", ""),
                    null,
                )
                fragment.dismiss()
            }
            1 -> {
                fragment.navigateToUri(
                    DeeplinkConstant.getWebUrl("pages/island-ferry-pickup", ""),
                    null,
                )
                // The pageName is a fixed literal, separate from the URL built by getWebUrl above,
                // so changing the page path means updating both places.
                AnalyticsHelper.logClick(
                    "open ferry orders FAQs",
                    linkText = "FAQs",
                    pageName = "https://grocer.example/pages/island-ferry-pickup",
                    eventContent = "How Ferry Orders Work",
                )
                fragment.dismiss()
            }
            else -> {
                fragment.navigateToUri(
                    DeeplinkConstant.getWebUrl("pages/island-ferry-pickup", ""),
                    null,
                )
                AnalyticsHelper.logClick(
                    "open ferry orders FAQs",
                    linkText = "FAQs",
                    pageName = "https://grocer.example/pages/island-ferry-pickup",
                    eventContent = "How Ferry Orders Work",
                )
                fragment.dismiss()
            }
        }
    }
}
