/*
 * Shows each RewardsLoyaltyOfferData as one tile through a ListAdapter, which diffs submitted
 * lists by loyaltyOfferId so only changed tiles rebind. The shared creditAmount is read in two
 * places: at bind time to enable or disable a tile, and at tap time when a click is reported.
 * Assigning creditAmount does not rebind anything by itself, so tiles already on screen keep their
 * enabled state until they are bound again.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemSpecialOffersBinding
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferData
import javax.inject.Inject

/**
 * The special offers the user's points can buy, one tile each: its title, what it costs, and
 * whether it is already activated. A click reports the offer with the points the user has.
 */
class SpecialOffersAdapter @Inject constructor() :
    ListAdapter<RewardsLoyaltyOfferData, SpecialOffersAdapter.SpecialOfferViewHolder>(SpecialOfferDiffUtil()) {

    /** The points the user can spend; offers costing more are shown as not affordable. */
    var creditAmount: Int = 0

    /**
     * Receives the tapped offer and creditAmount as it stands at the moment of the tap, not at the
     * moment of binding.
     */
    var onOfferClicked: ((RewardsLoyaltyOfferData, Int) -> Unit)? = null

    fun setData(offers: List<RewardsLoyaltyOfferData>) = submitList(offers)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialOfferViewHolder =
        SpecialOfferViewHolder(ItemSpecialOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SpecialOfferViewHolder, position: Int) {
        val offer = getItem(position)
        with(holder.binding) {
            activatedTileTitle.text = offer.offerTitleText
            // A null isActivated counts as not activated.
            val activated = offer.isActivated == true
            clActivatedTileCountdownBy.isVisible = activated
            activatedTileStatus.text = if (activated) {
                activatedTileStatus.context.getString(R.string.rewards_activated_tile_label)
            } else {
                // Falls back from amountTypeText to creditPerUse as text, then to an empty string.
                offer.amountTypeText ?: offer.creditPerUse?.toString().orEmpty()
            }
            txtActivatedTileUseDateUseBy.isVisible = offer.offerExpirationDate != null
            txtActivatedTileUseDateUseBy.text = offer.offerExpirationDate
            // A cost of 500 against a creditAmount of 300 disables the tile; a null cost counts as
            // 0, so it stays enabled while creditAmount is 0 or more.
            activatedTileBackground.isEnabled = (offer.creditPerUse ?: 0) <= creditAmount
        }
        // The listener is set again on every bind, so a recycled holder always reports the offer
        // it currently shows.
        holder.itemView.setOnClickListener {
            onOfferClicked?.invoke(offer, creditAmount)
        }
    }

    class SpecialOfferDiffUtil : DiffUtil.ItemCallback<RewardsLoyaltyOfferData>() {
        override fun areItemsTheSame(oldItem: RewardsLoyaltyOfferData, newItem: RewardsLoyaltyOfferData): Boolean =
            oldItem.loyaltyOfferId == newItem.loyaltyOfferId

        /**
         * Compares the whole objects, so a change in any field rebinds the tile.
         */
        override fun areContentsTheSame(oldItem: RewardsLoyaltyOfferData, newItem: RewardsLoyaltyOfferData): Boolean =
            oldItem == newItem
    }

    class SpecialOfferViewHolder(val binding: ItemSpecialOffersBinding) : RecyclerView.ViewHolder(binding.root)
}
