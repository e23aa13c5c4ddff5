package com.welvozo.squishedpea.customviews.data

import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.Utility

/**
 * What the contextual card is chosen from: the user, the cart, the orders and the last order's
 * items, each with a flag that it has been loaded. The home screen copies in each part as it
 * arrives; the card waits until all three flags are set.
 */
data class ContextualModuleData(
    val serviceLocation: ServiceLocation,
    val user: User? = null,
    val isUserUpdated: Boolean = false,
    val cartState: CartViewModel.CartState? = null,
    val orderMinimumState: CartViewModel.OrderMinimumState? = null,
    val isCartStateUpdated: Boolean = false,
    val orders: OrderStatusViewModel.OrdersList? = null,
    val isOrdersUpdated: Boolean = false,
    val lastOrderItems: List<ProductData?>? = null,
    val isLastOrderItemsUpdated: Boolean = false,
    val userServicePreference: Any? = null,
    val order: CompletedOrders? = null,
) {
    /** A signed-in user (with an account), as the rest of the app reads it. */
    val isLoggedIn: Boolean
        get() = Utility.isUserLoggedIn

    /** The orders just completed and the zip code they went to. */
    data class CompletedOrders(
        val orders: List<GetOrderStatusV2Query.CurrentOrder?>?,
        val zipCode: String?
    )
}
