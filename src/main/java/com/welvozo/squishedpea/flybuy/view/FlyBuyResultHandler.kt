/*
 * Receives asynchronous results for the FlyBuy dialog, with caseIndex deciding how the untyped
 * data is read. Case 0 handles the location soft-ask outcome. In all three of its paths it logs
 * analytics and sends a PICKUP_WAITING_FOR_CUSTOMER check-in; the granted path then starts
 * broadcasting, while the closed and denied paths dismiss. Case 1 toggles the progress bar from a
 * Boolean, case 2 shows an error alert with a String message, and any other index reads an order
 * update status and dismisses. Each branch casts data with as, so data of the wrong type throws.
 */
package com.welvozo.squishedpea.flybuy.view

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.checkout.data.model.OrderRemoteDataSource
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import timber.log.Timber

class FlyBuyResultHandler(val dialogFragment: FlyBuyDialogFragment, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (caseIndex) {
            0 -> {
                // This cast is non-null, so a null result throws here. The other branches instead
                // skip a null through ?.let.
                val result = data as SoftAskPermissionResult

                // first result value: granted, fourth: soft ask closed, any other: denied
                when (result.ordinal) {
                    // Matching on ordinal ties these branches to the declaration order of
                    // SoftAskPermissionResult, so reordering its entries would change which
                    // outcome each branch handles.
                    0 -> {
                        Timber.d("FlyBuy BottomSheet Dialog: Location Permission Granted")
                        dialogFragment.inputBundle.let {
                            MainActivityAnalyticsHelper.logEcommerce(
                                EcommerceParam(
                                    ecommItemName = "flybuy",
                                    flybuyStoreNumber = it.storeName,
                                    transactionId = it.orderId,
                                    flybuyEventName = "flybuy - pickup works best with location on",
                                    flybuyContentName = "Share Location".lowercase()
                                )
                            )
                        }

                        // analytics
                        AnalyticsHelper.logLocationPermission(true)

                        // Both the granted and denied paths call onLocationPermissionHandled
                        // before the check-in. The closed path skips this call and also logs no
                        // logLocationPermission event.
                        dialogFragment.orderStatusViewModel.onLocationPermissionHandled()
                        dialogFragment.orderStatusViewModel.flybuySendCheckInAPI(
                            dialogFragment.inputBundle.orderId, OrderStatusViewModel.PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER, null
                        )
                        // Only the granted path starts the broadcast and keeps the dialog open.
                        // The other two paths send the same check-in and then dismiss.
                        dialogFragment.startBroadcast()
                    }
                    3 -> {
                        dialogFragment.inputBundle.let {
                            MainActivityAnalyticsHelper.logEcommerce(
                                EcommerceParam(
                                    ecommItemName = "flybuy",
                                    flybuyStoreNumber = it.storeName,
                                    transactionId = it.orderId,
                                    flybuyEventName = "flybuy - pickup works best with location on",
                                    flybuyContentName = "close click"
                                )
                            )
                        }

                        dialogFragment.orderStatusViewModel.flybuySendCheckInAPI(
                            dialogFragment.inputBundle.orderId, OrderStatusViewModel.PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER, null
                        )
                        dialogFragment.dismiss()
                    }
                    else -> {
                        Timber.d("FlyBuy BottomSheet Dialog: Location Permission Denied")

                        dialogFragment.inputBundle.let {
                            MainActivityAnalyticsHelper.logEcommerce(
                                EcommerceParam(
                                    ecommItemName = "flybuy",
                                    flybuyStoreNumber = it.storeName,
                                    transactionId = it.orderId,
                                    flybuyEventName = "flybuy - pickup works best with location on",
                                    flybuyContentName = "Not Now".lowercase()
                                )
                            )
                        }

                        // analytics
                        AnalyticsHelper.logLocationPermission(false)

                        dialogFragment.orderStatusViewModel.onLocationPermissionHandled()
                        dialogFragment.orderStatusViewModel.flybuySendCheckInAPI(
                            dialogFragment.inputBundle.orderId, OrderStatusViewModel.PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER, null
                        )
                        dialogFragment.dismiss()
                    }
                }
            }
            // A null value leaves the progress bar as it is. binding!! throws if the dialog's view
            // has already been destroyed.
            1 -> (data as Boolean?)?.let {
                dialogFragment.binding!!.progressBarLayout.progressBar.isVisible = it
            }
            2 -> (data as String?)?.let {
                // requireContext throws if the fragment is no longer attached when the error
                // message arrives.
                val builder = AlertDialog.Builder(dialogFragment.requireContext())
                builder.setTitle(R.string.something_went_wrong_title)
                builder.setMessage(it)
                builder.setPositiveButton(R.string.ok, DismissClickListener(18))
                builder.show()
            }
            else -> {
                (data as OrderRemoteDataSource.FlyBuyOrderUpdateStatusData?)?.let {
                    // A failed update is only logged. The dialog is dismissed whether or not the
                    // update succeeded, and only a null status leaves it open.
                    if (!it.success) {
                        Timber.e("Error Updating car details with FlyBuy order : " + it.errorMessage)
                    }

                    dialogFragment.dismiss()
                }
            }
        }
    }
}
