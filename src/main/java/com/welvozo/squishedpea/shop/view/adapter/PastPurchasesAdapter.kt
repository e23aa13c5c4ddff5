/*
 * Shows a past-purchases list in a RecyclerView, using a ListAdapter of
 * PastPurchasesListViewModel.DataItem rows. Each row is a filter header, a category label, a
 * product card or a footer. getItemViewType maps each item's subtype to a view-type constant,
 * onCreateViewHolder inflates the matching binding into one of four inner holders, and
 * onBindViewHolder fills that holder from the item at its position. User actions are not handled
 * here; they are forwarded through nullable callback properties, so a callback the owner leaves
 * unset makes its tap do nothing. List changes are diffed by PastPurchasesDifCallback, which is
 * passed to ListAdapter.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.PastPurchasesListItemHeaderBinding
import com.welvozo.squishedpea.databinding.ProductListItemCategoryBinding
import com.welvozo.squishedpea.databinding.ProductListItemFooterBinding
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.buildDisplayText
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import com.welvozo.squishedpea.utils.formatDecimal
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber

/**
 * remoteConfig is read on every product bind, where its featureWeightedItems flag chooses the
 * subtitle format for variable-weight products.
 */
@ExperimentalCoroutinesApi
class PastPurchasesAdapter(
    val remoteConfig: RemoteConfig
) : ListAdapter<PastPurchasesListViewModel.DataItem, RecyclerView.ViewHolder>(
    PastPurchasesDifCallback()
) {

    /**
     * Receives the chip index, 0 to 3 for chips one to four. Only a chip that is not currently
     * selected invokes it, after all four chips have been reset.
     */
    var onFilterChanged: ((filter: Int) -> Unit)? = null
    var onSeeMoreClick: ((Any?) -> Unit)? = null
    /**
     * Fires for a tap anywhere on a product row that no child button takes, even when that row's
     * card setup ended early or failed.
     */
    var onProductClick: ((product: ProductData) -> Unit)? = null
    /**
     * The row's shoppingListState decides, at tap time, whether the list icon calls this or
     * onAddToListClick.
     */
    var onRemoveFromListClick: ((product: ProductData) -> Unit)? = null
    var onClearFilters: (() -> Unit)? = null
    var onCartQuantityChanged: ((Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var onOfferClick: ((offerId: String?, index: Int) -> Unit)? = null
    /**
     * The index passed is the adapter position captured when the row was bound, not a position
     * looked up at tap time.
     */
    var onAddToListClick: ((index: Int, product: ProductData) -> Unit)? = null

    /** A row's shopping-list button, as the app's click dispatcher reports it: the row and its position. */
    var onRemoveFromList: ((PastPurchasesListViewModel.DataItem.ProductItem, Int) -> Unit)? = null
    var onAddToList: ((PastPurchasesListViewModel.DataItem.ProductItem, Int) -> Unit)? = null
    var onResetAllFiltersClick: (() -> Unit)? = null
    /**
     * The cart button's click handler invokes this with the product and a null category name.
     */
    var onShowSimilarClick: ((product: ProductData, productCategoryName: String?) -> Unit)? = null
    var onHeaderClick: ((dataItem: PastPurchasesListViewModel.DataItem, index: Int) -> Unit)? = null
    var onPriceClick: ((String, String, String, Int, Int, Int) -> Unit)? = null
    var onCouponClick: ((String, String, String, Int, Int, Int) -> Unit)? = null
    var onItemAdded: ((index: Int) -> Unit)? = null
    /**
     * Invoked by the footer's show-more control, after the control swaps its label for a progress
     * bar. The next footer bind restores the label.
     */
    var onRetry: (() -> Unit)? = null

    var couponItems = ArrayList<Any>()
    var couponCategories = ArrayList<Any>()

    /**
     * Out-of-range positions return ITEM_TYPE_NONE instead of letting getItem throw. Any item that
     * is not one of the four subtypes also maps to NONE, and onCreateViewHolder rejects NONE by
     * throwing.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 0 || position >= itemCount) return ITEM_TYPE_NONE
        val item = getItem(position)

        return when (item) {
            is PastPurchasesListViewModel.DataItem.Header         -> ITEM_TYPE_HEADER
            is PastPurchasesListViewModel.DataItem.ProductCategory -> ITEM_TYPE_CATEGORY
            is PastPurchasesListViewModel.DataItem.ProductItem    -> ITEM_TYPE_PRODUCT
            is PastPurchasesListViewModel.DataItem.Footer         -> ITEM_TYPE_FOOTER
            else                                                  -> ITEM_TYPE_NONE
        }
    }

    /**
     * Each view type gets its own holder class. The header is inflated with attachToParent false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_HEADER -> HeaderViewHolder(
                PastPurchasesListItemHeaderBinding.inflate(layoutInflater, parent, false)
            )
            ITEM_TYPE_CATEGORY -> CategoryViewHolder(
                ProductListItemCategoryBinding.inflate(layoutInflater, parent as RecyclerView)
            )
            ITEM_TYPE_PRODUCT -> ProductViewHolder(
                ItemProductResultBinding.inflate(layoutInflater, parent as RecyclerView)
            )
            ITEM_TYPE_FOOTER -> FooterViewHolder(
                ProductListItemFooterBinding.inflate(layoutInflater, parent as RecyclerView)
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Dispatches on the holder's class and then casts getItem(position) to the matching DataItem
     * subtype. This works only while getItemViewType and onCreateViewHolder pair types the same
     * way; otherwise the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as PastPurchasesListViewModel.DataItem.Header
                holder.binding.apply {
                    // All four chips follow one rule. A selected chip ends up checked, not
                    // checkable and without a listener, so tapping the active filter neither
                    // toggles it nor reports it again. An unselected chip is made checkable and
                    // unchecked. The two assignments come in a different order in each branch, so
                    // that isChecked always changes while the chip is still checkable.
                    chipOne.apply {
                        if (item.chipOneSelected) {
                            isChecked = true
                            isCheckable = false
                            setOnClickListener(null)
                        } else {
                            isCheckable = true
                            isChecked = false
                            // resetChips unchecks all four chips, the tapped one included. The new
                            // selection appears only when the ViewModel supplies an updated Header
                            // and it is bound.
                            setOnClickListener {
                                holder.resetChips()
                                onFilterChanged?.invoke(0)
                            }
                        }
                    }

                    chipTwo.apply {
                        if (item.chipTwoSelected) {
                            isChecked = true
                            isCheckable = false
                            setOnClickListener(null)
                        } else {
                            isCheckable = true
                            isChecked = false
                            setOnClickListener {
                                holder.resetChips()
                                onFilterChanged?.invoke(1)
                            }
                        }
                    }

                    chipThree.apply {
                        if (item.chipThreeSelected) {
                            isChecked = true
                            isCheckable = false
                            setOnClickListener(null)
                        } else {
                            isCheckable = true
                            isChecked = false
                            setOnClickListener {
                                holder.resetChips()
                                onFilterChanged?.invoke(2)
                            }
                        }
                    }

                    chipFour.apply {
                        if (item.chipFourSelected) {
                            isChecked = true
                            isCheckable = false
                            setOnClickListener(null)
                        } else {
                            isCheckable = true
                            isChecked = false
                            setOnClickListener {
                                holder.resetChips()
                                onFilterChanged?.invoke(3)
                            }
                        }
                    }

                    // The header has three layouts. A positive count shows the results card and
                    // the count, for example 12 formatted into the count string. A filter with
                    // zero matches shows the results card, the filter-no-results card and a count
                    // of 0. Otherwise only the no-results card is shown.
                    if (item.resultCount > 0) {
                        cvPastPurchasesItemHeaderWithResults.isVisible = true
                        cvPastPurchasesItemHeaderNoResults.isVisible = false
                        cvPastPurchasesItemHeaderFilterNoResults.isVisible = false
                        tvPlpNumItems.isVisible = true

                        val numItems = holder.itemView.context.getString(
                            R.string.past_purchases_filtered_result_count_text,
                            item.resultCount
                        )
                        tvPlpNumItems.text = numItems
                    } else {
                        if (item.isFilterNoResults) {
                            cvPastPurchasesItemHeaderWithResults.isVisible = true
                            cvPastPurchasesItemHeaderFilterNoResults.isVisible = true
                            tvPlpNumItems.isVisible = true
                            val numItems = holder.itemView.context.getString(
                                R.string.past_purchases_filtered_result_count_text,
                                0
                            )
                            tvPlpNumItems.text = numItems
                        } else {
                            // This reads the chip states set just above, so it must stay after the
                            // chip blocks. The results card stays visible when chip two, three or
                            // four is the active filter.
                            cvPastPurchasesItemHeaderWithResults.visibility = if (chipTwo.isChecked || chipThree.isChecked || chipFour.isChecked) View.VISIBLE else View.GONE
                            cvPastPurchasesItemHeaderNoResults.isVisible = true
                            cvPastPurchasesItemHeaderFilterNoResults.isVisible = false
                            tvPlpNumItems.isVisible = false
                        }

                        // The clear-filters listener is attached only in the two zero-result
                        // branches.
                        clearFiltersButton.setOnClickListener {
                            onClearFilters?.invoke()
                        }
                    }
                }
            }

            is CategoryViewHolder -> {
                // A category row only needs its name; CategoryViewHolder.bind writes it to the
                // label.
                val item = getItem(position) as PastPurchasesListViewModel.DataItem.ProductCategory
                holder.bind(item.name)
            }

            is ProductViewHolder -> {
                val item = getItem(position) as PastPurchasesListViewModel.DataItem.ProductItem

                val product = item.product
                val regularPrice = product.regularPrice
                // A null variable-weight flag is treated as a fixed-weight product for the
                // subtitle and the cart button.
                val isVariableWeight = product.isVariableWeight ?: false
                val title = product.title

                // The labelled run block lets early exits (a null context, or a visible cart
                // button) skip the rest of the card setup with return@bindProduct. The row click
                // listener below the block is still set in those cases.
                run bindProduct@{
                    try {
                        // The list icon reflects the row's current state. The same state is read
                        // again when the icon is tapped.
                        when (item.shoppingListState) {
                            ShoppingListState.RemoveShoppingList -> {
                                holder.binding.imageButton.setImageResource(R.drawable.ic_shopping_list_selected)
                            }

                            ShoppingListState.AddShoppingList -> {
                                holder.binding.imageButton.setImageResource(R.drawable.ic_shopping_list_unselected)
                            }
                        }

                        val context = holder.itemView.context ?: return@bindProduct
                        val clippedCoupon = holder.binding.clippedCouponButton
                        val image = holder.binding.firstImage
                        // Coupon and offer views are hidden first, so a recycled holder never
                        // shows a previous product's coupon UI before CouponHelper.bindCouponItem
                        // runs for this row.
                        clippedCoupon.root.isVisible = false

                        holder.binding.couponButton.root.isVisible = false
                        holder.binding.txtCouponTitle.isVisible = false
                        holder.binding.btnViewAllItemOffers.isVisible = false
                        holder.binding.tvPlpOfferDetails.isVisible = false

                        // Glide shows product_fallback if the image URL fails to load. The request
                        // is tied to the row's context.
                        Glide.with(context).load(product.productImageUrl.url).error(R.drawable.product_fallback)
                            .into(image)

                        // The text set on discountText is the whitespace-normalized title passed
                        // through buildDisplayText together with the product's availability flag,
                        // which may be null.
                        holder.binding.discountText.also { view ->
                            val normalizedTitle = title.normalizeWhitespace()
                            view.text = normalizedTitle.buildDisplayText(holder.binding.root.context, product.flags?.isAvailable)
                        }

                        holder.binding.ratingText.also { view ->
                            val price = product.price
                            val brand = product.brand
                            val size = product.size
                            val unitPrice = product.unitPrice

                            // The weighted format (price and size) is used only when the product
                            // is variable weight and the remote flag is on. A variable-weight
                            // product with the flag off gets the brand, unit price and size
                            // format, lowercased in the device's default locale.
                            val subtitle = if (isVariableWeight && remoteConfig.featureWeightedItems) {
                                context.getString(
                                    R.string.product_summary_for_content_description_weighted,
                                    price,
                                    size
                                )
                            } else {
                                context.getString(
                                    R.string.product_summary_for_content_description,
                                    brand,
                                    unitPrice,
                                    size
                                ).lowercase(Locale.getDefault())
                            }

                            view.text = subtitle
                        }

                        val price = product.price
                        // The formatted price is split on "." and both parts are parsed as
                        // integers for the content description; for example, "3.49" gives 3 and
                        // 49. A string without a dot makes index 1 throw, and the catch below logs
                        // it and ends the card setup.
                        val priceParts = price.formatDecimal().split(".")
                        val onSale = product.flags?.isOnSale ?: false

                        holder.binding.cardView.also { view ->
                            val textViewStatus = holder.binding.txtProductRegularPrice
                            val textViewQuantity = holder.binding.quantityText
                            // On sale, the price uses the sale_on colour, the struck regular price
                            // is shown, and the description carries both price pairs. Off sale,
                            // the price uses sale_off, the regular price view is hidden, and the
                            // shorter description is used.
                            if (onSale) {
                                val regularPriceParts = regularPrice.formatDecimal().split(".")
                                textViewQuantity.setTextColor(context.getColor(R.color.sale_on))
                                textViewQuantity.text = context.getString(R.string.strings_concatenation, price)

                                textViewStatus.text = context.getString(R.string.strings_concatenation, regularPrice)
                                textViewStatus.visibility = View.VISIBLE
                                view.contentDescription = context.getString(R.string.product_item_price_for_product_content_description,
                                    title,
                                    priceParts[0].toInt(),
                                    priceParts[1].toInt(),
                                    regularPriceParts[0].toInt(),
                                    regularPriceParts[1].toInt(),
                                    product.brand,
                                    product.unitPrice,
                                    product.size)
                            } else {

                                textViewQuantity.setTextColor(context.getColor(R.color.sale_off))
                                textViewQuantity.text = context.getString(R.string.strings_concatenation, price)

                                textViewStatus.isVisible = false
                                view.contentDescription = context.getString(R.string.product_item_price_for_product_content_description_no_price_strike,
                                    title,
                                    priceParts[0].toInt(),
                                    priceParts[1].toInt(),
                                    product.brand,
                                    product.unitPrice,
                                    product.size)
                            }
                        }

                        // The sale tag's visibility follows onSale exactly, so it is reset on
                        // every bind.
                        holder.binding.saleTag.root.also { view ->
                            view.isVisible = onSale
                        }

                        // Sale wins over new: a product that is both new and on sale hides the new
                        // tag. The three branches cover both Boolean values, so the tag is always
                        // set.
                        val ivProductListingNew =
                            product.flags?.isNew ?: false
                        holder.binding.newTag.also { view ->
                            if (onSale && ivProductListingNew == true) {
                                view.root.isVisible = false
                            } else if (ivProductListingNew == true) {
                                view.root.isVisible = true
                            } else if (ivProductListingNew == false) {
                                view.root.isVisible = false
                            }
                        }

                        // Only an explicit true shows the sponsored tag; null and false hide it.
                        holder.binding.sponsoredTag.root.isVisible = product.isSponsored == true

                        // Both values come from isShip2Me, with null meaning false, so the icon
                        // and the text always share the same visibility.
                        val shipToHomeAboveBar = product.isShip2Me ?: false
                        val shipToHome = product.isShip2Me ?: false
                        holder.binding.imgShip2me.also { view ->
                            view.isVisible = shipToHomeAboveBar == true
                        }
                        holder.binding.txtShip2me.also { view ->
                            view.isVisible = shipToHome == true
                        }

                        val cartQuantity = product.quantity
                        // Stock state 0 shows the out-of-stock-with-similar state, and 1 shows
                        // plain out-of-stock. Any other value configures the button from the
                        // weight flag, the weight range and the product's cart quantity.
                        when (item.stockState) {
                            ITEM_STOCK_STATE_NO_STOCK     -> holder.binding.addToCartButton.setOutOfStockSimilarVisible(true)
                            ITEM_STOCK_STATE_OUT_OF_STOCK -> holder.binding.addToCartButton.setOutOfStockVisible(true)
                            else                          -> {
                                holder.binding.addToCartButton.also { view ->
                                    view.variableWeight = isVariableWeight
                                    view.weightRange = product.weightRange
                                    view.quantity = cartQuantity
                                }
                            }

                        }

                        // CouponHelper receives the whole row, its position and the binding, and
                        // decides which of the coupon views hidden above to show.
                        holder.binding.let { view ->
                            CouponHelper.bindCouponItem(
                                CouponBindData(
                                    item,
                                    position = position,
                                    binding = view
                                )
                            )
                        }

                        // The loading state is cleared on every bind before the click handler is
                        // set again. The handler's onAddToCartClick routes to onShowSimilarClick.
                        holder.binding.addToCartButton.resetLoadingState()
                        holder.binding.addToCartButton.setOnViewClickListener { onAddToCartClick = {
                            onShowSimilarClick?.invoke(product, null)
                        } }

                        // The listener uses the item and position captured at this bind, so it
                        // acts on the row as it was last bound.
                        holder.binding.imageButton.setOnClickListener {
                            when (item.shoppingListState) {
                                ShoppingListState.RemoveShoppingList -> onRemoveFromListClick?.invoke(item.product)
                                ShoppingListState.AddShoppingList -> onAddToListClick?.invoke(position, item.product)
                            }
                        }

                        // Visibility follows Utility.cartIsEnabled at bind time. When the button
                        // is visible, binding stops here, so the margin change below runs only
                        // when the cart is disabled.
                        holder.binding.addToCartButton.visibility = if (Utility.cartIsEnabled) View.VISIBLE else View.GONE
                        if (holder.binding.addToCartButton.visibility == View.VISIBLE) return@bindProduct

                        // Without the cart button the image gets vertical margins instead
                        val coponMargin = context.resources.getInteger(R.integer.coupon_margin).dpToPixels()

                        // The cast requires the image's layout params to be ConstraintLayout
                        // params. A ClassCastException would be caught and logged below, leaving
                        // the margins unchanged.
                        val layoutParams = image.layoutParams
                        val parms = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            setMargins(0, coponMargin, 0, coponMargin)
                        }
                        // Assigning the params back to the view is what makes the new top and
                        // bottom margins, the coupon_margin value in pixels, take effect.
                        image.layoutParams = parms
                    } catch (ex: Exception) {
                        // Any failure in the card setup is only logged, and the row stays partly
                        // bound. The row click listener below is set regardless.
                        Timber.e("Error is Past Purchase adapter: $ex ")
                    }
                }

                // Set outside the labelled block so that every product row gets it, whether or not
                // the card setup finished.
                holder.itemView.setOnClickListener {
                    onProductClick?.invoke(item.product)
                }
            }

            is FooterViewHolder -> {
                val item = getItem(position) as PastPurchasesListViewModel.DataItem.Footer
                // The footer text, the show-more state and its visibility all come from the Footer
                // item's fields.
                holder.bind(item.showCount, item.shownCount, item.totalCount, item.hasMore)

                // Tapping swaps the label for the progress bar right away. FooterViewHolder.bind
                // restores the label and hides the spinner the next time the footer is bound.
                holder.binding.showMore.root.setOnClickListener {
                    holder.binding.showMore.tvShowMore.isVisible = false
                    holder.binding.showMore.pbShowMore.isVisible = true
                    onRetry?.invoke()
                }
            }
        }
    }

    inner class HeaderViewHolder(
        val binding: PastPurchasesListItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Makes all four chips checkable and unchecked. It runs only from an unselected chip's
         * click listener, just before onFilterChanged.
         */
        fun resetChips() {
            binding.chipOne.apply {
                isCheckable = true
                isChecked = false
            }
            binding.chipTwo.apply {
                isCheckable = true
                isChecked = false
            }
            binding.chipThree.apply {
                isCheckable = true
                isChecked = false
            }
            binding.chipFour.apply {
                isCheckable = true
                isChecked = false
            }
        }
    }

    /**
     * Holds the binding for a category row; the name is its only bound value.
     */
    inner class CategoryViewHolder(val binding: ProductListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(categoryName: String) {
            binding.category.text = categoryName
        }
    }

    /**
     * Has no bind method of its own: onBindViewHolder fills every product view directly through
     * this binding.
     */
    inner class ProductViewHolder(
        val binding: ItemProductResultBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class FooterViewHolder(val binding: ProductListItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * With the count shown, for example 20 shown of 57, the text is formatted from both
         * numbers. Otherwise the text is made INVISIBLE, which keeps its space in the layout. The
         * show-more control is reset to its label, and it is visible only when hasMore is true.
         */
        fun bind(isShowCount: Boolean, shownItems: Int, totalItems: Int, hasMore: Boolean) {
            with (binding.footerText) {
                if (isShowCount) {
                    text = itemView.context.getString(
                        R.string.past_purchases_shown_items_count_text,
                        shownItems,
                        totalItems
                    )
                    visibility = View.VISIBLE
                } else {
                    visibility = View.INVISIBLE
                }
            }

            binding.showMore.let { view ->
                view.tvShowMore.isVisible = true
                view.pbShowMore.isVisible = false
            }

            with (binding.showMore.root) {
                isVisible = hasMore
                isClickable = true
            }
        }
    }

    /**
     * View types for getItemViewType and onCreateViewHolder. ITEM_TYPE_NONE never gets a holder.
     */
    companion object {
        private const val ITEM_TYPE_NONE = 0
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_PRODUCT = 2
        private const val ITEM_TYPE_CATEGORY = 3
        private const val ITEM_TYPE_FOOTER = 4

        // Stock states of a product item; any other value shows the regular cart controls
        private const val ITEM_STOCK_STATE_NO_STOCK = 0
        private const val ITEM_STOCK_STATE_OUT_OF_STOCK = 1
    }
}
