package com.welvozo.squishedpea.rewards.utils

/**
 * Closed set of states, so a when over them needs no else branch.
 */
sealed class BonusOfferNavigation {

    object Loading : BonusOfferNavigation()

    object BonusListNullOrEmpty : BonusOfferNavigation()

    class BonusSuccess(val BonusOfferList: List<Any>) : BonusOfferNavigation()

    class Failed(val message: String?) : BonusOfferNavigation()
}
