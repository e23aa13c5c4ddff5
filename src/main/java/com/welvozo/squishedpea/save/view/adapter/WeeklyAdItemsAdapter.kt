/*
 * Renders storefront rows of four kinds: weekly ad tiles, a loading placeholder, a sponsored
 * banner and a last-updated footer. getItemViewType maps each row's class to a number from 1 to 4,
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder picks its branch by
 * holder class and casts the row back to the matching class. Taps are not handled here; each is
 * passed to a nullable callback property set by the owner, and a tap is dropped while its callback
 * is null. getSpanType gives a grid's span lookup the same numbers.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.CitrusBannerXBinding
import com.welvozo.squishedpea.databinding.ItemPortraitWeeklyAdTileBinding
import com.welvozo.squishedpea.databinding.WeeklyAdListItemFooterBinding
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.format
import com.welvozo.squishedpea.utils.extension.loadImage
import com.welvozo.squishedpea.utils.formatText
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Rows live in ListAdapter, so submitItems diffs the new list against the old with
 * WeeklyAdItemDiffUtil before the rows change, and getItem reads the list currently shown.
 */
@ExperimentalCoroutinesApi

class WeeklyAdItemsAdapter : ListAdapter<StorefrontViewModel.DataItem, RecyclerView.ViewHolder>(WeeklyAdItemDiffUtil()) {

    companion object {
        /**
         * The view type returned for a position outside the list or a row of no listed class;
         * onCreateViewHolder has no case for 0 and throws for it.
         */
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Both the tile body and its action button call this with the row's product.
     */
    var onProductClick: ((searchItemProduct: GetWeeklyAdItemsQuery.Product) -> Unit)? = null

    /** A weekly ad item put on or taken off the shopping list: its product id and position. */
    var onAddToList: ((Pair<String, Int>) -> Unit)? = null
    var onRemoveFromList: ((Pair<String, Int>) -> Unit)? = null
    /**
     * Receives the row's shopping list state together with its product, so a handler gets
     * whichever state the icon showed at bind time.
     */
    var onTileActionClick: ((shoppingListState: ShoppingListState?, product: GetWeeklyAdItemsQuery.Product, position: Int) -> Unit)? =
        null
    var onCouponClick: ((couponUrl: String?, weeklyAdItems: GetWeeklyAdItemsQuery.Product?) -> Unit)? =
        null
    var onCouponClipClick: ((itemsGroup: GetWeeklyAdItemsQuery.Product) -> Unit)? = null
    /** Shows [items], the storefront's rows. */
    fun submitItems(items: List<StorefrontViewModel.DataItem>) = submitList(items)

    /**
     * Called with the banner's ad id from two places: a tap on the banner body and a tap on its
     * call-to-action button.
     */
    var onBannerXClick: ((citrusAdId: String) -> Unit)? =
        null

    /** A bound banner's ad id, when it has one. */
    var onCitrusAdIdReady: ((citrusAdId: String) -> Unit)? = null

    /** The sponsored banner's link and its small subhead, from the banner's extra fields. */
    var externalLink: String = ""
    var skinnySubheadText: String = ""

    /**
     * Overwritten with headingText on every banner bind, so it holds the heading of the most
     * recently bound banner; the description's visibility check reads it right after.
     */
    var bannerHeading = ""
    var defaultText = ""

    /**
     * Ids follow position, so a row's id changes when rows before it are added or removed; row 3
     * becomes id 4 after one insert above it.
     */
    override fun getItemId(position: Int) = position.toLong()


    /** How the grid sizes a row: an ad item (type 1) takes one column, every other row the full width. */
    fun getSpanType(position: Int): Int = getItemViewType(position)

    /**
     * Checked top down; for a list of [EmptySpace, FooterItem], position 0 gives 2, position 1
     * gives 4, and position 5 gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            // getItem throws outside 0 until itemCount, and getSpanType passes on whatever
            // position the grid asks about, so the bounds are checked first.
            position < 0 || position >= itemCount -> {
                return DEFAULT_POSITION
            }
            getItem(position) is StorefrontViewModel.DataItem.WeeklyAdItems -> {
                return 1
            }
            getItem(position) is StorefrontViewModel.DataItem.EmptySpace -> {
                return 2
            }
            getItem(position) is StorefrontViewModel.DataItem.BannerX -> {
                return 3
            }
            getItem(position) is StorefrontViewModel.DataItem.FooterItem -> {
                return 4
            }
        }

        return DEFAULT_POSITION
    }

    /**
     * Each branch casts getItem(position) to the class that chose the holder's view type; the cast
     * holds only while view types and holders stay paired as in onCreateViewHolder.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WeeklyAdItemViewHolder -> {
                val weeklyAdItems = getItem(position) as StorefrontViewModel.DataItem.WeeklyAdItems
                val context = holder.itemView.context

                with(holder.binding) {

                    // Set on click listeners
                    layoutWeeklyAdTile.setOnClickListener {
                        onProductClick?.invoke(weeklyAdItems.product)
                    }
                    // The label is chosen by reading Utility.useAlternateButtonLabel on every
                    // bind, so a change to that flag shows only when a tile is bound again.
                    btnWeeklyAdAction.apply {
                        text =
                            context.getString(
                                if (Utility.useAlternateButtonLabel) {
                                    R.string.weekly_ad_no_quantity_limit
                                } else {
                                    R.string.weekly_ad_out_of_stock
                                }
                            )
                        setOnClickListener {
                            onProductClick?.invoke(weeklyAdItems.product)
                        }
                    }
                    // Passes the position read when the click happens, not one captured at this
                    // bind.
                    imgShoppingList.setOnClickListener {
                        // adapterPosition is NO_POSITION while the row is being removed or awaits
                        // layout; such a tap is dropped instead of reporting -1.
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            onTileActionClick?.invoke(
                                weeklyAdItems.stateShoppingList,
                                weeklyAdItems.product,
                                currentPosition
                            )
                        }
                    }

                    val product = weeklyAdItems.product

                    val itemPrice =
                        WeeklyAdsUtils.getPriceText(weeklyAdItem = product, context = context)

                    // WeeklyAdsUtils may give an empty text or the text "null"; both leave the
                    // price blank rather than showing that word.
                    txtAdPrice.text =
                        if (itemPrice.isEmpty() || itemPrice == "null") "" else itemPrice

                    txtProductTitle.text = weeklyAdItems.product.itemName.formatText()
                    txtProductSize.text = weeklyAdItems.product.unitSize.formatText()

                    // The scissors icon and the expiration text always show or hide together, and
                    // only a non-null, non-empty itemCouponsId shows them.
                    if (weeklyAdItems.product.itemCouponsId.isNullOrEmpty()) {
                        imgCouponScissors.visibility = View.GONE
                        txtAdExpiration.visibility = View.GONE
                    } else {
                        imgCouponScissors.visibility = View.VISIBLE
                        txtAdExpiration.visibility = View.VISIBLE
                    }

                    // The icon is set again on every bind, since a recycled holder still carries
                    // the icon of the row it last showed.
                    when (weeklyAdItems.stateShoppingList) {
                        ShoppingListState.RemoveShoppingList ->
                            imgShoppingList.setImageResource(R.drawable.thumbs_down_icon_selector)
                        ShoppingListState.AddShoppingList ->
                            imgShoppingList.setImageResource(R.drawable.thumbs_up_icon_selector)
                    }

                    // Glide ties the load to imgProduct, so a later load into the same recycled
                    // view replaces the earlier request for it.
                    Glide
                        .with(context)
                        .load(weeklyAdItems.product.imageUrl)
                        .into(imgProduct)
                }
            }

            is EmptySpaceViewHolder -> {
                // This holder shares the footer layout; it shows the empty view and spinner and
                // hides the count text, the reverse of the footer branch, so each branch sets all
                // four views.
                holder.binding.run {
                    weeklyAdEmptyView.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    allCouponsEmptyView.visibility = View.GONE
                    tvTotalItems.visibility = View.GONE
                }
            }

            is BannerXViewHolder -> {
                val dataItem = getItem(position) as StorefrontViewModel.DataItem.BannerX

                with(holder.binding) {
                    citrusAdd.visibility = View.VISIBLE

                    // The values below are read from citrusBannerXData; bannerHeading is the
                    // adapter's field, not one of that object's.
                    with(dataItem.citrusBannerXData) {
                        bannerX.loadImage(secondaryBackgroundImage, null)
                        bannerHeading = headingText

                        // Citrus Banner Text
                        bannerXTitle.run {
                            // The literal text "null" hides the title; any other text, including
                            // an empty one, keeps it visible.
                            visibility =
                                if (bannerText == "null") View.GONE else View.VISIBLE
                            text = bannerText
                        }

                        // Citrus heading text
                        bannerXDescription.run {
                            visibility =
                                if (bannerHeading == "null") View.GONE else View.VISIBLE
                            text = bannerHeading
                        }
                        btnBannerXCta.text = ctaText
                        txtSponsored.visibility = View.VISIBLE
                        citrusAdd.setOnClickListener {
                            onBannerXClick?.invoke(citrusAdId)
                        }
                        btnBannerXCta.setOnClickListener {
                            onBannerXClick?.invoke(citrusAdId)
                        }
                        // Binding reports the ad id whenever it is non-empty, and does so again
                        // on each rebind; only the two click listeners report a click.
                        if (citrusAdId.isNotEmpty()) {
                            onCitrusAdIdReady?.invoke(citrusAdId)
                        }
                    }
                }
            }

            is FooterViewHolder -> {
                val footerItem = getItem(position) as StorefrontViewModel.DataItem.FooterItem

                with(holder.binding) {
                    allCouponsEmptyView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    weeklyAdEmptyView.visibility = View.GONE
                    tvTotalItems.visibility = View.VISIBLE
                    // Shows the last-update date through the weekly_ad_last_updated string, with
                    // formatText applied to the date first.
                    tvTotalItems.text = root.format(
                        R.string.weekly_ad_last_updated,
                        footerItem.lastUpdateDate.formatText()
                    )
                }
            }
        }
    }

    /**
     * Must cover every number getItemViewType returns for a real row; the banner view is inflated
     * and then bound, the others inflate through their binding, and all are inflated without
     * attaching to parent.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                return WeeklyAdItemViewHolder(
                    ItemPortraitWeeklyAdTileBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                return EmptySpaceViewHolder(
                    WeeklyAdListItemFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            3 -> {
                return BannerXViewHolder(
                    CitrusBannerXBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.citrus_banner_x, parent, false
                        )
                    )
                )
            }
            4 -> {
                return FooterViewHolder(
                    WeeklyAdListItemFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached by type 0, which getItemViewType returns for an out-of-range position or
                // a row of no listed class.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * Each holder keeps its binding public so onBindViewHolder can reach the views without calling
     * findViewById.
     */
    inner class WeeklyAdItemViewHolder(val binding: ItemPortraitWeeklyAdTileBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class EmptySpaceViewHolder(val binding: WeeklyAdListItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class BannerXViewHolder(val binding: CitrusBannerXBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterViewHolder(val binding: WeeklyAdListItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Items count as the same when their ids match; contents are then judged by full equality, so
     * a field change updates the row in place.
     */
    class WeeklyAdItemDiffUtil : DiffUtil.ItemCallback<StorefrontViewModel.DataItem>() {
        override fun areItemsTheSame(
            oldItem: StorefrontViewModel.DataItem,
            newItem: StorefrontViewModel.DataItem
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: StorefrontViewModel.DataItem,
            newItem: StorefrontViewModel.DataItem
        ) =  oldItem == newItem

    }
}
