/*
 * Routes callbacks from CurrentOrdersFragment by a fixed integer id, and each id expects a
 * different runtime type of value. Ids 0 and 1 take a String order key and ids 2 and 3 take a
 * Boolean and a nullable past-order list, while any other id takes a Boolean. Ids 0 and 1 use
 * remote-config flags to choose between loading through the fragment's view model and navigating.
 * Ids 2 and 3 update the fragment's binding and adapter, and the rest show a message. A value of
 * the wrong type makes the cast throw.
 */
package com.welvozo.squishedpea.orderstatus.view

import android.view.View.GONE
import android.view.View.VISIBLE
import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toOrderStatusId
import com.welvozo.squishedpea.view.MainActivity

/**
 * Handles the callbacks of [CurrentOrdersFragment]; [callbackId] selects which one.
 */
class CurrentOrdersCallback(
    val fragment: CurrentOrdersFragment,
    val callbackId: Int
) : Function1<Any?, Any?> {
    /**
     * Always returns Unit, so the return value only satisfies the Function1 contract.
     */
    override fun invoke(value: Any?): Any? {
        when (callbackId) {
            0 -> {
                val orderKey = value as String
                if (fragment.remoteConfig.showMultipleOrder) {
                    // The key goes through toOrderStatusId before loading, so the view model gets
                    // the converted id rather than the raw string.
                    fragment.viewModel().loadOrder(orderKey.toOrderStatusId())
                } else {
                    fragment.navigateWithDirections(CurrentOrdersFragmentDirections.actionCurrentOrdersFragmentToPastOrdersFragment())
                }
            }
            1 -> {
                val orderKey = value as String
                val orderList =
                    fragment.viewModel().pendingOrders?.filter {
                        it?.orderInformation?.orderId == orderKey
                    }
                // Analytics is logged only when a pending order matches, and its status falls back
                // to an empty string.
                if (!orderList.isNullOrEmpty()) {
                    AnalyticsHelper.logClick(
                        name = "view pending order detail",
                        action = "view pending order detail",
                        text = "Order Details",
                        status = orderList.firstOrNull()?.orderInformation?.orderProgress?.state?.name?.lowercase()
                            ?: "",
                        activity = "Current Orders",
                        userId = fragment.viewModel().user.userId(),
                        type = "order"
                    )
                }
                if (fragment.remoteConfig.showNativeOrderStatusDetails) {
                    // A missing order number becomes an empty string, so the non-null assertion
                    // below never throws.
                    val orderNumber =
                        if (orderList?.firstOrNull()?.orderInformation?.orderNumber != null) {
                            orderList.firstOrNull()?.orderInformation?.orderNumber
                        } else {
                            ""
                        }

                    // With no match, the service type defaults to ServiceType.P and the tracking
                    // id to an empty string.
                    val serviceType =
                        orderList?.firstOrNull()?.orderInformation?.serviceType ?: ServiceType.P
                    val trackingId = orderList?.firstOrNull()?.orderInformation?.trackingId ?: ""

                    fragment.navigateToUri(
                        DeeplinkConstant.orderStatusUri(
                            service = serviceType,
                            tracking = orderNumber!!,
                            orderNumber = orderKey,
                            storeId = trackingId
                        ),
                        null
                    )
                } else {
                    // Without the native flag, the order status is shown in a web view whose path
                    // is built from the raw key.
                    fragment.navigateWithDirections(
                        CurrentOrdersFragmentDirections.actionCurrentOrdersFragmentToGlobalWebViewFragment(
                            "modal/order-status/$orderKey",
                            fragment.getString(R.string.title_order_status_details),
                            false
                        )
                    )
                }
            }
            2 -> {
                val showProgress = value as Boolean
                // false hides the progress bar and true shows it, and nothing happens while the
                // binding is null.
                fragment._binding?.progressWrapper?.progressBar?.visibility =
                    if (!showProgress) GONE else VISIBLE
            }
            3 -> {
                val pastOrders = value as List<GetOrderStatusV2Query.PastOrder>?

                if (!pastOrders.isNullOrEmpty()) {
                    // A null or empty list leaves the adapter's current list unchanged.
                    fragment.orderHistoryListAdapter.submitList(pastOrders)
                }
            }
            else -> if (value as Boolean) {
                (fragment.activity as MainActivity).showMessage(fragment.getString(R.string.past_order_error))
                // true shows an error message, then moves to the past-orders screen; false only
                // shows a login prompt.
                fragment.navigateWithDirections(CurrentOrdersFragmentDirections.actionCurrentOrdersFragmentToPastOrdersFragment())
            } else {
                (fragment.requireActivity() as MainActivity).showMessage(fragment.getString(R.string.please_login_to_view_past_orders))
            }
        }
        return Unit
    }
}
