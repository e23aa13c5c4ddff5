/*
 * Handles every button in the FlyBuy pickup dialog, with caseIndex choosing the button's branch.
 * Most branches log an ecommerce event carrying the store name and order id from
 * dialogFragment.inputBundle. The close button behaves differently depending on which of the three
 * bottom-sheet layouts is visible: the initial sheet switches to the reminder sheet, while the
 * all-set and reminder sheets dismiss the dialog. "On my way" starts a location soft ask whose
 * answer goes to FlyBuyResultHandler case 0. Any branch that touches dialogFragment.binding
 * requires the dialog's view to still exist when the click arrives, because the code uses
 * binding!!.
 */
package com.welvozo.squishedpea.flybuy.view

import android.Manifest
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.account.view.FragmentDialogClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SoftAskContentBundle
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.askForPermission
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

/**
 * The caseIndex fixed at construction decides what every click on this listener does; any value
 * other than 0 to 3 runs the final branch.
 */
class FlyBuyClickListener(val dialogFragment: FlyBuyDialogFragment, val caseIndex: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                /** Close clicked */
                //analytics
                AnalyticsHelper.logClick(
                    eventName = "close flybuy modal",
                    linkName = "",
                    pageTitle = "Close (x)",
                    pageSection = "home tab",
                    importantValue = "All set! (flybuy pickup instructions modal)",
                    pageType = "order"
                )

                // Hide and Show dialogs
                dialogFragment.binding!!.apply {

                    // initial sheet is shown, show the pickup reminder on close click
                    if (flybuyBottomSheetOmw.layoutFlybuyBottomSheetOmw.isVisible) {
                        // Hiding the other two sheets keeps only the reminder visible, so the
                        // dialog stays open and the next close click falls into the reminder
                        // branch and dismisses.
                        flybuyBottomSheetOmw.layoutFlybuyBottomSheetOmw.isVisible = false
                        flybuyBottomSheetAllset.layoutFlybuyBottomSheetAllset.isVisible = false
                        flybuyBottomSheetReminder.layoutFlybuyBottomSheetReminder.isVisible = true

                        dialogFragment.inputBundle.let {
                            // let binds inputBundle as it, so the store name and order id logged
                            // here are the ones the dialog was opened with.
                            MainActivityAnalyticsHelper.logEcommerce(
                                EcommerceParam(
                                    ecommItemName = "flybuy",
                                    flybuyStoreNumber = it.storeName,
                                    transactionId = it.orderId,
                                    flybuyEventName = "flybuy - initial popup",
                                    flybuyContentName = "close click",
                                )
                            )
                        }
                    }

                    // all set sheet is shown
                    else if (flybuyBottomSheetAllset.layoutFlybuyBottomSheetAllset.isVisible) {
                        dialogFragment.inputBundle.let {
                            MainActivityAnalyticsHelper.logEcommerce(
                                EcommerceParam(
                                    ecommItemName = "flybuy",
                                    flybuyStoreNumber = it.storeName,
                                    transactionId = it.orderId,
                                    flybuyEventName = "flybuy - all set click",
                                    flybuyContentName = "close click",
                                )
                            )
                        }
                        // From the all-set sheet, close ends the flow without showing the
                        // reminder.
                        dialogFragment.dismiss()

                    } else if (flybuyBottomSheetReminder.layoutFlybuyBottomSheetReminder.isVisible) {
                        // If none of the three layouts is visible, a close click only records the
                        // logClick event above and changes nothing on screen.
                        dialogFragment.inputBundle.let {
                            MainActivityAnalyticsHelper.logEcommerce(
                                EcommerceParam(
                                    ecommItemName = "flybuy",
                                    flybuyStoreNumber = it.storeName,
                                    transactionId = it.orderId,
                                    flybuyEventName = "flybuy - pickup reminder",
                                    flybuyContentName = "close click",
                                )
                            )
                        }
                        dialogFragment.dismiss()
                    }
                }
            }

            1 -> {
                /** I'm On My Way clicked: ask for the location permission */

                dialogFragment.inputBundle.let {
                    // The tap is logged before the permission prompt appears, so it is recorded
                    // even if the user then backs out of the soft ask.
                    MainActivityAnalyticsHelper.logEcommerce(
                        EcommerceParam(
                            ecommItemName = "flybuy",
                            flybuyStoreNumber = it.storeName,
                            transactionId = it.orderId,
                            flybuyEventName = "flybuy - initial popup",
                            flybuyContentName = "I'm On My Way"
                        )
                    )
                }

                // The soft ask is hosted by the dialog's parent fragment manager, and its outcome
                // arrives later in FlyBuyResultHandler case 0, which sends the check-in and either
                // starts broadcasting or dismisses.
                askForPermission(
                    dialogFragment.parentFragmentManager,
                    SoftAskContentBundle(
                        permission = Manifest.permission.ACCESS_FINE_LOCATION,
                        deviceSettingsTitle = dialogFragment.getString(R.string.location_permission_title_flybuy),
                        deviceSettingsMsg= dialogFragment.getString(R.string.location_permission_msg_flybuy),
                        deviceSettingsDialogAllowBtnText= dialogFragment.getString(R.string.open_settings),
                        deviceSettingsDialogDenyBtnText= dialogFragment.getString(R.string.cancel)
                    ),
                    FlyBuyResultHandler(dialogFragment, 0)
                )
            }

            2 -> {
                /** Already picked up My Order */
                val builder = AlertDialog.Builder(dialogFragment.requireActivity())
                // The alert is built from the hosting activity, and requireActivity throws if the
                // fragment is detached. The FlyBuy dialog itself is left open behind the alert.
                builder.setTitle(2132018383)
                builder.setMessage(2132018381)
                builder.setNegativeButton(2132018382, DismissClickListener(17))
                // What the positive button does is handled by FragmentDialogClickListener with
                // index 2 on this dialog fragment; this branch only shows the alert.
                builder.setPositiveButton(2132018384, FragmentDialogClickListener(dialogFragment, 2))
                builder.create().show()

                // The event is logged after the alert is shown, so it is recorded no matter which
                // button the user picks.
                dialogFragment.inputBundle.let {
                    MainActivityAnalyticsHelper.logEcommerce(
                        EcommerceParam(
                            ecommItemName = "flybuy",
                            flybuyStoreNumber = it.storeName,
                            transactionId = it.orderId,
                            flybuyEventName = "flybuy - initial popup",
                            flybuyContentName = "I\u2019ve Already Picked Up"
                        )
                    )
                }
            }

            3 -> {
                /** Customer arrived */

                dialogFragment.startBroadcast()

                // Broadcasting starts before the arrived check-in for the bundle's orderId is
                // sent. This branch neither dismisses the dialog nor logs analytics.
                dialogFragment.orderStatusViewModel.flybuySendCheckInAPI(
                    dialogFragment.inputBundle.orderId,
                    OrderStatusViewModel.PickupOrderState.PICKUP_CUSTOMER_ARRIVED,
                    null
                )
            }

            else -> {
                // The content name is lowercased, so "got it" is what gets logged.
                dialogFragment.dismiss()

                dialogFragment.inputBundle.let {
                    MainActivityAnalyticsHelper.logEcommerce(
                        EcommerceParam(
                            ecommItemName = "flybuy",
                            flybuyStoreNumber = it.storeName,
                            transactionId = it.orderId,
                            flybuyEventName = "flybuy - pickup reminder",
                            flybuyContentName = "Got It".lowercase()
                        )
                    )
                }
            }
        }
    }

}
