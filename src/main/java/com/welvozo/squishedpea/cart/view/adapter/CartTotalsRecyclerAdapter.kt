package com.welvozo.squishedpea.cart.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ItemCartTotalBinding

/**
 * The itemized totals of the cart and of the checkout summary: one row a total (subtotal, fees,
 * adjustments, promo), each with its amount and, where it has one, an info message.
 */
class CartTotalsRecyclerAdapter(
    val totals: ArrayList<CartTotal>
) : RecyclerView.Adapter<CartTotalsRecyclerAdapter.CartTotalsViewHolder>() {

    /** A row: its [title], the formatted [amount] and the [info] its info icon shows. */
    data class CartTotal(val title: String, val amount: String, val info: String? = null)

    /** A tap on a row: the row and its position. */
    var onItemClick: ((total: CartTotal, position: Int) -> Unit)? = null

    /** A tap on a row's info icon: the row's info message. */
    var onInfoClick: ((message: String) -> Unit)? = null

    var isPickupAvailable: Boolean = false
    var isDeliveryAvailable: Boolean = false

    /** Whether pickup is the chosen service; null until one is chosen. */
    var isPickupSelected: Boolean? = null

    /** An action on a row's expanded part: the row's item type and its title. */
    var onItemAction: ((description: String, title: String) -> Unit)? = null

    /** Shows [adjustments], followed by a promo row titled [promoDescription] when it is not blank. */
    fun submitTotals(promoDescription: String, adjustments: List<CartTotal>) {
        totals.clear()
        totals.addAll(adjustments)
        if (promoDescription.isNotBlank()) {
            totals.add(CartTotal(promoDescription, ""))
        }
        notifyDataSetChanged()
    }

    /** Same as [submitTotals], under the name the promo-code observer calls it by. */
    fun updateItems(promoCode: String, totals: List<CartTotal>) = submitTotals(promoCode, totals)

    override fun getItemCount(): Int = totals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartTotalsViewHolder =
        CartTotalsViewHolder(ItemCartTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CartTotalsViewHolder, position: Int) {
        val total = totals[position]
        val binding = holder.binding
        binding.tvTotalTitle.text = total.title
        binding.tvTotalAmount.text = total.amount
        val info = total.info
        binding.ivTotalInfo.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivTotalInfo.setOnClickListener { info?.let { onInfoClick?.invoke(it) } }
        binding.root.setOnClickListener { onItemClick?.invoke(total, holder.bindingAdapterPosition) }
    }

    /** A total's row: its title, info icon and amount, and the secondary line shown when it is expanded. */
    class CartTotalsViewHolder(val binding: ItemCartTotalBinding) : RecyclerView.ViewHolder(binding.root) {
        val rowContainer: View get() = binding.root
        val titleView: TextView? get() = binding.tvTotalTitle
        val iconView: ImageView? get() = binding.ivTotalInfo
        val actionContainer: View? get() = binding.layoutTotalAction
        val secondaryTitleView: TextView? get() = binding.tvTotalSecondaryTitle
        val secondaryPriceView: TextView? get() = binding.tvTotalSecondaryAmount
    }
}
