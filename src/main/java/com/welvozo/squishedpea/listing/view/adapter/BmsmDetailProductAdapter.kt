/*
 * Shows product rows under an out-of-stock header in a RecyclerView, extending
 * SearchResultsAdapter and using the item list, coupon lists, callbacks and search query it
 * inherits, since none of them is declared here. onCreateViewHolder maps view type 1 to a header
 * holder and 3 to a product row. onBindViewHolder casts the item at the position to the matching
 * DataItem subtype and fills the row: image, name, description, prices and accessibility text,
 * tags, the ship-to-me marker, the coupon area through CouponHelper, and the add-to-cart control.
 * An error while filling a product row is logged, and the row click listener is still set
 * afterwards.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.ProductBmsmItemHeaderBinding
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.formatDisplayText
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import com.welvozo.squishedpea.utils.formatPrice
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber

/**
 * getItemViewType is not overridden here, so the supertype must return 1 for header items and 3
 * for product items, or onCreateViewHolder throws.
 */
@ExperimentalCoroutinesApi
class BmsmDetailProductAdapter(
    remoteConfig: RemoteConfig,
) : SearchResultsAdapter(remoteConfig) {

    /**
     * Holds the header row, whose text is a fixed string resource set on every bind and is not
     * taken from the item.
     */
    inner class OOSProductHeaderViewHolder(
        val binding: ProductBmsmItemHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any view type other than 1 or 3 throws, so a new item kind needs a branch here and a
     * matching holder case in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                OOSProductHeaderViewHolder(
                    binding = ProductBmsmItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            3 -> {
                // The parent is cast to RecyclerView, so this row can only be created inside a
                // RecyclerView.
                val view = ItemProductResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent as RecyclerView)
                ProductViewHolder(view)
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Both casts to DataItem subtypes sit outside the try block, so an item that does not match
     * its holder type throws instead of being logged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            //bind header
            is OOSProductHeaderViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.Header
                holder.binding.headerText.text = holder.itemView.context.getString(R.string.str_pickup_out_of_stock)
            }
            //bind product items
            is ProductViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.ProductItem
                val productData = item.productData

                val regularPrice = productData.regularPrice
                val variableWeight = productData.isVariableWeight
                val productName = productData.name

                // A failure part-way through leaves the rest of the recycled row with values from
                // its previous bind, and the exception is only logged.
                try {
                    when (item.shoppingListState) {
                        ShoppingListState.RemoveShoppingList -> holder.binding.imageButton.setImageResource(R.drawable.icn_saved_list_full)
                        ShoppingListState.AddShoppingList -> holder.binding.imageButton.setImageResource(R.drawable.icn_saved_list_empty_grey)
                    }

                    holder.apply {

                        Glide.with(itemView.context)
                            .load(productData.imageUrl.url)
                            .error(R.drawable.default_product_image)
                            .into(binding.firstImage)

                        // A null flags object passes null for brand visibility, which
                        // formatDisplayText receives unchanged.
                        val name =
                            formatDisplayText(productName.normalizeWhitespace(), binding.rootView.context,
                                productData.flags?.isBrandVisible)
                        holder.binding.discountText.text = name
                        var ratingText = ""
                        // Weight text is used only when the item is variable-weight and the remote
                        // flag is on; otherwise the brand and unit-price text is lowercased in the
                        // device's default locale.
                        if (variableWeight == true && remoteConfig.featureWeightedItems) {
                            ratingText = holder.itemView.context.getString(R.string.product_item_description_weight,
                                productData.salePrice,
                                productData.unitOfMeasure)
                        } else {
                            ratingText = holder.itemView.context.getString(R.string.product_item_standard_description,
                                productData.brand, productData.unitPrice,
                                productData.unitOfMeasure).lowercase(Locale.getDefault())
                        }
                        holder.binding.ratingText.text = ratingText

                        val priceItem = productData.salePrice
                        // The formatted sale price is split at '.' into whole and fractional parts
                        // that the content description takes as integers; if formatPrice gives
                        // "3.49", the parts are 3 and 49, and text without a '.' makes price[1]
                        // throw.
                        val price: List<String> = priceItem.formatPrice().split(".")
                        // A null flags object counts as not on sale.
                        val onSaleFlag = productData.flags?.isOnSale ?: false
                        val cardView = holder.binding.cardView
                        val statusText = holder.binding.txtProductRegularPrice
                        val quantityText = holder.binding.quantityText
                        // On sale, the row shows the sale price in red and the regular price
                        // beside it, and the description reads both prices.
                        if (onSaleFlag) {
                            val regularPriceA: List<String> = regularPrice.formatPrice().split(".")
                            quantityText.text =
                                holder.itemView.context.getString(R.string.sale_price_format,
                                    productData.salePrice)
                            quantityText.setTextColor(holder.itemView.context.getColor(R.color.price_sale_red))
                            statusText.text =
                                holder.itemView.context.getString(R.string.sale_price_format,
                                    productData.regularPrice)
                            statusText.visibility = View.VISIBLE
                            cardView.contentDescription =
                                holder.itemView.context.getString(R.string.product_item_sale_contentdescription,
                                    productName,
                                    price[0].toInt(),
                                    price[1].toInt(),
                                    regularPriceA[0].toInt(),
                                    regularPriceA[1].toInt(),
                                    productData.brand,
                                    productData.unitPrice,
                                    productData.unitOfMeasure)
                        } else {
                            // Colour and regular-price visibility are set again here because a
                            // recycled row may still be red and showing a regular price from an
                            // earlier sale item.
                            quantityText.text =
                                holder.itemView.context.getString(R.string.sale_price_format,
                                    productData.salePrice)
                            quantityText.setTextColor(holder.itemView.context.getColor(R.color.black_dark))
                            statusText.visibility = View.GONE
                            cardView.contentDescription =
                                holder.itemView.context.getString(R.string.product_item_contentdescription,
                                    productName,
                                    price[0].toInt(),
                                    price[1].toInt(),
                                    productData.brand,
                                    productData.unitPrice,
                                    productData.unitOfMeasure)
                        }

                        // Cart-specific callbacks are null because this row belongs to a product
                        // list, not to the cart.
                        CouponHelper.bindCouponItem(CouponBindData(item,
                            couponsList,
                            clippedCouponsList,
                            onCouponApplied,
                            onProductCouponClick = onCouponClick,
                            couponClickInCart = null,
                            onCartItemCouponClick = null,
                            position,
                            binding))

                        // A null isNew counts as false, and an item both on sale and new shows
                        // only the sale tag.
                        val isNew: Boolean? = productData.flags?.isNew
                        binding.saleTag.root.isVisible = onSaleFlag
                        if (onSaleFlag && isNew == true) {
                            binding.newTag.root.isVisible = false
                        } else {
                            binding.newTag.root.isVisible = isNew == true
                        }
                        // A sponsored item hides the sale tag even when it is on sale; both
                        // branches set saleTag, so this block decides its final state.
                        val isSponsored = productData.isSponsored ?: false
                        if (isSponsored) {
                            binding.saleTag.root.isVisible = false
                            binding.sponsoredTag.root.isVisible = isSponsored
                        } else {
                            binding.sponsoredTag.root.isVisible = false
                            binding.saleTag.root.isVisible = onSaleFlag
                        }


                        // A null isShip2Me counts as false and hides both the icon and the text.
                        binding.imgShip2me.visibility =
                            if (productData.isShip2Me == true) View.VISIBLE else View.GONE
                        binding.txtShip2me.visibility =
                            if (productData.isShip2Me == true) View.VISIBLE else View.GONE

                        val quantity = productData.quantity

                        // Status 0 and 1 pick the two out-of-stock displays, and only other values
                        // set the weight flag, weight range and quantity on the control.
                        when (item.stockStatus) {
                            0 -> binding.addToCartButton.setOutOfStockSimilarVisible(
                                true)
                            1 -> binding.addToCartButton.setOutOfStockVisible(
                                true)
                            else -> {
                                binding.addToCartButton.variableWeight = variableWeight == true
                                binding.addToCartButton.weightRange = productData.weightRange
                                binding.addToCartButton.quantity = quantity
                            }
                        }

                        // Runs on every bind, whatever the stock status.
                        binding.addToCartButton.resetLoadingState()

                        // A positive each-quantity without a delete request adds to the cart.
                        // Everything else, including zero quantity, removes from the cart.
                        // The new quantity goes to the row's add-to-cart callback; 0 takes the product
                        // out of the cart.
                        binding.addToCartButton.setOnViewClickListener {
                            // The first argument is ignored; only eachQuantity is passed on,
                            // together with 0 as the second argument and 0 as the last constructor
                            // argument.
                            val onQuantity = { _: Int, eachQuantity: Int ->
                                BmsmCouponClickLambda(holder, productData, item, 0).invoke(eachQuantity, 0)
                            }
                            // A first add to cart is sent as an each-quantity of 1.
                            onAddToCartClick = { onQuantity(0, 1) }
                            onIncreaseClick = onQuantity
                            onDecreaseClick = onQuantity
                            onQuantityEnteredClick = onQuantity
                        }

                        // This block runs after bindCouponItem, so these coupon and offer controls
                        // stay hidden on this screen whatever the helper set.
                        holder.binding.apply {
                            clippedCouponButton.root.isVisible = false
                            couponButton.root.isVisible = false
                            txtCouponTitle.isVisible = false
                            btnViewAllItemOffers.isVisible = false
                            tvPlpOfferDetails.isVisible = false
                            bmsmButton.root.isVisible = false
                            addToCartButton.isVisible = Utility.cartIsEnabled
                            // With the cart disabled the button is gone, and the image gets 16 dp
                            // top and bottom margins instead.
                            if (addToCartButton.isGone) {
                                holder.binding.apply {
                                    val margin = 16.0.dpToPixels()
                                    val params = firstImage.layoutParams as ConstraintLayout.LayoutParams
                                    params.setMargins(0, margin, 0, margin)
                                    firstImage.layoutParams = params
                                }
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Timber.e(ex)
                }

                // Set outside the try block, so rows whose binding failed stay clickable; the
                // position is the one captured at bind time.
                holder.itemView.setOnClickListener {
                    onProductResultClick?.invoke(
                        item.productData.name,
                        item.productData.category,
                        position,
                        item.productData.productId,
                        searchQuery)
                }
            }
        }

    }

    /**
     * Declared as a nested class, not an inner one, so it reaches its adapter only through the
     * adapter getter, which throws when the holder is unbound or bound to another adapter type.
     */
    class ProductViewHolder(val binding: ItemProductResultBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /** The adapter the row is bound in. */
        val adapter: BmsmDetailProductAdapter
            get() = bindingAdapter as BmsmDetailProductAdapter

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
