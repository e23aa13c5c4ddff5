/*
 * Shows shop-and-earn offers as tiles in a RecyclerView, in portrait or landscape style, with a
 * separate view-all tile. getItemViewType picks one of five layouts from the item kind, the
 * isPortrait flag and whether the offer is completed. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it with the title, payout, image, progress and button label.
 * The button label follows Utility.isOffersFlowEnabled, which is read on every bind. DiffUtil
 * matches rows by id and compares offer fields one by one, so only changed tiles are rebound.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemOfferCompletedLandscapeBinding
import com.welvozo.squishedpea.databinding.ItemOfferLandscapeBinding
import com.welvozo.squishedpea.databinding.ItemPortraitShopAndEarnCompletedOfferTileBinding
import com.welvozo.squishedpea.databinding.ItemPortraitShopAndEarnOfferTileBinding
import com.welvozo.squishedpea.databinding.ItemViewAllShopAndEarnOffersBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.rewards.viewmodel.ShopAndEarnDataItem
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.loadImage

/**
 * Adapter class for shop and earn offer tiles in portrait or landscape mode, followed by a view all tile
 */
class ShopAndEarnOfferTileAdapter constructor(
    private val isPortrait: Boolean,
    val onOfferClick: ((GetBonusOffersListQuery.LoyaltyOffersV2?, Int?, Int) -> Unit)?,
    val onViewAllClick: () -> Unit
): ListAdapter<ShopAndEarnDataItem, ShopAndEarnOfferTileAdapter.ShopAndEarnOfferTileViewHolder>(OfferTileDiffCallback()){

    /**
     * Tells ListAdapter which rows are the same entry and whether a matched row needs rebinding.
     * For example, an offer whose id stays the same but whose progress goes from 2.0 to 3.0 counts
     * as the same item with new contents, so only that tile is rebound in place.
     */
    class OfferTileDiffCallback : DiffUtil.ItemCallback<ShopAndEarnDataItem>() {
        /**
         * Method to check the Data object content are same or not using Diff util.
         *
         * @param oldItem old object
         * @param newItem new object
         * @return condition true or false
         */
        override fun areContentsTheSame(
            oldItem: ShopAndEarnDataItem,
            newItem: ShopAndEarnDataItem
        ): Boolean {
            // The field-by-field check runs only when both items are offers. A view-all item
            // compared with an offer, or with another view-all item, falls through to equals.
            return if (oldItem is ShopAndEarnDataItem.LoyaltyOfferItem &&
                newItem is ShopAndEarnDataItem.LoyaltyOfferItem) {
                val old = oldItem.offer
                val new = newItem.offer
               // Every field that this adapter or its tiles might display is compared. A field
               // left out of this list would not trigger a rebind when only that field changes.
               old.payoutLabel == new.payoutLabel &&
                    old.offerId == new.offerId &&
                    old.offerName == new.offerName &&
                    old.offerDescription == new.offerDescription &&
                    old.offerType == new.offerType &&
                    old.startDate == new.startDate &&
                    old.progress == new.progress &&
                    old.endDate == new.endDate &&
                    old.threshold == new.threshold &&
                    old.status == new.status &&
                    old.category == new.category &&
                    old.minimumSpend == new.minimumSpend &&
                    old.maximumReward == new.maximumReward &&
                    old.rewardType == new.rewardType &&
                    old.offerCode == new.offerCode &&
                    old.disclaimer == new.disclaimer &&
                    old.termsAndConditions == new.termsAndConditions &&
                    old.imageUrl == new.imageUrl &&
                    old.payoutAmount == new.payoutAmount &&
                    old.title == new.title &&
                    old.isCompleted == new.isCompleted
            } else {
                oldItem == newItem
            }
        }

        /**
         * Method to check the Data object are same or not using Diff util.
         *
         * @param oldItem old object
         * @param newItem new object
         * @return condition true or false
         */
        override fun areItemsTheSame(
            oldItem: ShopAndEarnDataItem,
            newItem: ShopAndEarnDataItem
        ): Boolean {
            // Identity rests only on id, so an offer and the view-all item must never share an id.
            // If they did, DiffUtil could treat one as a moved version of the other.
            return oldItem.id == newItem.id
        }
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them.
     * ITEM_VIEW_TYPE_INVALID has no case there, so a holder requested for it throws.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_PORTRAIT = 0
        private const val ITEM_VIEW_TYPE_PORTRAIT_COMPLETED = 1
        private const val ITEM_VIEW_TYPE_LANDSCAPE = 2
        private const val ITEM_VIEW_TYPE_LANDSCAPE_COMPLETED = 3
        private const val ITEM_VIEW_TYPE_VIEW_ALL = 4
        private const val ITEM_VIEW_TYPE_INVALID = 5
    }

    /**
     * Picks the layout from three inputs. For example, a portrait adapter with an offer whose
     * isCompleted is true gives 1. The same offer with isCompleted null or false gives 0, because
     * only an exact true counts as completed.
     */
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position gets the invalid type instead of causing a lookup failure in
        // getItem.
        if (position !in 0 until itemCount) {
            return ITEM_VIEW_TYPE_INVALID
        }
        val item = getItem(position) ?: return ITEM_VIEW_TYPE_INVALID

        // This when has no else branch, so the two item kinds cover every ShopAndEarnDataItem.
        return when (item) {
            is ShopAndEarnDataItem.LoyaltyOfferItem -> {
                if(isPortrait){
                    if(item.offer.isCompleted==true){
                        ITEM_VIEW_TYPE_PORTRAIT_COMPLETED
                    }else{
                        ITEM_VIEW_TYPE_PORTRAIT
                    }
                }else{
                    if(item.offer.isCompleted==true){
                        ITEM_VIEW_TYPE_LANDSCAPE_COMPLETED
                    }else{
                        ITEM_VIEW_TYPE_LANDSCAPE
                    }
                }
            }
            is ShopAndEarnDataItem.ViewAllItem -> {
                ITEM_VIEW_TYPE_VIEW_ALL
            }
        }
    }

    /**
     * The layout chosen in getItemViewType fixes the holder subclass, so each branch below can
     * cast its item to the kind that produced that layout.
     */
    override fun onBindViewHolder(holder: ShopAndEarnOfferTileViewHolder, position: Int) {
        // This is assigned before the branch, so every holder, including the view-all holder, gets
        // the adapter's callback, which may be null.
        holder.clickListener = onOfferClick

        when (holder) {
            is ShopAndEarnOfferTileViewHolder.OfferTileViewHolder -> {
                // The cast holds because only a LoyaltyOfferItem is given the portrait, landscape
                // or completed view types.
                val item = getItem(position) as ShopAndEarnDataItem.LoyaltyOfferItem
                val binding = holder.binding

                binding.tvOfferTitle.text = item.offer.title
                binding.tvPayoutPrice.text = "$" + item.offer.payoutAmount.toString()
                binding.imgShopAndEarnOffer.loadImage(item.offer.imageUrl, null)

                binding.tvPriceUpTo.text = binding.tvPriceUpTo.context.getString(R.string.price_up_to, "${item.offer.payoutAmount} ${item.offer.payoutLabel}")

                // For example, a progress of 5.0 is passed as 5 and 2.5 stays 2.5. A null progress
                // or threshold is passed as 0.
                val progress = item.offer.progress
                // Whole progress values are shown without decimals
                binding.tvOfferValue.text = binding.tvOfferValue.context.getString(R.string.shop_and_earn_offer_progress_value,
                    if (progress != null && progress % 1 == 0.0) progress.toInt() else progress ?: 0,
                    item.offer.threshold?:0)

                // The bar takes whole numbers, so progress is truncated toward zero: 2.7 fills as
                // 2. A null threshold gives a max of 0. The max is set first, so the progress is
                // not clamped to a recycled bar's old max (or the default 100).
                binding.pbOfferOff.max = item.offer.threshold ?: 0
                binding.pbOfferOff.progress = item.offer.progress?.toInt() ?: 0

                // The flag is read at bind time, so a change in its value shows only on tiles that
                // are bound again. Both branches clear the button's compound drawables, so any
                // icon set in the layout is removed.
                if (Utility.isOffersFlowEnabled) {
                    binding.btnShopProducts.setText(R.string.claim)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // The third argument is 0 in the claim branch and 2 in the shop-now branch.
                    // That value is the only thing besides the label that differs between the two
                    // branches.
                    binding.btnShopProducts.setOnClickListener(
                        OfferClickHandler(
                            holder,
                            item, 0
                        )
                    )

                } else {
                    binding.btnShopProducts.setText(R.string.shop_now)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.btnShopProducts.setOnClickListener(
                        OfferClickHandler(
                            holder,
                            item, 2
                        )
                    )

                }
                // A tap on the tile body uses the position as it was at bind time. The last
                // argument is 0 here and 1 in the landscape branch.
                holder.itemView.setOnClickListener(
                    OfferItemClickListener(
                        this,
                        item,
                        position,
                        0
                    ))



            }
            is ShopAndEarnOfferTileViewHolder.OfferTileLandscapeViewHolder -> {
                // Mirrors the portrait branch with the landscape binding's view names. The button
                // handler here is ViewAllClickHandler, not OfferClickHandler.
                val item = getItem(position) as ShopAndEarnDataItem.LoyaltyOfferItem
                val binding = holder.binding

                binding.tvTitle.text = item.offer.title
                binding.tvPayoutAmount.text = "$" + item.offer.payoutAmount.toString()
                binding.imgShopAndEarnRewards.loadImage(item.offer.imageUrl, null)

                binding.tvOfferRules.text = binding.tvOfferRules.context.getString(R.string.price_up_to, "${item.offer.payoutAmount} ${item.offer.payoutLabel}")

                val progress = item.offer.progress
                // Whole progress values are shown without decimals
                binding.tvProgressText.text = binding.tvProgressText.context.getString(R.string.shop_and_earn_offer_progress_value,
                    if (progress != null && progress % 1 == 0.0) progress.toInt() else progress ?: 0,
                    item.offer.threshold?:0)

                // As in the portrait tile, max is set before progress, and a fractional progress
                // is truncated toward zero when it fills the bar.
                binding.pbProgress.max = item.offer.threshold ?: 0
                binding.pbProgress.progress = item.offer.progress?.toInt() ?: 0

                if (Utility.isOffersFlowEnabled) {
                    binding.btnShopProducts.setText(R.string.claim)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.btnShopProducts.setOnClickListener(
                        ViewAllClickHandler(
                            holder,
                            item, 0
                        )
                    )

                } else {
                    binding.btnShopProducts.setText(R.string.shop_now)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.btnShopProducts.setOnClickListener(
                        ViewAllClickHandler(
                            holder,
                            item, 2
                        )
                    )

                }
                holder.itemView.setOnClickListener(
                    OfferItemClickListener(
                        this,
                        item,
                        position,
                        1
                    ))
            }
            is ShopAndEarnOfferTileViewHolder.OfferCompletedTileViewHolder -> {
                // Completed tiles show a fixed full progress line and set a button label, but no
                // click listener is attached here to either the button or the tile.
                val item = getItem(position) as ShopAndEarnDataItem.LoyaltyOfferItem
                val binding = holder.binding

                binding.tvOfferTitle.text = item.offer.title
                binding.tvEarnedAmount.text = "$" + item.offer.payoutAmount.toString()
                binding.imgShopAndEarnOffer.loadImage(item.offer.imageUrl, null)

                // Both placeholders receive the threshold, so a completed offer with threshold 5
                // reads as 5 out of 5. A null threshold shows 0 for both.
                binding.tvOfferValue.text = binding.tvOfferValue.context.getString(R.string.offer_completed_value,item.offer.threshold?:0,item.offer.threshold?:0)

                if (Utility.isOffersFlowEnabled) {
                    binding.btnShopProducts.setText(R.string.claim)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                } else {
                    binding.btnShopProducts.setText(R.string.shop_now)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                }
            }
            is ShopAndEarnOfferTileViewHolder.OfferCompletedTileLandscapeViewHolder -> {
                // Landscape counterpart of the completed portrait tile, using the same rules for
                // text and button label.
                val item = getItem(position) as ShopAndEarnDataItem.LoyaltyOfferItem
                val binding = holder.binding

                binding.tvTitle.text = item.offer.title
                binding.tvEarnedAmount.text = "$" + item.offer.payoutAmount.toString()
                binding.imgShopAndEarnRewards.loadImage(item.offer.imageUrl, null)

                binding.tvProgressText.text = binding.tvProgressText.context.getString(R.string.offer_completed_value,item.offer.threshold?:0,item.offer.threshold?:0)

                if (Utility.isOffersFlowEnabled) {
                    binding.btnShopProducts.setText(R.string.claim)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                } else {
                    binding.btnShopProducts.setText(R.string.shop_now)
                    binding.btnShopProducts.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                }
            }
            is ShopAndEarnOfferTileViewHolder.ViewAllItemViewHolder -> {
                // The view-all tile binds no data. It only gets a ViewClickHandler that is built
                // with this adapter.
                holder.itemView.setOnClickListener(
                    ViewClickHandler(
                        20,
                        this
                    )
                )
            }
        }

    }

    /**
     * Each layout is inflated with attachToRoot false, because RecyclerView attaches the row
     * itself. The view type must be one of the five values returned for real items.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ShopAndEarnOfferTileViewHolder {
       return when (viewType) {
            ITEM_VIEW_TYPE_PORTRAIT -> {
                val binding = ItemPortraitShopAndEarnOfferTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ShopAndEarnOfferTileViewHolder.OfferTileViewHolder(
                    binding
                )
            }
            ITEM_VIEW_TYPE_LANDSCAPE -> {
                val binding = ItemOfferLandscapeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ShopAndEarnOfferTileViewHolder.OfferTileLandscapeViewHolder(
                    binding
                )
            }
           ITEM_VIEW_TYPE_LANDSCAPE_COMPLETED -> {
               val binding = ItemOfferCompletedLandscapeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
               ShopAndEarnOfferTileViewHolder.OfferCompletedTileLandscapeViewHolder(
                   binding
               )
           }
           ITEM_VIEW_TYPE_PORTRAIT_COMPLETED -> {
               val binding = ItemPortraitShopAndEarnCompletedOfferTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
               ShopAndEarnOfferTileViewHolder.OfferCompletedTileViewHolder(
                   binding
               )
           }
            ITEM_VIEW_TYPE_VIEW_ALL -> {
                val binding = ItemViewAllShopAndEarnOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The view-all holder keeps only the root view, since binding it sets nothing but
                // a click listener.
                ShopAndEarnOfferTileViewHolder.ViewAllItemViewHolder(binding.root)
            }
            else -> throw IllegalArgumentException("Invalid ViewType")
        }
    }


    /**
     * [ShopAndEarnOfferTileViewHolder] - ViewHolder to bind data for [ShopAndEarnOfferTileAdapter] view.
     */
    sealed class ShopAndEarnOfferTileViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Offer Item
         */
        class  OfferTileViewHolder(val binding: ItemPortraitShopAndEarnOfferTileBinding):
            ShopAndEarnOfferTileViewHolder(binding.root){
            companion object {
                const val defaultValue = 0
            }
        }
        class  OfferTileLandscapeViewHolder(val binding: ItemOfferLandscapeBinding):
            ShopAndEarnOfferTileViewHolder(binding.root)
        {
            companion object {
                const val defaultValue = 0
            }
        }
        class  OfferCompletedTileViewHolder(val binding: ItemPortraitShopAndEarnCompletedOfferTileBinding):
            ShopAndEarnOfferTileViewHolder(binding.root)
        class  OfferCompletedTileLandscapeViewHolder(val binding: ItemOfferCompletedLandscapeBinding):
            ShopAndEarnOfferTileViewHolder(binding.root)
        /**
         * View All
         */
        class ViewAllItemViewHolder(view: View) : ShopAndEarnOfferTileViewHolder(view)

         /**
          * Declared once on the sealed base, so every holder kind carries it. onBindViewHolder
          * overwrites it on each bind with the adapter's onOfferClick, and it stays null if the
          * adapter was built with a null callback.
          */
         var clickListener:((GetBonusOffersListQuery.LoyaltyOffersV2?, Int?, Int) -> Unit)? = null

    }


}
