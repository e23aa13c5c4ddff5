package com.welvozo.squishedpea.cart.data.model.dataclass

import com.welvozo.squishedpea.R

/**
 * Where a tap on the cart's checkout button leads, worked out by CartFragment from the cart, the
 * order and the user. [resultResId] is the result reported with the begin_checkout event.
 */
enum class CheckoutStatus(val resultResId: Int) {
    NoPendingOrders(R.string.checkout_status_no_pending_orders),
    EmptyCart(R.string.checkout_status_empty_cart),
    InStoreSelected(R.string.checkout_status_in_store_selected),
    UserNotAuthenticated(R.string.checkout_status_user_not_authenticated),
    DeliveryAddressNotFound(R.string.checkout_status_delivery_address_not_found),
    NoTimeSlotSelected(R.string.checkout_status_no_time_slot_selected),
    LoyaltyCardNotFound(R.string.checkout_status_loyalty_card_not_found),
    GetPaymentStatus(R.string.checkout_status_get_payment_status),
    NoSnapApplied(R.string.checkout_status_no_snap_applied),
    SnapAppliedUpdateOrder(R.string.checkout_status_snap_applied_update_order),
}
