/*
 * Shows loyalty offers as tiles in a RecyclerView and picks one of two tile looks from each
 * offer's activation and availability flags. onCreateViewHolder inflates the tile layout, and
 * onBindViewHolder chooses the state, sets the icon, background and status label, and passes the
 * shared fields to bindActivatedOffer. A tap on a row goes to the caller's onItemClick.
 * BonusOffersDiffUtil lets ListAdapter work out row changes when a new list is submitted.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import com.welvozo.squishedpea.rewards.view.isActivated
import com.welvozo.squishedpea.rewards.view.isAvailable
import com.welvozo.squishedpea.rewards.view.useByDate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetBonusOffersListQuery.LoyaltyOffersV2
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemSpecialOffersBinding
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.extension.loadImage

class LoyaltyOffersAdapter : ListAdapter<LoyaltyOffersV2, LoyaltyOffersAdapter.LoyaltyOffersViewHolder>(BonusOffersDiffUtil()) {

    /**
     * Optional tap handler that receives the offer and its position as of the last bind; while it
     * is null, taps do nothing.
     */
    var onItemClick: ((item: LoyaltyOffersV2, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyOffersViewHolder {
        val itemBinding = ItemSpecialOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoyaltyOffersViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LoyaltyOffersViewHolder, position: Int) {
        val item = getItem(position)
        // Comparing with true makes a null flag count as false.
        val activatedTileState = item.isActivated == true
        val useByTileState = item.isAvailable == true

        // The order of the branches matters: an offer that is both activated and available gets
        // the activated look, and one that is available but not activated gets the use-by look.
        // Any offer that is not available falls to the else branch, even if it is activated.
        when {
            activatedTileState && useByTileState -> {
                holder.binding.bindActivatedOffer(item, false)
                holder.binding.activatedTileBackground.setBackgroundResource(R.drawable.bg_rewards_activated_tile_card)
                holder.binding.activatedTileIcon.setImageResource(R.drawable.ic_rewards_activated_icon)
                // This flips the view's activated state, so drawables that depend on that state
                // can differ between the two looks.
                holder.binding.clActivatedTileCountdownBy.isActivated = false
                holder.binding.activatedTileStatus.text = holder.binding.activatedTileStatus.context.getString(R.string.rewards_activated_tile_label)
            }
            useByTileState -> {
                holder.binding.bindActivatedOffer(item, true)
                holder.binding.activatedTileBackground.setBackgroundResource(R.drawable.bg_rewards_use_by_tile_card)
                holder.binding.activatedTileIcon.setImageResource(R.drawable.ic_rewards_cutt_value_small_icon)
                holder.binding.clActivatedTileCountdownBy.isActivated = true
                holder.binding.activatedTileStatus.text = holder.binding.activatedTileStatus.context.getString(R.string.common_product_use_by)
            }
            else -> {
                // Only the countdown container is changed in this branch; the title, image and
                // status views are left as they are.
                holder.binding.clActivatedTileCountdownBy.isVisible = false
            }
        }
        // The listener is set again on every bind so that it captures this bind's item and
        // position.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item, position)
        }
    }

    companion object {
        /**
         * Makes the countdown container visible again, which undoes a hide from the else branch on
         * a recycled row. It then sets the title and image. The use-by text is formatted in both
         * cases but is shown only when showUseByDate is true; a null useByDate is passed as a null
         * format argument.
         */
        private fun ItemSpecialOffersBinding.bindActivatedOffer(item: LoyaltyOffersV2, showUseByDate: Boolean) {
            clActivatedTileCountdownBy.isVisible = true
            activatedTileTitle.text = item.title
            txtActivatedTileUseDateUseBy.isVisible = showUseByDate
            imgActivatedTileSpecialOfferProductUseBy.loadImage(item.imageUrl, null)
            txtActivatedTileUseDateUseBy.text = String.format(
                txtActivatedTileUseDateUseBy.context.getString(R.string.activated_tile_use_by_title),
                item.useByDate?.let { DateTimeFormatter.convertSpecialOfferDate(it) }
            )
        }
    }

    /**
     * Items count as the same when their ids match; contents are compared by full equality, so a
     * changed offer updates its row in place.
     */
    class BonusOffersDiffUtil : DiffUtil.ItemCallback<LoyaltyOffersV2>() {
        override fun areItemsTheSame(oldItem: LoyaltyOffersV2, newItem: LoyaltyOffersV2): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LoyaltyOffersV2, newItem: LoyaltyOffersV2): Boolean {
            return oldItem == newItem
        }
    }

    inner class LoyaltyOffersViewHolder(val binding: ItemSpecialOffersBinding) : RecyclerView.ViewHolder(binding.root)
}
