/*
 * Handles the three buttons of an add-to-order dialog, chosen by index: 0 closes it, 1 adds to an
 * existing order, and any other index starts a new cart. Each branch records an analytics event
 * with the same modal name. Index 1 sets the dialog's submitting flag and shows the loading
 * overlay. It then asks the view model to select the chosen order, or finishes at once if that
 * order is already selected. It also observes the selected-order result through
 * AddToOrderStateObserver with index 1, so a later result finishes the dialog too.
 */
package com.welvozo.squishedpea.customviews

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.extension.observeChanges

class AddToOrderClickListener(
    val owner: AddToOrderDialogFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Close button
                owner.listeners?.onAddToOrderDismissed()

                // Removes the stored key on close, so the flag is not left in local storage after
                // the dialog is dismissed.
                owner.orderStatusViewModel.localStorage.remove("StartNewOrderFromCartKey")

                AnalyticsHelper.trackEvent(
                    eventName = "close modal",
                    linkText = owner.getString(R.string.close_modal),
                    modalName = "add to current order model"
                )

                owner.dismiss()
            }
            1 -> {
                // Add & Update button
                if (!owner.isSubmitting) {
                    // The guard above has just checked that the flag is false, so this always sets
                    // it to true. This keeps later taps out of this branch while it stays true.
                    owner.isSubmitting = !owner.isSubmitting
                    owner.binding!!.layoutLoading.root.visibility = View.VISIBLE

                    AnalyticsHelper.trackEvent(
                        eventName = "add to current order",
                        linkText = "Add & Update",
                        modalName = "add to current order model"
                    )
                    // With no selection, the first order is used. If orders is null or the order
                    // has no id, no selection step runs, but the observer below is still attached.
                    val value = owner.selectedIndex ?: 0
                    val curValue = owner.orders?.get(value)
                    val responseDetail = curValue?.orderInformation
                    val orderId = responseDetail?.orderId
                    if (orderId != null) {
                        // A different order is selected through the view model and completes
                        // through the observer. An order that is already selected finishes
                        // straight away.
                        if (owner.orderStatusViewModel.orderSession.selectedOrderId != orderId) {
                            owner.orderStatusViewModel.selectOrder(orderId)
                        } else {
                            owner.finishWithSelection(
                                owner.inputBundle,
                                orderId
                            )
                        }
                    }

                    val selectedOrderResult = owner.orderStatusViewModel.selectedOrderResult
                    val viewLifecycleOwner = owner.viewLifecycleOwner
                    // The observer is attached on each tap that passes the guard. Index 1 makes it
                    // finish the dialog with the first element of each emitted pair.
                    selectedOrderResult.observeChanges(viewLifecycleOwner, AddToOrderStateObserver(owner, 1))
                }
            }
            else -> {
                // Start New Cart Button
                val value = owner.orderStatusViewModel.cartId.value
                // The listener is told only when the view model has a cart id. The analytics event
                // and the dismissal happen either way.
                if (value != null) {
                    owner.listeners?.onAddToOrderConfirmed(
                        owner.inputBundle,
                        value
                    )
                }

                AnalyticsHelper.trackEvent(
                    eventName = "start new cart",
                    linkText = "Start a New Cart",
                    modalName = "add to current order model"
                )

                owner.dismiss()
            }
        }
    }
}
