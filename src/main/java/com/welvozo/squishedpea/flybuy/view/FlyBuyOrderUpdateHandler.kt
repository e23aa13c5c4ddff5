package com.welvozo.squishedpea.flybuy.view

import com.welvozo.squishedpea.checkout.data.model.OrderRemoteDataSource
import timber.log.Timber

/**
 * Observer for the result of updating the FlyBuy order with the captured 'Car Information'.
 * A failed update is logged; in any case the FlyBuy sheet is dismissed.
 */
internal class FlyBuyOrderUpdateHandler(
    private val fragment: FlyBuyDialogFragment
): (OrderRemoteDataSource.FlyBuyOrderUpdateStatusData?) -> Unit {
    override fun invoke(data: OrderRemoteDataSource.FlyBuyOrderUpdateStatusData?) {
        // A null result is ignored and leaves the sheet open.
        data?.let {
            // Failure is only logged; the sheet is dismissed whether or not the update succeeded.
            if (!data.success) {
                Timber.e("Error Updating car details with FlyBuy order : ${data.message}")

            }

            fragment.dismiss() // Close the bottom sheet dialog
        }
    }
}
