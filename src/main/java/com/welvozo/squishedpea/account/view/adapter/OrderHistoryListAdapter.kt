/*
 * Feeds a RecyclerView with a mixed order-history list: pending and current orders, completed
 * orders, a pending header, a completed-orders header with a sort spinner and kind chips, and a
 * loading shimmer row. getItemViewType maps each OrderHistoryData subtype to an int,
 * onCreateViewHolder inflates the layout for that int, and onBindViewHolder casts the item back to
 * the subtype its holder expects, so the three must stay in step. The header row's spinner and
 * chips store their state in adapter fields (sortBySelected, chipSelections, displayedOrders) and
 * report it through onSortChanged. Row taps go out through onOrderClick and onOrderStatusClick,
 * and bindOrderStatus turns an OrderState into status text and an icon for pending and current
 * rows.
 */
package com.welvozo.squishedpea.account.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.databinding.ItemCompletedOrderHeaderFilterBinding
import com.welvozo.squishedpea.databinding.ItemCompletedOrdersBinding
import com.welvozo.squishedpea.databinding.ItemCurrentOrdersBinding
import com.welvozo.squishedpea.databinding.ItemPendingOrdersBinding
import com.welvozo.squishedpea.databinding.LayoutCompletedShimmerStateBinding
import com.welvozo.squishedpea.type.OrderHistorySort
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.normalizeDate

/**
 * As a ListAdapter it holds the list given to submitList and diffs each new list against the old
 * one with DiffUtilCallBack, so callers replace the list rather than editing it in place.
 */
class OrderHistoryListAdapter :
    ListAdapter<OrderHistoryData, RecyclerView.ViewHolder>(DiffUtilCallBack()) {

    // View types: 0 pending, 1 completed, 3 pending header, 4 completed header filter,
    // 5 completed shimmer, 6 current; 2 when there is no item at the position
    override fun getItemViewType(position: Int): Int {
        // Stays 2 for a position outside 0 until itemCount or a null item; onCreateViewHolder has
        // no branch for 2 and throws IllegalArgumentException for it.
        var viewType = 2
        if (position >= 0 && position < itemCount) {
            // The when is exhaustive over the sealed OrderHistoryData, so adding a subtype forces
            // a new view type here and a matching branch in onCreateViewHolder.
            getItem(position)?.let { data ->
                viewType = when (data) {
                    is OrderHistoryData.PendingOrderHistory -> {
                        0
                    }

                    is OrderHistoryData.CompletedOrderHistory -> {
                        1
                    }

                    // PendingOrderHeader and CompletedOrderShimmer are matched without "is", so
                    // they are single objects rather than classes with data.
                    OrderHistoryData.PendingOrderHeader -> {
                        3
                    }

                    is OrderHistoryData.CompletedOrderHeaderFilter -> {
                        4
                    }

                    OrderHistoryData.CompletedOrderShimmer -> {
                        5
                    }

                    is OrderHistoryData.CurrentOrders -> {
                        6
                    }
                }
            }
        }
        return viewType
    }

    /**
     * Each branch casts getItem(position) to the subtype that getItemViewType paired with that
     * holder's view type; a mismatch there would raise ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PendingOrderViewHolder -> {
                val currentItem =
                    getItem(position) as OrderHistoryData.PendingOrderHistory


                with(holder.binding) {

                    val context = root.context

                    // A delivery order (ServiceType D) reads "delivered on" with the delivery
                    // label; every other service type, including a null one, takes the in-store
                    // wording.
                    if (com.welvozo.squishedpea.type.ServiceType.D.name == currentItem.serviceType?.name) {
                        val serviceTypeText = com.welvozo.squishedpea.utils.DateTimeFormatter.formatTimeSlotDate(
                            com.welvozo.squishedpea.utils.normalizeDate(currentItem.timeStart)
                        )

                        tvDeliveryDate.text = context.getString(
                            R.string.delivered_on_squished, serviceTypeText
                        )

                        tvDeliveryLabel.text = context.getString(R.string.delivery)
                    } else {
                        val serviceTypeText = com.welvozo.squishedpea.utils.DateTimeFormatter.formatTimeSlotDate(
                            com.welvozo.squishedpea.utils.normalizeDate(currentItem.timeStart)
                        )
                        tvDeliveryDate.text = context.getString(
                            R.string.for_instore_squished, serviceTypeText
                        )

                        tvDeliveryLabel.text = context.getString(R.string.in_store_use)

                    }

                    // The time range is built from the same normalized timeStart as the date
                    // above, paired with the normalized timeEnd.
                    tvTimeRange.text = DateTimeFormatter.formatTimeRange(
                        com.welvozo.squishedpea.utils.normalizeDate(
                            currentItem.timeStart
                        ),
                        com.welvozo.squishedpea.utils.normalizeDate(currentItem.timeEnd)
                    )

                    val orderStatus =
                        currentItem.orderProgress?.orderState

                    val ivStatus = ivOrderStatus
                    val isDelivery = (currentItem.serviceType?.name == "D")

                    // bindOrderStatus sets the icon itself and returns null for states it does not
                    // list; a pending row then shows an empty status text.
                    val statusText =
                        bindOrderStatus(this@OrderHistoryListAdapter, context, orderStatus, ivStatus, isDelivery) ?: ""

                    tvStatus.text = statusText


                    // createdDate is normalized first so the month, day and year formatter
                    // receives a form it can read.
                    tvCreatedDate.text =
                        context.getString(
                            R.string.purchased_on_for_squished,
                            DateTimeFormatter.getMonthDateYearForPendingOrders(
                                com.welvozo.squishedpea.utils.normalizeDate(
                                    currentItem.createdDate
                                )
                            )
                        )

                    tvOrderId.text = context.getString(
                        R.string.order_id_sign,
                        currentItem.orderId
                    )


                    // The listener is set again on every bind so a recycled row reports the item
                    // now bound to it, not the one it showed before.
                    root.setOnClickListener {
                        onOrderClick?.invoke(
                            currentItem
                        )
                    }

                }
            }

            is CompletedOrderViewHolder -> {
                val currentItem =
                    getItem(position) as OrderHistoryData.CompletedOrderHistory

                with(holder.binding) {
                    val context = root.context
                    // orderData is normalized, parsed with monthDayYearFormat and re-printed with
                    // longMonthDayYearFormat; a null orderData or a null parse result leaves the
                    // date text empty.
                    val dateString =
                        currentItem.orderData?.let {
                            com.welvozo.squishedpea.utils.normalizeDate(
                                it
                            )
                        }
                    var dateStr = ""
                    if (dateString != null) {
                        val date =
                            com.welvozo.squishedpea.utils.DateTimeFormatter.monthDayYearFormat.parse(
                                dateString
                            )
                        dateStr =
                            date?.let { com.welvozo.squishedpea.utils.DateTimeFormatter.longMonthDayYearFormat.format(it) }
                                ?: ""
                    }
                    tvDate.text = dateStr

                    // Completed rows test against ServiceTypeLong.DELIVERY, not ServiceType.D as
                    // pending and current rows do; a match gives the delivered text and truck
                    // icon, anything else the store icon.
                    if (com.welvozo.squishedpea.type.ServiceTypeLong.DELIVERY.name == currentItem.serviceType?.name) {
                        val orderMonthDate2 = DateTimeFormatter.getOrderMonthDate2(
                            normalizeDate(currentItem.deliveryDate)
                        )
                        tvStatusText.text =
                            context.getString(R.string.delivered_on_date_squished, orderMonthDate2)
                        ivStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.truck_green
                            )
                        )
                    } else {
                        // An in-store order with no deliveryDate gets an empty status text, but
                        // the store icon is still set below.
                        tvStatusText.text = if (currentItem.deliveryDate != null) {
                            context.getString(
                                R.string.instore_for_squished,
                                DateTimeFormatter.getOrderMonthDate2(
                                    normalizeDate(currentItem.deliveryDate)
                                )
                            )
                        } else
                            ""
                        ivStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.ic_store_green
                            )
                        )
                    }

                    tvOrderNumber.text = context.getString(
                        R.string.order_id_sign_squished,
                        normalizeDate(currentItem.orderId)
                    )

                }

            }

            is PendingOrderHeaderViewHolder -> {}
            is CompletedOrderShimmerViewHolder -> {}
            is CurrentOrdersViewHolder -> {

                val currentItem =
                    getItem(position) as OrderHistoryData.CurrentOrders

                with(holder.binding) {
                    val context = root.context
                    // isBeforeCutOff makes the two views mutually exclusive: before the cut-off
                    // only viewOrderDetails shows; after it only ivGotoOrderStatus shows.
                    ivGotoOrderStatus.visibility =
                        if (currentItem.isBeforeCutOff) View.GONE else View.VISIBLE

                    viewOrderDetails.visibility =
                        if (currentItem.isBeforeCutOff) View.VISIBLE else View.GONE

                    // Tapping viewOrderDetails goes to onOrderStatusClick, while a tap elsewhere
                    // on the row goes to onOrderClick below; the listener is attached even while
                    // the view is GONE.
                    viewOrderDetails.setOnClickListener {
                        onOrderStatusClick?.invoke(
                            currentItem
                        )
                    }

                    tvCreatedDate.text =
                        context.getString(
                            R.string.purchased_on_for_squished,
                            DateTimeFormatter.getMonthDateYearForPendingOrders(
                                com.welvozo.squishedpea.utils.normalizeDate(
                                    currentItem.createdDate
                                )
                            )
                        )
                    val orderStatus = currentItem.orderProgress?.orderState

                    val ivStatus = ivOrderStatus
                    val isDelivery = (currentItem.serviceType?.name == ServiceType.D.name)
                    // Unlike the pending branch, a null result from bindOrderStatus falls back to
                    // the "ready to be processed" text here, so a current row never shows an empty
                    // status.
                    val statusText =
                        bindOrderStatus(this@OrderHistoryListAdapter, context, orderStatus, ivStatus, isDelivery) ?: context.getString(R.string.order_ready_to_be_processed_squished)


                    tvStatus.text = statusText

                    tvOrderId.text = context.getString(
                        R.string.order_id_sign,
                        currentItem.orderId
                    )

                    val isDeliveryServiceType = currentItem.serviceType?.name == "D"
                    val endTime = currentItem.timeEnd
                    val startTime = currentItem.timeStart

                    // Both branches fill the same two placeholders, the slot date and the time
                    // range, and differ only in the wording string: to_for for delivery, on_for
                    // otherwise.
                    if (isDeliveryServiceType) {
                        tvDeliveryDate.text = context.getString(
                            R.string.to_for_squished,
                            DateTimeFormatter.formatTimeSlotDate(
                                normalizeDate(
                                    startTime
                                )
                            ),
                            DateTimeFormatter.formatTimeRange(
                                normalizeDate(
                                    startTime
                                ), normalizeDate(endTime)
                            )
                        )
                    } else {

                        tvDeliveryDate.text = context.getString(
                            R.string.on_for_squished,
                            DateTimeFormatter.formatTimeSlotDate(
                                normalizeDate(
                                    startTime
                                )
                            ),
                            DateTimeFormatter.formatTimeRange(
                                normalizeDate(
                                    startTime
                                ), normalizeDate(endTime)
                            )
                        )

                    }

                    root.setOnClickListener {
                        onOrderClick?.invoke(
                            currentItem
                        )
                    }

                }
            }

            is CompletedOrderHeaderFilterViewHolder -> {

                val currentItem =
                    getItem(position) as OrderHistoryData.CompletedOrderHeaderFilter

                with(holder.binding) {

                    // A new ArrayAdapter is built from the string array on each bind, so the
                    // spinner entries always come from complete_order_spinner_list.
                    val sortByAdapter = ArrayAdapter.createFromResource(
                        holder.itemView.context,
                        R.array.complete_order_spinner_list,
                        R.layout.order_history_spinner_item
                    )

                    filterLayout.spinnerSortBy.apply {
                        adapter = sortByAdapter
                        // The listener from an earlier bind is detached before the stored
                        // sortBySelected position is restored, so the restore is not reported
                        // through it.
                        onItemSelectedListener = null
                        setSelection(sortBySelected.position, false)
                        (getChildAt(0) as TextView).typeface = Typeface.DEFAULT_BOLD

                        onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    (parent?.getChildAt(0) as TextView).typeface = Typeface.DEFAULT_BOLD

                                    // Position 0 means newest first; any other position is stored
                                    // as 1 and reported as oldest first, together with the kinds
                                    // currently held in displayedOrders.
                                    if (position == 0) {
                                        sortBySelected = SortBySelected.SortBySelectedPosition(0)
                                        onSortChanged?.invoke(displayedOrders, OrderHistorySort.NEWEST)
                                    } else {
                                        sortBySelected = SortBySelected.SortBySelectedPosition(1)
                                        onSortChanged?.invoke(displayedOrders, OrderHistorySort.OLDEST)
                                    }
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                    // Do nothing.
                                }
                            }
                    }

                    // Any chip change records all three chip states in chipSelections (read back
                    // on the next bind) and hands the checked kinds, in displayedOrders, to
                    // onSortChanged with the spinner's sort.
                    val listener = CompoundButton.OnCheckedChangeListener { _, _ ->
                        displayedOrders.clear()
                        filterLayout.apply {
                            val pickup = chipPickup.isChecked
                            val delivery = chipDelivery.isChecked
                            val inStore = chipInStore.isChecked

                            chipSelections["PICKUP"] =
                                pickup
                            chipSelections["DELIVERY"] = delivery
                            chipSelections["INSTORE"] =
                                inStore
                        }
                        // Only checked kinds are copied into displayedOrders. For example, pickup
                        // true, delivery false and in-store true leave it holding PICKUP and
                        // INSTORE, in HashMap iteration order.
                        chipSelections.filterValues { it }.keys.toCollection(displayedOrders)
                        onSortChanged?.invoke(displayedOrders,
                            if (sortBySelected.position == 0) OrderHistorySort.NEWEST else OrderHistorySort.OLDEST)
                    }

                    with(filterLayout) {
                        // Listeners are removed before the checked states are restored from
                        // chipSelections; otherwise each restore would clear displayedOrders and
                        // fire onSortChanged during bind.
                        chipPickup.setOnCheckedChangeListener(null)
                        chipDelivery.setOnCheckedChangeListener(null)
                        chipInStore.setOnCheckedChangeListener(null)

                        // A kind with no stored entry defaults to unchecked, so on the first bind
                        // all three chips start off.
                        chipPickup.isChecked = chipSelections.getOrDefault("PICKUP", false)
                        chipDelivery.isChecked = chipSelections.getOrDefault("DELIVERY", false)
                        chipInStore.isChecked = chipSelections.getOrDefault("INSTORE", false)

                        // The same listener instance serves all three chips, because it reads
                        // every chip's state each time rather than only the one that changed.
                        chipPickup.setOnCheckedChangeListener(listener)
                        chipDelivery.setOnCheckedChangeListener(listener)
                        chipInStore.setOnCheckedChangeListener(listener)
                    }

                    // orderCount is both the plural quantity and the format argument: 1 picks the
                    // plurals resource's "one" form, and 5 picks the "other" form with 5 filled
                    // in.
                    filterLayout.tvResultCount.text =
                        filterLayout.tvResultCount.context.resources.getQuantityString(R.plurals.results_found, currentItem.orderCount, currentItem.orderCount)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pending_orders, parent, false)
                PendingOrderViewHolder(ItemPendingOrdersBinding.bind(view))
            }

            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_completed_orders, parent, false)
                CompletedOrderViewHolder(ItemCompletedOrdersBinding.bind(view))
            }

            3 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pending_order_header, parent, false)
                // The pending header has no binding object, so the required text view is looked up
                // by hand and its absence fails at creation with the view's resource name.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvPendingOrderHeader) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvPendingOrderHeader)
                    )
                }
                PendingOrderHeaderViewHolder(view)
            }

            4 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_completed_order_header_filter, parent, false)
                CompletedOrderHeaderFilterViewHolder(
                    ItemCompletedOrderHeaderFilterBinding.bind(
                        view
                    )
                )
            }

            5 -> {
                // The shimmer layout is inflated through its generated binding, but only the root
                // is kept, since nothing in it is bound.
                val layoutView: LayoutCompletedShimmerStateBinding =
                    LayoutCompletedShimmerStateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                CompletedOrderShimmerViewHolder(layoutView.root)
            }

            6 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_current_orders, parent, false)
                CurrentOrdersViewHolder(ItemCurrentOrdersBinding.bind(view))
            }

            else -> throw IllegalArgumentException("Invalid ViewType")
        }
    }

    /**
     * Both checks use full equality, so an item whose fields change counts as a different item:
     * DiffUtil removes and inserts it instead of rebinding it in place.
     */
    class DiffUtilCallBack : DiffUtil.ItemCallback<OrderHistoryData>() {
        override fun areItemsTheSame(
            oldItem: OrderHistoryData,
            newItem: OrderHistoryData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OrderHistoryData,
            newItem: OrderHistoryData
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * View Holder to bind Pending order items
     */
    inner class PendingOrderViewHolder(val binding: ItemPendingOrdersBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View Holder to bind Completed order items
     */
    class CompletedOrderViewHolder(val binding: ItemCompletedOrdersBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds only the inflated view; onBindViewHolder does nothing for this row.
     */
    class PendingOrderHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Keeps the binding so the spinner, chips and result count can be rebound when the header row
     * is recycled.
     */
    class CompletedOrderHeaderFilterViewHolder(val binding: ItemCompletedOrderHeaderFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A placeholder row shown while completed orders load; nothing is bound to it.
     */
    class CompletedOrderShimmerViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * View Holder to bind current order items
     */
    inner class CurrentOrdersViewHolder(val binding: ItemCurrentOrdersBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives displayedOrders (the checked kinds) and the chosen sort order.
     */
    var onSortChanged: ((ArrayList<String>, OrderHistorySort) -> Unit)? = null
    /**
     * Receives the bound item when a pending or current row is tapped; left null, taps do nothing.
     */
    var onOrderClick: ((OrderHistoryData) -> Unit)? = null
    /**
     * Receives the current-order item when its viewOrderDetails view is tapped.
     */
    var onOrderStatusClick: ((OrderHistoryData) -> Unit)? = null

    /**
     * Stores each chip's checked state by kind (PICKUP, DELIVERY, INSTORE) on the adapter, so the
     * state outlives the header row's views and is restored on each bind.
     */
    val chipSelections = HashMap<String, Boolean>()

    /**
     * The checked chips' kinds ("PICKUP", "DELIVERY", "INSTORE"), as the order history filter
     * names them; this same list instance is passed to onSortChanged and refilled by the chip
     * listener.
     */
    val displayedOrders = ArrayList<String>()

    /**
     * Starts at position 0 (newest first); the spinner listener writes it, and both the bind
     * restore and the chip listener read it.
     */
    var sortBySelected: SortBySelected.SortBySelectedPosition =
        SortBySelected.SortBySelectedPosition(
            0
        )

    /**
     * A sealed wrapper with one data subclass holding the spinner index, so a new
     * SortBySelectedPosition with the same index equals the old one.
     */
    sealed class SortBySelected {
        data class SortBySelectedPosition(val position: Int) : SortBySelected()
    }

    companion object {
        /**
         * Maps the two spinner labels to a sort order; any other label, including an empty one,
         * falls back to NEWEST.
         */
        fun sortFromLabel(label: String): OrderHistorySort {
            return when (label) {
                "Newest to Oldest" -> OrderHistorySort.NEWEST
                "Oldest to Newest" -> OrderHistorySort.OLDEST
                else -> OrderHistorySort.NEWEST
            }
        }

        /**
         * Sets the icon on statusIcon as a side effect and returns the status text, or null for
         * states not listed, leaving each caller to choose its own fallback text.
         */
        fun bindOrderStatus(adapter: OrderHistoryListAdapter, context: Context, state: OrderState?, statusIcon: AppCompatImageView, isDelivery: Boolean): String? {
            val statusText: String?
            var iconRes: Int = R.drawable.ic_order_status_default

            // Branches are keyed by the ordinal of OrderState
            when (state?.ordinal) {
                // Ordinals 3 and 10 both read as scheduled, but only 3 sets the scheduled icon; 10
                // keeps the default icon.
                3 -> {
                    statusText = context.getString(R.string.order_status_scheduled)
                    iconRes = R.drawable.ic_order_status_scheduled
                }
                2 -> {
                    statusText = context.getString(R.string.order_status_packed_and_ready)
                    iconRes = R.drawable.ic_order_status_packed
                }
                1 -> {
                    statusText = context.getString(R.string.order_status_on_the_way)
                    iconRes = R.drawable.ic_order_status_on_the_way
                }
                0 -> {
                    statusText = context.getString(R.string.order_status_delivered)
                    iconRes = R.drawable.truck_green
                }
                10 -> {
                    statusText = context.getString(R.string.order_status_scheduled)
                }
                // Three ordinals share the in-progress text and icon.
                6, 7, 9 -> {
                    statusText = context.getString(R.string.order_status_in_progress)
                    iconRes = R.drawable.ic_order_status_in_progress
                }
                8 -> {
                    statusText = context.getString(R.string.order_status_ready_for_pickup)
                    iconRes = R.drawable.ic_order_status_ready
                }
                4 -> {
                    statusText = context.getString(R.string.order_status_picked_up)
                    iconRes = R.drawable.ic_store_green
                }
                else -> {
                    // This also covers a null state, since state?.ordinal is then null: the text
                    // is null and the icon stays default, except for delivery orders, which get
                    // the scheduled icon.
                    if (isDelivery) {
                        iconRes = R.drawable.ic_order_status_scheduled
                    }
                    statusText = null
                }
            }

            // The icon is set on every path, even when the text is null, so a recycled row never
            // keeps the icon from its previous item.
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            return statusText
        }
    }

}
