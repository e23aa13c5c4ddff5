/*
 * Serves several zero-argument callbacks for the bonus offer details fragment from one Function0,
 * chosen by index: 0 through 5 return the fragment's view model factory, and any other index loads
 * qualifying products, logs a Show More click and returns Unit.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.nullToEmpty
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import java.util.Locale

class BonusOfferDetailsAction(
    val fragment: BonusOfferDetailsFragment,
    val index: Int
) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            // The fragment's view models are all built by the same factory.
            0, 1, 2, 3, 4, 5 -> fragment.viewModelFactory

            else -> {
                // Loads products for whatever offer id the view model holds;
                // BonusOfferDetailsObserver sets that id when an offer arrives.
                val offerId = fragment.bonusOfferDetailsViewModel.offerId
                fragment.bonusOfferDetailsViewModel.loadProducts(offerId)
                AnalyticsHelper.logClick(
                    actionName = "Show More".lowercase(Locale.ROOT),
                    specificBannerName = "Show More",
                    s_des = "Bonus Offer Details - Qualifying Products",
                    category = "bonus offer",
                    pid = fragment.loyaltyOffer?.title?.normalizeWhitespace().nullToEmpty()
                )
                Unit
            }
        }
    }
}
