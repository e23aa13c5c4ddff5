/*
 * Binds sponsored product cards in a RecyclerView list, filling each card's image, title, size,
 * price, tags, coupon area, cart button, shopping-list icon and swap-and-save section. The host
 * sets the nullable callback properties before cards are bound. The adapter only reports taps,
 * quantities and positions through those callbacks, and keeps no state besides the two coupon id
 * lists and measuredHeight. Coupon rendering is handed to CouponHelper.bindCouponItem together
 * with this card's binding. Each bind ends by measuring the card and setting its height.
 * SponsoredCardDiffCallback matches items by product id to decide which cards to rebind.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemPdpSponsoredProductBinding
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.buildProductTitle
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.model.SwapSaveState
import com.welvozo.squishedpea.save.utils.RecyclerViewUtils
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import com.welvozo.squishedpea.utils.formatPrice
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class SponsoredProductAdapter(val remoteConfig: RemoteConfig) :
    ListAdapter<ProductSponsoredData, SponsoredProductAdapter.SponsoredCardViewHolder>(
        SponsoredCardDiffCallback()
    ) {


    /**
     * Passed to CouponHelper as fulfilledCouponIds (primary) and fulfilledBmsmIds (secondary) on
     * every bind. Assigning a new list triggers no rebind, so visible cards only see it on their
     * next bind.
     */
    var primaryCoupons: ArrayList<String> = arrayListOf()
    var secondaryCoupons: ArrayList<String> = arrayListOf()

    /** A card's primary or secondary coupon was clicked: its position and quantity (set by the order confirmation). */
    var onPrimaryCouponClick: ((Int, Int) -> Unit)? = null
    var onSecondaryCouponClick: ((Int, Int) -> Unit)? = null
    var onQuantityChange: ((Int, ProductSponsoredData) -> Unit)? = null
    /**
     * Passed to CouponHelper as onProductCouponClick, so the helper decides when it fires.
     */
    var onCouponClick: ((ProductData, Int) -> Unit)? =
        null
    var onCouponApplied: ((String, String, String, Int, Int, Int) -> Unit)? =
        null
    var onCouponRemoved: ((String, String, String, Int, Int, Int) -> Unit)? =
        null


    /**
     * Called with the focus flag and the holder's current adapter position when the cart quantity
     * field gains or loses focus.
     */
    var onFocusChange: ((Boolean, Int) -> Unit)? = null
    /**
     * Fires on every bind whose product has a non-empty sponsoredAdId, so a rebind reports the
     * same id again.
     */
    var onProductIdSelected: ((String) -> Unit)? = null
    /**
     * Arguments are quantity, product id and adapter position. The plain add button always reports
     * quantity 1.
     */
    var onAddToCart: ((Int, String, Int) -> Unit)? = null
    var onVisibilityChange: ((String?) -> Unit)? =
        null
    /**
     * Fires on a tap anywhere on the card, with the product from that bind.
     */
    var onProductTap: ((ProductData) -> Unit)? = null
    var onItemLongClick: ((ProductSponsoredData, Int) -> Unit)? = null

    /** The shopping-list button of a card: add the card's product to the list, or take it off. */
    var onAddToList: ((ProductSponsoredData, Int) -> Unit)? = null
    var onRemoveFromList: ((ProductSponsoredData, Int) -> Unit)? = null
    /**
     * Arguments are the card's newly measured height and the stored measuredHeight.
     */
    var onHeightChanged: ((Int,Int) -> Unit)? = null

    /** A card came into view at a position, and the list should scroll to a position. */
    var onItemViewed: ((Int) -> Unit)? = null
    var onScrollToPosition: ((Int) -> Unit)? = null
    /**
     * Takes the layout height of the first bound card whose height is non-zero, and is never
     * overwritten after that. A WRAP_CONTENT height (-2) is non-zero, so it would be stored as -2.
     */
    var measuredHeight=0

    /**
     * Passed to CouponHelper as couponClickInProduct.
     */
    var onCouponBind: ((CouponCarouselItem.CouponItem, Int, Boolean, Boolean, Boolean, String?, ProductData.BmsmTier?) -> Unit)? =
        null

    /**
     * Answers through the callback: true as soon as one item is SwapNSaveItemAvailable, false only
     * after scanning the whole list. An empty list gives false. Unlike isAnySwapSaveVisible, it
     * ignores the featureSwapAndSave flag.
     */
    fun hasSwapSaveItem(callback: (Boolean) -> Unit) {
        currentList.forEach {
            if (it.swapSaveState == SwapSaveState.SwapNSaveItemAvailable) {
                callback(true)
                return
            }
        }
        callback(false)
    }

    /** Whether any card offers swap and save, so the cards need room for it. */
    fun isAnySwapSaveVisible(): Boolean =
        remoteConfig.featureSwapAndSave && currentList.any { it.swapSaveState == SwapSaveState.SwapNSaveItemAvailable }


    /**
     * There is only one view type, so viewType is ignored. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SponsoredCardViewHolder {
        return SponsoredCardViewHolder(
            ItemPdpSponsoredProductBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Runs again for every rebind caused by a diff, so onItemViewed and onProductIdSelected can
     * fire many times for the same position.
     */
    override fun onBindViewHolder(holder: SponsoredCardViewHolder, position: Int) {
        with(holder) {
            val currentData = getItem(position)
            onItemViewed?.invoke(position)
            // A null or empty ad id skips the callback.
            currentData.product.sponsoredAdId?.takeIf { it.isNotEmpty() }
                ?.let { onProductIdSelected?.invoke(it) }
            // The listener captures this bind's data. A later bind replaces it, so a tap always
            // reports the latest product.
            holder.itemView.setOnClickListener {
                onProductTap?.invoke(currentData.product)
            }
            val product = currentData.product
            when (currentData.shoppingListState) {
                ShoppingListState.RemoveShoppingList -> {
                    binding.btnShoppingList.setImageResource(R.drawable.ic_wishlist_added)
                }

                ShoppingListState.AddShoppingList -> {
                    binding.btnShoppingList.setImageResource(R.drawable.ic_wishlist_not_added)
                }
            }
            // Depends on the whole list, not just this card. If any card has both coupons, this
            // card's coupon button turns INVISIBLE and keeps its layout space. Otherwise both
            // coupon buttons are GONE. The clipped button is left as it was in the first case.
            when (true) {
                currentList.any { (it.primaryCoupon != null && it.secondaryCoupon != null) } -> {
                    binding.btnPlpCoupon.root.visibility=View.INVISIBLE
                }
                else -> {
                    binding.btnPlpCouponClipped.root.visibility=View.GONE
                    binding.btnPlpCoupon.root.visibility=View.GONE
                }
            }
            // Hidden before CouponHelper.bindCouponItem gets the same binding further down.
            binding.txtCouponTitle.setVisibility(View.GONE)
            binding.btnViewAllItemOffers.setVisibility(View.GONE)
            binding.tvPlpOfferDetails.setVisibility(View.GONE)
            val context = this.binding.root.context
            Glide.with(context).load(product.image.url)
                .placeholder(R.drawable.ic_placeholder).into(binding.imgProduct)

            val name = product.name.normalizeWhitespace()
            val titleBadge =
                product.flags?.titleBadge
            val title = buildProductTitle(name, context, titleBadge)
            binding.txtProductName.text = title

            // The multi-price text is used only when the product is variable weight and the
            // feature flag is on. Otherwise the size template is lowercased with the device
            // locale.
            val packageSize = if (product.isVariableWeight == true && remoteConfig.featureWeightedItems) {
                context.getString(R.string.multi_pricing, product.price, product.unitMeasure)
            } else {
                val size = context.getString(
                    R.string.product_grid_package_size,
                    product.size,
                    product.unitPrice,
                    product.unitMeasure
                )
                size.lowercase(Locale.getDefault())
            }

            binding.txtPackageSize.text = packageSize
            // Needs formatPrice to return digits, a dot and digits. If the dot is missing, index
            // [1] throws. For example, "3.05" splits to ["3","05"] and gives 3 and 5 to the
            // accessibility text.
            val itemPriceArray = product.price.formatPrice().split(".")
            // Nullable: only an explicit true counts as on sale, and both null and false take the
            // regular-price branch.
            val hasPreviousPriceDiscount = product.flags?.isOnSale
            if (hasPreviousPriceDiscount == true) {
                val itemPrevPriceArray =
                    product.regularPrice.formatPrice().split(".")
                binding.txtProductPrice.setTextColor(
                    context.getColor(R.color.special_offer_red)
                )
                binding.txtProductPrice.text =
                    context.getString(R.string.product_currency_template, product.price)
                binding.txtProductRegularPrice.text =
                    context.getString(
                        R.string.product_currency_template,
                        product.regularPrice
                    )
                binding.txtProductRegularPrice.visibility = VISIBLE
                // The screen-reader text carries the current and previous prices as whole and
                // fractional integers, followed by size, unit price and unit.
                binding.cardSponsoredProduct.contentDescription =
                    context.getString(
                        R.string.product_grid_item_content_description_on_sale_template,
                        product.name, // name
                        itemPriceArray[0].toInt(), // current price whole value
                        itemPriceArray[1].toInt(), // current price fractional value
                        itemPrevPriceArray[0].toInt(), // previous price whole value
                        itemPrevPriceArray[1].toInt(), // previous price fractional value
                        product.size,
                        product.unitPrice,
                        product.unitMeasure
                    )
            } else {
                binding.txtProductPrice.setTextColor(
                    context.getColor(R.color.black)
                )
                binding.txtProductPrice.text =
                    context.getString(R.string.product_currency_template, product.price)
                binding.txtProductRegularPrice.visibility = GONE
                binding.cardSponsoredProduct.contentDescription =
                    context.getString(
                        R.string.product_grid_item_content_description_regular_price_template,
                        product.name, // name
                        itemPriceArray[0].toInt(), //price whole value
                        itemPriceArray[1].toInt(), //price fractional value
                        product.size,
                        product.unitPrice,
                        product.unitMeasure
                    )
            }

            // Gets the fulfilled id lists and coupon callbacks as they stand at this bind,
            // together with this card's position and binding.
            CouponHelper.bindCouponItem(
                CouponBindData(
                    item = currentData,
                    fulfilledCouponIds = primaryCoupons,
                    fulfilledBmsmIds = secondaryCoupons,
                    couponClickInProduct = onCouponBind,
                    onProductCouponClick = onCouponClick,
                    position = position,
                    binding = binding
                )
            )
            // On sale hides the new tag, so when both flags are set only the sale tag shows.
            binding.saleTag.root.visibility = if (hasPreviousPriceDiscount == true) View.VISIBLE else GONE
            val isNew = product.flags?.isNew == true
            if (hasPreviousPriceDiscount == true && isNew) {
                binding.newTag.root.visibility = View.GONE
            } else {
                binding.newTag.root.visibility = if (isNew) View.VISIBLE else View.GONE
            }
            // Hidden on every card, even though the list is sponsored.
            binding.sponsoredTag.root.visibility = GONE

            val quantity=product.quantity
            //ATC
            // 0: out of stock with similar items, 1: out of stock, otherwise the item can be added
            when (currentData.stockStatus) {
                0 -> {
                    // The out-of-stock branches leave quantity, variableWeight and weightRange
                    // unset on the button.
                    binding.addToCartButton.setOutOfStockSimilarVisible(true)
                }
                1 -> {
                    binding.addToCartButton.setOutOfStockVisible(true)
                }
                else -> {
                    binding.addToCartButton.variableWeight = product.isVariableWeight == true
                    binding.addToCartButton.weightRange = product.weightRange
                    binding.addToCartButton.quantity = quantity
                }
            }


            // Reads bindingAdapterPosition when the event happens rather than capturing position,
            // so it stays correct after items move.
            binding.addToCartButton.getCartItemQtyEditText()
                .onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    onFocusChange?.invoke(hasFocus, bindingAdapterPosition)
                }
            binding.addToCartButton.updateInputFilters()

            // The receiver lambda wires all four button actions to onAddToCart. Increase, decrease
            // and typed entry pass their quantity through, ignoring the first Int. Add always
            // sends 1.
            binding.addToCartButton.setOnViewClickListener {
                val onQuantity = { _: Int, quantity: Int ->
                    onAddToCart?.invoke(quantity, product.productId, bindingAdapterPosition)
                }
                onAddToCartClick = { onQuantity(0, 1) }
                onIncreaseClick = onQuantity
                onDecreaseClick = onQuantity
                onQuantityEnteredClick = onQuantity
            }


            // Reads the state captured at bind. The icon flips only after a new list with a
            // changed shoppingListState is submitted, which the diff detects.
            binding.btnShoppingList.setOnClickListener() {
                when (currentData.shoppingListState) {
                    ShoppingListState.RemoveShoppingList -> onRemoveFromList?.invoke(currentData, position)
                    ShoppingListState.AddShoppingList -> onAddToList?.invoke(currentData, position)
                }
            }

            binding.addToCartButton.visibility = if (Utility.cartIsEnabled) {
                VISIBLE
            } else {
                GONE
            }
            // With the cart hidden, the image gets 16dp top and bottom margins instead.
            if(binding.addToCartButton.visibility!= VISIBLE){
                val defaultMargin= 16.0.dpToPixels()
                val layoutParams = binding.imgProduct.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(
                    0,
                    defaultMargin,
                    0,
                    defaultMargin
                )
                binding.imgProduct.layoutParams=layoutParams
            }

            // With the feature flag off, clSwapSave's visibility and listener are left as they
            // are.
            if (remoteConfig.featureSwapAndSave) {
                when (currentData.swapSaveState) {
                    SwapSaveState.SwapNSaveItemAvailable -> {
                        // Shown only when the product also has hasSwapOption set to true, yet the
                        // click listener below is attached either way.
                        binding.clSwapSave.visibility =
                            if (product.hasSwapOption == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        // The listener gets the adapter, the quantity, the product and the bind
                        // position.
                        holder.binding.clSwapSave.setOnClickListener(
                            SponsoredProductClickListener(
                                this@SponsoredProductAdapter,
                                quantity,
                                product,
                                position
                            )
                        )
                    }
                    SwapSaveState.SwapNSaveItemNotAvailable -> {
                        binding.clSwapSave.visibility = View.GONE
                    }
                }
            }

                // The card height is replaced by a measured value each bind, and the host is told
                // both that value and the first recorded height.
                val viewLayoutParams = binding.cardSponsoredProduct.layoutParams
            if (viewLayoutParams != null) {
                if(measuredHeight==0){
                    measuredHeight=viewLayoutParams.height
                }
                viewLayoutParams.height = RecyclerViewUtils.measureHeight(binding.cardSponsoredProduct)
                binding.cardSponsoredProduct.layoutParams = viewLayoutParams
                onHeightChanged?.invoke(viewLayoutParams.height,measuredHeight)
            }
            }
        }

    /**
     * Items match on product id alone. Contents also require the same product and coupon object
     * instances (===), so a rebuilt but equal ProductData still counts as changed and the card
     * rebinds.
     */
    class SponsoredCardDiffCallback : DiffUtil.ItemCallback<ProductSponsoredData>() {
        override fun areContentsTheSame(
            oldItem: ProductSponsoredData,
            newItem: ProductSponsoredData,
        ): Boolean {
            // A quantity or coupon clip-state change on the same product id rebinds only that card
            // rather than replacing it.
            return oldItem.product.productId == newItem.product.productId
                    && oldItem.product.quantity == newItem.product.quantity
                    && oldItem.stockStatus == newItem.stockStatus
                    && (oldItem.primaryCoupon?.fulfillmentState == newItem.primaryCoupon?.fulfillmentState) && oldItem.primaryCoupon?.isClipped == newItem.primaryCoupon?.isClipped
                    && (oldItem.secondaryCoupon?.fulfillmentState == newItem.secondaryCoupon?.fulfillmentState) && oldItem.secondaryCoupon?.isClipped == newItem.secondaryCoupon?.isClipped
                    && oldItem.product.availableDisplayCoupons?.firstOrNull()?.isClipped == newItem.product.availableDisplayCoupons?.firstOrNull()?.isClipped
                    && oldItem.primaryCoupon === newItem.primaryCoupon
                    && oldItem.secondaryCoupon === newItem.secondaryCoupon
                    && oldItem.product === newItem.product
                    && oldItem.shoppingListState== newItem.shoppingListState

        }

        override fun areItemsTheSame(
            oldItem: ProductSponsoredData,
            newItem: ProductSponsoredData,
        ): Boolean {
            return oldItem.product.productId == newItem.product.productId
        }
    }

    /**
     * Holds only the view binding; all binding logic lives in onBindViewHolder.
     */
    inner class SponsoredCardViewHolder(val binding: ItemPdpSponsoredProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


}
