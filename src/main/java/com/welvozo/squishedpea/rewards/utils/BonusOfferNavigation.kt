/*
 * States of a bonus offer load: loading, a null or empty list, a loaded list of offers, or a
 * failure with an optional message.
 */
package com.welvozo.squishedpea.rewards.utils

import com.welvozo.squishedpea.GetBonusOffersListQuery

sealed class BonusOfferNavigation {

    object Loading : BonusOfferNavigation()

    object BonusListNullOrEmpty : BonusOfferNavigation()

    class BonusSuccess(val bonusOffers: List<GetBonusOffersListQuery.LoyaltyOffersV2>) : BonusOfferNavigation()

    class Failed(val message: String?) : BonusOfferNavigation()
}
