/*
 * Extends SearchResultsAdapter with three shop rows: a header that shows the item count and sort
 * label, a no-products card and an API-failure card. getItemViewType gives those rows types 10, 11
 * and 12 and leaves every other item to the superclass. onCreateViewHolder builds holders for
 * those types and for types 3 and 4, and onBindViewHolder picks its branch by holder class. The
 * adapter keeps one sort choice in selectedSortOptionId, which every header bind reads. Taps on
 * retry and on the sort area go out through nullable callbacks that the owner sets.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.ProductListItemFooterBinding
import com.welvozo.squishedpea.databinding.ShopProductItemCountFilterBinding
import com.welvozo.squishedpea.databinding.SpecialProductApiFailureMsgCardBinding
import com.welvozo.squishedpea.databinding.SpecialProductNoProductMsgCardBinding
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.utils.extension.getString

class ShopSalesProductListAdapter(remoteConfig: RemoteConfig) : SearchResultsAdapter(
    remoteConfig
) {

    /**
     * Receives the failure card's own binding when its Retry button is tapped, so the owner can
     * act on that exact card. While this is null, the tap does nothing.
     */
    var onRetryApi: ((binding: SpecialProductApiFailureMsgCardBinding) -> Unit)? = null

    /**
     * Fired when the header's sort area is tapped; the adapter opens nothing itself.
     */
    var onSortClick: (() -> Unit)? = null

    /**
     * Radio button id of the current sort option, which starts at rbBoughtByYou. A change shows
     * only when the header is next bound, because setSortLabel reads this value at bind time.
     */
    var selectedSortOptionId = R.id.rbBoughtByYou

    /** The sort popup's choice, by its index among the options. */
    var onSortOptionSelected: ((Int) -> Unit)? = null

    /** A product row's shopping-list button: add the product to the list, or remove it. */
    var onAddToListClick: ((ProductListViewModel.DataItem.ProductItem, Int) -> Unit)? = null
    var onRemoveFromListClick: ((ProductListViewModel.DataItem.ProductItem, Int) -> Unit)? = null

    /** The radio button id the header's sort popup checks on opening: the option last chosen. */
    var selectedItemCountId: Int
        get() = selectedSortOptionId
        set(value) {
            // Writes go straight to selectedSortOptionId, so both names always hold the same
            // value.
            selectedSortOptionId = value
        }

    override fun getItemViewType(position: Int): Int {

        // An index outside 0 until itemCount returns type 0 without reading an item.
        if (position < 0 || position >= itemCount)
            return 0

        // Only the three shop-specific DataItem kinds are mapped here, and each must match a
        // branch in onCreateViewHolder.
        return when (val dataItem = getItem(position)) {
            is ProductListViewModel.DataItem.HeaderWithItemCountAndSortOptions -> ITEM_TYPE_HEADER_WITH_ITEM_COUNT_AND_FILTERS
            is ProductListViewModel.DataItem.SpecialNoProducts -> ITEM_TYPE_SPECIAL_PRODUCT_NO_PRODUCT
            is ProductListViewModel.DataItem.SpecialProductsApiError -> ITEM_TYPE_SPECIAL_PRODUCT_API_FAILURE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Header row holding the product count and the tappable sort label.
     */
    inner class ShopProductSalesPageViewHolder(val binding: ShopProductItemCountFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** The adapter holding this header; the item-count popup reads its selected option. */
        val parentAdapter: ShopSalesProductListAdapter
            get() = this@ShopSalesProductListAdapter

        /**
         * Builds "sort_by, a space, then the chosen option's name in bold". For example, rbNameZA
         * yields the sort_by text followed by a bold name_z_a. Any id other than the five listed
         * keeps the bought_by_you default.
         */
        fun setSortLabel(sortOptionId: Int) {

            var sortLabelTextRes = R.string.bought_by_you

            when (sortOptionId) {

                R.id.rbBoughtByYou -> sortLabelTextRes = R.string.bought_by_you

                R.id.rbBrand -> sortLabelTextRes = R.string.brand

                R.id.rbNameAZ -> sortLabelTextRes = R.string.name_a_z

                R.id.rbNameZA -> sortLabelTextRes = R.string.name_z_a

                R.id.rbRecentlyPurchased -> sortLabelTextRes = R.string.recently_purchased
            }

            val sortLabelSpannableStringBuilder = SpannableStringBuilder()

            sortLabelSpannableStringBuilder.append(binding.root.context.getString(R.string.sort_by))
            sortLabelSpannableStringBuilder.append(" ")

            // start is taken after the space, so only the option name gets the bold span.
            val start = sortLabelSpannableStringBuilder.length

            sortLabelSpannableStringBuilder.append(
                binding.root.context.getString(
                    sortLabelTextRes
                )
            )

            // The span runs from start to the builder's current end, which covers exactly the
            // appended option name.
            sortLabelSpannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), start,
                sortLabelSpannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // SpannedString makes an immutable copy of the built text for the label.
            binding.sortLabel.text = SpannedString(sortLabelSpannableStringBuilder)
        }
    }

    /**
     * Each branch casts getItem(position) to the DataItem kind its holder was created for.
     * getItemViewType and onCreateViewHolder must therefore stay in step, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is ProductViewHolder -> {
                val productItem =
                    (getItem(position) as ProductListViewModel.DataItem.ProductItem)
                holder.bindProduct(
                    productItem.product,
                    productItem.stockStatus, productItem, position
                )

                // The row and its list button each get their own ProductItemClickListener, built
                // with different argument orders and so with different constructors. Keep each
                // order with its view.
                holder.itemView.setOnClickListener(
                    ProductItemClickListener(
                        this, productItem, position
                    )
                )

                holder.binding.addToListImageButton.setOnClickListener(
                    ProductItemClickListener(productItem, this, position)
                )

            }

            is ShopProductSalesPageViewHolder -> {

                val productItem =
                    (getItem(position) as ProductListViewModel.DataItem.HeaderWithItemCountAndSortOptions)

                // itemsLabel fills the product_count format string.
                holder.binding.productCount.text =
                    holder.binding.root.getString(
                        R.string.product_count,
                        productItem.itemsLabel
                    )

                // Reads the adapter-wide choice, so a rebound header shows the latest sort option.
                holder.setSortLabel(selectedSortOptionId)

                holder.binding.clSortByParent.apply {
                    // Visibility and the listener are set on every bind, because a recycled holder
                    // may carry state from an earlier row.
                    visibility = View.VISIBLE
                    setOnClickListener {

                        onSortClick?.invoke()
                    }
                }
            }
            is FooterViewHolder -> {

                val dataItem = (getItem(position) as ProductListViewModel.DataItem.Footer)

                holder.bindFooter(dataItem)
            }

            is SpecialProductNoProductViewHolder -> {

                // The no-products card needs no data or listener, only to be shown.
                holder.binding.layoutSpecialProductsNoProductMsg.apply {
                    visibility = View.VISIBLE
                }
            }
            is SpecialProductsApiFailureViewHolder -> {

                // it is this card's binding. The retry lambda captures it and passes it to
                // onRetryApi, so the callback acts on the card that was tapped.
                holder.binding.let {

                    it.layoutSpecialProductsApiFailureMsg.visibility = View.VISIBLE

                    it.btnRetry.apply {
                        visibility = View.VISIBLE

                        setOnClickListener { _ ->
                            onRetryApi?.invoke(it)
                        }
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Types 3 and 4 build the product and footer rows, and these two branches need parent to be a
     * RecyclerView because of the cast. The shop types 10–12 inflate without attaching to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {

            4 -> {

                return FooterViewHolder(
                    ProductListItemFooterBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent as RecyclerView
                    )
                )
            }

            3 -> {
                return ProductViewHolder(
                    ItemProductResultBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent as RecyclerView
                    )
                )
            }

            ITEM_TYPE_HEADER_WITH_ITEM_COUNT_AND_FILTERS -> {

                return ShopProductSalesPageViewHolder(
                    ShopProductItemCountFilterBinding.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    )
                )
            }

            ITEM_TYPE_SPECIAL_PRODUCT_NO_PRODUCT -> {

                return SpecialProductNoProductViewHolder(
                    SpecialProductNoProductMsgCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }

            ITEM_TYPE_SPECIAL_PRODUCT_API_FAILURE -> {
                return SpecialProductsApiFailureViewHolder(
                    SpecialProductApiFailureMsgCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }

        // Any other view type is created by SearchResultsAdapter.
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Plain holders for the failure and no-products cards. onBindViewHolder shows their layouts.
     */
    inner class SpecialProductsApiFailureViewHolder(val binding: SpecialProductApiFailureMsgCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SpecialProductNoProductViewHolder(val binding: SpecialProductNoProductMsgCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
