/*
 * Receives results for the substitute selection dialog and routes them by id. Id 0 takes the
 * loaded list of substitute products and shows or hides the list. It stops the loading indicator,
 * submits the list to the adapter, and reselects and scrolls to the earlier choice once the list
 * is applied. It also sets the adapter's item click handler to a new callback with id 2. Id 1
 * takes the status code of an update, tells the caller whether the item was bagged, logs a
 * confirmation event and dismisses the dialog. Any other id unchecks the fixed radio options.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import com.welvozo.squishedpea.NativeModules.clickAndCollectPickup.PickupCallbackRouter
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstituteSelectionProductData
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.Ecommerce
import com.welvozo.squishedpea.cart.view.adapter.ScrollToIndexRunnable

class SubstituteSelectionCallback(val fragment: SubstituteSelectionDialogFragment, val id: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // The cast is unchecked, and a null list is handled like an empty one, which hides
                // the list.
                val list = value as List<SubstituteSelectionProductData>?
                fragment.binding!!.rvSubstitutionOptions.visibility =
                    if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.showLoading(false)

                // Substitute Selection product adapter
                val adapter = fragment.substituteAdapter
                adapter.submitList(list) {
                    // Runs once the list is in the adapter; a dialog closed meanwhile has no view.
                    val recyclerView = fragment.binding?.rvSubstitutionOptions ?: return@submitList
                    // The id comes from the dialog's input bundle, so the substitute chosen before
                    // the dialog opened is the one restored.
                    val selectedReplacementId = fragment.inputBundle?.selectedSubstitute?.productId ?: ""

                    adapter.clearSelection()

                    // Mark the previously chosen substitute and scroll to it.
                    adapter.currentList.withIndex().find { it.value.id == selectedReplacementId }?.let {
                        it.value.isSelected = true
                        // isSelected is changed in place on the item, which the list diff does not
                        // see, so the row must be told to rebind.
                        adapter.notifyItemChanged(it.index)
                        // find takes only the first match, and posting the scroll lets the
                        // RecyclerView lay out the new list first.
                        recyclerView.post(ScrollToIndexRunnable(recyclerView, it, 0))
                    }
                }

                // Id 2 falls into the else branch below, so tapping a product unchecks the fixed
                // radio options.
                adapter.itemClickListener = SubstituteSelectionCallback(fragment, 2)
                adapter.selectionListener = PickupCallbackRouter(3, fragment, adapter)
            }
            1 -> {
                // A null status code counts as a failure.
                val statusCode = value as String?

                val isItemBagged = statusCode == "200"
                // The caller learns the outcome before the analytics call and the dismissal.
                fragment.inputBundle?.onSubstituteResult?.invoke(isItemBagged)
                val message = if (isItemBagged) {
                    fragment.getString(R.string.analytics_result_success)
                } else {
                    "${fragment.getString(2132018320)}: ${statusCode ?: ""}"
                }

                val category = fragment.getString(R.string.substitute_analytics_feature)
                val orderId = fragment.order.orderId ?: ""
                val serviceType = fragment.orderStatusViewModel.orderState.serviceType()
                val action = fragment.getString(R.string.substitute_analytics_confirmed)
                val optionName = fragment.selectedOptionName()
                val replacementId = fragment.selectedReplacementId
                val eventCategory = fragment.getString(R.string.substitute_analytics_ecommerce)
                val itemName = fragment.inputBundle?.itemName ?: ""
                val pageName = fragment.analyticsData.substitution.pageName
                // Positional arguments put message and replacementId straight after action, in the
                // constructor's order.
                CartAnalyticsHelper.logEcommerce(
                    Ecommerce(
                        category,
                        orderId,
                        serviceType,
                        action,
                        message,
                        replacementId,
                        eventCategory,
                        itemName,
                        pageName,
                        optionName
                    )
                )

                // The dialog is dismissed whatever the status, so a failed update also closes it.
                fragment.dismiss()
            }
            else -> {
                // The cast throws ClassCastException for a value that is not an Int, and then the
                // options are not unchecked.
                value as Int
                fragment.uncheckOptions()
            }
        }
    }
}
