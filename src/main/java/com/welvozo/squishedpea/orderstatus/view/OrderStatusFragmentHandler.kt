/*
 * Reacts to values handed to it by running one of several screen updates on the order status
 * fragment, chosen by the integer branch it was built with. Each branch casts the untyped argument
 * to the type it expects, so a value of another type throws ClassCastException. Branch 1 is the
 * main path: it passes the order status state to the section adapters, builds the substitution and
 * out-of-stock rows, and may navigate or pop the back stack. Branch 3 hands the view model a new
 * handler with branch 6, so the arrival update's Boolean result comes back into this class and
 * triggers a refresh on the UI thread. All branches work through the fragment's nullable binding,
 * its adapters and its view model.
 */
package com.welvozo.squishedpea.orderstatus.view

import android.Manifest
import android.view.View
import androidx.core.view.isVisible
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.customviews.SoftAskContentBundle
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.orderstatus.di.model.OrderDetailsSubsOOSProductInfo
import com.welvozo.squishedpea.orderstatus.di.model.OutOfStockReport
import com.welvozo.squishedpea.orderstatus.di.model.SubstitutedProducts
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SubRejectCode
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.askPermission
import com.welvozo.squishedpea.utils.nullToEmpty
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * The branch is fixed at construction. Any value outside 0 to 6 falls to the else branch, which
 * expects a Boolean.
 */
class OrderStatusFragmentHandler(
    val fragment: OrderStatusFragment,
    val branch: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(
        it: Any?
    ) {

        when (branch) {

            // Branch 0 hides the progress bar whatever the Boolean is, and swaps the preference
            // group for the confirmation view only on true. Each ?. chain skips its update when
            // the binding or the adapter's current binding is null.
            0 -> {
                val it = it as Boolean
                fragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE
                if (it) {
                    fragment.flyBuyUserPreferenceAdapter.currentBinding?.preferenceGroup?.visibility = View.GONE
                    fragment.flyBuyUserPreferenceAdapter.currentBinding?.confirmationView?.visibility = View.VISIBLE

                }
            }

            1 -> {

                val states = it as OrderStatusViewModel.OrderStatusDetailsData
                // The spinner stays visible while orderDetails is null, so a first state without
                // details keeps it showing.
                fragment._binding?.progressBarLayout?.progressBar?.isVisible = states.orderDetails == null
                val serviceType = states.pendingOrder?.orderInformation?.serviceType ?: ServiceType.Companion
                // A delivered order opens the order status modal by deeplink, titled like
                // "<payment details text> #<orderId>". The rest of this branch still runs after
                // the navigation call.
                if (states.pendingOrder?.orderInformation?.orderProgress?.orderState == OrderState.DELIVERED) {
                    DeeplinkConstant.buildDeeplink("modal/order-status/${fragment.args.orderId}", fragment.getString(R.string.payment_details) + " #" + fragment.args.orderId).also {
                        fragment.navigateToUri(it, null)
                    }
                }


                // Every adapter gets the same state wrapped in a one-element list. The stepper and
                // payment adapters always receive it; the preference and details adapters only
                // when the fields they render are non-null.
                fragment.stepperItemsAddressTimeSlotAdapter.submitList(listOf(states))
                if (states.orderSummary != null && states.flyBuyPreference != null) {
                    fragment.flyBuyUserPreferenceAdapter.submitList(listOf(states))
                }
                if (states.orderSummary != null && states.orderDetails != null) {
                    fragment.orderDetailsAdapter.submitList(listOf(states))
                }
                fragment.paymentMethodsSectionAdapter.submitList(listOf(states))

                // Substitution rows are built only while the view binding exists.
                if (fragment._binding != null) {
                    // listOfNotNull on a single value yields zero or one element, so this block
                    // runs only when the order has substitution info. An order with out-of-stock
                    // info but no substitution info therefore submits nothing here, and the
                    // adapter keeps its previous rows.
                    val listOfSubsAndOOS = listOfNotNull(states.pendingOrder?.orderInformation?.orderProgress?.substitutionInfo)
                    if (!listOfSubsAndOOS.isNullOrEmpty()) {
                        val adapter = fragment.substitutionsOutOfStocksListAdapter
                        fragment.viewModel
                        val pendingOrder = states.pendingOrder
                        val items = ArrayList<OrderDetailsSubsOOSProductInfo>()
                        val substitutions = ArrayList<OrderDetailsSubsOOSProductInfo.OrderDetailProducts>()
                        val outOfStocks = ArrayList<OrderDetailsSubsOOSProductInfo.OutOfStockInfo>()
                        if (pendingOrder != null) {
                            val orderInformation = pendingOrder.orderInformation
                            val orderProgress = orderInformation.orderProgress
                            if (orderProgress != null) {
                                val substitutionInfos = listOfNotNull(orderProgress.substitutionInfo)
                                if (substitutionInfos != null) {
                                    // The order's substitution entry, when present, becomes one
                                    // row. Fields it lacks stay empty or null.
                                    for (info in substitutionInfos) {
                                        // Strings that stand for counts go through toIntOrNull, so
                                        // "2" becomes 2 while "2.5" or a missing value becomes
                                        // null.
                                        val report = info?.substituteReport
                                        val substitutedProducts = SubstitutedProducts()
                                        substitutedProducts.imageUrl = (report?.image?.large).nullToEmpty()
                                        substitutedProducts.productId = (report?.productId).nullToEmpty()
                                        substitutedProducts.name = (report?.name).nullToEmpty()
                                        substitutedProducts.quantity = report?.quantity
                                        substitutedProducts.approvedQuantity = report?.replacedQuantity?.toIntOrNull()
                                        substitutedProducts.rejectedQuantity = report?.quantityMissing?.toIntOrNull()
                                        substitutedProducts.maxQuantity = report?.quantity
                                        substitutedProducts.size = (report?.size).nullToEmpty()
                                        // The first enum entry whose rawValue equals the report's
                                        // code is used; an unknown or missing code gives null,
                                        // while rejectReason still keeps the raw text.
                                        substitutedProducts.subRejectCode = SubRejectCode.entries.firstOrNull { it.rawValue == report?.substituteAcceptRejectCode }
                                        substitutedProducts.rejectReason = (report?.substituteAcceptRejectCode).nullToEmpty()
                                        substitutedProducts.errorCode = ""
                                        substitutedProducts.price = report?.fulfillPrice
                                        substitutedProducts.regularPrice = report?.fulfillRegularPrice
                                        substitutedProducts.unitOfMeasure = report?.fulfillUnitMeasure
                                        substitutedProducts.unitPrice = report?.fulfillUnitPrice

                                        // The outer row describes the product as ordered, and the
                                        // substitute built above is nested inside it through
                                        // substitutedProduct.
                                        val orderDetailProducts = OrderDetailsSubsOOSProductInfo.OrderDetailProducts()
                                        orderDetailProducts.imageUrl = (info?.image?.large).nullToEmpty()
                                        orderDetailProducts.isWeighted = null
                                        orderDetailProducts.productId = (info?.productId).nullToEmpty()
                                        orderDetailProducts.name = (info?.name).nullToEmpty()
                                        orderDetailProducts.size = (info?.size).nullToEmpty()
                                        orderDetailProducts.quantity = info?.orderedQuantity?.toIntOrNull()
                                        orderDetailProducts.upc = (info?.upc).nullToEmpty()
                                        orderDetailProducts.price = info?.fulfillPrice
                                        orderDetailProducts.regularPrice = info?.fulfillRegularPrice
                                        orderDetailProducts.unitOfMeasure = info?.fulfillUnitMeasure
                                        orderDetailProducts.unitPrice = info?.fulfillUnitPrice
                                        orderDetailProducts.substitutedProduct = substitutedProducts
                                        substitutions.add(orderDetailProducts)
                                    }
                                }
                                // As with substitutions, the order contributes at most one
                                // out-of-stock entry.
                                val outOfStockInfos = listOfNotNull(orderProgress.outOfStockInfo)
                                if (outOfStockInfos != null) {
                                    for (info in outOfStockInfos) {
                                        val outOfStockReport = OutOfStockReport()
                                        // The count before substitution is parsed to an Int and
                                        // becomes quantity; missingQuantity is copied unparsed.
                                        outOfStockReport.quantity = info?.outOfStockReport?.quantityMissingBeforeSubstitution?.toIntOrNull()
                                        outOfStockReport.missingQuantity = info?.outOfStockReport?.quantityMissing

                                        val outOfStockInfo = OrderDetailsSubsOOSProductInfo.OutOfStockInfo()
                                        outOfStockInfo.price = info?.fulfillPrice
                                        outOfStockInfo.regularPrice = info?.fulfillRegularPrice
                                        outOfStockInfo.unitOfMeasure = info?.fulfillUnitMeasure
                                        outOfStockInfo.unitPrice = info?.fulfillUnitPrice
                                        // Unlike the substitution row, this leaves imageUrl null
                                        // when the product has no image.
                                        outOfStockInfo.imageUrl = info?.image?.large?.nullToEmpty()
                                        outOfStockInfo.isWeighted = null
                                        outOfStockInfo.productId = info?.productId?.toString()
                                        outOfStockInfo.name = info?.name
                                        outOfStockInfo.size = info?.size
                                        outOfStockInfo.quantity = info?.orderedQuantity?.toIntOrNull()
                                        outOfStockInfo.outOfStockReport = outOfStockReport
                                        outOfStockInfo.upc = info?.upc
                                        outOfStocks.add(outOfStockInfo)
                                    }
                                }
                            }
                            // Rows come out as substitution header, substitutions, out-of-stock
                            // header, out-of-stock rows, and each header appears only when its
                            // section has rows. For example, one substitution and no out-of-stock
                            // entry gives [SubstitutionsHeader, that product].
                            if (substitutions.isNotEmpty()) {
                                val header = OrderDetailsSubsOOSProductInfo.SubstitutionsHeader()
                                header.title = fragment.getString(R.string.substitutions_chat_channel_name)
                                items.addAll(listOf(header))
                            }
                            items.addAll(substitutions)
                            if (outOfStocks.isNotEmpty()) {
                                // The out-of-stock header is one shared object, while the
                                // substitutions header is created each time with a title read from
                                // resources.
                                items.addAll(listOf(OrderDetailsSubsOOSProductInfo.OutOfStockHeader))
                            }
                            items.addAll(outOfStocks)
                        }
                        adapter.submitList(items)
                    }
                }

                // The screen is left only when it was opened with neither a source screen nor a
                // deeplink, no order details were loaded, and the view model's flag allows it.
                if (fragment.args.sourceScreen.isEmpty() && fragment.args.deeplink.isEmpty() && states.orderDetails == null && fragment.viewModel.shouldPopBackStack) {
                    fragment.popBackStackToDefault()
                }
            }

            // Branch 2 handles the result of a substitute approve or decline request.
            2 -> {
                when (val states = it as OrderStatusViewModel.UpdateSubstitutionsStatusState) {

                    is OrderStatusViewModel.UpdateSubstitutionsStatusState.UpdateSubstitutionsStatusSuccess -> {
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE

                        // The row updated here is the one stored on the view model by
                        // SubstituteApproveDeclineHandler before it sent the request. An empty
                        // error text is passed on success.
                        fragment.substitutionsOutOfStocksListAdapter
                            .updateSubstituteStatus(fragment.viewModel.substituteApproveDeclineData, "")
                    }

                    is OrderStatusViewModel.UpdateSubstitutionsStatusState.UpdateSubstitutionsStatusError -> {
                        // An error only hides the spinner; the row and the stored decision are
                        // left untouched.
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE
                    }

                    is OrderStatusViewModel.UpdateSubstitutionsStatusState.UpdateSubstitutionsStatusFailed -> {
                        fragment._binding?.progressBarLayout?.progressBar?.visibility = View.GONE

                        // On failure the row receives the item's error message, and an alert is
                        // also shown.
                        fragment.substitutionsOutOfStocksListAdapter
                            .updateSubstituteStatus(fragment.viewModel.substituteApproveDeclineData, states.itemErrorMessage)
                        // The alert falls back to the default error text when the message is
                        // empty.
                        AlertServices(fragment.requireActivity()).apply {
                            showAlert(
                                states.title,
                                states.message.ifEmpty { fragment.getString(R.string.default_error_message) },
                                fragment.getString(R.string.ok),
                                null
                            )
                        }
                    }
                }
            }

            // Branch 3 reports that the customer has arrived for pickup. A branch 6 handler
            // receives the Boolean result.
            3 -> {
                val flyBuyOrderId = it as String
                fragment.viewModel
                    .updatePickupOrderState(
                        flyBuyOrderId,
                        OrderStatusViewModel.PickupOrderState.PICKUP_CUSTOMER_ARRIVED,
                        OrderStatusFragmentHandler(fragment, 6)
                    )
            }

            // Branch 4 asks for fine location through a soft-ask dialog first. The result goes to
            // ObserverCallback(10, ...) together with the order id.
            4 -> {
                val flyBuyOrderId = it as String
                fragment.parentFragmentManager.askPermission(
                    SoftAskContentBundle(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        fragment.getString(R.string.how_to_find_your_aisle),
                        fragment.getString(R.string.allow_location_detail),
                        fragment.getString(R.string.allow_one_hour),
                        fragment.getString(R.string.three_tap_items)
                    ),
                    ObserverCallback(10, fragment, flyBuyOrderId)
                )
            }

            // Branch 5 ignores null. The deeplink is built from the given string, while the title
            // uses the order id from the fragment's arguments.
            5 -> {
                val orderID = it as String?
                if (orderID != null) {
                    DeeplinkConstant.buildDeeplink(orderID, fragment.getString(R.string.payment_details) + " #" + fragment.args.orderId).also {
                        fragment.navigateToUri(it, null)
                    }

                }
            }

            6 -> {

                // Branch 6 is the result of the arrival update started in branch 3. The refresh is
                // posted to the UI thread, so the callback may arrive on another thread.
                val it = it as Boolean
                if (it) {
                    // When the fragment has no activity, the refresh is skipped.
                    fragment.activity?.runOnUiThread(OrderStatusRefresher(fragment, 0))
                }
            }

            else -> {
                // Same as branch 6, but it refreshes through OrderStatusRefresher branch 1.
                val it = it as Boolean
                if (it) {
                    fragment.activity?.runOnUiThread(OrderStatusRefresher(fragment, 1))
                }
            }
        }
    }
}
