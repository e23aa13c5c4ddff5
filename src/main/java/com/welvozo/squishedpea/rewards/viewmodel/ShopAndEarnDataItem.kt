package com.welvozo.squishedpea.rewards.viewmodel

import com.welvozo.squishedpea.GetBonusOffersListQuery

/** The tiles of the shop-and-earn offer carousel: one per offer, then a "view all" tile. */
sealed class ShopAndEarnDataItem {
    abstract val id: String

    data class LoyaltyOfferItem(val offer: GetBonusOffersListQuery.LoyaltyOffersV2) : ShopAndEarnDataItem() {
        override val id: String
            get() = offer.id

        /** The same offer, under the name the offer's click handlers read it by. */
        val loyaltyOffer: GetBonusOffersListQuery.LoyaltyOffersV2
            get() = offer
    }

    object ViewAllItem : ShopAndEarnDataItem() {
        override val id: String = "view_all"
    }
}
