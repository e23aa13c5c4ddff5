/*
 * Runs as a no-argument callback for the pickup arrival module, with caseIndex choosing among
 * three behaviours. Cases 0 and 1 both mark the pickup order as customer-arrived through the
 * widget's order status view model. They pass a CartListLambda built from the same widget, order
 * id, order and basket, then send an ecommerce analytics event that differs only in page title.
 * Any other value logs an on-my-way click and opens the Fly Buy bottom sheet instead of changing
 * the order state.
 */
package com.welvozo.squishedpea.customviews

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.view.adapter.CartListLambda
import com.welvozo.squishedpea.home.helper.OrderStatusModulesAnalyticsHelper
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.view.EcommerceParam

class FlybuyArrivalAction(
    val widget: ContextualModuleWidget,
    val orderId: String?,
    val order: OrderStatusViewModel.Order?,
    val basketId: String,
    val caseIndex: Int
) : () -> Unit {
  override fun invoke() {
    when (caseIndex) {
        0 -> {
          // A null orderId becomes an empty string here, while the bottom sheet branch passes it
          // on unchanged, possibly as null.
          widget.orderStatusViewModel.updatePickupOrderState(
          orderId.orEmpty(),
          OrderStatusViewModel.PickupOrderState.PICKUP_CUSTOMER_ARRIVED,
          CartListLambda(
          widget,
          orderId.orEmpty(),
          order,
          basketId
      )
      )
          // The analytics order id is read from the order's details rather than from orderId, so
          // the two can differ; it is empty when any link in that chain is null.
          OrderStatusModulesAnalyticsHelper.sendEcommerceAnalytics(
          EcommerceParam(
              trackEvent = "flybuy",
              basketId = basketId,
              orderId = order?.details?.orderInformation?.orderId.orEmpty(),
              action = "I've Arrived",
              pageTitle = "Home - We'll See You Soon!",
              moduleName = "pickup"
          )
      )
        }
        1 -> {
          widget.orderStatusViewModel.updatePickupOrderState(
          orderId.orEmpty(),
          OrderStatusViewModel.PickupOrderState.PICKUP_CUSTOMER_ARRIVED,
          CartListLambda(
          widget = widget,
          flyBuyOrderId = orderId.orEmpty(),
          order = order,
          basketId = basketId
      )
      )
          OrderStatusModulesAnalyticsHelper.sendEcommerceAnalytics(
          EcommerceParam(
              trackEvent = "flybuy",
              basketId = basketId,
              orderId = order?.details?.orderInformation?.orderId.orEmpty(),
              action = "I've Arrived",
              pageTitle = "Home - Tell Us When You're On Your Way",
              moduleName = "pickup"
          )
      )
        }
        else -> {
          val pageName = "Order Status (Tell Us When You're On Your Way)"
          AnalyticsHelper.logClick(
          name = "$pageName",
          componentName = "I'm On My Way",
          componentType1 = "Fly Buy bottom sheet",
          componentLocation = "home tab"
      )
          widget.showFlyBuyBottomSheet(flyBuyOrderId = orderId, order = order, basketId = basketId, isFlyBuyOnBoardingPage = false)
        }
    }
  }
}
