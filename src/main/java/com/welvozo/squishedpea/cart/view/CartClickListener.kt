/*
 * Runs several unrelated click actions behind one View.OnClickListener, with index choosing the
 * branch and first, second and isInProgress given a different meaning in each. The branches cancel
 * an order from its confirmation dialog, forward delivery-instruction clicks, log order-update
 * analytics, expand or collapse rows in two FAQ adapters, and open a remove-payment-card
 * confirmation dialog. Each branch casts first and second to the types it expects, so a listener
 * built with the wrong objects for its index fails with ClassCastException on click rather than at
 * construction.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.cart.viewmodel.cancelOrder
import com.welvozo.squishedpea.checkout.view.DeliveryInstructionView
import com.welvozo.squishedpea.customviews.ContextualModuleWidget
import com.welvozo.squishedpea.databinding.LayoutDeliveryInstructionBinding
import com.welvozo.squishedpea.legacyrewards.view.adapter.LegacyFAQListAdapter
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.view.DialogDismissClickListener
import com.welvozo.squishedpea.payment.view.PaymentCardInformationFragment
import com.welvozo.squishedpea.payment.view.PaymentCardRemoveConfirmListener
import com.welvozo.squishedpea.rewards.view.adapter.RewardsUnauthenticatedFAQAdapter
import com.welvozo.squishedpea.type.ServiceType

class CartClickListener(private val first: Any?, private val second: Any?,
                        private val isInProgress: Boolean,
                        private val index: Int
) : View.OnClickListener {

    /**
     * Takes isInProgress second and only reorders the arguments into the primary constructor, so
     * both forms build the same listener.
     */
    constructor(first: Any?, isInProgress: Boolean, second: Any?, index: Int) :
            this(first, second, isInProgress, index)

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val dialog = first as AlertDialog
                val cartFragment = second as CartFragment
                // Dismisses the confirmation dialog first, then records the event and asks the
                // view model to cancel, passing isInProgress through unchanged.
                dialog.dismiss()
                cartFragment.trackEcommerceEvent("cancel order confirmed", "success", "Order Canceled")
                cartFragment.cartViewModel.cancelOrder(isInProgress)
                val mainActivityViewModel = cartFragment.mainActivityViewModel
                // Zeroes the subtotal, savings and total held on the activity view model and marks
                // the total as not loaded, so anything reading these fields afterwards sees an
                // empty cart.
                mainActivityViewModel.cartSubtotal = 0.0
                mainActivityViewModel.cartSavings = 0.0
                mainActivityViewModel.cartTotal = 0.0
                mainActivityViewModel.isCartTotalLoaded = false
            }
            1 -> {
                DeliveryInstructionView.onInstructionClick(
                    first as LayoutDeliveryInstructionBinding,
                    second as DeliveryInstructionView,
                    isInProgress
                )
            }
            2 -> {
                val widget = first as ContextualModuleWidget
                val serviceType = second as ServiceType
                // isInProgress selects the "finish updating" wording. ServiceType.D selects
                // delivery and every other service type is logged as pickup. For example,
                // isInProgress false with D logs "update delivery order intent".
                if (isInProgress) {
                    val clickAction = if (serviceType == ServiceType.D) "finish updating delivery order intent"
                    else "finish updating pickup order intent"
                    AnalyticsHelper.logClick(
                        ClickAction = clickAction,
                        ClickContent = "Finish Updating",
                        ClickSection = "Cart",
                        ClickLocation = "home tab",
                        SiteSection = ""
                    )
                } else {
                    val clickAction = if (serviceType == ServiceType.D) "update delivery order intent"
                    else "update pickup order intent"
                    AnalyticsHelper.logClick(
                        ClickAction = clickAction,
                        ClickContent = "Update Order",
                        ClickSection = "Cart",
                        ClickLocation = "home tab",
                        SiteSection = ""
                    )
                }
                // The widget callback runs after logging in both cases and always receives "Update
                // Order", whichever wording was logged.
                widget.onUpdateOrderButtonClickedListener?.invoke("Update Order")
            }
            3 -> {
                val adapter = first as LegacyFAQListAdapter
                val holder = second as LegacyFAQListAdapter.LegacyFAQListViewHolder
                // Clicking an expanded item collapses it
                adapter.selectedPosition = if (!isInProgress) holder.absoluteAdapterPosition else -1
                adapter.notifyItemChanged(holder.absoluteAdapterPosition)
            }
            4 -> {
                val fragment = first as PaymentCardInformationFragment
                val paymentMethod = second as PaymentMethodDetails
                // Inflates the confirmation layout without a parent, then checks its four required
                // children one after another.
                val dialogView = fragment.layoutInflater.inflate(2131558849, null)
                // missingId always holds the ID being looked up at that moment, so when a lookup
                // returns null the exception below names that first missing view.
                var missingId = R.id.cancelButton
                val cancelButton: TextView? = ViewBindings.findChildViewById(dialogView, R.id.cancelButton)
                if (cancelButton != null) {
                    missingId = R.id.clearButton
                    val clearButton: TextView? = ViewBindings.findChildViewById(dialogView, R.id.clearButton)
                    if (clearButton != null) {
                        missingId = 2131366221
                        val messageText: AppCompatTextView? = ViewBindings.findChildViewById(dialogView, 2131366221)
                        if (messageText != null) {
                            missingId = R.id.clearGroupText
                            val titleText: TextView? = ViewBindings.findChildViewById(dialogView, R.id.clearGroupText)
                            if (titleText != null) {
                                // The layout root is expected to be a ConstraintLayout; any other
                                // root type fails this cast.
                                dialogView as ConstraintLayout
                                val builder = AlertDialog.Builder(fragment.requireActivity())
                                builder.setView(dialogView)
                                val dialog = builder.show()
                                // The cancel button only dismisses the dialog. The clear button is
                                // given the dialog, isInProgress, the fragment and the card, so it
                                // can act on the confirmation.
                                cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 0))
                                clearButton.setOnClickListener(
                                    PaymentCardRemoveConfirmListener(dialog, isInProgress, fragment, paymentMethod)
                                )
                                // isInProgress picks one of two string pairs for the title and the
                                // message.
                                titleText.text = fragment.getString(if (isInProgress) 2132019438 else 2132019434)
                                messageText.text = fragment.getString(if (isInProgress) 2132019439 else 2132019433)
                                // Returning here is the only way past the throw below, which is
                                // reached only when one of the four lookups returned null.
                                return
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                )
            }
            else -> {
                val adapter = first as RewardsUnauthenticatedFAQAdapter
                val holder = second as RewardsUnauthenticatedFAQAdapter.UnauthenticatedFAQListViewHolder
                // Clicking an expanded item collapses it
                adapter.expandedPosition = if (!isInProgress) holder.absoluteAdapterPosition else -1
                adapter.notifyItemChanged(holder.absoluteAdapterPosition)
            }
        }
    }
}
