/*
 * Navigates from the past purchases screen when tapped. caseId 0 goes to the nutrition traits
 * screen, and any other value goes to the upcoming order screen.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import com.welvozo.squishedpea.utils.extension.navigateWithDirections

class PastPurchasesNavigationClickListener(
    private val fragment: PastPurchasesFragment,
    private val caseId: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 is matched explicitly, so any nonzero caseId opens the upcoming order screen.
        when (caseId) {
            0 -> {
                val initialValue = PastPurchasesFragment.initialValue
                fragment.navigateWithDirections(PastPurchasesFragmentDirections.actionPastPurchasesFragmentToNutritionTraitsFragment())
            }

            else  -> {
                val initialValue = PastPurchasesFragment.initialValue
                fragment.navigateWithDirections(PastPurchasesFragmentDirections.actionPastPurchasesFragmentToUpcomingOrderClickedFragment())
            }
        }
    }
}
