/*
 * Binds a vertical RecyclerView list of coupon tiles, an optional sponsored banner, a loading row
 * and a total-count footer. The kind of each row comes from the CouponDataItem subtype of its list
 * entry. Lists go in through ListAdapter, and CouponDiffUtil decides which rows rebind; each
 * coupon bind then sets its views from the item's clip, fulfillment, shopping list and expiry
 * state. The banner row draws from the separate bannerData field rather than its list entry, and
 * coupon tiles and the footer read the shared companion selectedCouponType, so callers set both
 * before rows bind. Taps are reported through the nullable callback fields, which do nothing while
 * unset.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elralix.model.CitrusBannerXData
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.CitrusBannerXBinding
import com.welvozo.squishedpea.databinding.ItemLandscapeCouponTileBinding
import com.welvozo.squishedpea.databinding.WeeklyAdListItemFooterBinding
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper.ExpireDays
import com.welvozo.squishedpea.save.utils.CouponTileButton
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.textOrEmpty
import com.welvozo.squishedpea.utils.extension.capitalizeLowercase
import com.welvozo.squishedpea.utils.extension.loadImage

/**
 * Takes the expiration helper once and hands it to every coupon holder it creates; the date text
 * and day counts in onBindViewHolder come from that helper.
 */
class CouponsListVerticalAdapter(private val expirationDateHelper: CouponExpirationDateHelper) : ListAdapter<CouponDataItem, RecyclerView.ViewHolder>(
    CouponDiffUtil()
) {

    /**
     * Called with the banner's ad id each time a banner row binds with a non-empty id, so
     * scrolling the row back into view or rebinding it calls this again.
     */
    var onCitrusAdIdReady: ((String) -> Unit)? = null

    /**
     * Banner rows ignore their own list entry and read this field at bind time, so it must be set
     * before the row binds; assigning it does not rebind anything by itself.
     */
    var bannerData: CitrusBannerXData? = null

    var onBannerClick: ((CitrusBannerXData) -> Unit)? = null
    var onBannerCtaClick: ((CitrusBannerXData) -> Unit)? = null
    var onClipClick: ((CouponDataItem.CouponItem, Int) -> Unit)? = null

    /** The marketing event of a clip, by name. */
    var onCouponClipped: ((String) -> Unit)? = null
    var onShopClick: ((CouponDataItem.CouponItem, Int) -> Unit)? = null
    var onShoppingListClick: ((CouponDataItem.CouponItem, Int) -> Unit)? = null
    var onItemClick: ((CouponDataItem.CouponItem, Int) -> Unit)? = null
    var onFulfillmentChanged: ((CouponDataItem.CouponItem, Int, Boolean) -> Unit)? = null

    /** A coupon put on or taken off the shopping list from its row, with its position. */
    var onAddToList: ((CouponDataItem.CouponItem, Int) -> Unit)? = null
    var onRemoveFromList: ((CouponDataItem.CouponItem, Int) -> Unit)? = null

    /** A coupon's list button was tapped, with its position (the clipped coupons screen moves focus there). */
    var onCouponShopped: ((Int) -> Unit)? = null

    /**
     * The id is only the position, so it changes whenever an item moves and carries no coupon
     * identity, unlike the id check in CouponDiffUtil.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Maps each entry's subtype to the ViewType constant that onCreateViewHolder uses to pick a
     * layout; positions outside 0 until itemCount give 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= 0 && position < itemCount) {
            when (getItem(position)) {
                is CouponDataItem.CouponItem -> ViewType.COUPON
                is CouponDataItem.BannerX -> ViewType.BANNER
                is CouponDataItem.EmptySpace -> ViewType.EMPTY_SPACE
                is CouponDataItem.FooterItem -> ViewType.FOOTER
                else -> 0
            }
        } else {
            0 // default type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponViewHolder -> {
                // The cast holds because CouponViewHolder is only created for ViewType.COUPON,
                // which getItemViewType returns only for CouponItem.
                val item = getItem(position) as CouponDataItem.CouponItem
                val context = holder.itemView.context
                val binding = holder.binding

                // selectedCouponType is the companion field shared by every adapter instance; on
                // the clipped coupons screen the check mark is never shown.
                when (selectedCouponType) {
                    CouponType.CLIPPEDCOUPON -> {
                        binding.check.visibility = View.GONE
                    }
                    else -> {
                        binding.check.visibility = View.VISIBLE
                    }
                }

                // Each branch also sets the check mark, directly or through setClipButtonWidth. It
                // is hidden while unclipped or loading and shown once clipped, except on the
                // clipped coupons screen, which hides it again below.
                when (item.clipState) {
                    CouponClipState.UnClipped -> {
                        binding.wrapperClipButton.visibility = View.GONE
                        binding.btnClip.apply {
                            visibility = View.VISIBLE
                            text = context.getString(R.string.clip)
                            setClipped(false)
                            contentDescription = context.getString(R.string.clip_coupon_on_tile)
                            // Passing false hides the check mark, so an unclipped tile never shows
                            // it, even when the block above made it visible.
                            holder.setClipButtonWidth(this, 150f, false, context)
                            visibility = View.VISIBLE
                        }
                        binding.couponClipProgressBar.visibility = View.GONE
                    }
                    // While a clip is pending, both buttons and the check mark are hidden and only
                    // the progress bar shows inside the wrapper; the fulfilled label is hidden
                    // further down as well.
                    CouponClipState.Loading -> {
                        binding.btnClip.visibility = View.GONE
                        binding.btnShop.visibility = View.GONE
                        binding.check.visibility = View.GONE
                        binding.wrapperClipButton.visibility = View.VISIBLE
                        binding.couponClipProgressBar.apply {
                            visibility = View.VISIBLE
                            AccessibilityHelper.postContentDescription(this, context.getString(R.string.coupon_tile_loading))
                        }
                    }
                    CouponClipState.ClippedWithoutProducts -> {
                        holder.showShopState()
                        binding.btnShop.apply {
                            // In compact layout the button reads clipped at 100dp; otherwise it
                            // shows the shopping list label at 150dp. Passing true makes
                            // setClipButtonWidth show the check mark.
                            setText(if (Utility.isCompactLayout) R.string.clipped else R.string.shopping_list_button)
                            setClipped(true)
                            setHasProducts(false)
                            holder.setClipButtonWidth(this, if (Utility.isCompactLayout) 100f else 150f, true, context)
                            visibility = View.VISIBLE
                        }
                        binding.couponClipProgressBar.visibility = View.GONE
                    }
                    CouponClipState.ClippedWithProducts -> {
                        holder.showShopState()
                        binding.btnShop.apply {
                            // Same sizing as the branch above; only the compact label and
                            // setHasProducts differ.
                            setText(if (Utility.isCompactLayout) R.string.shop else R.string.shopping_list_button)
                            setClipped(true)
                            setHasProducts(true)
                            holder.setClipButtonWidth(this, if (Utility.isCompactLayout) 100f else 150f, true, context)
                            visibility = View.VISIBLE
                        }
                        binding.couponClipProgressBar.visibility = View.GONE
                    }
                }

                if (selectedCouponType == CouponType.CLIPPEDCOUPON) {
                    binding.check.visibility = View.GONE
                }

                // Worked case: an ALLCOUPON tile in ClippedWithProducts that is FULFILLED ends
                // with the fulfilled label shown and the check mark hidden, overriding the true
                // passed to setClipButtonWidth; if not fulfilled, the check mark stays visible.
                if (item.clipState == CouponClipState.Loading) {
                    binding.tvCouponFulfilled.visibility = View.GONE
                } else {
                    if (item.fulfillmentState == CouponFulfillmentState.FULFILLED){
                        binding.tvCouponFulfilled.visibility = View.VISIBLE
                        binding.check.visibility  = View.GONE
                    }else binding.tvCouponFulfilled.visibility = View.GONE
                }

                // AddShoppingList draws the filled icon and RemoveShoppingList the outline one;
                // the tap itself goes to the listener set further down.
                when(item.shoppingListState) {
                    ShoppingListState.AddShoppingList -> {
                        binding.shoppingListButton.apply {
                            setImageResource(R.drawable.ic_shopping_list_filled)
                            contentDescription = binding.shoppingListButton.context.getString(R.string.remove_to_shopping_list_success_message)
                        }
                    }
                    ShoppingListState.RemoveShoppingList -> {
                        binding.shoppingListButton.apply {
                            setImageResource(R.drawable.ic_shopping_list)
                            contentDescription = binding.shoppingListButton.context.getString(R.string.add_to_shopping_list_success_message)
                        }
                    }
                }

                binding.nameText.text = item.name?.capitalizeLowercase()
                binding.brandText.text = item.brand
                binding.descriptionText.text = item.description


                // The same placeholder drawable shows while the image loads and when loading
                // fails.
                Glide.with(context)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.place_holder_aspect_ratio)
                    .error(R.drawable.place_holder_aspect_ratio)
                    .into(binding.couponImage)

                // Both expiry views are reset first because holders are recycled; without this, a
                // coupon with no expiration date would keep the previous coupon's text and alert.
                binding.expirationText.text = ""
                binding.txtCouponExpirationAlert.visibility = View.GONE
                item.expirationDate?.let { expirationDate ->
                    val formattedDate = holder.expirationDateHelper.formatDate(expirationDate)
                    binding.expirationText.text = context.getString(R.string.expires_on, formattedDate)

                    val daysUntil = holder.expirationDateHelper.daysUntil(expirationDate)
                    // Days map to an alert: 0 is today, 1 is tomorrow and 2 to 6 a count, so 4
                    // gives alert_expires_x_days with 4. Anything else, including 7 or more and
                    // negative numbers, falls to FullDate, which hides the alert while
                    // expirationText still shows the date.
                    val expireDays = when {
                        daysUntil == 0 -> ExpireDays.Today
                        daysUntil == 1 -> ExpireDays.Tomorrow
                        daysUntil in 2..6 -> ExpireDays.XDays(daysUntil)
                        else -> ExpireDays.FullDate(holder.expirationDateHelper.formatDate(expirationDate))
                    }
                    when (expireDays) {
                        is ExpireDays.Today -> {
                            binding.txtCouponExpirationAlert.text = context.getString(R.string.alert_expires_today)
                            binding.txtCouponExpirationAlert.visibility = View.VISIBLE
                        }
                        is ExpireDays.Tomorrow -> {
                            binding.txtCouponExpirationAlert.text = context.getString(R.string.alert_expires_tomorrow)
                            binding.txtCouponExpirationAlert.visibility = View.VISIBLE
                        }
                        is ExpireDays.XDays -> {
                            binding.txtCouponExpirationAlert.text = context.getString(R.string.alert_expires_x_days, expireDays.days)
                            binding.txtCouponExpirationAlert.visibility = View.VISIBLE
                        }
                        is ExpireDays.FullDate -> {
                            binding.txtCouponExpirationAlert.visibility = View.GONE
                        }
                    }
                }

                // Each listener reads the holder's position at click time, not one captured at bind
                // time; it is RecyclerView.NO_POSITION (-1) when the row is no longer in the adapter.
                binding.couponCard.setOnClickListener {
                    // item is the object captured at this bind; when DiffUtil finds changed
                    // contents the row rebinds and the listeners capture the new item.
                    onItemClick?.invoke(item, holder.adapterPosition)
                }
                binding.btnClip.setOnClickListener {
                    // A clip tap reports the item first, then the marketing event under the fixed
                    // name couponclip.
                    onClipClick?.invoke(item, holder.adapterPosition)
                    onCouponClipped?.invoke("couponclip")
                }
                binding.btnShop.setOnClickListener {
                    onShopClick?.invoke(item, holder.adapterPosition)
                }
                binding.shoppingListButton.setOnClickListener {
                    // A list button tap reports the item, then the same position to
                    // onCouponShopped.
                    onShoppingListClick?.invoke(item, holder.adapterPosition)
                    onCouponShopped?.invoke(holder.adapterPosition)
                }
            }

            is BannerXViewHolder -> {
               // Nothing is set when bannerData is null or has no secondary background image, so
               // the row keeps whatever its views held when inflated or last bound.
               bannerData?.let {
                   if (it.secondaryBackgroundImage.isNotEmpty()){
                       val binding = holder.binding
                       binding.citrusAdd.visibility = View.VISIBLE
                       binding.bannerX.loadImage(it.secondaryBackgroundImage)
                       binding.bannerText.apply {
                           // The heading and banner text are hidden when empty after textOrEmpty,
                           // but text still receives the raw value.
                           visibility = if (it.bannerText.textOrEmpty().isNotEmpty()) View.VISIBLE else View.GONE
                           text = it.bannerText
                       }
                       binding.headingText.apply {
                           visibility = if (it.headingText.textOrEmpty().isNotEmpty()) View.VISIBLE else View.GONE
                           text = it.headingText
                       }
                       binding.ctaButton.apply {
                           text = it.ctaText
                       }
                       binding.txtSponsored.visibility = View.VISIBLE
                       // Both listeners capture this bannerData object, so a later change to
                       // bannerData reaches them only after the row binds again.
                       binding.citrusAdd.setOnClickListener {_->
                           onBannerClick?.invoke(it)
                       }

                       binding.ctaButton.setOnClickListener {_->
                           onBannerCtaClick?.invoke(it)
                       }

                       if (it.citrusAdId.isNotEmpty()) {
                           onCitrusAdIdReady?.invoke(it.citrusAdId)
                       }
                   }
               }
            }

            is EmptySpaceViewHolder -> {
                // This row reuses the footer layout as a loading state: the spinner and empty view
                // are shown, and the count and weekly-ad view are hidden.
                val binding = holder.binding
                binding.weeklyAdEmptyView.apply {
                    visibility = View.GONE
                }
                binding.progressBar.apply {
                    visibility = View.VISIBLE
                }
                binding.allCouponsEmptyView.apply {
                    visibility = View.VISIBLE
                }
                binding.tvTotalItems.apply {
                    visibility = View.GONE
                }
            }

            is FooterViewHolder -> {
                // The cast holds for the same reason as on the coupon row: FooterViewHolder exists
                // only for ViewType.FOOTER.
                val item = getItem(position) as CouponDataItem.FooterItem
                val binding = holder.binding
                binding.allCouponsEmptyView.apply {
                    // This visibility follows the item's own type, while the count text below
                    // follows the shared selectedCouponType.
                    visibility = if (item.type != CouponType.CLIPPEDCOUPON) View.VISIBLE else View.GONE
                }
                binding.progressBar.apply {
                    visibility = View.GONE
                }
                binding.tvTotalItems.apply {
                    visibility = View.VISIBLE
                    // getQuantityString picks the plural form from item.count and also formats the
                    // count into the text; in English, a count of 1 chooses the singular form and
                    // 12 the plural.
                    text = when (selectedCouponType) {
                        CouponType.CLIPPEDCOUPON -> {
                            resources.getQuantityString(
                                R.plurals.total_coupons_clipped,
                                item.count,
                                item.count
                            )
                        }
                        else -> {
                            resources.getQuantityString(
                                R.plurals.total_coupons_available,
                                item.count,
                                item.count
                            )
                        }
                    }
                }
                binding.weeklyAdEmptyView.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every layout is inflated with attachToRoot false so that RecyclerView attaches it itself;
     * any viewType other than the four constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.COUPON -> {
                val binding = ItemLandscapeCouponTileBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CouponViewHolder(binding, expirationDateHelper)
            }
            ViewType.EMPTY_SPACE -> EmptySpaceViewHolder(
                WeeklyAdListItemFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.FOOTER ->
                FooterViewHolder(
                    WeeklyAdListItemFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            ViewType.BANNER -> {
                BannerXViewHolder(CitrusBannerXBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.citrus_banner_x, parent, false)))
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    companion object {
        /**
         * Static to the class, so every adapter instance and every bind reads the same value;
         * changing it does not rebind rows on its own.
         */
        var selectedCouponType: CouponType = CouponType.ALLCOUPON
    }

    /**
     * Nested rather than inner, so it receives the expiration helper instead of reaching into the
     * adapter.
     */
    class CouponViewHolder(
        val binding: ItemLandscapeCouponTileBinding,
        val expirationDateHelper: CouponExpirationDateHelper
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Converts dp to pixels with the screen density, so 150dp at density 2.0 gives 300px,
         * truncated by toInt; reassigning layoutParams makes the button lay out again. It also
         * sets the check mark, shown only when isClipped is true.
         */
        fun setClipButtonWidth(button: CouponTileButton, widthDp: Float, isClipped: Boolean, context: Context) {
            val params = button.layoutParams
            params.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                widthDp,
                context.resources.displayMetrics
            ).toInt()
            button.layoutParams = params
            binding.check.visibility = if (isClipped) View.VISIBLE else View.GONE
        }

        /**
         * Switches the tile to the Shop button state:
         * shows "wrapperClipButton" and "btnShop", hides "btnClip".
         */
        fun showShopState() {
            binding.wrapperClipButton.visibility = View.VISIBLE
            binding.btnShop.visibility = View.VISIBLE
            binding.btnClip.visibility = View.GONE
        }
    }
    /**
     * The remaining holders are inner classes but use nothing from the adapter; each only keeps
     * its binding.
     */
    inner class EmptySpaceViewHolder(val binding: WeeklyAdListItemFooterBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FooterViewHolder(val binding: WeeklyAdListItemFooterBinding) : RecyclerView.ViewHolder(binding.root)

    inner class BannerXViewHolder(val binding: CitrusBannerXBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows count as the same item when their ids match; contents are compared with the subtype's
     * equals, and a false result rebinds the row.
     */
    class CouponDiffUtil : DiffUtil.ItemCallback<CouponDataItem>() {
        override fun areItemsTheSame(
            oldItem: CouponDataItem,
            newItem: CouponDataItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: CouponDataItem,
            newItem: CouponDataItem
        ): Boolean = oldItem == newItem
    }

    /**
     * The values start at 1, so the 0 that getItemViewType returns for unmatched entries and
     * out-of-range positions equals none of them.
     */
    object ViewType {
        const val COUPON = 1
        const val EMPTY_SPACE = 2
        const val FOOTER = 3
        const val BANNER = 4
    }
}
