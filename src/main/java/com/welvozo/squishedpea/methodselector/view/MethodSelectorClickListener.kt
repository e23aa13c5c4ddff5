/*
 * Turns each click on the method-selection screen into work on its fragment, with the action index
 * fixed at construction picking the branch. Most branches first log an analytics event whose site
 * location is built from ScreenName.SelectAMethod, passing the view model's accountType() as
 * cartId. After logging, a branch navigates, opens a bottom sheet or resets view-model state. The
 * listener keeps no state of its own. It reads and writes flags such as isInitialPickupSelection
 * and isTimeSlotSelected on fragment.viewModel.
 */
package com.welvozo.squishedpea.methodselector.view

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.toDisplayString
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * Click listener for [MethodSelectorScreenFragment]; [action] selects the clicked control.
 */
class MethodSelectorClickListener(
    @JvmField val fragment: MethodSelectorScreenFragment,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Back control: after logging, the view model is reset before popBackStackToDefault
            // and resetSelectedLocation run. The service type becomes ServiceType.UNKNOWN__ and
            // both selection flags become false.
            0 -> {
                val siteLocation = AnalyticsHelper.getSiteLocation(
                    screenName = ScreenName.SelectAMethod, cartId = fragment.viewModel.accountType(),
                )
                AnalyticsHelper.logClick(
                    buttonName = "Back", buttonTitle = "Home", moduleType = "order",
                    siteLocation = siteLocation
                )
                fragment.viewModel.isInitialPickupSelection = false
                fragment.viewModel.selectedServiceType = ServiceType.UNKNOWN__
                fragment.viewModel.isTimeSlotSelected = false
                fragment.popBackStackToDefault()
                fragment.resetSelectedLocation()
            }
            // Opens a MethodSelectorBottomSheet built from navArgs.locations on the parent
            // fragment manager, tagged with fragmentName, then logs the intent. Unlike the other
            // events, this one also carries typeOfMethod from the current order's fulfillment.
            1 -> {
                val dialog = MethodSelectorBottomSheet(fragment.navArgs.locations)
                dialog.show(fragment.parentFragmentManager, fragment.fragmentName)
                val siteLocation = AnalyticsHelper.getSiteLocation(
                    screenName = ScreenName.SelectAMethod, cartId = fragment.viewModel.accountType(),
                )
                AnalyticsHelper.logEcommerce(
                    event = AnalyticsHelper.Ecommerce(
                        eventAction = "select a method intent",
                        locationId = fragment.viewModel.storeInfo.location.toDisplayString(),
                        storeId = fragment.viewModel.storeInfo.currentStoreId(), siteLocation = siteLocation,
                        accountType = fragment.viewModel.accountType(),
                        typeOfMethod = fragment.viewModel.orderInfo.fulfillment.typeOfMethod,
                        moduleType = "order",
                    )
                )
                // The selection listener is attached after show() and routes the sheet's choice to
                // MethodSelectorScreenCallback with index 7.
                dialog.onSelectionListener = MethodSelectorScreenCallback(fragment, 7)
            }
            // Actions 2 and 3, 5 and 6, and 9 and 10 form pairs that call the same navigation
            // method and differ only in isEditDatePickupBtn. The lower index passes true and the
            // higher one passes false.
            2 -> {
                fragment.navigateToInStoreSelection(isEditDatePickupBtn = true)
            }
            3 -> {
                fragment.navigateToInStoreSelection(isEditDatePickupBtn = false)
            }
            // Goes to the same pickup selection as action 7 but logs a change event and leaves
            // isInitialPickupSelection and isTimeSlotSelected untouched.
            4 -> {
                val siteLocation = AnalyticsHelper.getSiteLocation(
                    screenName = ScreenName.SelectAMethod, cartId = fragment.viewModel.accountType(),
                )
                AnalyticsHelper.logEcommerce(
                    event = AnalyticsHelper.Ecommerce(
                        eventAction = "change pickup store intent",
                        locationId = fragment.viewModel.storeInfo.location.toDisplayString(),
                        storeId = fragment.viewModel.storeInfo.currentStoreId(), siteLocation = siteLocation,
                        accountType = fragment.viewModel.accountType(),
                        moduleType = "order",
                    )
                )
                fragment.navigateToPickupSelection()
            }
            5 -> {
                fragment.navigateToPickupTime(isEditDatePickupBtn = true)
            }
            6 -> {
                fragment.navigateToPickupTime(isEditDatePickupBtn = false)
            }
            // Initial pickup choice: both flags are written before logging and navigating, so they
            // already hold their new values when navigateToPickupSelection runs.
            7 -> {
                fragment.viewModel.isInitialPickupSelection = true
                fragment.viewModel.isTimeSlotSelected = false
                val siteLocation = AnalyticsHelper.getSiteLocation(
                    screenName = ScreenName.SelectAMethod, cartId = fragment.viewModel.accountType(),
                )
                AnalyticsHelper.logEcommerce(
                    event = AnalyticsHelper.Ecommerce(
                        eventAction = "initial select pickup store intent",
                        locationId = fragment.viewModel.storeInfo.location.toDisplayString(),
                        storeId = fragment.viewModel.storeInfo.currentStoreId(), siteLocation = siteLocation,
                        eventLabel = "Select Your Pickup Store", moduleType = "order",
                        accountType = fragment.viewModel.accountType(),
                    )
                )
                fragment.navigateToPickupSelection()
            }
            // Reaches the same destination as the empty-zip case of the last branch; only the
            // logged action and label differ.
            8 -> {
                val siteLocation = AnalyticsHelper.getSiteLocation(
                    screenName = ScreenName.SelectAMethod, cartId = fragment.viewModel.accountType(),
                )
                AnalyticsHelper.logEcommerce(
                    event = AnalyticsHelper.Ecommerce(
                        eventAction = "initial select delivery zip code intent",
                        locationId = fragment.viewModel.storeInfo.location.toDisplayString(),
                        storeId = fragment.viewModel.storeInfo.currentStoreId(), siteLocation = siteLocation,
                        eventLabel = "Select Delivery Zip Code", moduleType = "order",
                        accountType = fragment.viewModel.accountType(),
                    )
                )
                fragment.navigateToEditDeliveryAddress()
            }
            9 -> {
                fragment.navigateToDeliveryTime(isEditDatePickupBtn = true)
            }
            10 -> {
                fragment.navigateToDeliveryTime(isEditDatePickupBtn = false)
            }
            else -> {
                // Action 11 and every other unlisted value land here, and the stored zip code
                // picks the path. A null or "" zip logs a zip change and calls
                // navigateToEditDeliveryAddress. A non-empty zip such as "12345" logs an address
                // change and navigates straight to the edit screen with the current service
                // location.
                val zipCode = fragment.viewModel.serviceLocation.zipCode
                if (zipCode.isNullOrEmpty()) {
                    val siteLocation = AnalyticsHelper.getSiteLocation(
                        screenName = ScreenName.SelectAMethod, cartId = fragment.viewModel.accountType(),
                    )
                    AnalyticsHelper.logEcommerce(
                        event = AnalyticsHelper.Ecommerce(
                            eventAction = "change delivery zip intent",
                            locationId = fragment.viewModel.storeInfo.location.toDisplayString(),
                            storeId = fragment.viewModel.storeInfo.currentStoreId(), siteLocation = siteLocation,
                            moduleType = "order",
                            accountType = fragment.viewModel.accountType(),
                        )
                    )
                    fragment.navigateToEditDeliveryAddress()
                } else {
                    val siteLocation = AnalyticsHelper.getSiteLocation(
                        screenName = ScreenName.SelectAMethod, cartId = fragment.viewModel.accountType(),
                    )
                    AnalyticsHelper.logEcommerce(
                        event = AnalyticsHelper.Ecommerce(
                            eventAction = "change delivery address intent",
                            locationId = fragment.viewModel.storeInfo.location.toDisplayString(),
                            storeId = fragment.viewModel.storeInfo.currentStoreId(), siteLocation = siteLocation,
                            moduleType = "order",
                            accountType = fragment.viewModel.accountType(),
                        )
                    )
                    // Builds the generated directions action from the current serviceLocation plus
                    // the fixed arguments "none" and false. It hands this to
                    // navigateWithDirections rather than to the fragment's
                    // navigateToEditDeliveryAddress.
                    val serviceLocationData = fragment.viewModel.serviceLocation
                    val action =
                        MethodSelectorScreenFragmentDirections.ActionMethodSelectorScreenFragmentToEditDeliveryAddress(
                            serviceLocationData,
                            "none",
                            false
                        )
                    fragment.navigateWithDirections(action)
                }
            }
        }
    }
}
