/*
 * Gives SpecialOfferDetailsFragment values and side effects through a no-argument function, with
 * type choosing which. Types 0 to 3 return the fragment's viewModelFactory. Types 4 and 5 log
 * events about the offer in the navigation args, and every other type shows an error snackbar; all
 * of these return Unit. A caller expecting a factory must use types 0 to 3.
 */
package com.welvozo.squishedpea.rewards.view

import android.os.Bundle
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.formatStoreNumber
import com.welvozo.squishedpea.view.MainActivity

// Shared no-argument callback of SpecialOfferDetailsFragment; type selects the callback.
class SpecialOfferDetailsSupplier(val fragment: SpecialOfferDetailsFragment, val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        with(fragment){
            when (type) {
                // All four types return the same factory object.
                0, 1, 2, 3 -> return viewModelFactory
                4 -> {
                    val model = productViewModel
                    // The promoted offer is read from the fragment's navigation args.
                    val offerItem = args.rewardsLoyaltyOfferDataItem
                    val contentType = getString(2132019949)
                    val siteLocation = getString(2132019947)
                    // A null serviceLocationData still goes through formatStoreNumber; an empty
                    // result leaves location_id out below.
                    val storeNumber = formatStoreNumber(model.storeModel.serviceLocationData?.storeNumber)
                    // The bundle describes one promoted item. Fields without data are sent as
                    // empty strings, index is 0 and currency is USD.
                    val bundle = Bundle()
                    bundle.putString("affiliation", "")
                    bundle.putString("item_id", offerItem.id)
                    bundle.putString("item_name", offerItem.name)
                    bundle.putString("coupon", offerItem.coupon)
                    bundle.putString("currency", "USD")
                    bundle.putInt("index", 0)
                    bundle.putString("item_brand", "")
                    bundle.putString("item_category", offerItem.category)
                    // A null point count is sent as 0.0, so this key always holds a Double.
                    bundle.putDouble("item_category2", offerItem.points ?: 0.0)
                    bundle.putString("item_category3", offerItem.offerType)
                    bundle.putString("item_category4", "")
                    // Start and end text are joined with one space into the fifth category.
                    bundle.putString("item_category5", "${offerItem.startText} ${offerItem.endText}")
                    bundle.putString("item_list_id", "rewards tab-earn more points")
                    bundle.putString("item_list_name", "earn more points")
                    bundle.putString("item_variant", offerItem.variant)
                    if (storeNumber.isNotEmpty()) {
                        bundle.putString("location_id", storeNumber)
                    }
                    // The item bundle goes under "items", next to content type and site location,
                    // and the event is named view_promotion with an empty list as the second
                    // argument.
                    AnalyticsHelper.logEvent(
                        mapOf(
                            "items" to bundle,
                            "content_type" to contentType,
                            "site_location" to siteLocation
                        ),
                        emptyList(),
                        "view_promotion"
                    )
                }
                5 -> {
                    val model = productViewModel
                    val contentType = getString(R.string.special_offers_content_type)
                    val transactionId = orderStatusViewModel.orderData.getTransactionId()
                    // A null offer type becomes an empty result rather than a missing value.
                    val result = args.rewardsLoyaltyOfferDataItem.offerType ?: ""
                    val action = getString(2132019935)
                    val siteLocation = getString(2132019944)
                    // Unlike type 4, store_number is always sent here, even when it is empty.
                    val storeNumber = formatStoreNumber(model.storeModel.serviceLocationData?.storeNumber)
                    // This is logged as an ecommerce event with the transaction id from the order
                    // status view model.
                    AnalyticsHelper.logEvent(
                        mapOf(
                            "content_type" to contentType,
                            "transaction_id" to transactionId,
                            "action" to action,
                            "result" to result,
                            "site_location" to siteLocation,
                            "store_number" to storeNumber
                        ),
                        emptyList(),
                        "ecommerce"
                    )
                }
                else -> {
                    (activity as MainActivity).showErrorSnackbar(getString(R.string.error_advanced_search_no_store_assigned))
                }
            }
        }
        // Every type other than 0 to 3 reaches this line, so its result is Unit.
        return Unit
    }

}
