/*
 * Reacts to checkbox and toggle changes in one of two ways, chosen by the branch given at
 * construction, with the four untyped arguments cast to match that branch. Branch 0 adds or
 * removes a purpose group in the adapter's selectedPurposes map and hands the map back to the
 * adapter's listener. Any other branch puts a cart row into a loading state and reports the chosen
 * substitute option through the cart adapter's callback.
 */
package sybetix

import android.util.Log
import android.view.View
import android.widget.CompoundButton
import consent.sdk.internal.ui.screens.views.adapters.PurposeListAdapter
import consent.sdk.internal.ui.screens.views.fragments.PurposeSelections
import app.util.AppUtils
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.cart.view.adapter.CartItem
import com.welvozo.squishedpea.databinding.CartListItemsBinding
import com.welvozo.squishedpea.type.SubstituteType

class CheckedChangeListener(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val branch: Int

) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (branch) {
            0 -> {
                val adapter = first as PurposeListAdapter
                val purposeItem = second as PurposeListAdapter.PurposeItemViewHolder
                val groupId = third as String
                val groupName = fourth as String

                adapter.run {


                    when {
                        purposeItem.checkBox.isChecked -> {
                            // Reads the row's checkbox rather than the isChecked argument. An id
                            // already in the map returns early, so checking it again neither
                            // overwrites the stored name nor logs.
                            if (selectedPurposes.containsKey(groupId)) return
                            selectedPurposes[groupId] = groupName
                            (listener as PurposeSelections).selectedPurposes = selectedPurposes
                            OTLogger.a(Log.INFO, "OneTrust", AppUtils.concatTwo("Purposes Added : ", groupId))
                        }
                        else -> {
                            // Removing an id that is not in the map changes nothing, yet the map
                            // is still passed to the listener and a removal is logged.
                            selectedPurposes.remove(groupId)
                            (listener as PurposeSelections).selectedPurposes = selectedPurposes
                            OTLogger.a(Log.INFO, "OneTrust", AppUtils.concatTwo("Purposes Removed : ", groupId))
                        }
                    }
                }

            }
            // Cart item layout
            else -> {
                val itemBinding = first as CartListItemsBinding
                val progressBinding = second as CartListItemsBinding
                val cartAdapter = third as CartAdapter
                val item = fourth as CartItem.Item
                cartAdapter.run {
                    // The spinner is shown and the toggle is hidden before the event is sent, and
                    // INVISIBLE keeps the toggle's space in the layout. Nothing in this listener
                    // reverses either change.
                    itemBinding.substituteLoading.root.visibility = View.VISIBLE
                    progressBinding.substituteToggle.visibility = View.INVISIBLE

                    onCartEvent?.let {
                        // A null order id becomes an empty string, and isChecked maps true to
                        // BEST_COMPARABLE and false to DO_NOT_SUBSTITUTE. When onCartEvent is
                        // null, only the loading state changes.
                        it.invoke(order.orderId ?: "", item.item.id, item.item.productId, "", if (isChecked) SubstituteType.BEST_COMPARABLE else SubstituteType.DO_NOT_SUBSTITUTE)
                    }
                }
            }
        }
    }
}
