package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper

/** A tap of the donations screen, with the chosen donation (dollars, points) and where it was made. */
fun AnalyticsHelper.logClick(
    eventName: String,
    donationId: String,
    donationCharity: String,
    redemptionAmount: String,
    loyaltyOfferType: String,
) = logClick(action = eventName, item = donationId, linkText = donationCharity, siteLocation = redemptionAmount, type = loyaltyOfferType)
