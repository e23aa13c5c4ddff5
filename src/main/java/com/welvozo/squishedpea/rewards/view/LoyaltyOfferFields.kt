package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.CharityDonationHistoryQuery
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.type.RewardsProgramCode
import kotlin.math.roundToInt

/*
 * The rewards screens read the rewards server's answers under the names their fields had in the
 * screens' own models; these read the same values from the fields the queries bring.
 */

/** An offer the user opted in to. */
val GetBonusOffersListQuery.LoyaltyOffersV2.isActivated: Boolean?
    get() = optedIn

/** An opted-in offer whose limit is not reached can still be used. */
val GetBonusOffersListQuery.LoyaltyOffersV2.isAvailable: Boolean?
    get() = optedIn == true && limitsReached != true

/** The last day an activated offer can be used. */
val GetBonusOffersListQuery.LoyaltyOffersV2.useByDate: String?
    get() = activationEndDate

/** An offer the user can still take part in (its limit is not reached). */
val GetBonusOffersListQuery.LoyaltyOffersV2.isEligible: Boolean?
    get() = limitsReached?.not()

val GetRewardsInfoQuery.Balance.programCode: RewardsProgramCode?
    get() = rewardsProgramCode

val GetRewardsInfoQuery.Balance.dollars: Double?
    get() = availableDollarAmount

val GetRewardsInfoQuery.Balance.points: Double?
    get() = balance

/** What a gas balance takes off a gallon's price: the dollars the server counts it worth. */
val GetRewardsInfoQuery.Balance.discountPerGallon: Double?
    get() = availableDollarAmount

val GetRewardsInfoQuery.Balance.value: Double?
    get() = balance

val GetRewardsInfoQuery.Balance.balanceDetails: List<GetRewardsInfoQuery.BalanceDetail?>?
    get() = balanceDetail

val GetRewardsInfoQuery.Balance.details: List<GetRewardsInfoQuery.BalanceDetail>
    get() = balanceDetail?.filterNotNull().orEmpty()

val GetRewardsInfoQuery.Balance.expiringRewards: List<GetRewardsInfoQuery.BalanceDetail>?
    get() = balanceDetail?.filterNotNull()

/** The first day a part of the balance expires. */
val GetRewardsInfoQuery.Balance.expiration: String?
    get() = balanceDetail?.mapNotNull { it?.expirationDate }?.minOrNull()

val GetRewardsInfoQuery.BalanceDetail.expiryDate: String?
    get() = expirationDate

val GetRewardsInfoQuery.BalanceDetail.points: Int?
    get() = balance

/** The dollars that expire, in cents. */
val GetRewardsInfoQuery.BalanceDetail.amountInCents: Int?
    get() = dollarsToExpire?.let { (it * 100).roundToInt() }

/** A month of donations, as the donation history list heads it. */
val CharityDonationHistoryQuery.Donation.month: String?
    get() = period

/** The charity a donation went to. */
val CharityDonationHistoryQuery.Entry.charityName: String?
    get() = title
