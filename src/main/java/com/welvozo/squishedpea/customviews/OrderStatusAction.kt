/*
 * Builds a no-argument callback for order status taps on the contextual module widget, with
 * caseIndex selecting the behaviour. Most cases open the order through widget.onOrderStatusClicked
 * with the pending order, and some first log a click event with a case-specific name. Case 6
 * instead opens the pickup substitutions modal and starts a shopper chat. It picks the
 * unread-messages or the plain chat channel by the widget's unread message count.
 */
package com.welvozo.squishedpea.customviews

import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.sendbird.helper.TwoWayChatAnalyticsHelper
import com.welvozo.squishedpea.utils.extension.resolveString

class OrderStatusAction(
    val widget: ContextualModuleWidget,
    val pendingOrder: GetOrderStatusV2Query.PendingOrder?,
    val caseIndex: Int
) : () -> Unit {
  override fun invoke() {
    // Cases 0, 1, 4 and 5 behave identically. Cases 2 and 3, and any value outside 0 to 6, differ
    // only in the click they log first.
    when (caseIndex) {
        0 -> {
          widget.onOrderStatusClicked(pendingOrder)
        }
        1 -> {
          widget.onOrderStatusClicked(pendingOrder)
        }
        2 -> {
          AnalyticsHelper.logClick(
          name = "Order Status (Pickup Order in Progress)",
          componentName = "Order Status",
          componentType1 = "Order Status",
          componentLocation = "home tab"
      )
          widget.onOrderStatusClicked(pendingOrder)
        }
        3 -> {
          AnalyticsHelper.logClick(
          name = "Order Status (Order Received)",
          componentName = "Order Status",
          componentType1 = "Order Status",
          componentLocation = "home tab"
      )
          widget.onOrderStatusClicked(pendingOrder)
        }
        4 -> {
          widget.onOrderStatusClicked(pendingOrder)
        }
        5 -> {
          widget.onOrderStatusClicked(pendingOrder)
        }
        6 -> {
          // With a null pending order or order id, Kotlin string concatenation appends the text
          // null to the deeplink path.
          widget.navController.navigate(
          NavGraphDirections.modalDeeplinkDirections(
              deeplink = "/modal/pickup-substitutions/" + pendingOrder?.orderInformation?.orderId
          )
      )
          // Used only as the component name of the unread-messages click.
          val friendlyMessage = "You have unread messages."
          // Any count above zero picks the substitutions channel resources; zero or a negative
          // count picks the chat-with-shopper resources. Both branches log a chat click before
          // starting the chat.
          if (widget.unreadMessageCount > 0) {
            AnalyticsHelper.logClick(
            name = "unread shopper chat messages (Gathering Your Order)",
            componentName = friendlyMessage,
            componentType1 = "Chat",
            componentLocation = "home tab - gathering your oder"
        )
            TwoWayChatAnalyticsHelper.startChat(
            title = resolveString(R.string.substitutions_chat_channel_name, widget),
            channelUrl = resolveString(R.string.substitutions_chat_channel_url, widget),
            coverUrl = resolveString(R.string.substitutions_chat_channel_cover, widget)
        )
          } else {
            AnalyticsHelper.logClick(
            name = "shopper chat intent (Gathering Your Order)",
            componentName = "Chat with your shopper",
            componentType1 = "Chat",
            componentLocation = "home tab - gathering your oder"
        )
            TwoWayChatAnalyticsHelper.startChat(
            title = resolveString(R.string.fe_chat_with_shopper_channel_name, widget),
            channelUrl = resolveString(R.string.fe_chat_with_shopper_channel_url, widget),
            coverUrl = resolveString(R.string.fe_chat_with_shopper_channel_cover, widget)
        )
          }
        }
        else -> {
          AnalyticsHelper.logClick(
          name = "flybuy see order details",
          componentName = "Order Details",
          componentType1 = "Order Details",
          componentLocation = "We'll See You Soon! (flybuy modal)"
      )
          widget.onOrderStatusClicked(pendingOrder)
        }
    }
  }
}
