package com.welvozo.squishedpea.checkout.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel

/*
 * Names the summary's click handler (CheckoutClickListener) reads, in its version's terms.
 */

/** A click as the summary's handlers report it: the action, the page, the view tapped and two attributes. */
fun AnalyticsHelper.logClick(
    action: String = "",
    pageName: String = "",
    triggerViewName: String = "",
    attributeName3: String = "",
    attributeName4: String = "",
) = logClick(action = action, linkText = triggerViewName, linkId = attributeName4, siteLocation = pageName, type = attributeName3)

/** Whether the shopper has a placed order that is still pending (not yet picked up or delivered). */
val OrderStatusViewModel.isOrderInProgress: Boolean
    get() = orderStatusState.getOrderId().isNotEmpty()
