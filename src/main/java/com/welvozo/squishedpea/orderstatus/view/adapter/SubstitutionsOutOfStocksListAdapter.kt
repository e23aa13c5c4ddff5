/*
 * Shows an order's substitution items and out-of-stock items in one RecyclerView list, with a
 * header row above each section, using four view types. getItemViewType maps each element's
 * subtype to a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills it by dispatching on the holder class. Two flags, substitutionsVisible and
 * outOfStocksVisible, are flipped by header taps and read by every row bind. A header tap
 * therefore collapses or expands its section's rows without changing the list itself. Approve and
 * decline outcomes come back through updateSubstituteStatus, which writes the answer into the item
 * in place and rebinds that one row.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemSubsOosHeaderBinding
import com.welvozo.squishedpea.databinding.OutOfStockListItemsBinding
import com.welvozo.squishedpea.databinding.SubstitutionsListItemsBinding
import com.welvozo.squishedpea.orderstatus.di.model.OrderDetailsSubsOOSProductInfo
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.SubRejectCode
import com.welvozo.squishedpea.utils.extension.isValidPosition
import com.welvozo.squishedpea.utils.formatDisplayText
import com.welvozo.squishedpea.utils.toImageUrl
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Annotating the class itself marks it as experimental, so any code using this adapter must also
 * opt in to the experimental coroutines API.
 */
@ExperimentalCoroutinesApi
class SubstitutionsOutOfStocksListAdapter :
    ListAdapter<OrderDetailsSubsOOSProductInfo, RecyclerView.ViewHolder>(DiffUtilCallBack()) {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw IllegalArgumentException.
     */
    companion object {
        private const val VIEW_TYPE_SUBSTITUTION_HEADER = 0
        private const val VIEW_TYPE_SUBSTITUTION = 1
        private const val VIEW_TYPE_OOS_HEADER = 2
        private const val VIEW_TYPE_OOS_ITEMS = 3
    }

    /**
     * Invoked by the approve button (and the decline button) with the answer for the item at the
     * position it was bound at (SubstitutionActionClickListener).
     */
    var onProductClick: ((OrderStatusViewModel.SubstituteApproveDeclineData) -> Unit)? = null
    var onDeclineClick: ((OrderStatusViewModel.SubstituteApproveDeclineData) -> Unit)? =
        null

    /**
     * Expanded state of the substitutions section, flipped by a tap on its header and read by each
     * substitution row bind. Collapsed rows stay in the list with their inner layout hidden, so
     * item positions don't shift.
     */
    var substitutionsVisible = true
    /**
     * Expanded state of the out-of-stock section, toggled and read the same way as
     * substitutionsVisible.
     */
    var outOfStocksVisible = true

    /**
     * Stores an approve/decline outcome and its error code on the substitution row at the given
     * position. The item is changed in place, so DiffUtil gets no new list to compare, and
     * notifyItemChanged is what makes the row rebind with the new code. An empty errorCode leaves
     * the row driven by subRejectCode; a non-empty one keeps the buttons shown (see
     * onBindViewHolder).
     */
    fun updateSubstituteStatus(
        substituteApproveDeclineData: OrderStatusViewModel.SubstituteApproveDeclineData,
        errorCode: String,
    ) {
        // Positions that fail isValidPosition against currentList are ignored, so a stale position
        // changes nothing.
        if (substituteApproveDeclineData.position.isValidPosition(currentList)) {
            // The cast assumes the position still holds an OrderDetailProducts; a header or
            // out-of-stock item there would throw ClassCastException.
            val productDetailsProductInfo =
                getItem(substituteApproveDeclineData.position) as OrderDetailsSubsOOSProductInfo.OrderDetailProducts
            productDetailsProductInfo.substitutedProduct.subRejectCode = substituteApproveDeclineData.subRejectCode
            productDetailsProductInfo.substitutedProduct.errorCode = errorCode
            notifyItemChanged(substituteApproveDeclineData.position)
        }
    }

    /**
     * Out-of-range positions fall back to the out-of-stock header type instead of calling getItem,
     * which would throw for them. Both divider scans in onBindViewHolder also call this method for
     * every index.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < itemCount) {
            when (getItem(position)) {
                is OrderDetailsSubsOOSProductInfo.SubstitutionsHeader -> VIEW_TYPE_SUBSTITUTION_HEADER
                is OrderDetailsSubsOOSProductInfo.OrderDetailProducts -> VIEW_TYPE_SUBSTITUTION
                // OutOfStockHeader is matched by equality rather than by a type check.
                OrderDetailsSubsOOSProductInfo.OutOfStockHeader -> VIEW_TYPE_OOS_HEADER
                is OrderDetailsSubsOOSProductInfo.OutOfStockInfo -> VIEW_TYPE_OOS_ITEMS
                null -> VIEW_TYPE_OOS_HEADER
            }
        } else {
            VIEW_TYPE_OOS_HEADER
        }
    }

    /**
     * Both header types inflate the same ItemSubsOosHeaderBinding. Only the holder class differs,
     * and onBindViewHolder dispatches on that class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SUBSTITUTION_HEADER -> {
                // Header bindings use the two-argument inflate with the parent cast to
                // RecyclerView, so a parent of any other type throws ClassCastException. Item rows
                // instead pass attachToParent false and leave attaching to RecyclerView.
                val binding = ItemSubsOosHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
                SubstitutionsHeaderViewHolder(binding)
            }
            VIEW_TYPE_SUBSTITUTION -> {
                val binding = SubstitutionsListItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SubstitutionsViewHolder(binding)
            }
            VIEW_TYPE_OOS_HEADER -> {
                val binding = ItemSubsOosHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
                OutOfStockHeaderViewHolder(binding)
            }
            VIEW_TYPE_OOS_ITEMS -> {
                val binding = OutOfStockListItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OutOfStocksViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid ViewType")
        }
    }

    /**
     * Branches on the holder class rather than on the view type. Each branch casts
     * getItem(position) to the subtype its holder was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubstitutionsHeaderViewHolder -> {
                val orderDetailsSubstitutionsHeader =
                    getItem(position) as OrderDetailsSubsOOSProductInfo.SubstitutionsHeader
                // Visibility is set again on every bind because holders are recycled.
                holder.binding.tvHeader.visibility = View.VISIBLE
                holder.binding.tvSubstitutionsDesc.visibility = View.GONE
                // notifyDataSetChanged rebinds every row, which is how each substitution row picks
                // up the flipped flag. Notifying only this item would redraw just the header.
                holder.binding.tvHeader.setOnClickListener {
                    substitutionsVisible = !substitutionsVisible
                    notifyDataSetChanged()
                }
            }
            is SubstitutionsViewHolder -> {
                val item = getItem(position) as OrderDetailsSubsOOSProductInfo.OrderDetailProducts
                // Collapsing hides layoutSubstitutions inside the row; the row itself stays bound
                // at its position.
                val isExpanded = substitutionsVisible

                // The position is captured at bind time and handed to the click listener. It is
                // not read again at click time, so it stays as bound until the next rebind.
                val adapterPosition = holder.bindingAdapterPosition
                holder.binding.layoutSubstitutions.visibility =
                    if (isExpanded) View.VISIBLE else View.GONE

                holder.binding.tvItemName.text = item.name
                item.substitutedProduct.apply {
                    // Approved (A) or rejected (R) rows are dimmed: name and price take the
                    // replaced-text colour and the image drops to half opacity. Other rows restore
                    // the colours captured when the holder was created, which undoes any dimming
                    // left from the holder's previous item.
                    if (item.substitutedProduct.subRejectCode == SubRejectCode.A || item.substitutedProduct.subRejectCode == SubRejectCode.R) {
                        holder.binding.tvItemName.setTextColor(
                            holder.itemView.context.getColor(R.color.subs_replaced_text)
                        )
                        holder.binding.tvProdItemPrice.setTextColor(
                            holder.itemView.context.getColor(R.color.subs_replaced_text)
                        )
                        holder.binding.ivProductImage.alpha = 0.5f
                    } else {
                        holder.binding.tvItemName.setTextColor(holder.defaultItemNameColors)
                        holder.binding.tvProdItemPrice.setTextColor(holder.defaultProdItemPriceColors)
                        holder.binding.ivProductImage.alpha = 1f
                    }
                }

                holder.binding.tvItemSize.text =
                    formatDisplayText(item.displaySize, item.displayUnit, item.displayLabel)

                Glide.with(holder.itemView.context).load(item.imageUrl)
                    .into(holder.binding.ivProductImage)

                Glide.with(holder.itemView.context).load(item.substitutedProduct.imageUrl)
                    .into(holder.binding.ivSubsImage)

                holder.binding.tvSubsName.text = item.substitutedProduct.name
                holder.binding.tvSubsSize.text =
                    formatDisplayText(
                        item.substitutedProduct.displaySize,
                        item.substitutedProduct.displayUnit,
                        item.substitutedProduct.displayLabel
                    )

                // Prices compare as doubles, with null read as 0.0. For example, regularPrice 3.99
                // and price 2.99 gives 3.99 > 2.99, so the sale price shows in the link colour
                // with the regular price beside it. A null regularPrice becomes 0.0 and takes the
                // plain branch. The discount branch overrides the dim colour set above, while the
                // plain branch keeps it.
                val productRegularPrice = item.regularPrice
                val productPrice = item.price
                if ((productRegularPrice?.toDouble() ?: 0.0) > (productPrice?.toDouble() ?: 0.0)) {
                    holder.binding.tvProdItemPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, productPrice)
                    holder.binding.tvProdItemPrice.setTextColor(
                        holder.itemView.context.getColor(R.color.rewards_link)
                    )
                    holder.binding.tvProdRegularPrice.visibility = View.VISIBLE
                    holder.binding.tvProdRegularPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, productRegularPrice)
                    holder.binding.tvProdRegularPrice.setTextColor(
                        holder.itemView.context.getColor(R.color.subs_replaced_text)
                    )

                } else {
                    holder.binding.tvProdRegularPrice.visibility = View.GONE
                    // Without a discount, only the item price is shown, through the price format
                    // string.
                    holder.binding.tvProdItemPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, productPrice)
                }

                // Same discount rule for the substitute. Here the plain branch also sets an
                // explicit price colour, so a sale colour from the holder's previous item does not
                // carry over.
                val originQty = item.substitutedProduct.regularPrice
                val subQty = item.substitutedProduct.price
                if ((originQty?.toDouble() ?: 0.0) > (subQty?.toDouble() ?: 0.0)) {
                    holder.binding.tvSubsItemPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, subQty)
                    holder.binding.tvSubsItemPrice.setTextColor(
                        holder.itemView.context.getColor(R.color.rewards_link)
                    )
                    holder.binding.tvSubsRegularPrice.visibility = View.VISIBLE
                    holder.binding.tvSubsRegularPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, originQty)
                    holder.binding.tvSubsRegularPrice.setTextColor(
                        holder.itemView.context.getColor(R.color.subs_replaced_text)
                    )

                } else {
                    holder.binding.tvSubsRegularPrice.visibility = View.GONE
                    holder.binding.tvSubsItemPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, subQty)
                    holder.binding.tvSubsItemPrice.setTextColor(
                        holder.itemView.context.getColor(R.color.subs_price_text)
                    )
                }

                val orderDetailProducts = item
                val approveOrRejectReplacement = orderDetailProducts.substitutedProduct.subRejectCode
                holder.binding.tvSubstitutionState.apply {
                    when (approveOrRejectReplacement) {
                        SubRejectCode.A -> {
                            this.visibility = View.VISIBLE
                            this.text = context.getString(R.string.subs_approved)
                            this.setTextColor(context.getColor(R.color.subs_approved_text))
                        }
                        SubRejectCode.R -> {
                            this.visibility = View.VISIBLE
                            this.text = context.getString(R.string.subs_rejected)
                            this.setTextColor(context.getColor(R.color.subs_rejected_text))
                        }
                        SubRejectCode.N -> {
                            this.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
                // Both buttons are re-enabled on every bind, which clears a disabled state left by
                // the holder's previous item before the error check below runs.
                holder.binding.btnDecline.isEnabled = true
                holder.binding.btnApprove.isEnabled = true
                // A stored error code hides the state and keeps the approve/decline buttons shown
                if (!item.substitutedProduct.errorCode.isNullOrEmpty()) {
                    holder.binding.tvSubstitutionState.visibility = View.GONE
                    holder.binding.groupBtnApproveDecline.visibility = View.VISIBLE
                    // Only these two error codes disable the buttons. Any other error code leaves
                    // them enabled.
                    if (item.substitutedProduct.errorCode == "423" || item.substitutedProduct.errorCode == "1") {
                        holder.binding.btnDecline.isEnabled = false
                        holder.binding.btnApprove.isEnabled = false
                    }
                } else {
                    // Without an error, the buttons show only while no answer is stored (N or
                    // null). Once A or R is recorded they hide, and the state label shows instead.
                    holder.binding.groupBtnApproveDecline.visibility =
                        if (item.substitutedProduct.subRejectCode == SubRejectCode.N || item.substitutedProduct.subRejectCode == null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                // The two buttons share one listener class and differ only by the last argument: 0
                // on decline, 1 on approve.
                holder.binding.btnDecline.setOnClickListener(SubstitutionActionClickListener(this, item, adapterPosition, 0))
                holder.binding.btnApprove.setOnClickListener(SubstitutionActionClickListener(this, item, adapterPosition, 1))

                // The divider is hidden on the first substitution row only
                var isFirstSubstitution = false
                // Scans from the top for the first substitution row, which costs one pass over the
                // list on each bind. With [SubstitutionsHeader, P1, P2], the scan stops at index
                // 1, so P1's divider is hidden and P2's is shown.
                for (index in 0 until itemCount) {
                    if (getItemViewType(index) == VIEW_TYPE_SUBSTITUTION) {
                        isFirstSubstitution = index == position
                        break
                    }
                }
                holder.binding.divider.visibility =
                    if (isFirstSubstitution) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            is OutOfStockHeaderViewHolder -> {
                // The out-of-stock header sets its own text on the shared header layout, whereas
                // the substitutions header leaves the text as inflated.
                holder.binding.tvHeader.text = holder.itemView.context.getString(R.string.subs_out_of_stock_header)
                holder.binding.tvHeader.setOnClickListener {
                    // As with the substitutions header, every row is rebound so that each
                    // out-of-stock row reads the new flag.
                    outOfStocksVisible = !outOfStocksVisible
                    notifyDataSetChanged()
                }
            }
            is OutOfStocksViewHolder -> {
                val orderDetailsOutOfStockInfo =
                    getItem(position) as OrderDetailsSubsOOSProductInfo.OutOfStockInfo
                holder.binding.layoutOutOfStocks.visibility =
                    if (outOfStocksVisible) View.VISIBLE else View.GONE
                holder.binding.tvItemName.text = orderDetailsOutOfStockInfo.name
                orderDetailsOutOfStockInfo.apply {
                    holder.binding.tvItemSize.text = formatDisplayText(displaySize, displayUnit, displayLabel)
                }

                // Out-of-stock image URLs go through toImageUrl before loading, unlike the
                // substitution images, which load their URLs as given. A null imageUrl reaches
                // Glide as null.
                Glide.with(holder.itemView.context).load(
                    orderDetailsOutOfStockInfo.imageUrl?.toImageUrl()
                )
                    .into(holder.binding.ivProductImage)

                // Same discount test as the product price: a regular price above the price shows
                // both values, otherwise only the price is shown.
                val originQty = orderDetailsOutOfStockInfo.regularPrice
                val orderQty = orderDetailsOutOfStockInfo.price
                if ((originQty?.toDouble() ?: 0.0) > (orderQty?.toDouble() ?: 0.0)) {
                    holder.binding.tvOosItemPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, orderQty)
                    holder.binding.tvOosItemPrice.setTextColor(
                        holder.itemView.context.getColor(R.color.rewards_link)
                    )
                    holder.binding.tvOosRegularPrice.visibility = View.VISIBLE
                    holder.binding.tvOosRegularPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, originQty)
                    holder.binding.tvOosRegularPrice.setTextColor(
                        holder.itemView.context.getColor(R.color.subs_replaced_text)
                    )

                } else {
                    holder.binding.tvOosRegularPrice.visibility = View.GONE
                    holder.binding.tvOosItemPrice.text =
                        holder.itemView.context.getString(R.string.subs_price, orderQty)
                }

                // The divider is hidden on the first out-of-stock row only
                var isFirstOutOfStock = false
                // Same scan for the first out-of-stock row. With OutOfStockHeader at 3, O1 at 4
                // and O2 at 5, the scan stops at 4, so O1's divider is hidden.
                for (index in 0 until itemCount) {
                    if (getItemViewType(index) == VIEW_TYPE_OOS_ITEMS) {
                        isFirstOutOfStock = index == position
                        break
                    }
                }
                holder.binding.divider.visibility =
                    if (isFirstOutOfStock) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }

    /**
     * Captures the layout's default text colours at creation, before any bind changes them, so
     * onBindViewHolder can restore them on rows that are not dimmed.
     */
    inner class SubstitutionsViewHolder(val binding: SubstitutionsListItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val defaultItemNameColors = binding.tvItemName.textColors
        val defaultProdItemPriceColors = binding.tvProdItemPrice.textColors
    }

    inner class OutOfStocksViewHolder(val binding: OutOfStockListItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SubstitutionsHeaderViewHolder(val binding: ItemSubsOosHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class OutOfStockHeaderViewHolder(val binding: ItemSubsOosHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Products count as the same item when their productId matches, so a changed product with the
     * same id is updated in place rather than removed and reinserted. Headers and out-of-stock
     * items fall back to equals.
     */
    class DiffUtilCallBack : DiffUtil.ItemCallback<OrderDetailsSubsOOSProductInfo>() {
        override fun areItemsTheSame(
            oldItem: OrderDetailsSubsOOSProductInfo,
            newItem: OrderDetailsSubsOOSProductInfo
        ): Boolean {
            return if (oldItem is OrderDetailsSubsOOSProductInfo.OrderDetailProducts && newItem is OrderDetailsSubsOOSProductInfo.OrderDetailProducts) {
                oldItem.productId == newItem.productId
            } else {
                oldItem == newItem
            }
        }

        /**
         * Contents are judged by hashCode alone, so matching hash codes mean the row is not
         * rebound.
         */
        override fun areContentsTheSame(
            oldItem: OrderDetailsSubsOOSProductInfo,
            newItem: OrderDetailsSubsOOSProductInfo
        ) = oldItem.hashCode() == newItem.hashCode()
    }
}
