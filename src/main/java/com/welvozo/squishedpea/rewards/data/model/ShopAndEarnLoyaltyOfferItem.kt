package com.welvozo.squishedpea.rewards.data.model

import android.os.Parcelable
import com.welvozo.squishedpea.GetBonusOffersListQuery
import kotlinx.parcelize.Parcelize

/**
 * A shop-and-earn offer as its details screen shows it in the header card: what it is, the points
 * it earns, the progress towards its goal, and when it ends. It travels to that screen as the
 * fragment result "offerdetails".
 */
@Parcelize
data class ShopAndEarnLoyaltyOfferItem(
    val offerId: String?,
    val imageUrl: String?,
    val headline: String?,
    val title: String?,
    val points: String?,
    val subtitle: String?,
    val targetValue: Double?,
    val currentValue: Int?,
    val isComplete: Boolean?,
    val expirationDate: String?,
) : Parcelable

/** The header card's item for [offer], with [subtitle] as its second line. */
fun buildLoyaltyOfferItem(offer: GetBonusOffersListQuery.LoyaltyOffersV2, subtitle: String): ShopAndEarnLoyaltyOfferItem =
    ShopAndEarnLoyaltyOfferItem(
        offerId = offer.id,
        imageUrl = offer.imageUrl,
        headline = offer.header,
        title = offer.title,
        points = offer.pointDisplay,
        subtitle = subtitle,
        targetValue = offer.goal?.toDouble(),
        currentValue = offer.progress?.toInt(),
        isComplete = offer.percentComplete?.let { it >= 100 },
        expirationDate = offer.endDate,
    )

/** The same, for this offer. */
fun GetBonusOffersListQuery.LoyaltyOffersV2.toLoyaltyItem(subtitle: String): ShopAndEarnLoyaltyOfferItem =
    buildLoyaltyOfferItem(this, subtitle)

/** The same, under the name the rewards tab's carousel uses. */
fun GetBonusOffersListQuery.LoyaltyOffersV2.toShopAndEarnOffer(subtitle: String): ShopAndEarnLoyaltyOfferItem =
    buildLoyaltyOfferItem(this, subtitle)

/** The offer's title, as the offer cards read it. */
val GetBonusOffersListQuery.LoyaltyOffersV2.offerTitle: String?
    get() = title

/** What the offer earns, as the offer cards read it. */
val GetBonusOffersListQuery.LoyaltyOffersV2.offerValue: String?
    get() = earnValue

/** The unit of the offer's reward value (points, dollars). */
val GetBonusOffersListQuery.LoyaltyOffersV2.rewardLabel: String?
    get() = unit
