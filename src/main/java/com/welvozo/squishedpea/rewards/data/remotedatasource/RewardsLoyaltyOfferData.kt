package com.welvozo.squishedpea.rewards.data.remotedatasource

/** One special offer as the special offers list shows it. */
data class RewardsLoyaltyOfferData(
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
    val isActivated: Boolean? = null,
    val offerAction: String? = null,
    val seqNoForSort: Int? = null,
    val samsUrl: String? = null,
    val isExpired: Boolean? = null,
    val offerType: String? = null,
)
