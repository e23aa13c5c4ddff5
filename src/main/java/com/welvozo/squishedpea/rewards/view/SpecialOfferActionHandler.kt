/*
 * Acts as a two-argument callback for the special offers screen, branching on the type given at
 * construction. Type 0 expects an offer and its savings dollar value. It copies the offer into a
 * RewardsLoyaltyOfferDataItem and logs a select_promotion event built by
 * SpecialOffersAnalyticsHelper. It then navigates to the offer details screen with that item and
 * the current credit balance. Any other type expects a result Bundle and reloads the offers only
 * when that Bundle reports an activation. The arguments are untyped, so each branch depends on its
 * caller passing exactly these types.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.rewards.SpecialOffersAnalyticsHelper
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferData
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferDataItem
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.nullToEmpty

// type 0 handles a click on an offer, any other type handles the offer activation result
class SpecialOfferActionHandler(
    private val fragment: SpecialOfferFragment,
    private val type: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(key: Any?, response: Any?) {
        when (type) {
            0 -> {
                // Both casts are unchecked; a key that is not RewardsLoyaltyOfferData, or a
                // response that is null or not an Int, throws before anything is logged.
                val data = key as RewardsLoyaltyOfferData
                val savingsDollarValue = response as Int
                // This field-by-field copy builds the item type that the details destination takes
                // as its argument; a field added to both types must also be added here, or the
                // details screen gets that field's default.
                val nonItem = RewardsLoyaltyOfferDataItem(
                    maximumUsableOfferPurchases = data.maximumUsableOfferPurchases,
                    countUsedOncePerOrderOfferPurchases = data.countUsedOncePerOrderOfferPurchases,
                    creditPerUse = data.creditPerUse,
                    offerTitleText = data.offerTitleText,
                    description = data.description,
                    offerSource = data.offerSource,
                    loyaltyOfferId = data.loyaltyOfferId,
                    category = data.category,
                    termsConditionShort = data.termsConditionShort,
                    termsConditionLong = data.termsConditionLong,
                    actionButton = data.actionButton,
                    amountTypeText = data.amountTypeText,
                    offerExpirationDate = data.offerExpirationDate,
                    offerActivatedOn = data.offerActivatedOn,
                    offerRedeemedOn = data.offerRedeemedOn,
                    activationChannel = data.activationChannel,
                    isActivated = data.isActivated,
                    offerAction = data.offerAction,
                    seqNoForSort = data.seqNoForSort,
                    samsUrl = data.samsUrl,
                    isExpired = data.isExpired,
                    offerType = data.offerType,
                )


                // Inside this block, _binding, getString, viewModel and navigateWithDirections all
                // resolve against the fragment.
                with(fragment) {
                    val screenName =
                        "Rewards - Redeem Points-" + _binding?.toolbarBasic?.toolbar?.title.nullToEmpty()
                    val savingDollars = getString(R.string.saving_dollars)
                    val label = getString(R.string.promotion_name_californica)
                    val action = getString(R.string.value_select_action_californica)

                    // A null anywhere in this chain gives null, which is passed on through
                    // nullToEmpty.
                    val serviceLocation = viewModel.serviceLocationRepository.serviceLocationData?.serviceLocationId?.toString()
                    // The promotion bundle is built from the original data, not from the copied
                    // item.
                    val ecommerceObject = SpecialOffersAnalyticsHelper.createPromotionBundle(
                        data,
                        savingsDollarValue,
                        screenName,
                        savingDollars,
                        serviceLocation.nullToEmpty(),
                        label
                    )

                    // The event name is the last argument, and the action text is lowercased
                    // before sending.
                    AnalyticsHelper.logEvent(
                        mapOf(
                            "content_type" to label,
                            "site_location" to screenName,
                            "action" to action.lowercase(),
                            "items" to ecommerceObject
                        ),
                        emptyList(),
                        "select_promotion"
                    )

                    with(viewModel) {
                        // A missing credit value falls back to 0, so the navigation argument is
                        // always an Int.
                        val savingsBalance = creditAmount.value ?: 0

                        navigateWithDirections(
                            SpecialOfferFragmentDirections.actionToSpecialOfferDetailsFragment(
                                nonItem,
                                savingsBalance
                            )
                        )
                    }

                }
            }
            else -> {
                // Bundle.getBoolean returns false for an absent key, so a result without the flag
                // causes no reload.
                val bundle = response as Bundle
                if (bundle.getBoolean("SPECIAL_OFFERS_ACTIVATED")) {
                    // Only a reported activation triggers a new fetch of the offer list.
                    fragment.viewModel.fetchSpecialOffers()
                }
            }
        }

    }
}
