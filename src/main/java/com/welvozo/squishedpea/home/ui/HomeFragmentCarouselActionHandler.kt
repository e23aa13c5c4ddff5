/*
 * Handles HomeFragment callbacks that carry three arguments, with actionId choosing between promo
 * tile clicks, gallery clicks, swap-save selection and loyalty offer clicks. As in
 * AdFlyerClickListener, each branch casts its arguments to fixed types, and every call returns
 * Unit. The swap-save branch stores a SwapSaveItems on the fragment, which AdFlyerClickListener
 * action 0 later reads to reopen the bottom sheet.
 */
package com.welvozo.squishedpea.home.ui

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.rewards.data.model.buildLoyaltyOfferItem
import com.welvozo.squishedpea.rewards.data.model.rewardLabel
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnDataItem
import com.welvozo.squishedpea.utils.appendTrackingParams
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

// Three-argument HomeFragment callback; actionId selects which callback this instance handles.
class HomeFragmentCarouselActionHandler(private val fragment: HomeFragment, private val actionId: Int)
    : (Any, Any, Any) -> Any? {
    override fun invoke(first: Any, second: Any, third: Any): Any? {
        when (actionId) {
            0 -> {
                first as String
                second as CmsContentV2HomeQuery.HomePageCarousel
                third as Int
                // The promotion event is logged even when the fragment has no context; only the
                // navigation is guarded.
                MainActivityAnalyticsHelper.logKwmPromotionSelect(second, third, "promo tiles", fragment.homeViewModel.kwmPageName, "Home - KWM Carousel", "home_page_tiles", fragment.homeViewModel.carouselItems.value?.get(third)?.promotionName)
                if (fragment.context != null) fragment.navigateWithDirections(NavGraphDirections.actionGlobalWebView(
                    appendTrackingParams(
                        first.toAbsoluteUri("https://store.example/"),
                        MainActivityAnalyticsHelper.buildTrackingParams(second)
                    )
                ))
            }
            1 -> {
                first as Int
                second as Double
                third as Int
                // The selection is saved on the fragment before the sheet opens, so the sheet can
                // be reopened later from that stored position and quantity.
                fragment.selectedSwapItems = SwapSaveItems(position = first, quantity = third, price = second)
                fragment.showSwapSaveBottomSheet(first, third)
            }
            2 -> {
                first as String
                second as CmsContentV2HomeQuery.HomePageCarousel
                third as Int
                // This matches action 0, except that the event is attributed to the gallery list
                // instead of the tiles.
                MainActivityAnalyticsHelper.logKwmPromotionSelect(second, third, "promo tiles", fragment.homeViewModel.kwmPageName, "Home - KWM Carousel", "home_page_gallery", fragment.homeViewModel.carouselItems.value?.get(third)?.promotionName)
                if (fragment.context != null) fragment.navigateWithDirections(NavGraphDirections.actionGlobalWebView(
                    appendTrackingParams(
                        first.toAbsoluteUri("https://store.example/"),
                        MainActivityAnalyticsHelper.buildTrackingParams(second)
                    )
                ))
            }
            else -> {
                first as ShopAndEarnDataItem.LoyaltyOfferItem
                second as Int
                third as Boolean
                val offer = first.offer
                // Builds an app-scheme URI whose authority names the offer details destination,
                // then sets the result and navigates inside apply.
                Uri.Builder().scheme("app")
                    .authority("BonusOfferDetailsFragment").build().apply {
                        // Inside apply, this refers to the Uri, so the handler's fragment has to
                        // be reached through the qualified this. The result is set under offeritem
                        // before navigation starts.
                        this@HomeFragmentCarouselActionHandler.fragment.setFragmentResult(
                            "offeritem", bundleOf(
                                "offerdetails" to buildLoyaltyOfferItem(
                                    offer,
                                    this@HomeFragmentCarouselActionHandler.fragment.getString(
                                        R.string.bonus_offer_redeem_message,
                                        "${offer.rewardValue} ${offer.rewardLabel}"
                                    )
                                )
                            )
                        )
                        this@HomeFragmentCarouselActionHandler.fragment.navigateToUri(this, null)
                    }
                // Click tracking runs only when the third argument is true; navigation to the
                // offer happens either way.
                if (third) {
                    val rewardsViewModel = fragment.rewardsViewModel

                    rewardsViewModel.trackOfferClick(
                        first,
                        second,
                        "home tab - shop & earn offers",
                        "click",
                        "Shop & Earn",
                        "earn more"
                    )
                }
            }
        }
        return Unit
    }
}
