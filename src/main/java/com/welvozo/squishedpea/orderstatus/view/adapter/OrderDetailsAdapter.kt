/*
 * Shows each order's details on the order status screen as rows of a RecyclerView list. Each row
 * binds one OrderStatusDetailsData: the pending order's items go one per line in one text view,
 * and the summary lines that carry an amount go in another. Either view is hidden when its list is
 * empty. Rows are compared by plain equality, so submitting a new list redraws only the rows whose
 * data changed.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemOrderStatusOrderDetailsBinding
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import java.text.NumberFormat
import java.util.Currency

/**
 * The order details section of the order status screen: the order's items (quantity and name) and
 * the order summary's lines (description and amount).
 */
class OrderDetailsAdapter :
    ListAdapter<OrderStatusViewModel.OrderStatusDetailsData, OrderDetailsAdapter.OrderDetailsViewHolder>(OrderDetailsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsViewHolder {
        val binding = ItemOrderStatusOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        // A null entry in the list leaves the row as it was bound before.
        val item = getItem(position) ?: return
        val context = holder.itemView.context
        // Amounts are shown in USD with two decimals, as in the payment section.
        val currency = NumberFormat.getCurrencyInstance().apply {
            // Amounts are cut to two decimals, so 3.456 shows as $3.46 under a US locale. The
            // symbol and separators follow the device's default locale.
            maximumFractionDigits = 2
            currency = Currency.getInstance("USD")
        }

        holder.binding.apply {
            // A missing pending order, order information or item list all give an empty list, and
            // null entries are dropped.
            val items = item.pendingOrder?.orderInformation?.items.orEmpty().filterNotNull()
            tvOrderDetailsItems.text = items.joinToString("\n") {
                // A missing quantity or name prints as an empty string rather than "null".
                context.getString(R.string.order_details_item, it.orderedQuantity.orEmpty(), it.name.orEmpty())
            }
            // GONE, not INVISIBLE, so an order with no items takes no space in the row.
            tvOrderDetailsItems.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE

            // Only lines with an amount are kept, which also drops null lines. The elements stay
            // typed as nullable, hence the safe calls below.
            val lines = item.orderSummary?.lineItems.orEmpty().filter { it?.amount != null }
            tvOrderDetailsSummary.text = lines.joinToString("\n") {
                context.getString(R.string.order_details_summary_line, it?.description.orEmpty(), currency.format(it?.amount))
            }
            tvOrderDetailsSummary.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    class OrderDetailsViewHolder(val binding: ItemOrderStatusOrderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OrderDetailsDiffCallback : DiffUtil.ItemCallback<OrderStatusViewModel.OrderStatusDetailsData>() {
        /**
         * Identity is the same full equality as contents, so a changed row is treated as one
         * removed and one inserted rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: OrderStatusViewModel.OrderStatusDetailsData,
            newItem: OrderStatusViewModel.OrderStatusDetailsData,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: OrderStatusViewModel.OrderStatusDetailsData,
            newItem: OrderStatusViewModel.OrderStatusDetailsData,
        ): Boolean = oldItem == newItem
    }
}
