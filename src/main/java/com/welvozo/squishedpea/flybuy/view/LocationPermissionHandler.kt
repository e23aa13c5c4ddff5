package com.welvozo.squishedpea.flybuy.view

import com.giantfoods.mobile.droid.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager
import timber.log.Timber

/**
 * Observer for soft ask permission results.
 * This is the flow in the 'Location Permission' view of the FlyBuy sheet. Action to be taken based on user action
 *      - Location Permission granted (Share Location button) - Analytics is sent, the permission change is passed to the FlyBuy SDK, the order state is updated as 'Waiting for customer' and the 'All set!' view is shown to the user
 *      - Permission Screen Closed (X button) - Analytics is sent. Order state is updated as 'Waiting for customer' and the sheet is dismissed
 *      - Any other result is handled as denied (Not now button) - Analytics is sent, the permission change is passed to the FlyBuy SDK, the order state is updated as 'Waiting for customer' and the sheet is dismissed
 */
private class LocationPermissionHandler(
    val fragment: FlyBuyDialogFragment
) : (SoftAskPermissionResult) -> Unit {
    override fun invoke(result: SoftAskPermissionResult) {
        // Every outcome moves the order to waiting-for-customer; only the granted path keeps the
        // sheet open.
        val state = OrderStatusViewModel.PickupOrderState.PICKUP_WAITING_FOR_CUSTOMER
        when (result) {
            SoftAskPermissionResult.PERMISSION_GRANTED -> {
                Timber.d("FlyBuy BottomSheet Dialog: Location Permission Granted")

                // The share-location label is lowercased before tracking; the close label below is
                // sent as is.
                MainActivityAnalyticsHelper.trackEcommerce(EcommerceParam(fragment.getString(R.string.flybuy), fragment.inputBundle.basketId, fragment.inputBundle.orderId, fragment.getString(R.string.action_flybuy_pickup_works_best_with_location_on), label =  fragment.getString(R.string.flybuy_share_location_cta).lowercase()))

                AnalyticsHelper.setLocationPermission(fragment.requireContext(), true)

                // PickupManager is notified after the permission flag is recorded, and the order
                // state is updated before the view changes.
                PickupManager.getInstance().onPermissionChanged();
                fragment.getOrderStatusViewModel().updateFlyBuyOrderState(fragment.inputBundle.orderId, state, null)

                fragment.showAllSetContent() //shows the 'All Set!' view of the FlyBuy sheet

            } SoftAskPermissionResult.PERMISSION_DIALOG_CLOSED -> {
                // Closing records no permission flag and does not notify PickupManager, unlike the
                // other two results.
                MainActivityAnalyticsHelper.trackEcommerce(EcommerceParam(fragment.getString(R.string.flybuy), fragment.inputBundle.basketId, fragment.inputBundle.orderId, fragment.getString(R.string.action_flybuy_pickup_works_best_with_location_on), label =  fragment.getString(R.string.result_flybuy_close_click)))

                fragment.getOrderStatusViewModel().updateFlyBuyOrderState(fragment.inputBundle.orderId, state, null)

                // Dismissal comes after the order state update so the state change is requested
                // either way.
                fragment.dismiss()
            } else -> {
                // Any result other than granted or closed is handled as a denial.
                Timber.d("FlyBuy BottomSheet Dialog: Location Permission Denied")

                MainActivityAnalyticsHelper.trackEcommerce(EcommerceParam(fragment.getString(R.string.flybuy), fragment.inputBundle.basketId, fragment.inputBundle.orderId, fragment.getString(R.string.action_flybuy_pickup_works_best_with_location_on), label =  fragment.getString(R.string.flybuy_share_location_no).lowercase()))

                AnalyticsHelper.setLocationPermission(fragment.requireContext(), false)

                PickupManager.getInstance().onPermissionChanged();
                fragment.getOrderStatusViewModel().updateFlyBuyOrderState(fragment.inputBundle.orderId, state, null)

                fragment.dismiss() // dismiss bottom sheet

            }
        }
    }


}
