package com.welvozo.squishedpea.rewards.helper

import android.os.Bundle
import androidx.core.os.bundleOf
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper

/**
 * The rewards screens' analytics events: redeeming points, choosing a redeem option, and clicks.
 * Each one is a parameter map sent through AnalyticsHelper.logEvent.
 */
object RewardsAnalyticsHelper {

    private const val EVENT_CLICK = "click"
    private const val EVENT_SELECT = "select_content"
    private const val EVENT_REDEEM = "redeem_points"

    /** A redemption on a redeem screen: what was redeemed (points and reward) and how it ended. */
    fun trackRedeemPointsEvent(
        action: String,
        category: String,
        points: String?,
        reward: String?,
        result: String,
        siteLocation: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "category" to category,
                "points" to points.orEmpty(),
                "reward" to reward.orEmpty(),
                "result" to result,
                "site_location" to siteLocation,
            ),
            listOf(),
            EVENT_REDEEM
        )
    }

    /** A choice in a redeem screen's spinner; [quantity] is the number of choices offered to pick from. */
    fun trackSelectionEvent(
        action: String,
        category: String,
        points: String,
        label: String,
        siteLocation: String,
        quantity: Int,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "category" to category,
                "points" to points,
                "label" to label,
                "site_location" to siteLocation,
                "quantity" to quantity.toString(),
            ),
            listOf(),
            EVENT_SELECT
        )
    }

    /** A redemption event as the donation screens report it. */
    fun logRedeemEvent(
        action: String,
        screenType: String,
        title: String,
        points: String,
        option: String = "",
        siteLocation: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "screen_type" to screenType,
                "title" to title,
                "points" to points,
                "option" to option,
                "site_location" to siteLocation,
            ),
            listOf(),
            EVENT_REDEEM
        )
    }

    /** A donation amount chosen in a donation screen's spinner. */
    fun logSelectionEvent(
        action: String,
        screenType: String,
        value: String,
        points: String,
        siteLocation: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "screen_type" to screenType,
                "value" to value,
                "points" to points,
                "site_location" to siteLocation,
            ),
            listOf(),
            EVENT_SELECT
        )
    }

    /** A rewards banner's event (the donation success screen's buttons), with the amount it was about. */
    fun logRewardsEvent(bannerText: String, bannerType: String, location: String, rewardsAmount: String) {
        AnalyticsHelper.logEvent(
            mapOf(
                "banner_text" to bannerText,
                "banner_type" to bannerType,
                "site_location" to location,
                "rewards_amount" to rewardsAmount,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** A click on a rewards screen. */
    fun trackEvent(
        category: String,
        action: String,
        item: String,
        label: String,
        siteLocation: String = "",
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "category" to category,
                "action" to action,
                "item" to item,
                "label" to label,
                "site_location" to siteLocation,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** A tap on one of the rewards tab's redeem cards: its label, the event and the card's name. */
    fun trackRedeemPoints(
        clickText: String,
        linkName: String,
        pageName: String,
        eventName: String,
        cardName: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "click_text" to clickText,
                "link_name" to linkName,
                "page_name" to pageName,
                "card_name" to cardName,
            ),
            listOf(),
            eventName
        )
    }

    /** A click on the rewards tab or its sheets: category, label, item and action, and the page. */
    fun trackRewardsClick(
        category: String,
        label: String,
        item: String,
        action: String,
        pageName: String = "",
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "category" to category,
                "label" to label,
                "item" to item,
                "action" to action,
                "page_name" to pageName,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** A click on a redeem screen, with what was chosen (element and target) and where. */
    fun trackClickEvent(
        action: String,
        category: String,
        customElementDetail: String,
        customTarget: String,
        customFeatureDetail: String = "",
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "category" to category,
                "element_detail" to customElementDetail,
                "target" to customTarget,
                "feature_detail" to customFeatureDetail,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** One bonus offer as an item of a "view item list" event. */
    fun createOfferItemBundle(
        offer: GetBonusOffersListQuery.LoyaltyOffersV2,
        position: Int,
        customerId: String,
    ): Bundle = bundleOf(
        "item_id" to offer.id,
        "item_name" to offer.title.orEmpty(),
        "index" to position,
        "creative_name" to offer.offerType.orEmpty(),
        "customer_id" to customerId,
    )

    /** One bonus offer as an item of the rewards tab's offer list. */
    fun createAnalyticsItem(
        offer: GetBonusOffersListQuery.LoyaltyOffersV2,
        index: Int,
        location: String,
        itemCategory: String,
        listId: String,
        listName: String,
    ): Bundle = bundleOf(
        "item_id" to offer.id,
        "item_name" to offer.title.orEmpty(),
        "index" to index,
        "item_category" to itemCategory,
        "item_list_id" to listId,
        "item_list_name" to listName,
        "location_id" to location,
    )

    /** The bonus offer a user opened, as the item of a "select promotion" event. */
    fun getSelectPromotionItem(
        offer: GetBonusOffersListQuery.LoyaltyOffersV2,
        position: Int,
        storeId: String,
        contentType: String,
        siteLocation: String,
        listName: String,
    ): Bundle = bundleOf(
        "promotion_id" to offer.id,
        "promotion_name" to offer.title.orEmpty(),
        "index" to position,
        "location_id" to storeId,
        "content_type" to contentType,
        "site_location" to siteLocation,
        "item_list_name" to listName,
    )

    /** A choice in the donation spinner. */
    fun trackSpinnerSelection(
        event: String,
        eventAction: String,
        pointsToRedeem: String,
        amount: String,
        flowName: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to eventAction,
                "points" to pointsToRedeem,
                "amount" to amount,
                "flow_name" to flowName,
            ),
            listOf(),
            event
        )
    }

    /** A donation and how it ended ([title] is "success" or "fail"). */
    fun trackDonationEvent(
        event: String,
        eventAction: String,
        pointsToRedeem: String,
        amount: String,
        title: String,
        flowName: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to eventAction,
                "points" to pointsToRedeem,
                "amount" to amount,
                "result" to title,
                "flow_name" to flowName,
            ),
            listOf(),
            event
        )
    }

    /** A click in a redeem flow: what was clicked, where, and the points and amount involved. */
    fun trackRedeemClick(
        action: String,
        category: String,
        points: String,
        amount: String,
        pageName: String = "",
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "category" to category,
                "points" to points,
                "amount" to amount,
                "site_location" to pageName,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** A click on a redeem screen, with the section it is in and what was chosen there. */
    fun trackClick(
        actionText: String,
        section: String,
        sectionDetail: String,
        completeSection: String,
        leadingText: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to actionText,
                "section" to section,
                "section_detail" to sectionDetail,
                "complete_section" to completeSection,
                "site_location" to leadingText,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** A tap on an element of the wallet's onboarding sheet. */
    fun logClick(
        elementName: String,
        position: String,
        screenName: String,
        screenClass: String,
        featureName: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "element_name" to elementName,
                "position" to position,
                "screen_name" to screenName,
                "screen_class" to screenClass,
                "feature_name" to featureName,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** A tap on a rewards FAQ question. */
    fun logClick(
        click_name: String,
        click_id: String,
        page_name: String,
        click_type: String,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "click_name" to click_name,
                "click_id" to click_id,
                "page_name" to page_name,
                "click_type" to click_type,
            ),
            listOf(),
            EVENT_CLICK
        )
    }

    /** A tap on a link of the rewards tab. */
    fun logClickEvent(
        clickText: String,
        linkName: String,
        pageName: String,
        siteLocation: String,
    ) {
        AnalyticsHelper.logClick(linkId = linkName, linkText = clickText, siteLocation = "$pageName - $siteLocation")
    }

    /** A rewards screen view, with the user's point balance. */
    fun trackScreenView(
        screenName: String,
        pageName: String,
        pageType: String,
        pointBalance: String,
    ) {
        AnalyticsHelper.logScreenView(screenName, pageName)
        AnalyticsHelper.logEvent(
            mapOf("page_name" to pageName, "page_type" to pageType, "point_balance" to pointBalance),
            listOf(),
            "screen_view"
        )
    }

    /** An e-commerce event ([eventName]) with its parameters and item bundles. */
    fun trackEcommerceEvent(parameters: Map<String, Any?>, items: List<Bundle>, eventName: String) {
        AnalyticsHelper.logEvent(parameters, items, eventName)
    }

    /** A click on a rewards screen, with how many choices it was made among. */
    fun trackEvent(
        category: String,
        action: String,
        item: String,
        label: String,
        siteLocation: String,
        quantity: Int,
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "category" to category,
                "action" to action,
                "item" to item,
                "label" to label,
                "site_location" to siteLocation,
                "quantity" to quantity.toString(),
            ),
            listOf(),
            EVENT_CLICK
        )
    }
}
