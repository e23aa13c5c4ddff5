/*
 * Defines a closed set of states for a contextual module: sign-in, checkout, cart filling, none,
 * and many delivery and pickup order phases. Three variants are payload-free singleton objects.
 * The others are data classes whose payload is a pending order from OrderStatusViewModel, a
 * current order from GetOrderStatusV2Query, cart data, or order identifiers. Because the class is
 * sealed, a `when` over it can cover every subtype without an else branch.
 */
package com.welvozo.squishedpea.customviews.data

import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Data-class variants compare by value, so two states with equal payloads are equal; object
 * variants are single instances.
 */
sealed class ContextualModuleWidgetState {
  object SignInModule : ContextualModuleWidgetState()
  object PickupCompleteOrderStatusModule : ContextualModuleWidgetState()
  object None : ContextualModuleWidgetState()

  /**
   * Scheduled, picking, ready, chat and later phases carry OrderStatusViewModel.Order, while
   * editing and before-cutoff phases carry GetOrderStatusV2Query.CurrentOrder; all of these are
   * nullable.
   */
  data class DeliveryScheduledOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  /**
   * Both lists and their elements are untyped and nullable, so readers must cast and null-check.
   */
  data class MultiOrderStatusModule(
    val currentOrders: List<Any?>?,
    val pendingOrders: List<Any?>?
  ) : ContextualModuleWidgetState()

  data class DeliveryEditingOrderStatusModule(val currentOrder: GetOrderStatusV2Query.CurrentOrder?) :
    ContextualModuleWidgetState()

  data class PickupEditingOrderStatusModule(val currentOrder: GetOrderStatusV2Query.CurrentOrder?) :
    ContextualModuleWidgetState()

  data class DeliveryBeforeCutoffOrderStatusModule(val currentOrder: GetOrderStatusV2Query.CurrentOrder?) :
    ContextualModuleWidgetState()

  data class PickupBeforeCutoffOrderStatusModule(val currentOrder: GetOrderStatusV2Query.CurrentOrder?) :
    ContextualModuleWidgetState()

  data class PickupScheduledOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  data class PickupReadyForPickupStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  data class PickupPickingInProgressOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  /**
   * ExperimentalCoroutinesApi is an opt-in marker, so code that uses this variant must opt in or
   * carry the same annotation.
   */
  @ExperimentalCoroutinesApi
  data class CheckoutModule(val orderMinimum: CartViewModel.OrderMinimumState.OrderMinimum) :
    ContextualModuleWidgetState()

  data class FillCartModule(val products: List<Any?>) : ContextualModuleWidgetState()

  data class DeliveryPackedAndReadyOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  data class DeliveryOnTheWayOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  data class DeliveryDeliveredOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  /**
   * The three pickup variants that take flyBuyOrderId accept a null order id, but basketId is
   * always non-null.
   */
  data class PickupPackedAndReadyOrderStatusModule(
    val flyBuyOrderId: String?,
    val pendingOrder: OrderStatusViewModel.Order?,
    val basketId: String
  ) : ContextualModuleWidgetState()

  data class PickupCustomerArrivedOrderStatusModule(
    val flyBuyOrderId: String?,
    val pendingOrder: OrderStatusViewModel.Order?,
    val basketId: String
  ) : ContextualModuleWidgetState()

  data class PickupWaitingForCustomerOrderStatusModule(
    val flyBuyOrderId: String?,
    val pendingOrder: OrderStatusViewModel.Order?,
    val basketId: String
  ) : ContextualModuleWidgetState()

  data class PickupChatInProgressWithoutUnreadMessageOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()

  data class PickupChatInProgressWithUnreadMessageOrderStatusModule(val pendingOrder: OrderStatusViewModel.Order?) :
    ContextualModuleWidgetState()
}
