/*
 * Adapter for a horizontal carousel of coupon tiles that always ends with one View All tile.
 * Coupons enter through submitCoupons, which converts query results, appends the View All entry
 * and hands the list to ListAdapter, where CouponDiffUtil matches entries by id.
 * onCreateViewHolder picks the layout from the view type and records coupon tile heights in
 * maxItemHeight, which is read when the View All tile is bound. onBindViewHolder draws each
 * coupon's clip state, shopping list icon, text, image and expiration alert, and routes taps to
 * nullable callbacks that the host assigns; an unset callback makes the tap do nothing.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.GetCouponsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemPortraitCouponTileBinding
import com.welvozo.squishedpea.databinding.ItemPortraitCouponViewAllTileBinding
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.model.toCouponItem
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper
import com.welvozo.squishedpea.save.utils.CouponTileButton
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.normalizedText
import com.welvozo.squishedpea.utils.setCarouselItemAccessibilityDelegate
import com.welvozo.squishedpea.utils.extension.capitalizeLowercase
import com.welvozo.squishedpea.utils.extension.expandAbbreviations

/**
 * Each coupon tile is rendered purely from its CouponCarouselItem.CouponItem, so a visible change
 * such as a new clip state reaches the screen only through a newly submitted list.
 */
class CouponListHorizontalAdapter(private val expirationDateHelper: CouponExpirationDateHelper) :
    ListAdapter<CouponCarouselItem, RecyclerView.ViewHolder>(CouponDiffUtil()) {

    /**
     * Largest coupon tile height seen so far, in pixels. It only ever grows and is never reset, so
     * heights from earlier lists carry over; for tiles measured at 320 and 340 it holds 340.
     */
    private var maxItemHeight = 0
    /**
     * Height of the most recently measured tile, used only as scratch for the comparison against
     * maxItemHeight.
     */
    private var lastItemHeight = 0
    var onClipStateChanged: ((CouponCarouselItem.CouponItem?) -> Unit)? = null
    var onShopClicked: ((CouponCarouselItem.CouponItem?) -> Unit)? = null
    /**
     * Receives the tapped view, the position captured at bind time and the full item count, which
     * includes the View All entry.
     */
    var onItemClicked: ((CouponCarouselItem.CouponItem?, view: View, position: Int, itemCount: Int) -> Unit)? = null
    var onViewAllClicked: (() -> Unit)? = null

    /** The list was replaced (both names are read), and a coupon's details were tapped. */
    var onListUpdated: (() -> Unit)? = null
    var onListChanged: (() -> Unit)? = null
    var onDetailsClick: ((CouponCarouselItem.CouponItem?, Int) -> Unit)? = null
    var onClipClicked: ((CouponCarouselItem.CouponItem?, Int) -> Unit)? = null
    var onRemoveClicked: ((CouponCarouselItem.CouponItem?, Int) -> Unit)? = null
    var onAddClicked: ((CouponCarouselItem.CouponItem?, Int) -> Unit)? = null

    /** A coupon put on or taken off the shopping list from its tile, with its position. */
    var onAddToList: ((CouponCarouselItem.CouponItem, Int) -> Unit)? = null
    var onRemoveFromList: ((CouponCarouselItem.CouponItem, Int) -> Unit)? = null

    /**
     * Entries count as the same when their id() values match; contents are then compared with
     * equals, and a mismatch rebinds that position.
     */
    class CouponDiffUtil :
        DiffUtil.ItemCallback<CouponCarouselItem>() {
        override fun areItemsTheSame(
            oldItem: CouponCarouselItem,
            newItem: CouponCarouselItem
        ): Boolean {
            return oldItem.id() == newItem.id()
        }

        override fun areContentsTheSame(
            oldItem: CouponCarouselItem,
            newItem: CouponCarouselItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds the inflated tile binding and the date helper, so onBindViewHolder can format and
     * classify expiration dates without reaching back into the adapter.
     */
    class CouponViewHolder(
        val binding: ItemPortraitCouponTileBinding,
        val expirationDateHelper: CouponExpirationDateHelper
    ) : RecyclerView.ViewHolder(binding.root) {

        /** Sets the width of a button in dp and shows or hides the check mark. */
        fun configureButton(
            button: CouponTileButton,
            widthPx: Float,
            isVisible: Boolean,
            context: android.content.Context
        ) {
            val params = button.layoutParams
            // The value passed in is treated as dp and converted with the screen density, then
            // truncated; 150 at density 2.0 gives 300 pixels.
            params.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, widthPx, context.resources.displayMetrics
            ).toInt()
            button.layoutParams = params
            binding.check.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /** Shows the Shop button in place of the Clip button for clipped states. */
        fun showShopButtonState() {
            // Only reveals the Shop path; the caller still sets the Shop button's label, flags and
            // width.
            with(binding) {
                wrapperClipButton.visibility = View.VISIBLE
                btnShop.visibility = View.VISIBLE
                btnClip.visibility = View.GONE
            }
        }
    }

    class ViewAllViewHolder(val binding: ItemPortraitCouponViewAllTileBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View All maps to NO_POSITION (-1), which onCreateViewHolder tests for; coupon tiles return
     * their position, which is never negative, so the two layouts cannot share a type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CouponCarouselItem.ViewAll -> RecyclerView.NO_POSITION
            is CouponCarouselItem.CouponItem -> position
        }
    }

    /**
     * Handles Glide image loading.
     *
     * @param imageUrl The URL of the coupon image.
     * @param view The ImageView where the coupon image will be displayed.
     * @param placeHolderImageResId The resource ID of the placeholder image.
     */
    private fun loadImage(
        imageUrl: String?,
        view: ImageView,
        @DrawableRes placeHolderImageResId: Int
    ) {
        // The same drawable serves as placeholder and error image, so a failed or absent image
        // leaves the default store icon in place.
        Glide.with(view.context)
            .load(imageUrl)
            .placeholder(placeHolderImageResId)
            .error(placeHolderImageResId)
            .into(view)
    }

    /**
     * Submits a new list of coupons to be displayed.
     * This method transforms the raw coupon data into coupon items and updates the adapter's state.
     *
     * @param newCoupons The list of [GetCouponsQuery.Coupon1] to display.
     */
    fun submitCoupons(newCoupons: List<GetCouponsQuery.Coupon1?>) {
        // Null coupons are dropped, and View All is appended whatever the input, so an empty list
        // still yields one tile; [c1, null, c2] becomes [item1, item2, ViewAll].
        val list = newCoupons.mapNotNull { it?.toCouponItem() } + CouponCarouselItem.ViewAll
        // Clear previous submission to ensure RecyclerView recalculates height correctly
        submitList(null)
        // The list passed here holds View All last, which onBindViewHolder relies on when it
        // treats every other holder as a coupon tile.
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only View All entries produce this view type, so every other type inflates a coupon
        // tile.
        if (viewType == RecyclerView.NO_POSITION) {
            val binding = ItemPortraitCouponViewAllTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewAllViewHolder(binding)
        }

        val binding = ItemPortraitCouponTileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Track the tallest coupon tile so the "View All" tile can match its height
        currentList.forEach { _ ->
            binding.containerCouponTile.let { tile ->
                if (tile.isLaidOut && !tile.isLayoutRequested) {
                    // A view that is laid out with no pending layout already has a valid
                    // measuredHeight, so it can be read at once.
                    lastItemHeight = tile.measuredHeight
                    if (lastItemHeight > maxItemHeight) {
                        maxItemHeight = lastItemHeight
                    }
                } else {
                    // Otherwise the height is read on the tile's next layout pass.
                    tile.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first so it records exactly one height
                            // and then stops firing on later layouts.
                            view.removeOnLayoutChangeListener(this)
                            lastItemHeight = view.measuredHeight
                            if (lastItemHeight > maxItemHeight) {
                                maxItemHeight = lastItemHeight
                            }
                        }
                    })
                }
            }
        }
        // The holder gets the adapter's date helper so all tiles format dates the same way.
        return CouponViewHolder(binding, expirationDateHelper)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is ViewAllViewHolder) {
            with(holder.binding) {
                // Apply the same fixed height as coupon cards for consistent layout
                parent.layoutParams.height = maxItemHeight
                // Before any coupon tile has been measured, maxItemHeight is still 0, and that
                // value is what gets applied here.
                parent.requestLayout()

                // The View All tap carries no item or position, only a signal to the host.
                btnViewAll.setOnClickListener {
                    onViewAllClicked?.invoke()
                }

                // View All gets its own carousel position for accessibility, matching what coupon
                // tiles receive.
                AccessibilityHelper.setCarouselItemAccessibilityDelegate(parent, position)
            }

        } else if (holder is CouponViewHolder) {
            // The cast holds because only View All entries get the other holder type.
            val item = getItem(position) as CouponCarouselItem.CouponItem

            // Update clip button state based on clip status
            when (item.clipState) {
                // Every branch sets the visibility of each view it uses, because a reused holder
                // may still show the views of its previous state.
                CouponClipState.UnClipped -> {
                    // Show Clip button, hide progress overlay
                    holder.binding.wrapperClipButton.visibility = View.GONE
                    holder.binding.btnClip.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.clip)
                        isClipped = false
                        contentDescription = context.getString(R.string.a11y_description_clip_the_coupon)
                        // The unclipped Clip button is 150 dp wide with no check mark, against 100
                        // dp with a check in both clipped states.
                        holder.configureButton(this, 150f, false, context)
                        visibility = View.VISIBLE
                    }
                    holder.binding.couponClipProgressBar.visibility = View.GONE
                }

                // While a clip request is pending, every button is hidden and only the progress
                // bar shows, so the coupon cannot be tapped again mid-request.
                CouponClipState.Loading -> {
                    holder.binding.btnClip.visibility = View.GONE
                    holder.binding.btnShop.visibility = View.GONE
                    holder.binding.check.visibility = View.GONE
                    holder.binding.wrapperClipButton.visibility = View.VISIBLE
                    holder.binding.couponClipProgressBar.apply {
                        visibility = View.VISIBLE
                        AccessibilityHelper.postContentDescription(
                            this,
                            context.getString(R.string.a11y_adding_the_coupon)
                        )
                    }
                }

                // Clipped with no eligible products shows the plain Shop label with hasProducts
                // false.
                CouponClipState.ClippedWithoutProducts -> {
                    holder.showShopButtonState()

                    // Show Shop button (disabled) - no products available
                    holder.binding.btnShop.apply {
                        text = context.getString(R.string.see_shop)
                        isClipped = true
                        hasProducts = false
                        // A clipped coupon's button narrows to 100 dp so the check mark fits
                        // beside it.
                        holder.configureButton(this, 100f, true, context)
                    }
                    holder.binding.btnShop.visibility = View.VISIBLE


                    holder.binding.couponClipProgressBar.visibility = View.GONE
                }

                // Clipped with eligible products enables the Shop button.
                CouponClipState.ClippedWithProducts -> {
                    holder.showShopButtonState()

                    // Show Shop button (enabled) for clipped and eligible coupons
                    holder.binding.btnShop.apply {
                        // Compact layouts get the short label; other layouts get the longer
                        // view-and-save wording.
                        val seeLabel = if (!Utility.isCompactLayout)
                            R.string.see_shop_view_and_save_on_items else R.string.see_shop
                        text = context.getString(seeLabel)
                        isClipped = true
                        hasProducts = true
                        holder.configureButton(this, 100f, true, context)
                    }
                    holder.binding.btnShop.visibility = View.VISIBLE

                    holder.binding.couponClipProgressBar.visibility = View.GONE
                }
            }

            // Update add/remove shopping list button
            when (item.shoppingListState) {
                // The icon and spoken description show which action the next tap on this button
                // will take.
                ShoppingListState.RemoveShoppingList -> {
                    holder.binding.btnAddRemoveList.apply {
                        setImageResource(R.drawable.select_shopping_list_selected_icon)
                        contentDescription =
                            context.getString(R.string.shopping_list_remove_button_content_description)
                    }
                }

                ShoppingListState.AddShoppingList -> {
                    holder.binding.btnAddRemoveList.apply {
                        setImageResource(R.drawable.select_shopping_list_unselected_icon)
                        contentDescription =
                            context.getString(R.string.shopping_list_add_button_content_description)
                    }
                }
            }

            // A null brand name leaves the title empty instead of failing.
            holder.binding.tvCouponTitle.text = item.brandName?.capitalizeLowercase()
            holder.binding.tvCouponDescription.text = item.description
            holder.binding.tvNewCouponAmount.text = item.offerAmount

            // Glide replaces any earlier request on this ImageView, so a reused holder does not
            // keep showing the previous coupon's image.
            loadImage(item.imageUrl, holder.binding.ivDefaultImage, R.drawable.ic_default_store)

            // Date handling using data class
            holder.binding.tvExpirationDate.text = null
            // Date text, description and alert are cleared before the date check so that a rebound
            // holder whose coupon has no date shows none of its previous coupon's expiration.
            holder.binding.tvExpirationDate.contentDescription = null
            holder.binding.txtCouponExpirationAlert.visibility = View.GONE
            // The raw date string goes to the helper twice: once for the displayed date and once
            // to classify how soon it expires.
            item.expirationDate?.let { dateString ->
                val primaryText =
                    context.getString(R.string.expires_on, holder.expirationDateHelper.formatDate(dateString))
                with(holder.binding.tvExpirationDate) {
                    text = primaryText
                    // The spoken description is built from the text just shown, not set
                    // separately, so the two always agree.
                    contentDescription = normalizedText(text).expandAbbreviations
                }

                // Only bound when an expiration date exists; with no date this block is skipped
                // and the expiration views stay cleared.
                when (val expireDays = holder.expirationDateHelper.getExpirationDays(dateString)) {
                    is CouponExpirationDateHelper.ExpireDays.Today -> {
                        holder.binding.txtCouponExpirationAlert.apply {
                            text = context.resources.getString(R.string.expires_today)
                            visibility = View.VISIBLE
                        }
                    }

                    is CouponExpirationDateHelper.ExpireDays.Tomorrow -> {
                        holder.binding.txtCouponExpirationAlert.apply {
                            text = context.resources.getString(R.string.expires_tomorrow)
                            visibility = View.VISIBLE
                        }
                    }

                    is CouponExpirationDateHelper.ExpireDays.XDays -> {
                        holder.binding.txtCouponExpirationAlert.apply {
                            // XDays carries its own day count, passed into the string as its
                            // argument; a value of 3 yields the expires-in-3-days wording.
                            text = context.resources.getString(R.string.expires_in_x_days, expireDays.days)
                            visibility = View.VISIBLE
                        }
                    }

                    is CouponExpirationDateHelper.ExpireDays.FullDate -> {
                        // Dates far enough away show only the full date line, with no alert.
                        holder.binding.txtCouponExpirationAlert.apply {
                            visibility = View.GONE
                        }
                    }
                }
            }

            // Listeners capture the item and the position from this bind, so a tap reports what
            // the tile showed when it was last bound.
            holder.itemView.setOnClickListener {
                onItemClicked?.invoke(
                    item,
                    it,
                    position,
                    itemCount
                )
                // One tap notifies both listeners, onItemClicked first and then onDetailsClick.
                onDetailsClick?.invoke(item, position)
            }

            holder.binding.btnAddRemoveList.setOnClickListener {
                // The branch uses the shopping list state captured at bind time, so the tap calls
                // whichever action the current icon shows.
                when (item.shoppingListState) {
                    ShoppingListState.RemoveShoppingList -> onRemoveClicked
                        ?.invoke(item, position)

                    ShoppingListState.AddShoppingList -> onAddClicked
                        ?.invoke(item, position)
                }
            }

            // Clip taps pass the item and position but leave the display alone; the Loading state
            // appears only once a list carrying it is submitted.
            holder.binding.btnClip.setOnClickListener {
                onClipClicked?.invoke(item, position)
            }

            // The Shop callback gets only the item, with no position.
            holder.binding.btnShop.setOnClickListener {
                onShopClicked?.invoke(item)
            }

            // The delegate is attached to the title-and-name area, not the whole tile, and gets
            // the tile's carousel position.
            AccessibilityHelper.setCarouselItemAccessibilityDelegate(
                holder.binding.layoutCouponTitleAndName,
                position
            )
        }
    }
}
