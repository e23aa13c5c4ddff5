/*
 * Renders search results in a RecyclerView from a diffed list of ProductListViewModel.DataItem
 * entries, turning each subtype into one of four rows: header, category title, product card or
 * footer. The host fills the adapter's public fields (shelf, banner and citrus data, search query,
 * coupon id lists, feature switches) and its callback lambdas, and the view holders read them when
 * a row binds. Product rows go through bindProduct, which resets the coupon views, fills image,
 * name, price and tag views, hands coupon layout to CouponHelper and wires the cart button to
 * onQuantityChanged. The header row chooses between a shelf image, a banner and several
 * result-count or no-results layouts. Fields are read only at bind time, so changing one affects
 * only rows bound after the change.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.ProductListItemCategoryBinding
import com.welvozo.squishedpea.databinding.ProductListItemFooterBinding
import com.welvozo.squishedpea.databinding.ProductListItemHeaderBinding
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.toProductName
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.extension.loadImage
import com.welvozo.squishedpea.utils.extension.toDisplayName
import com.welvozo.squishedpea.utils.formatPrice
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber
import java.util.Locale

/**
 * Items arrive through ListAdapter's submitList and are compared by SearchResultsDifCallback, so
 * getItem(position) returns entries from the last committed list.
 */
@ExperimentalCoroutinesApi
open class SearchResultsAdapter(
    val remoteConfig: RemoteConfig
) : ListAdapter<ProductListViewModel.DataItem, RecyclerView.ViewHolder>(SearchResultsDifCallback()) {

    companion object {
        /**
         * Type 0 is kept for positions outside the list and for unrecognised items;
         * onCreateViewHolder throws for it.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_CATEGORY = 2
        private const val VIEW_TYPE_PRODUCT = 3
        private const val VIEW_TYPE_FOOTER = 4

        /**
         * Lives in the companion and takes the adapter explicitly, so it reads the citrus fields
         * from the instance passed in. Every branch sets the visibility of both the banner and
         * productContainer. Holders are recycled, so a holder that showed the banner at position
         * 16 is switched back to a product card when it is rebound at any other position.
         */
        fun bindCitrusBanner(
            adapter: SearchResultsAdapter,
            binding: ItemProductResultBinding,
            position: Int
        ) {
            // The citrus banner replaces the product card at position 16
            if (position == 16) {
                // isNotBlank rejects both empty and whitespace-only URLs; in that case position 16
                // shows its normal product card.
                if (adapter.citrusImageUrl.isNotBlank()) {
                    binding.productContainer.visibility = View.GONE

                    val citrusBanner = binding.citrusBanner

                    citrusBanner.citrusAdd.visibility = View.VISIBLE
                    citrusBanner.bannerX.loadImage(adapter.citrusImageUrl, null)

                    // Checks for the string "null"
                    citrusBanner.bannerXTitle.visibility = if (adapter.citrusTitle != "null") View.VISIBLE else View.GONE
                    // The text is assigned even when the view is hidden, so a "null" title is set
                    // but not shown.
                    citrusBanner.bannerXTitle.text = adapter.citrusTitle

                    citrusBanner.bannerXDescription.visibility =
                        if (adapter.citrusDescription != "null") View.VISIBLE else View.GONE
                    citrusBanner.bannerXDescription.text = adapter.citrusDescription
                    // The button text has no "null" check, unlike the title and description.
                    citrusBanner.btnBannerXCta.text = adapter.citrusButtonText
                    citrusBanner.txtSponsored.visibility = View.VISIBLE

                    // A tap on the whole ad and a tap on the CTA button both report citrusLinkUrl
                    // through onShelfClick; citrusClickUrl is used only by the bind-time call
                    // below.
                    citrusBanner.citrusAdd.setOnClickListener {
                        adapter.onShelfClick?.invoke(adapter.citrusLinkUrl)
                    }
                    citrusBanner.btnBannerXCta.setOnClickListener {
                        adapter.onShelfClick?.invoke(adapter.citrusLinkUrl)
                    }
                    // This runs during binding, not on a tap: each time position 16 binds with an
                    // image and a non-empty click URL, for example after scrolling away and back,
                    // onCitrusBannerClick is called again.
                    if (adapter.citrusClickUrl.isNotEmpty()) {
                        adapter.onCitrusBannerClick?.invoke(adapter.citrusClickUrl)
                    }

                } else {
                    binding.citrusBanner.citrusAdd.visibility = View.GONE
                    binding.citrusBanner.txtSponsored.visibility = View.GONE
                    binding.productContainer.visibility = View.VISIBLE
                }
            } else {
                // Default: Hide banner, Show product card
                binding.citrusBanner.citrusAdd.visibility = View.GONE
                binding.citrusBanner.txtSponsored.visibility = View.GONE
                binding.productContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every callback is nullable and is called with ?.invoke, so an unset callback is skipped
     * silently.
     */
    var onShelfClick: ((String) -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    /**
     * Passed to CouponHelper as onProductCouponClick.
     */
    var onCouponClick: ((Any?, Any?) -> Unit)? = null
    /**
     * Receives the on-sale chip's checked state first and the past-purchases chip's second, from
     * either chip's tap.
     */
    var onFilterChanged: ((Any?, Any?) -> Unit)? = null
    var onSortChanged: ((Any?, Any?) -> Unit)? = null
    /**
     * Passed to CouponHelper as couponClickInProduct, together with the row position.
     */
    var onCouponApplied: ((CouponCarouselItem.CouponItem, Int, Boolean, Boolean, Boolean, String?, ProductData.BmsmTier?) -> Unit)? =
        null
    /**
     * Handed to CouponHelper as fulfilledCouponIds; clippedCouponsList goes in as
     * fulfilledBmsmIds.
     */
    var couponsList: ArrayList<String> = arrayListOf()
    var clippedCouponsList: ArrayList<String> = arrayListOf()
    var onAddToCart: ((String, Int, String?, String, String?) -> Unit)? = null
    var onItemAction: ((Any?, Any?, Boolean, Boolean, Boolean?, String?, Any?) -> Unit)? =
        null
    var onLoadMore: (() -> Unit)? = null
    /**
     * Called while a sponsored product row binds, with the ad's click URL, not in response to a
     * tap.
     */
    var onSponsoredClick: ((String) -> Unit)? = null
    /**
     * Called while the header binds, whenever both bannerImageUrl and bannerClickUrl are
     * non-empty.
     */
    var onBannerClick: ((String) -> Unit)? = null
    var onCitrusBannerClick: ((String) -> Unit)? = null
    /**
     * Arguments are the product description, the new quantity, price, regular price and the
     * DataItem.ProductItem of the row.
     */
    var onQuantityChanged: ((String, Int, Double?, Double?, Any?) -> Unit)? = null
    /**
     * Its listener is set only for products whose swapNSaveItems is non-null.
     */
    var onSwapAndSaveClick: ((ProductData, Int) -> Unit)? = null

    /**
     * Put into the plain and same-day-delivery no-results titles of the header.
     */
    var searchQuery: String = ""
    var placeholderText: String = ""
    /**
     * Overwritten from the header item on each header bind and read later in the same bind to
     * choose the zero-result layout.
     */
    var pastPurchaseCount: Int = 0

    // Shelf data
    var shelfImageUrl: String = ""
    /**
     * Passed into HeaderViewHolder.bind; the title and subtitle are hidden only when they equal
     * the literal string "null", so an empty string gives a visible but empty view.
     */
    var shelfTitle: String = ""
    var shelfSubtitle: String = ""

    // Banner data
    var bannerImageUrl: String = ""
    var bannerTitle: String = ""
    var bannerDescription: String = ""
    var bannerButtonText: String = ""
    var bannerAltText: String = ""
    /**
     * Used twice: reported to onBannerClick at bind time and to onShelfClick when the banner or
     * its button is tapped.
     */
    var bannerClickUrl: String = ""
    var bannerSubtitle: String = ""

    // Citrus banner data
    var citrusImageUrl: String = ""
    /**
     * Read only by bindCitrusBanner, and only at position 16.
     */
    var citrusTitle: String = ""
    var citrusDescription: String = ""
    var citrusButtonText: String = ""
    var citrusLinkUrl: String = ""
    var citrusClickUrl: String = ""
    var citrusTrackingId: String = ""

    /** A tap on a product row (SearchResultClickListener): the product's id and its position. */
    var onHeaderAction: ((String, Any?) -> Unit)? = null
    var onProductSelected:
        ((
            prodId: String,
            couponId: String,
            bmsmId: String,
            quantity: Int,
            position: Int,
            pageLocation: Int
        ) -> Unit)? = null
    var onWeightChanged:
        ((
            prodId: String,
            couponId: String,
            bmsmId: String,
            quantity: Int,
            position: Int,
            pageLocation: Int
        ) -> Unit)? = null

    /** A tap on a product row: its name, category, position, product id and the search query. */
    var onProductResultClick: ((String, String?, Int, String, String?) -> Unit)? = null
    var onFavoriteClick: ((String?) -> Unit)? = null

    /** The shopping-list button of a row: add the row's product to the list, or take it off. */
    var onAddToList: ((ProductListViewModel.DataItem.ProductItem, Int) -> Unit)? = null
    var onRemoveFromList: ((ProductListViewModel.DataItem.ProductItem, Int) -> Unit)? = null
    /**
     * When true, CouponHelper is skipped entirely and the coupon views stay hidden by the reset at
     * the start of bindProduct.
     */
    var isCouponHelperDisabled: Boolean = false
    var onShareClick: ((ProductData?) -> Unit)? = null

    /** The sponsored products shown among the results, with their row states. */
    var sponsoredProducts: List<ProductSponsoredData> = emptyList()

    /** The ids of the products in the cart and on the shopping list, which the rows show. */
    var cartItems: ArrayList<String> = arrayListOf()
    var listItems: ArrayList<String> = arrayListOf()

    /** The shopping-list button's state of a product row. */
    fun getShoppingListBtnState(item: ProductListViewModel.DataItem.ProductItem): ShoppingListState =
        item.shoppingListState

    /** The image of the product last opened, shown over the detail while it loads. */
    var currentOverlayImagePH: Any? = null

    var isPriceVisible: Boolean = false
    /**
     * Shows tvNewTag only together with a non-empty tagText.
     */
    var isNewTagEnabled: Boolean = false

    /**
     * The bounds check lets a stale position return 0 instead of failing in getItem.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 0 || position >= itemCount) return 0

        return when (getItem(position)) {
            is ProductListViewModel.DataItem.Header -> VIEW_TYPE_HEADER
            is ProductListViewModel.DataItem.ProductCategory -> VIEW_TYPE_CATEGORY
            is ProductListViewModel.DataItem.ProductItem -> VIEW_TYPE_PRODUCT
            is ProductListViewModel.DataItem.Footer -> VIEW_TYPE_FOOTER
            else -> 0
        }
    }

    /**
     * The category, product and footer branches cast parent to RecyclerView, so they need the
     * adapter to be attached to a RecyclerView; the header branch inflates the layout directly and
     * binds the resulting view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.product_list_item_header, parent, false)
                val binding = ProductListItemHeaderBinding.bind(view)
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_CATEGORY -> {
                val binding = ProductListItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent as RecyclerView
                )
                CategoryViewHolder(binding)
            }

            VIEW_TYPE_PRODUCT -> {
                val binding = ItemProductResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent as RecyclerView
                )
                ProductViewHolder(binding)
            }

            VIEW_TYPE_FOOTER -> {
                val binding = ProductListItemFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent as RecyclerView
                )
                FooterViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Dispatches on the holder's class and casts getItem(position) to the matching subtype; the
     * cast holds as long as getItemViewType and onCreateViewHolder keep pairing each subtype with
     * its holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val header = getItem(position) as ProductListViewModel.DataItem.Header
                // The shelf values come from the adapter's current fields, while bind reads the
                // banner fields straight from the adapter it is given.
                holder.bind(
                    this,
                    shelfImageUrl,
                    shelfTitle,
                    shelfSubtitle,
                    header,
                )
            }

            is CategoryViewHolder -> {
                val category = getItem(position) as ProductListViewModel.DataItem.ProductCategory
                // A category row only shows its title; no listener is set.
                holder.binding.category.text = category.title

            }

            is ProductViewHolder -> {
                val productItem = getItem(position) as ProductListViewModel.DataItem.ProductItem
                // The adapter position is passed on as clickPosition; bindCitrusBanner,
                // CouponHelper and the swap-and-save click all use it.
                holder.bindProduct(productItem.productData, productItem.stockStatus, productItem, position)
                // Root View Click: the click analytics, then onHeaderAction with the position from
                // this bind. The listener is replaced on every bind, so it always refers to the item
                // bound last.
                holder.itemView.setOnClickListener(SearchResultClickListener(productItem, position, this, holder))

                // Shopping list button click
                holder.binding.addToListImageButton.setOnClickListener(SearchResultClickListener(productItem, holder, this, position))
            }

            is FooterViewHolder -> {
                val footer = getItem(position) as ProductListViewModel.DataItem.Footer
                // Footer state comes entirely from the item, except onLoadMore, which is read from
                // the adapter when tapped.
                holder.bindFooter(footer)
            }
        }
    }

    // --- VIEW HOLDERS ---

    // 1. Header ViewHolder
    inner class HeaderViewHolder(val binding: ProductListItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            adapter: SearchResultsAdapter,
            shelfImageUrl: String,
            shelfTitle: String,
            shelfSubtitle: String,
            header: ProductListViewModel.DataItem.Header,
        ) {
            val context = itemView.context
            // nativeShelf holds both the shelf image container and the banner that replaces it
            // when there is no shelf image.
            val nativeShelf = binding.nativeShelfHeader

            // Shelf image takes precedence over the banner
            if (shelfImageUrl.isNotEmpty()) {
                // With a shelf image the banner and its sponsored label are hidden, and Glide
                // loads the image into the shelf header.
                nativeShelf.shelfBanner.citrusAdd.visibility = View.GONE
                nativeShelf.shelfBanner.txtSponsored.visibility = View.GONE
                nativeShelf.nativeShelfHeaderContainer.visibility = View.VISIBLE

                Glide.with(context)
                    .load(shelfImageUrl)
                    .into(nativeShelf.nativeShelfHeaderImage)
            } else {

                // Without a shelf image, the shelf container is hidden and the banner is shown
                // only if bannerImageUrl is non-empty.
                nativeShelf.nativeShelfHeaderContainer.visibility = View.GONE

                val banner = nativeShelf.shelfBanner
                if (adapter.bannerImageUrl.isNotEmpty()) {
                    banner.citrusAdd.visibility = View.VISIBLE
                    banner.txtSponsored.visibility = View.VISIBLE

                    banner.bannerX.loadImage(adapter.bannerImageUrl, null)

                    // Checks for the string "null"
                    banner.bannerXTitle.visibility = if (adapter.bannerTitle != "null") View.VISIBLE else View.GONE
                    banner.bannerXTitle.text = adapter.bannerTitle

                    banner.bannerXDescription.visibility = if (adapter.bannerDescription != "null") View.VISIBLE else View.GONE
                    banner.bannerXDescription.text = adapter.bannerDescription

                    banner.btnBannerXCta.text = adapter.bannerButtonText
                    banner.txtSponsored.visibility = View.VISIBLE


                    // Runs during binding, so each header bind with an image and a click URL calls
                    // onBannerClick again.
                    if (adapter.bannerClickUrl.isNotEmpty()) {
                        adapter.onBannerClick?.invoke(adapter.bannerClickUrl)
                    }

                } else {
                    banner.citrusAdd.visibility = View.GONE
                    banner.txtSponsored.visibility = View.GONE
                }

                // These listeners are set even when the banner is hidden; a tap reports
                // bannerClickUrl, which may be empty.
                banner.citrusAdd.setOnClickListener {
                    adapter.onShelfClick?.invoke(adapter.bannerClickUrl)
                }
                banner.btnBannerXCta.setOnClickListener {
                    adapter.onShelfClick?.invoke(adapter.bannerClickUrl)
                }

            }

            // Shelf Title
            nativeShelf.nativeShelfHeaderTitle.visibility = if (shelfTitle != "null") View.VISIBLE else View.GONE
            // The title and subtitle are set in every branch, whether the shelf image or the
            // banner is showing.
            nativeShelf.nativeShelfHeaderTitle.text = shelfTitle

            // Subtitle/Description
            nativeShelf.nativeShelfHeaderSubtitle.visibility = if (shelfSubtitle != "null") View.VISIBLE else View.GONE
            nativeShelf.nativeShelfHeaderSubtitle.text = shelfSubtitle

            // Header Chips
            binding.btnOnSale.visibility = if (header.showHideShelf) View.VISIBLE else View.GONE
            // On-sale chip: visible when showHideShelf, checked from isShelfHidden. Past-purchases
            // chip: visible when showHideOos, checked from hideOos.
            binding.btnOnSale.isChecked = header.isShelfHidden
            binding.btnPastPurchasesResults.visibility = if (header.showHideOos) View.VISIBLE else View.GONE
            binding.btnPastPurchasesResults.isChecked = header.hideOos
            // Stored on the adapter so that the zero-result check further down can read it.
            adapter.pastPurchaseCount = header.pastPurchaseCount

            val itemCount = header.totalItemsInDepartment
            // The count is formatted into search_results_count even when a later branch hides or
            // replaces that view.
            binding.tvResultsCount.text = itemView.context.getString(R.string.search_results_count, itemCount)

            // Click Listeners
            binding.btnOnSale.setOnClickListener {
                // Both chips read both checked states at tap time, so either chip sends the full
                // filter pair to onFilterChanged.
                adapter.onFilterChanged?.invoke(
                    binding.btnOnSale.isChecked,
                    binding.btnPastPurchasesResults.isChecked
                )
            }
            nativeShelf.nativeShelfHeaderContainer.setOnClickListener {
                // A tap on the shelf image reports shelfImageUrl itself to onShelfClick.
                adapter.onShelfClick?.invoke(adapter.shelfImageUrl)
            }

            binding.btnPastPurchasesResults.setOnClickListener {
                adapter.onFilterChanged?.invoke(
                    binding.btnOnSale.isChecked,
                    binding.btnPastPurchasesResults.isChecked
                )
            }

            // With results, the results card and count are shown by default; checkSameDayDelivery
            // switches to the no-results card with the suggested-products title. For example,
            // itemCount 5 gives a title built from searchQuery and resultFor built from
            // search_suggested_results_count with 5.
            if (itemCount > 0) {
                binding.cvItemHeaderNoResults.visibility = View.GONE
                binding.cvItemHeaderWithResults.visibility = View.VISIBLE
                binding.tvSuggestedProductsTitle.visibility = View.GONE
                binding.tvResultsCount.visibility = View.VISIBLE
                if (header.checkSameDayDelivery) {
                    binding.tvSuggestedProductsTitle.visibility = View.VISIBLE
                    binding.cvItemHeaderNoResults.visibility = View.VISIBLE
                    binding.cvItemHeaderWithResults.visibility = View.GONE
                    // Both strings are parsed as HTML in legacy mode, so markup in the templates
                    // is rendered as styled text.
                    binding.searchTitle.text = Html.fromHtml(
                        itemView.context.getString(R.string.search_no_results_title, adapter.searchQuery),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    binding.resultFor.text = Html.fromHtml(
                        itemView.context.getString(R.string.search_suggested_results_count, itemCount),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
            } else {
                binding.tvSuggestedProductsTitle.visibility = View.GONE

                // With zero items, the plain no-results title is used only when neither chip is
                // checked and pastPurchaseCount is 0 or less. For example, zero items with both
                // chips unchecked but pastPurchaseCount 3 takes the else branch and shows both
                // cards with the no-matching-results texts.
                if (!binding.btnOnSale.isChecked && !binding.btnPastPurchasesResults.isChecked && adapter.pastPurchaseCount <= 0) {
                    binding.cvItemHeaderNoResults.visibility = View.VISIBLE
                    binding.cvItemHeaderWithResults.visibility = View.GONE
                    binding.searchTitle.text =
                        itemView.context.getString(R.string.search_no_results_title, adapter.searchQuery)
                } else {
                    binding.cvItemHeaderNoResults.visibility = View.VISIBLE
                    binding.cvItemHeaderWithResults.visibility = View.VISIBLE
                    binding.tvResultsCount.visibility = View.VISIBLE
                    binding.searchTitle.text = itemView.context.getString(R.string.search_no_matching_results_title)
                    binding.resultFor.text = itemView.context.getString(R.string.search_no_matching_results_hint)
                }
            }
        }
    }

    // 2. Category ViewHolder
    inner class CategoryViewHolder(val binding: ProductListItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)


    // 4. Footer ViewHolder
    inner class FooterViewHolder(val binding: ProductListItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A valid footer shows the nextRecord and totalResult counts; otherwise the text is
         * INVISIBLE, so it still takes its space. The show-more control appears only for error
         * footers.
         */
        fun bindFooter(footer: ProductListViewModel.DataItem.Footer) {
            if (footer.isValid) {
                binding.footerText.text = itemView.context.getString(
                    R.string.search_results_footer,
                    footer.nextRecord,
                    footer.totalResult
                )
                binding.footerText.visibility = View.VISIBLE
            } else {
                binding.footerText.visibility = View.INVISIBLE
            }
            // The text and spinner are reset on each bind, so a recycled footer does not stay in
            // its loading look.
            binding.showMore.tvShowMore.visibility = View.VISIBLE
            binding.showMore.pbShowMore.visibility = View.GONE
            binding.showMore.root.visibility = if (footer.isError) View.VISIBLE else View.GONE
            binding.showMore.root.isClickable = true
            // A tap swaps the text for the spinner and calls onLoadMore; the spinner stays until
            // the footer is bound again.
            binding.showMore.root.setOnClickListener {
                binding.showMore.tvShowMore.visibility = View.GONE
                binding.showMore.pbShowMore.visibility = View.VISIBLE
                onLoadMore?.invoke()
            }

        }
    }

    // 3. Product ViewHolder
    inner class ProductViewHolder(val binding: ItemProductResultBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * The whole bind is wrapped in a try: any exception is logged with Timber and the
         * remaining steps are skipped, so views after the failing step keep whatever the recycled
         * holder showed before.
         */
        fun bindProduct(item: ProductData, stockStatus: Int, productData: ProductListViewModel.DataItem.ProductItem,
                        clickPosition: Int) {
            try {
                // Throws for any shopping-list state other than the two handled ones; the catch
                // below then ends the bind.
                updateShoppingListIcon(productData)
                bindCitrusBanner(this@SearchResultsAdapter, binding, clickPosition)

                val context = itemView.context
                // Every coupon and offer view is hidden first, so CouponHelper only has to show
                // what applies and a recycled row loses coupons from its previous product.
                binding.layoutCoupon.root.visibility = View.GONE
                binding.layoutClippedCoupon.root.visibility = View.GONE
                binding.txtCouponTitle.visibility = View.GONE
                binding.btnViewAllItemOffers.visibility = View.GONE
                binding.tvPlpOfferDetails.visibility = View.GONE
                binding.layoutOfferBadge.root.visibility = View.GONE

                // The placeholder shows while loading and the same drawable is used if loading
                // fails.
                Glide.with(context)
                    .load(item.imageUrl.defaultImage)
                    .error(R.drawable.ic_plp_img_placeholder)
                    .placeholder(R.drawable.ic_plp_img_placeholder)
                    .into(binding.productImageImageView)

                binding.scanDisplayNameTextView.text = item.description.toDisplayName()
                    .toProductName(binding.root.context, item.flags?.isNameHighlighted)

                val unitPrice = item.unitPrice
                // Weighted items (feature on and isVariableWeight true) show the unit price per
                // unit of measure; others show size, unit price and unit, lowercased in the
                // default locale.
                val perUnitInfo = if (isWeightedItem(item.isVariableWeight)) {
                    context.getString(
                        R.string.weighted_unit_price,
                        unitPrice,
                        item.priceUnitOfMeasurement
                    )
                } else {
                    context.getString(
                        R.string.product_size_unit_price,
                        item.customerFriendlySize,
                        unitPrice,
                        item.priceUnitOfMeasurement
                    ).lowercase(Locale.getDefault())
                }

                binding.perUnitInfo.text = perUnitInfo

                // Splits the formatted price at the dot into whole and fractional parts for the
                // content description; it needs formatPrice to give digits on both sides of one
                // dot, for example "3.49" becomes 3 and 49.
                val priceParts = item.price.formatPrice().split(".")
                val isOnSale = item.flags?.isOnSale == true
                // Weighted items show their unit price as the main price; others show the item
                // price.
                val displayPrice = if (isWeightedItem(item.isVariableWeight)) unitPrice else item.price

                // On sale: sale colour, a visible regular price (regularUnitPrice for weighted
                // items) and a content description that reads both prices.
                if (isOnSale) {
                    val regularParts = item.regularPrice.formatPrice().split(".")
                    binding.txtProductPrice.setTextColor(context.getColor(R.color.text_sale_price))
                    binding.txtProductPrice.text = context.getString(R.string.product_price, displayPrice)
                    binding.txtProductRegularPrice.text = context.getString(
                        R.string.product_price,
                        if (isWeightedItem(item.isVariableWeight)) item.regularUnitPrice else item.regularPrice
                    )
                    binding.txtProductRegularPrice.visibility = View.VISIBLE
                    binding.productContainer.contentDescription = context.getString(
                        R.string.product_on_sale_content_description,
                        item.description,
                        priceParts[0].toInt(),
                        priceParts[1].toInt(),
                        regularParts[0].toInt(),
                        regularParts[1].toInt(),
                        item.customerFriendlySize,
                        unitPrice,
                        item.priceUnitOfMeasurement
                    )
                } else {
                    // Not on sale: regular colour, hidden regular price and a content description
                    // with one price.
                    binding.txtProductPrice.setTextColor(context.getColor(R.color.subs_price_text))
                    binding.txtProductPrice.text = context.getString(R.string.product_price, displayPrice)
                    binding.txtProductRegularPrice.visibility = View.GONE
                    binding.productContainer.contentDescription = context.getString(
                        R.string.product_content_description,
                        item.description,
                        priceParts[0].toInt(),
                        priceParts[1].toInt(),
                        item.customerFriendlySize,
                        unitPrice,
                        item.priceUnitOfMeasurement
                    )
                }

                // CouponHelper gets the row item, the fulfilled coupon and BMSM id lists, both
                // coupon callbacks, the position and this binding, and fills the coupon views
                // hidden above.
                if (!isCouponHelperDisabled) {
                    CouponHelper.bindCouponItem(
                        CouponBindData(
                            item = productData,
                            fulfilledCouponIds = couponsList,
                            fulfilledBmsmIds = clippedCouponsList,
                            couponClickInProduct = onCouponApplied,
                            onProductCouponClick = this@SearchResultsAdapter.onCouponClick,
                            position = clickPosition,
                            binding = binding
                        )
                    )
                }

                // The sale tag follows isOnSale alone.
                binding.saleTag.root.visibility = if (isOnSale) View.VISIBLE else View.GONE

                val isNew = item.flags?.isNew == true
                // When a product is both on sale and new, only the sale tag shows; new and not on
                // sale shows the new tag; neither hides both.
                if (isOnSale && isNew) {
                    binding.newTag.root.visibility = View.GONE
                } else {
                    binding.newTag.root.visibility = if (isNew) View.VISIBLE else View.GONE
                }

                val tagText = item.tagText
                binding.tvNewTag.visibility =
                    if (isNewTagEnabled && !tagText.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The text is set even when the view is hidden, with an empty tag when tagText is
                // null.
                binding.tvNewTag.text = context.getString(R.string.product_tag_text, tagText ?: "")

                val sponsoredInfo = item.citrusAd
                // With featureCitrusBannerAd on, a product counts as sponsored when it has
                // citrusAd data; otherwise isPromotedProduct decides, null counting as false.
                val isSponsored = if (remoteConfig.featureCitrusBannerAd) {
                    sponsoredInfo != null
                } else {
                    item.isPromotedProduct ?: false
                }
                binding.txtSponsored.visibility = if (isSponsored) View.VISIBLE else View.GONE
                // onSponsoredClick fires at bind time only when the product counts as sponsored,
                // has citrusAd data and a non-empty clickUrl.
                if (isSponsored && sponsoredInfo != null) {
                    val linkUrl = sponsoredInfo.clickUrl
                    if (!linkUrl.isNullOrEmpty()) {
                        onSponsoredClick?.invoke(linkUrl)
                    }
                }

                // The ship-to-me icon and text show only when the feature is on and stockShip2me
                // is true.
                if (remoteConfig.ship2me) {
                    val isShip2me = item.stockShip2me == true
                    binding.imgShip2me.visibility = if (isShip2me) View.VISIBLE else View.GONE
                    binding.txtShip2me.visibility = if (isShip2me) View.VISIBLE else View.GONE
                } else {
                    binding.imgShip2me.visibility = View.GONE
                    binding.txtShip2me.visibility = View.GONE
                }

                // 0: out of stock with similar items, 1: out of stock
                when (stockStatus) {
                    0 -> binding.addToCartButton.setOutOfStockSimilarVisible(true)
                    1 -> binding.addToCartButton.setOutOfStockVisible(true)
                    else -> {
                        // Only stock states other than 0 and 1 pass weight, weight range and
                        // quantity to the cart button.
                        val isWeighted = item.isVariableWeight ?: false
                        binding.addToCartButton.variableWeight = isWeighted
                        binding.addToCartButton.weightRange = item.weightedList
                        binding.addToCartButton.quantity = item.quantity
                    }
                }
                // Clears any loading state left from an earlier bind of this holder before new
                // listeners are set.
                binding.addToCartButton.resetLoadingState()
                // The block sets four callbacks on the cart button. All go to onQuantityChanged
                // with the new quantity and ignore the first Int; add-to-cart reports quantity 1.
                binding.addToCartButton.setOnViewClickListener {
                    val onQuantity = { _: Int, quantity: Int ->
                        onQuantityChanged?.invoke(
                            item.description,
                            quantity,
                            item.price,
                            item.regularPrice,
                            productData
                        )
                    }
                    onAddToCartClick = { onQuantity(0, 1) }
                    onIncreaseClick = onQuantity
                    onDecreaseClick = onQuantity
                    onQuantityEnteredClick = onQuantity
                }
                // The cart button shows only when Utility.cartIsEnabled.
                binding.addToCartButton.visibility = if (Utility.cartIsEnabled) View.VISIBLE else View.GONE

                // With the cart button hidden, the image gets 16dp top and bottom margins,
                // converted to pixels.
                if (binding.addToCartButton.visibility != View.VISIBLE) {
                    val px = 16.0.dpToPixels()
                    val params = binding.productImageImageView.layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(0, px, 0, px)
                    binding.productImageImageView.layoutParams = params
                }

                val departmentName = productData.productData.department
                // The swap-and-save block shows only when the product flag is true and
                // swapNSaveItems reports a swap available.
                if (remoteConfig.featureSwapAndSave) {
                    val isAvailable = item.isHaveSwapAndSave == true &&
                        productData.swapNSaveItems?.isSwapAvailable == true
                    binding.clSwapSave.visibility = if (isAvailable) View.VISIBLE else View.GONE
                }

                // saveAmount is the item price minus the lowest alternative price; for example,
                // price 4.99 and prices [3.5, 4.0] give 1.49. Null or empty prices give a null
                // amount to the string.
                productData.swapNSaveItems?.let {
                    val lowestPrice = it.prices?.minOrNull()
                    val saveAmount = lowestPrice?.let { price -> item.price - price.toDouble() }
                    binding.tvSaveAmount.text = context.getString(R.string.swap_save_amount, saveAmount)
                    binding.clSwapSave.setOnClickListener {
                        this@SearchResultsAdapter.onSwapAndSaveClick?.invoke(
                            item,
                            clickPosition
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        /**
         * RemoveShoppingList shows the default heart and AddShoppingList the filled heart; any
         * other state throws.
         */
        fun updateShoppingListIcon(productData: ProductListViewModel.DataItem.ProductItem) {
            val state = productData.shoppingListState
            if (state == ShoppingListState.RemoveShoppingList) {
                binding.addToListImageButton.setImageResource(R.drawable.ic_list_heart_default)
            } else if (state == ShoppingListState.AddShoppingList) {
                binding.addToListImageButton.setImageResource(R.drawable.ic_list_heart_filed)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        /**
         * A product counts as weighted only when featureWeightedItems is on and isVariableWeight
         * is true; null counts as not weighted.
         */
        fun isWeightedItem(isVariableWeight: Boolean?): Boolean {
            return remoteConfig.featureWeightedItems && isVariableWeight == true
        }
    }
}
