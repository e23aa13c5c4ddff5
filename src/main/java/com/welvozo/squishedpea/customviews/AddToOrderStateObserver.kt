/*
 * Reacts to values emitted to an add-to-order dialog, with handling chosen by index. Index 0
 * treats the value as a product info state and uses it to drive the loading overlay and the two
 * action buttons. Any other index treats the value as a nullable pair of strings and finishes the
 * dialog with its first element. Each branch casts the value, so an instance has to be attached to
 * data of the matching type.
 */
package com.welvozo.squishedpea.customviews

import android.view.View
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel

class AddToOrderStateObserver(
    val owner: AddToOrderDialogFragment,
    val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val state = value as ProductDetailViewModel.InfoState

                when (state) {
                    is ProductDetailViewModel.InfoState.Loading -> {
                        // Toggle loading indicator
                        owner.binding!!.layoutLoading.root.visibility =
                            View.VISIBLE
                    }
                    is ProductDetailViewModel.InfoState.None -> {
                        // Toggle loading indicator
                        owner.binding!!.layoutLoading.root.visibility =
                            View.GONE

                        // None hides the loading overlay and closes the dialog without ever
                        // showing the buttons.
                        owner.dismiss()
                    }
                    is ProductDetailViewModel.InfoState.Success -> {
                        // Toggle loading indicator
                        owner.binding!!.layoutLoading.root.visibility =
                            View.GONE

                        val isStapleOrder =
                            state.product.flags?.isStapleOrder == true
                        // A product flagged as a staple order leaves the add button visible but
                        // disabled. A null flags object counts as not staple.
                        owner.binding!!.btnAddToOrder.isEnabled = !isStapleOrder
                        owner.binding!!.btnAddToOrder.visibility =
                            View.VISIBLE
                        owner.binding!!.btnStartNewCart.visibility =
                            View.VISIBLE
                    }
                }
            }
            else -> {
                val pair = value as Pair<String, String>?

                val retailerId = pair?.first
                // A null pair or a null first element leaves the dialog open and does nothing.
                if (retailerId != null) {
                    owner.finishWithSelection(
                        owner.inputBundle,
                        retailerId
                    )
                }
            }
        }
    }
}
