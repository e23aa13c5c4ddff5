package com.welvozo.squishedpea.rewards.data.remotedatasource

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A special offer as it travels to the offer's details screen (the same fields, parcelable). */
@Parcelize
data class RewardsLoyaltyOfferDataItem(
    val maximumUsableOfferPurchases: Int? = null,
    val countUsedOncePerOrderOfferPurchases: Int? = null,
    val creditPerUse: Int? = null,
    val offerTitleText: String? = null,
    val description: String? = null,
    val offerSource: String? = null,
    val loyaltyOfferId: String? = null,
    val category: String? = null,
    val termsConditionShort: String? = null,
    val termsConditionLong: String? = null,
    val actionButton: String? = null,
    val amountTypeText: String? = null,
    val offerExpirationDate: String? = null,
    val offerActivatedOn: String? = null,
    val offerRedeemedOn: String? = null,
    val activationChannel: String? = null,
    var isActivated: Boolean? = null,
    val offerAction: String? = null,
    val seqNoForSort: Int? = null,
    val samsUrl: String? = null,
    val isExpired: Boolean? = null,
    val offerType: String? = null,
) : Parcelable {
    // The offer under the names its details header reads: the title, when it expires and was
    // activated, the points it costs; a redeemed offer is complete. The offer data has no image.
    val offerId: String? get() = loyaltyOfferId
    val title: String? get() = offerTitleText
    val expiryDate: String? get() = offerExpirationDate
    val activeDate: String? get() = offerActivatedOn
    val isCompleted: Boolean get() = offerRedeemedOn != null
    val requiredPoints: Int get() = creditPerUse ?: 0
    val pointsRequired: Int get() = requiredPoints
    val imageUrl: String? get() = null
}
