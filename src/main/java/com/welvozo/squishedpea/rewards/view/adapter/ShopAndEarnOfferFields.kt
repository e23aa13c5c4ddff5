package com.welvozo.squishedpea.rewards.view.adapter

import com.welvozo.squishedpea.GetBonusOffersListQuery

/*
 * The shop-and-earn tiles read a bonus offer's fields under the names of another version of the
 * offers query: the goal as the threshold, the reward value and its unit as the payout, the legal
 * text as the terms. Parts this query does not select (status, offer code, minimum spend,
 * category) read as absent.
 */

val GetBonusOffersListQuery.LoyaltyOffersV2.offerId: String get() = id
val GetBonusOffersListQuery.LoyaltyOffersV2.offerName: String? get() = name
val GetBonusOffersListQuery.LoyaltyOffersV2.offerDescription: String? get() = description
val GetBonusOffersListQuery.LoyaltyOffersV2.threshold: Int? get() = goal
val GetBonusOffersListQuery.LoyaltyOffersV2.payoutAmount: Double? get() = rewardValue
val GetBonusOffersListQuery.LoyaltyOffersV2.payoutLabel: String? get() = unit
val GetBonusOffersListQuery.LoyaltyOffersV2.maximumReward: Double? get() = maxDiscount
val GetBonusOffersListQuery.LoyaltyOffersV2.termsAndConditions: String? get() = legalText
val GetBonusOffersListQuery.LoyaltyOffersV2.disclaimer: String? get() = legalText
val GetBonusOffersListQuery.LoyaltyOffersV2.isCompleted: Boolean? get() = percentComplete?.let { it >= 100 }
val GetBonusOffersListQuery.LoyaltyOffersV2.status: String? get() = null
val GetBonusOffersListQuery.LoyaltyOffersV2.offerCode: String? get() = null
val GetBonusOffersListQuery.LoyaltyOffersV2.minimumSpend: Double? get() = null
val GetBonusOffersListQuery.LoyaltyOffersV2.category: String? get() = null

// The bonus offer card reads the same offer as its header: what it earns as the subtitle, the
// description as its detail, the redeem value as its price, and the goal and progress as the
// tracker's target and current values.
val GetBonusOffersListQuery.LoyaltyOffersV2.subtitle: String? get() = earnValue
val GetBonusOffersListQuery.LoyaltyOffersV2.detail: String? get() = description
val GetBonusOffersListQuery.LoyaltyOffersV2.price: String? get() = redeemValue
val GetBonusOffersListQuery.LoyaltyOffersV2.targetValue: Double? get() = goal?.toDouble()
val GetBonusOffersListQuery.LoyaltyOffersV2.currentValue: Double? get() = progress
val GetBonusOffersListQuery.LoyaltyOffersV2.expirationDate: String? get() = endDate
