/*
 * Binds product cards in a horizontal list, building on SearchResultsAdapter and reading state
 * from it: remoteConfig, the coupon lists and the coupon callbacks. onCreateViewHolder inflates a
 * portrait product card for view type 3. For each position, onBindViewHolder takes the ProductItem
 * and fills the card: favorite icon, image, name, subtitle, prices with spoken text, coupon
 * section, tags, stock state, add-to-cart button and click handlers. The click and focus handlers
 * get this adapter with the holder or position, so user actions are handled outside this file.
 * Price strings are split by parseIntegerParts into whole and fractional numbers for the
 * accessibility text.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.view.adapter.CartListLambda
import com.welvozo.squishedpea.databinding.ItemPortraitProductResultBinding
import com.welvozo.squishedpea.home.ui.adapter.FocusChangeHandler
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.styleProductName
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.formatPrice
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import app.click.ClickDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.Locale

@ExperimentalCoroutinesApi
class AllSalesHorizontalAdapter (
    remoteConfig: RemoteConfig,
) : SearchResultsAdapter(remoteConfig) {

    /** The list's name, sent with a tracked product click. */
    var listName: String = ""

    /** A tap on a card: the product id and the card's position. */
    var onProductClick: ((String, Int) -> Unit)? = null


     /**
      * Wraps the inflated card binding so each bind can reach its views directly. Being inner,
      * each holder also keeps a reference to this adapter.
      */
     inner class AllSalesHorizontalCardViewHolder(val binding: ItemPortraitProductResultBinding) :
        RecyclerView.ViewHolder(binding.root)


    override
    /**
     * Only view type 3 produces a holder; any other view type reported for an item throws
     * ClassCastException here, so every item shown must map to type 3.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> AllSalesHorizontalCardViewHolder(
                ItemPortraitProductResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }



    override
    /**
     * Holders of any other class fall through the when and are left unbound.
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is AllSalesHorizontalCardViewHolder -> {
                // The cast assumes every item at a card position is a ProductItem; any other
                // DataItem throws ClassCastException.
                val item = getItem(position) as ProductListViewModel.DataItem.ProductItem
                val product = item.product
                // The favorite icon reflects whether the product is already in the shopping list:
                // the saved drawable for RemoveShoppingList, the bookmark drawable for
                // AddShoppingList.
                val shoppingListButtonState = getShoppingListBtnState(item)
                val binding = holder.binding


                // region Favorite Icon States
                when (shoppingListButtonState) {
                    ShoppingListState.RemoveShoppingList -> binding.favoriteIcon.setImageResource(
                        R.drawable.save_favourite,
                    )
                    ShoppingListState.AddShoppingList -> binding.favoriteIcon.setImageResource(
                        R.drawable.ic_favourite_bookmark,
                    )
                }


                with(binding) {

                    // These coupon views are hidden at the start of every bind because holders are
                    // recycled, so a card never keeps views shown for an earlier product.
                    txtCouponTitle.visibility = View.GONE
                    btnViewAllItemOffers.visibility = View.GONE
                    tvPlpOfferDetails.visibility = View.GONE

                    val context = root.context

                    // region load product image
                    Glide.with(context).load(product.image.url)
                        .placeholder(R.drawable.placeholder_default)
                        .into(productImage)

                    // region set product name
                    productTitle.text = product.name.normalizeWhitespace().styleProductName(
                        context = root.context,
                        label = product.flags?.label,
                    )

                    // region set product subtitle
                    productSubtitle.text =
                        if (product.isWeighted == true && remoteConfig.featureWeightedItems) {
                            context.getString(
                                R.string.catalog_weighted_product_format,
                                product.price,
                                product.unit
                            )
                        } else {
                            // The brand, size and unit line is lowercased with the device's
                            // default locale.
                            context.getString(
                                R.string.catalog_product_format,
                                product.brand,
                                product.size,
                                product.unit
                            ).lowercase(Locale.getDefault())
                        }

                    // Commas become dots so parseIntegerParts can split on the dot; a formatted
                    // "3,49" becomes "3.49" and then (3, 49).
                    val price = product.price.formatPrice().trim().replace(",", ".")
                    val oPrice =
                        product.originalPrice.formatPrice().trim().replace(",", ".")
                    val (priceInt, priceDecimal) = parseIntegerParts(price)
                    val (oPriceInt, oPriceDecimal) = parseIntegerParts(oPrice)
                    // A product without flags is treated as not on sale.
                    val onSale = product.flags?.onSale ?: false

                    if (onSale) {
                        product.originalPrice.formatPrice().split(
                            "."
                        )
                        // On sale, the price uses the sale colour, the original price is shown
                        // beside it, and the content description includes both prices as whole and
                        // fractional parts.
                        priceText.setTextColor(context.getColor(R.color.on_sale_price_color))
                        priceText.text = context.getString(R.string.catalog_price_format, product.price)
                        txtProductRegularPrice.text = context.getString(
                            R.string.catalog_price_format,
                            product.originalPrice
                        )
                        txtProductRegularPrice.visibility = View.VISIBLE
                        productCard.contentDescription = context.getString(
                            R.string.product_card_on_sale_content_description,
                            product.name, priceInt,priceDecimal,oPriceInt,oPriceDecimal,
                            product.brand, product.size, product.unit
                        )

                    } else {
                        // Not on sale, only the current price is shown, and the content
                        // description omits the original price.
                        priceText.setTextColor(context.getColor(R.color.price_color))
                        priceText.text = context.getString(R.string.catalog_price_format, product.price)
                        txtProductRegularPrice.visibility = View.GONE
                        productCard.contentDescription = context.getString(
                            R.string.product_card_content_description,
                            product.name,
                            priceInt, priceDecimal,
                            product.brand,  product.size, product.unit
                        )
                    }


                    // The coupon area is filled by CouponHelper from this item, the coupon lists
                    // and the callbacks held by the base adapter, plus this card's binding and
                    // position.
                    CouponHelper.bindCouponItem(
                        CouponBindData(
                            item = item,
                            fulfilledCouponIds = couponsList,
                            fulfilledBmsmIds = clippedCouponsList,
                            couponClickInProduct =onCouponApplied,
                            onProductCouponClick =onCouponClick,
                            position = position,
                            binding = binding
                        )
                    )

                    // The sponsored tag is tied to the on-sale flag rather than to a separate
                    // field.
                    sponsoredTag.root.visibility = if (onSale) View.VISIBLE else View.GONE

                    val isNew = product.flags?.newItem == true
                    // When a product is both on sale and new, the new tag is hidden, so at most
                    // one of the sponsored and new tags shows on a card.
                    if (onSale && isNew) {
                        newTag.root.visibility = View.GONE
                    } else {
                        newTag.root.visibility = if (isNew) View.VISIBLE else View.GONE
                    }

                    couponBadge.root.visibility = View.GONE
                    // 0: out of stock with similar items, 1: out of stock
                    when (item.stockStatus) {
                        0 -> {
                            addToCartButton.setOutOfStockSimilarVisible(true)
                        }
                        1 -> {
                            addToCartButton.setOutOfStockVisible(true)
                        }
                        else -> {
                            //region For Weighted Product
                            addToCartButton.variableWeight = product.isWeighted ?: false
                            addToCartButton.weightRange = product.weightRange
                            addToCartButton.quantity = product.quantity
                        }
                    }

                    // region Weighted product quantity focus listener
                    addToCartButton.getCartItemQtyEditText().onFocusChangeListener = FocusChangeHandler(
                        1,
                        this@AllSalesHorizontalAdapter,
                        holder
                    )

                    // Clears any loading state left by the previous product before the new click
                    // handler is set.
                    addToCartButton.resetLoadingState()
                    addToCartButton.setOnViewClickListener(
                        CartListLambda(
                            this@AllSalesHorizontalAdapter,
                            product,
                            item,
                            holder,
                            id = 2
                        )
                    )



                    // Favorite taps receive the item, binding, adapter and position, so the
                    // handler can update this card's icon.
                    favoriteIcon.setOnClickListener(
                        ClickDispatcher(
                            item,
                            binding,
                            this@AllSalesHorizontalAdapter,
                            position,
                            7
                        )
                    )

                    // Utility.cartIsEnabled is read on every bind, so a change takes effect as
                    // cards are rebound.
                    addToCartButton.visibility =
                        if (Utility.cartIsEnabled) View.VISIBLE else View.GONE
                    // With the cart button hidden, the image gets 16dp top and bottom margins to
                    // fill the space.
                    if (addToCartButton.visibility != View.VISIBLE) {
                        val margin = 16.0.dpToPixels()
                        val params = productImage.layoutParams as ConstraintLayout.LayoutParams
                        params.setMargins(0, margin, 0, margin)
                        productImage.layoutParams = params
                    }



                    // A tap anywhere on the card goes through a dispatcher that holds the item,
                    // its position, this adapter and the holder.
                    holder.itemView.setOnClickListener(
                        ClickDispatcher(
                            item = item,
                            position = position,
                            adapter = this@AllSalesHorizontalAdapter,
                            holder = holder
                        )
                    )
                }
            }

        }
    }





    companion object{
        /**
         * Index of the whole-number part after splitting a price on the dot.
         */
        private const val DEFAULT_INDEX = 0
        /**
         * Splits on dots and reads the first two parts as integers, using 0 for any part that is
         * missing or not numeric. "12.05" gives (12, 5), because the leading zero is lost; "3"
         * gives (3, 0); "abc" gives (0, 0).
         */
        private fun parseIntegerParts(priceString: String): Pair<Int, Int> {
            return try {
                val parts = priceString.split(".")
                val leftPart = parts.getOrNull(DEFAULT_INDEX)?.toIntOrNull() ?: 0
                val rightPart = parts.getOrNull(1)?.toIntOrNull() ?: 0
                leftPart to rightPart
            } catch (e: Exception) {
                // Return default (0, 0) if splitting or parsing fails
                0 to 0
            }
        }


    }
}
