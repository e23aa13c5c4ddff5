package com.welvozo.squishedpea.rewards

import android.os.Bundle
import androidx.core.os.bundleOf
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferData

/** The special offers screen's analytics items: an offer seen in the list, and an offer chosen. */
object SpecialOffersAnalyticsHelper {

    /** One special offer as an item of a "view item list" event. */
    fun createOfferItemBundle(
        offer: RewardsLoyaltyOfferData,
        position: Int,
        siteLocation: String,
        listName: String,
        storeId: String,
        contentType: String,
    ): Bundle = bundleOf(
        "item_id" to offer.loyaltyOfferId.orEmpty(),
        "item_name" to offer.offerTitleText.orEmpty(),
        "index" to position,
        "item_list_name" to listName,
        "site_location" to siteLocation,
        "location_id" to storeId,
        "content_type" to contentType,
    )

    /** The special offer a user opened, with the points it costs, as a "select promotion" item. */
    fun createPromotionBundle(
        offer: RewardsLoyaltyOfferData,
        savingsDollarValue: Int,
        siteLocation: String,
        creativeSlot: String,
        locationId: String,
        promotionName: String,
    ): Bundle = bundleOf(
        "promotion_id" to offer.loyaltyOfferId.orEmpty(),
        "promotion_name" to promotionName,
        "creative_name" to offer.offerTitleText.orEmpty(),
        "creative_slot" to creativeSlot,
        "value" to savingsDollarValue,
        "site_location" to siteLocation,
        "location_id" to locationId,
    )
}
