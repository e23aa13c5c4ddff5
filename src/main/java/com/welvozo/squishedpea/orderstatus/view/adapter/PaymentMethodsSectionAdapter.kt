/*
 * Binds a card that shows how an order was paid and what it cost: the payment method name, any
 * SNAP (EBT) amount, the order total, a payment disclaimer and a tracking button, all from one
 * OrderStatusDetailsData. ListAdapter compares submitted lists with OrderStateAdapterDiffCallback,
 * onCreateViewHolder inflates the binding and onBindViewHolder fills it. Inside onBindViewHolder,
 * later steps override earlier ones: the payment title and the total rows each get their
 * visibility set twice. The disclaimer text step reads the disclaimer visibility set just before
 * it.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.utils.CartUtil
import com.welvozo.squishedpea.databinding.ItemOrderStatusPaymentMethodsOrderTotalBinding
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragment
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SummaryItemType
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Holds the fragment only to pass it to CartUtil.bindHtmlText when binding the disclaimer.
 */
@ExperimentalCoroutinesApi
class PaymentMethodsSectionAdapter(
    private val fragment: OrderStatusFragment,
) : ListAdapter<OrderStatusViewModel.OrderStatusDetailsData, PaymentMethodsSectionAdapter.OrderStatusPaymentMethodsOrderTotalAdapterViewHolder>(
    OrderStateAdapterDiffCallback()
) {


    /**
     * Set by the owner. The click listener reads this property when clicked, not when bound, so
     * setting or replacing it after binding still takes effect; while null, clicks do nothing.
     */
    var onTrackInstacartClick: ((String?) -> Unit)? = null
    override fun onBindViewHolder(
        holder: OrderStatusPaymentMethodsOrderTotalAdapterViewHolder,
        position: Int,
    ) {

        // Returns the item at this position in the list last submitted to the ListAdapter.
        val data = getItem(position)

        data?.let { item ->

            val context = holder.itemView.context

            // A new formatter is built on every bind. It uses the device locale for symbol and
            // grouping but forces USD, so 12.5 shows as "$12.50" in a US locale, and a value with
            // more than two decimals is rounded.
            val instance = NumberFormat.getCurrencyInstance().apply {
                maximumFractionDigits = 2
                currency = Currency.getInstance("USD")
            }

            holder.binding.apply {

                with(item.orderSummary) {

                    // Uses the first line item typed TOTAL. If the summary is null, no TOTAL item
                    // exists or its amount is null, it falls back to DEFAULT_VALUE, so "$0.00" is
                    // bound.
                    val amount =
                        this?.lineItems?.find { it?.summaryItemType == SummaryItemType.TOTAL }?.amount
                            ?: OrderStatusPaymentMethodsOrderTotalAdapterViewHolder.DEFAULT_VALUE.toDouble()
                    val total = instance.format(amount)
                    // The same formatted total fills both the totals label, through the
                    // total_and_value string, and the order total amount.
                    tvPaymentMethodTotals.text = context.getString(R.string.total_and_value, total)
                    tvOrderTotalAmount.text = total

                    // A missing EBT amount also falls back to zero, giving "$0.00".
                    val ebtAmountApplied = instance.format(
                        this?.ebtAmountApplied
                            ?: OrderStatusPaymentMethodsOrderTotalAdapterViewHolder.DEFAULT_VALUE.toDouble()
                    )
                    // The SNAP amount is bound every time; whether it shows depends only on
                    // snapApplied further down.
                    tvPaymentMethodSnapAmount.text = ebtAmountApplied
                }

                // UI -Binding Payment Method
                item.orderDetails.let { placedOrder ->

                    tvPaymentMethodName.text = (
                            if (placedOrder?.paymentMethod == PaymentMethod.CARD) {
                                // For CARD payments the name comes from the preferred option's
                                // card. If there is no card, the whole expression is null and the
                                // name text is cleared.
                                placedOrder?.preferredPaymentOption?.onPaymentCard?.let { card ->
                                    val cardName = if (card.nickname.isNullOrEmpty()) {
                                        // takeLast(5) gives the last five characters of the card
                                        // number, or the whole number if it is shorter.
                                        tvPaymentMethodName.context.getString(
                                            R.string.card_number,
                                            card.cardType,
                                            card.cardNumber.takeLast(5)
                                        )
                                    } else {
                                        // With a nickname, card_using_nickname receives the
                                        // nickname, the card type and the last five digits, in
                                        // that order.
                                        tvPaymentMethodName.context.getString(
                                            R.string.card_using_nickname,
                                            card.nickname, card.cardType,
                                            card.cardNumber.takeLast(5)
                                        )
                                    }
                                    cardName
                                }
                            } else {
                                // Any method other than CARD, null included, uses the bank
                                // account. It reuses the card_number string with the bank name in
                                // place of the card type.
                                placedOrder?.preferredPaymentOption?.onBankAccount?.let { bankAccount ->
                                    tvPaymentMethodName.context.getString(
                                        R.string.card_number,
                                        bankAccount.bankName,
                                        bankAccount.accountNumber.takeLast(5)
                                    )
                                }
                            }
                            )

                    // UI -Binding Snap

                    placedOrder?.paymentOptions?.find {
                        (it.onEbtCard?.isSelected == true)
                                && (it.onEbtCard?.paymentMethod == PaymentMethod.EBT)
                    }?.let { ebtOption ->
                        tvPaymentMethodSnapApplied.text =
                            tvPaymentMethodSnapApplied.context.getString(
                                R.string.snap_applied_card,
                                ebtOption.onEbtCard?.cardNumber?.takeLast(5)
                            )
                    }
                }


                // True only when both a preferred payment option and a non-null TOTAL amount
                // exist. When there is no TOTAL amount, the "$0.00" fallback bound above stays
                // hidden.
                val isVisible =
                    (item.orderDetails?.preferredPaymentOption != null && item.orderSummary?.lineItems?.find { it?.summaryItemType == SummaryItemType.TOTAL }?.amount != null)
                tvPaymentMethodTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
                tvPaymentMethodName.visibility = if (isVisible) View.VISIBLE else View.GONE
                tvPaymentMethodTotals.visibility = if (isVisible) View.VISIBLE else View.GONE
                tvOrderTotalTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
                tvOrderTotalAmount.visibility = if (isVisible) View.VISIBLE else View.GONE


                // The title is shown when either the payment block or SNAP is shown. For example,
                // with no preferred option but snapApplied true, the title and SNAP rows show
                // while the name and totals stay hidden.
                val snapVisibility = (item.orderDetails?.snapApplied == true)
                tvPaymentMethodTitle.visibility = if (isVisible == false && snapVisibility == false) View.GONE else View.VISIBLE

                tvPaymentMethodSnapApplied.visibility = if (snapVisibility) View.VISIBLE else View.GONE
                tvPaymentMethodSnapAmount.visibility = if (snapVisibility) View.VISIBLE else View.GONE


                // Lists the statuses that count as fulfilled for each service type. For an unknown
                // or null service type the list is empty, so the total rows stay hidden and the
                // disclaimer shows whenever orderDetails is present.
                val fulfillmentOrderStatus =
                    when (item.pendingOrder?.orderInformation?.serviceType) {
                        ServiceType.P -> listOf(
                            OrderStatusFragment.Companion.PickupOrderStatus.READY_FOR_PICKUP,
                            OrderStatusFragment.Companion.PickupOrderStatus.ORDER_COMPLETE
                        )

                        ServiceType.D -> listOf(
                            OrderStatusFragment.Companion.DeliveryOrderStatus.PACKED_AND_READY,
                            OrderStatusFragment.Companion.DeliveryOrderStatus.ON_THE_WAY,
                            OrderStatusFragment.Companion.DeliveryOrderStatus.DELIVERED
                        )

                        else -> {
                            emptyList()
                        }
                    }


                // The order total shows once the order has reached one of the fulfillment statuses above;
                // before that, the payment disclaimer shows instead

                val orderStatus = when (item.pendingOrder?.orderInformation?.orderProgress?.orderState) {
                    // Delivery states map to DeliveryOrderStatus values and pickup states to
                    // PickupOrderStatus values, and contains compares by equality. A status counts
                    // as fulfilled only if it comes from the list matching the service type: with
                    // D and ON_THE_WAY the total shows, while with P and ON_THE_WAY it does not.
                    OrderState.PACKED_AND_READY -> OrderStatusFragment.Companion.DeliveryOrderStatus.PACKED_AND_READY
                    OrderState.ON_THE_WAY -> OrderStatusFragment.Companion.DeliveryOrderStatus.ON_THE_WAY
                    OrderState.DELIVERED -> OrderStatusFragment.Companion.DeliveryOrderStatus.DELIVERED

                    OrderState.READY_FOR_PICKUP -> OrderStatusFragment.Companion.PickupOrderStatus.READY_FOR_PICKUP
                    OrderState.ORDER_COMPLETED -> OrderStatusFragment.Companion.PickupOrderStatus.ORDER_COMPLETE

                    // Every in-progress state maps to the pickup ORDER_IN_PROGRESS whatever the
                    // service type. It is in neither list, so the disclaimer shows.
                    OrderState.PROCESSING_ORDER,
                    OrderState.CHECKING_INVENTORY,
                    OrderState.PRICING_SUBSTITUTION,
                    OrderState.BAGGING_ITEMS -> OrderStatusFragment.Companion.PickupOrderStatus.ORDER_IN_PROGRESS

                    // ORDER_RECEIVED is in neither fulfillment list, so a newly placed order shows
                    // the disclaimer instead of the total.
                    OrderState.ORDER_PLACED -> OrderStatusFragment.Companion.PickupOrderStatus.ORDER_RECEIVED
                    else -> {
                        // For a null or other state, the received status of the matching service
                        // type is chosen. It too keeps the order in the disclaimer branch.
                        if (item.pendingOrder?.orderInformation?.serviceType == ServiceType.P) {
                            OrderStatusFragment.Companion.PickupOrderStatus.ORDER_RECEIVED

                        } else {
                            OrderStatusFragment.Companion.DeliveryOrderStatus.ORDER_RECEIVED
                        }
                    }
                }

                // The disclaimer needs both a status that is not yet fulfilled and non-null order
                // details.
                tvPaymentDisclaimer.apply {
                    visibility =
                        if (!fulfillmentOrderStatus.contains(orderStatus) && item.orderDetails != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                // This replaces the isVisible result set earlier. From here on, the title and
                // amount for the total depend only on the fulfillment status.
                tvOrderTotalTitle.apply {
                    visibility =
                        if (fulfillmentOrderStatus.contains(orderStatus)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                tvOrderTotalAmount.apply {
                    visibility =
                        if (fulfillmentOrderStatus.contains(orderStatus)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                // Payment Disclaimer Msg
                if (tvPaymentDisclaimer.visibility == View.VISIBLE) {
                    // This depends on the visibility assigned above, so it must stay after that
                    // step. If the disclaimer is null, the view's text is not touched here.
                    val paymentDisclaimer = item.disclaimer
                    if (paymentDisclaimer != null) {
                        // Passes the item's disclaimer together with the
                        // item_status_delivery_disclaimers_msg string as one Pair.
                        CartUtil.bindHtmlText(
                            fragment = fragment,
                            view = tvPaymentDisclaimer,
                            htmlText = Pair(paymentDisclaimer, holder.itemView.context.getString(R.string.item_status_delivery_disclaimers_msg)),
                            tag = null,
                        )
                    }
                }

                // The external provider's tracking link taken from the route progress; it may be
                // null at any step of the chain.
                val trackingUrl =
                    item.pendingOrder?.orderInformation?.orderProgress?.route?.progress?.externalProviderOrderStatusUrl

                btnTrackInstaCart.apply {
                    // Shown only when the item allows the button and the URL is non-empty, so a
                    // visible button always passes a non-empty URL.
                    visibility =
                        if (item.showTrackButton && !trackingUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The listener is replaced on each bind, so a recycled holder captures the
                    // current item's URL rather than an earlier one.
                    btnTrackInstaCart.setOnClickListener {
                        onTrackInstacartClick?.invoke(trackingUrl)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderStatusPaymentMethodsOrderTotalAdapterViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding =
            ItemOrderStatusPaymentMethodsOrderTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderStatusPaymentMethodsOrderTotalAdapterViewHolder(binding)
    }

    class OrderStatusPaymentMethodsOrderTotalAdapterViewHolder(val binding: ItemOrderStatusPaymentMethodsOrderTotalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * The zero used as the fallback for a missing total or EBT amount, converted to 0.0
             * where used.
             */
            const val DEFAULT_VALUE = 0
        }
    }

    /**
     * Both checks use the item's equals. Any change in an item therefore makes it a different
     * item, and the list treats it as a removal plus an insert, never an in-place change.
     */
    class OrderStateAdapterDiffCallback : DiffUtil.ItemCallback<OrderStatusViewModel.OrderStatusDetailsData>() {
        override fun areItemsTheSame(
            oldItem: OrderStatusViewModel.OrderStatusDetailsData,
            newItem: OrderStatusViewModel.OrderStatusDetailsData,
        ): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(
            oldItem: OrderStatusViewModel.OrderStatusDetailsData,
            newItem: OrderStatusViewModel.OrderStatusDetailsData,
        ): Boolean {
            return (oldItem == newItem)
        }
    }
}
