/*
 * Shows each associated product of a hero banner as a row with its name, its price (a red sale
 * price over the regular price, or a plain black price), its image and an add-to-cart control.
 * ListAdapter diffs the rows by productId and then by hash code. Taps leave the adapter only
 * through three nullable callbacks that the owner assigns. The owner also sets showAddedState and
 * expandedPosition, which choose the control's state on each bind. A change to either one appears
 * only on rows that are bound again afterwards.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.CarouselBannerHeroProductListItemBinding
import com.welvozo.squishedpea.home.data.model.HeroBannerTileState
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.formatPrice
import com.welvozo.squishedpea.utils.toPriceText

class CmsHeroBannerProductListAdapter(

) : ListAdapter<HeroBannerAssociatedProduct, CmsHeroBannerProductListAdapter.CmsProductViewHolder>(
    HeroBannerAssociatedProductDiffCallback()
) {
    /**
     * Gets the item, its position read at tap time, the row's binding, its holder and this
     * adapter, so the listener can act on the tapped row directly.
     */
    var onItemClick: ((HeroBannerAssociatedProduct, Int, CarouselBannerHeroProductListItemBinding, CmsProductViewHolder, CmsHeroBannerProductListAdapter) -> Unit)? =
        null
    /**
     * Gets the position captured at bind time, not the one current at tap time.
     */
    var onAddToCartClick: ((HeroBannerAssociatedProduct, Int, CarouselBannerHeroProductListItemBinding, CmsProductViewHolder) -> Unit)? =
        null
    var onStepperChange: ((HeroBannerAssociatedProduct, Int) -> Unit)? =
        null

    /**
     * When true, every row gets AddedStateButtonShow, whatever its quantity or expansion.
     */
    var showAddedState = false
    /**
     * Adapter position of the row whose control is hidden; -1 means no row.
     */
    var expandedPosition = -1

    class HeroBannerAssociatedProductDiffCallback : DiffUtil.ItemCallback<HeroBannerAssociatedProduct>() {
        /**
         * Rows with the same productId count as one item, so a change in price or quantity is
         * animated as an update rather than a remove and an insert.
         */
        override fun areItemsTheSame(
            oldItem: HeroBannerAssociatedProduct,
            newItem: HeroBannerAssociatedProduct
        ): Boolean = oldItem.productId == newItem.productId

        /**
         * Equal hash codes count as unchanged content and skip the rebind; any difference in hash
         * rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: HeroBannerAssociatedProduct,
            newItem: HeroBannerAssociatedProduct
        ): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }

    inner class CmsProductViewHolder(
        val binding: CarouselBannerHeroProductListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CmsProductViewHolder, position: Int) {

        val item = getItem(position)
        val binding = holder.binding

        /**
         * Listeners are set again on every bind because views are recycled; the item captured here
         * belongs to this bind, and the row click reads the current position when tapped.
         */
        holder.itemView.setOnClickListener {
            // Read when the tap happens, because the row may have moved since it was bound.
            val currentPosition = holder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to an adapter item, and such taps are
            // dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(item, currentPosition, binding, holder, this)
            }
        }

        binding.tvHeroProductName.text = item.name

        val hasDiscount = item.isOnSale
        val price = item.price
        val listPrice = item.regularPrice

        /**
         * Both conditions are needed: an item with isOnSale true but a regular price that gives
         * empty text falls into the plain branch, with black text and the regular price hidden.
         */
        if (hasDiscount && listPrice.toPriceText().isNotEmpty()) {
            binding.tvHeroProductPrice.text = binding.root.context.getString(R.string.price_string, price.formatPrice())
            binding.tvHeroProductRegularPrice.text = binding.root.context.getString(R.string.price_string, listPrice.formatPrice())
            binding.tvHeroProductRegularPrice.visibility = View.VISIBLE
            binding.tvHeroProductPrice.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.peapodRed
                )
            )
        } else {
            // The colour and visibility are reset here because a recycled view may still show red
            // text and a visible regular price from an earlier sale row.
            binding.tvHeroProductPrice.text = binding.root.context.getString(R.string.price_string, price.formatPrice())
            binding.tvHeroProductPrice.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black
                )
            )
            binding.tvHeroProductRegularPrice.visibility = View.GONE
        }

        /**
         * The global flag is read on every bind, so a change shows only on rows that are bound
         * again.
         */
        binding.btnPlpAddToCart.visibility = if (Utility.isAddToCartEnabled) View.VISIBLE else View.GONE

        /**
         * A null quantity is shown as 0.
         */
        binding.btnPlpAddToCart.setQuantity(item.quantity ?: 0)

        /**
         * The first matching branch wins. For example, with showAddedState false, quantity 2 and
         * expandedPosition 3, the row at position 3 gets Hide and the row at position 4 gets Show.
         * Quantity 0 always gives Show, even at the expanded position. A null quantity does not
         * match 0 and falls through to the later branches.
         */
        when {
            showAddedState -> {
                binding.btnPlpAddToCart.setState(HeroBannerTileState.AddedStateButtonShow)
            }

            item.quantity == 0 -> {
                binding.btnPlpAddToCart.setState(HeroBannerTileState.AddedStateButtonShow)
            }

            // Because -1 is excluded first, the left side of the inner test holds only for values
            // below -1, and then every row gets Hide.
            expandedPosition != -1 && (expandedPosition <= -1 || expandedPosition == holder.bindingAdapterPosition) -> {
                binding.btnPlpAddToCart.setState(HeroBannerTileState.AddedStateButtonHide)
            }

            else -> {
                binding.btnPlpAddToCart.setState(HeroBannerTileState.AddedStateButtonShow)
            }
        }

        /**
         * Loading indicators are cleared on every bind so that a recycled view does not keep a
         * spinner from an earlier row.
         */
        binding.btnPlpAddToCart.setStepperLoading(false)
        binding.btnPlpAddToCart.setAddToCartLoading(false)

        if (expandedPosition == -1) {
            binding.btnPlpAddToCart.setStepperLoading(false)
            binding.btnPlpAddToCart.setAddToCartLoading(false)
        }

        Glide.with(holder.itemView.context)
            .load(item.image.url)
            .into(binding.ivHeroProduct)

        /**
         * The add-to-cart button goes through onAddToCartClick, and the stepper's new quantity
         * through onStepperChange.
         */
        binding.btnPlpAddToCart.setOnViewClickListener {
            // This is assigned only when the view-click lambda runs. It is replaced on each bind,
            // so it captures this bind's item, position and holder, and the middle argument is
            // ignored.
            onCartChangedListener = { qty, _, add ->
                if (add) onAddToCartClick?.invoke(item, position, binding, holder) else onStepperChange?.invoke(item, qty)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsProductViewHolder {

        val binding: CarouselBannerHeroProductListItemBinding =
            CarouselBannerHeroProductListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )

        return CmsProductViewHolder(binding)
    }
}
