/*
 * Renders each ProductYMLData as a product card in a RecyclerView, and ListAdapter uses
 * YMLCardDiffCallback to pick which cards to rebind when a new list is submitted. onBindViewHolder
 * fills one card from the item's product: shopping-list icon, image, title, price text, tags,
 * stock and add-to-cart state, coupons through CouponHelper, swap-and-save and a measured card
 * height. User actions leave the adapter only through the nullable function properties, which the
 * host assigns; those called here use ?.invoke, so an unset one does nothing. Two remoteConfig
 * flags and Utility.cartIsEnabled decide whether weighted pricing, swap-and-save and add-to-cart
 * appear.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemPdpYmlProductBinding
import com.welvozo.squishedpea.home.ui.adapter.AddToCartClickConfigurator
import com.welvozo.squishedpea.home.ui.adapter.FocusChangeHandler
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.data.model.buildProductTitle
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.model.SwapSaveState
import com.welvozo.squishedpea.save.utils.RecyclerViewUtils
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import com.welvozo.squishedpea.utils.formatDecimal
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class YMLProductAdapter(val remoteConfig: RemoteConfig) : ListAdapter<ProductYMLData, YMLProductAdapter.YMLCardViewHolder>(YMLCardDiffCallback()) {
    /**
     * Called with the card's product and data when its shopping-list button is tapped; the click
     * listener reads this property at tap time, so reassigning it affects cards already bound.
     */
    var onPrimaryAction: ((ProductData, ProductYMLData) -> Unit)? = null
    var onSecondaryAction: ((ProductData, ProductYMLData) -> Unit)? = null
    /**
     * Handed to CouponHelper as fulfilledCouponIds during bind; it is read only then, so cards
     * already on screen keep their old coupon state until rebound.
     */
    var couponItems: ArrayList<String> = arrayListOf()
    /**
     * Handed to CouponHelper as fulfilledBmsmIds, with the same bind-time-only reading as
     * couponItems.
     */
    var clippedCouponItems: ArrayList<String> = arrayListOf()
    /**
     * Called with the product when the swap-and-save area is tapped, which is wired only while
     * featureSwapAndSave is on and the item is SwapNSaveItemAvailable.
     */
    var onSwapStateChanged: ((ProductData) -> Unit)? = null
    var onQuantityChanged: ((ProductData, Int, Int) -> Unit)? = null
    /**
     * Receives the card's newly measured info height first and the captured default height second.
     */
    var onCardHeightChanged: ((Int, Int) -> Unit)? = null
    /**
     * Receives the adapter position the card had when it was bound.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    /** The shopping-list button of a card: add the card's product to the list, or take it off. */
    var onAddToList: ((ProductYMLData, Int) -> Unit)? = null
    var onRemoveFromList: ((ProductYMLData, Int) -> Unit)? = null
    /**
     * Zero means not captured yet: the first bind stores productInfo's layout height here, and a
     * layout height of exactly 0 is therefore read again on every bind.
     */
    private var defaultCardHeight: Int = 0
    /**
     * Passed to CouponHelper as onProductCouponClick.
     */
    var onCouponClick: ((ProductData, Int) -> Unit)? = null
    /**
     * Invoked by dispatchCouponAction with the action, primary and secondary coupon ids, the given
     * position, the holder's absoluteAdapterPosition and the index.
     */
    var onCouponSelected: ((String, String, String, Int, Int, Int) -> Unit)? = null
    var onCouponDeselected: ((String, String, String, Int, Int, Int) -> Unit)? = null
    var onCouponItemClick: ((String, String, String, Int, Int, Int, Boolean) -> Unit)? = null
    /**
     * Passed to CouponHelper as couponClickInProduct.
     */
    var onCouponBind: ((CouponCarouselItem.CouponItem, Int, Boolean, Boolean, Boolean, String?, ProductData.BmsmTier?) -> Unit)? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): YMLCardViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemPdpYmlProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YMLCardViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: YMLCardViewHolder,
        position: Int,
    ) {
        val ymlData = this.getItem(position) as ProductYMLData
        val product = ymlData.product

        // The binding is the receiver inside this block, so bare this means the binding and the
        // adapter must be named as this@YMLProductAdapter.
        holder.binding.run {
            /*
             * Wish list item
             */
            when (ymlData.shoppingListState) {
                ShoppingListState.RemoveShoppingList -> {
                    addShoppingList.setImageResource(R.drawable.ic_cloud_checked_white_base)
                }
                ShoppingListState.AddShoppingList -> {
                    addShoppingList.setImageResource(R.drawable.ic_cloud_plus_base)
                }
            }

            val context = holder.itemView.context

            // The test runs over the whole currentList on each bind, so one item without any
            // coupon hides the clipped-coupon section on every card, not just its own.
            if (this@YMLProductAdapter.currentList.any { it != null && it.primaryCoupon == null && it.secondaryCoupon == null }) {
                couponClippedInclude.root.visibility = View.GONE
            }
            // These coupon views are hidden before CouponHelper receives the binding, so a
            // recycled card does not keep them from its previous item.
            couponInclude.root.visibility = View.GONE
            txtCouponTitle.visibility = View.GONE
            btnViewAllItemOffers.visibility = View.GONE
            tvPlpOfferDetails.visibility = View.GONE

            //////////////Images
            Glide.with(context)
                .load(product.image.url)
                .placeholder(R.drawable.ic_img_placeholder)
                .error(R.drawable.ic_img_placeholder)
                .into(productImage)

            //////////////Title////////////////////////
            val titleWithFlag =
                buildProductTitle(
                    product.name.normalizeWhitespace(),
                    root.context,
                    product.flags?.label
                )
            // The title comes from the whitespace-normalized name plus the product's flag label,
            // if any.
            productName.text = titleWithFlag

            // A null isWeighted counts as not weighted.
            val isWeight = product.isWeighted == true
            val quantityUnit = product.unitLabel
            val price = product.price


            //////////////Price if Weight product, label and price----
            if (isWeight && remoteConfig.featureWeightedItems) {
                // Average-weight text needs both a weighted product and featureWeightedItems;
                // otherwise the brand and unit-price line below is lowercased with the default
                // locale.
                productCategory.text = context.getString(
                    R.string.average_weighted_desc_replace,
                    price,
                    quantityUnit
                )
            } else {
                val desc = context.getString(
                    R.string.brand_unit_price,
                    product.brand,
                    product.unitPrice,
                    quantityUnit
                ).lowercase(Locale.getDefault())
                productCategory.text = desc
            }

            //////////////Price sale check - Regular Price
            val priceParts = price.formatDecimal().split(".")
            // The formatted price is split on '.' and both parts are read, so it must contain a
            // dot; for example "3.49" gives 3 and 49 for the spoken price.
            var isOnSale = product.flags?.onSale ?: false
            if (isOnSale) {
                val regularPrice = product.regularPrice
                val regularPriceParts = regularPrice.formatDecimal().split(".")
                // On sale, the price turns spice-coloured and the regular price is shown beside
                // it; both prices go into productInfo's content description as whole and
                // fractional parts.
                productSalePrice.setTextColor(context.getColor(R.color.spice))
                productSalePrice.text = context.getString(R.string.price_format, price)
                txtProductRegularPrice.text = context.getString(R.string.price_format, regularPrice)
                txtProductRegularPrice.visibility = View.VISIBLE
                productInfo.contentDescription = context.getString(
                    R.string.pdp_on_sale_desc,
                    product.name, priceParts[0].toInt(), priceParts[1].toInt(),
                    regularPriceParts[0].toInt(), regularPriceParts[1].toInt(),
                    product.brand, product.unitPrice, quantityUnit
                )
            } else {
                // The regular price is hidden explicitly so a recycled sale card does not keep it.
                productSalePrice.setTextColor(context.getColor(R.color.grey))
                productSalePrice.text = context.getString(R.string.price_format, price)
                txtProductRegularPrice.visibility = View.GONE
                productInfo.contentDescription = context.getString(
                    R.string.pdp_price_desc,
                    product.name, priceParts[0].toInt(), priceParts[1].toInt(),
                    product.brand, product.unitPrice, quantityUnit
                )
            }

            //////////////Tags
            txtTagOnSale.root.visibility = if (isOnSale) View.VISIBLE else View.GONE

            val isNew = product.flags?.isNew == true
            // When a product is both on sale and new, only the sale tag shows.
            if (isOnSale && isNew) {
                txtTagNew.root.visibility = View.GONE
            } else {
                txtTagNew.root.visibility = if (isNew) View.VISIBLE else View.GONE
            }

            // A null isSponsored counts as not sponsored.
            val isSponsored = product.isSponsored ?: false
            txtTagSponsored.root.visibility = if (isSponsored) View.VISIBLE else View.GONE

            ////////////Add to Cart
            val quantity = product.quantity
            // 0: out of stock with similar items, 1: out of stock, otherwise in stock
            when (ymlData.stockState) {
                0 -> {
                    addToCart.setOutOfStockSimilarVisible(true)
                }
                1 -> {
                    addToCart.setOutOfStockVisible(true)
                }
                else -> {
                    // In-stock cards pass the weighted flag, weight range and current quantity to
                    // the add-to-cart view.
                    addToCart.run {
                        this.variableWeight = isWeight
                        this.weightRange = product.weightRange
                        this.quantity = quantity
                    }
                }
            }

            // Coupon display and coupon clicks are delegated to CouponHelper with this item, both
            // id lists, the two coupon callbacks, the position and the binding.
            CouponHelper.bindCouponItem(
                CouponBindData(
                    item = ymlData,
                    fulfilledCouponIds = couponItems,
                    fulfilledBmsmIds = clippedCouponItems,
                    onProductCouponClick = onCouponClick,
                    couponClickInProduct = onCouponBind,
                    position = position,
                    binding = holder.binding
                )
            )

            addToCart.resetLoadingState()

            // The click handler receives the holder, the binding (this inside run), the product,
            // its data, this adapter and 1.
            addToCart.setOnViewClickListener(
                AddToCartClickConfigurator(
                    holder,
                    this,
                    product,
                    ymlData,
                    this@YMLProductAdapter,
                    1
                )
            )

            // Utility.cartIsEnabled is global, so it shows or hides add-to-cart on every card
            // alike.
            addToCart.visibility = if (Utility.cartIsEnabled) View.VISIBLE else View.GONE

            //Margins
            if (addToCart.visibility != View.VISIBLE) {
                // With add-to-cart hidden, the image gets 16dp converted to pixels as top and
                // bottom margins, with left and right set to 0.
                val margins = 16.0.dpToPixels()
                val imageParams = productImage.layoutParams as ConstraintLayout.LayoutParams
                imageParams.setMargins(
                    0,
                    margins,
                    0,
                    margins
                )
                productImage.layoutParams = imageParams
            }

            /**
             * Swap & Save
             */
            if (remoteConfig.featureSwapAndSave) {
                // With featureSwapAndSave off, clSwapSave is left as it is; with it on, the area
                // shows only when the state is SwapNSaveItemAvailable and product.swapAvailable is
                // true.
                when (ymlData.swapSaveState) {
                    SwapSaveState.SwapNSaveItemAvailable -> {
                        clSwapSave.visibility =
                            if (product.swapAvailable == true) View.VISIBLE else View.GONE

                        clSwapSave.setOnClickListener {
                            onSwapStateChanged?.invoke(product)
                        }
                    }
                    SwapSaveState.SwapNSaveItemNotAvailable -> {
                        clSwapSave.visibility = View.GONE
                    }
                }
            }

            /**
             * Dynamic Height Adjustment
             */
            val layoutParams = productInfo.layoutParams
            // If the first bound card's layout height is 300, that stays the default and every
            // later card reports (its measured height, 300); the measured height replaces the
            // layout height before the report.
            layoutParams?.let {
                if (defaultCardHeight == 0) defaultCardHeight = it.height

                it.height = RecyclerViewUtils.measureCardHeight(productInfo)
                productInfo.layoutParams = it

                onCardHeightChanged?.invoke(it.height, defaultCardHeight)
            }

            // The position is captured at bind time, so the click reports where the card was when
            // last bound.
            holder.itemView.setOnClickListener {
                onItemSelected?.invoke(position)
            }

            // FocusChangeHandler receives 3, this adapter and the holder.
            addToCart.getCartItemQtyEditText().onFocusChangeListener =
                FocusChangeHandler(3, this@YMLProductAdapter, holder)

            // The tap always goes to onPrimaryAction; choosing between adding and removing is left
            // to that callback.
            addShoppingList.setOnClickListener {
                onPrimaryAction?.invoke(ymlData.product, ymlData)
            }
        }
    }

    /**
     * Declared inner so it can reach the adapter's coupon callbacks.
     */
    inner class YMLCardViewHolder(val binding: ItemPdpYmlProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * isSelected picks onCouponSelected or onCouponDeselected; a missing coupon id becomes "",
         * and both the caller's position and the holder's absoluteAdapterPosition are passed, the
         * latter being RecyclerView.NO_POSITION if the holder is no longer bound.
         */
        fun dispatchCouponAction(
            action: String,
            position: Int,
            data: ProductYMLData,
            isSelected: Boolean,
            index: Int,
        ) {
            if (isSelected) {
                onCouponSelected?.invoke(
                    action,
                    data.primaryCoupon?.id.orEmpty(),
                    data.secondaryCoupon?.id.orEmpty(),
                    position,
                    absoluteAdapterPosition,
                    index
                )
            } else {
                onCouponDeselected?.invoke(
                    action,
                    data.primaryCoupon?.id.orEmpty(),
                    data.secondaryCoupon?.id.orEmpty(),
                    position,
                    absoluteAdapterPosition,
                    index
                )
            }
        }
    }
}
