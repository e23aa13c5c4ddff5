/*
 * Binds past-purchase product rows and view-all tiles from PastPurchasesListViewModel into
 * RecyclerView views. getItemViewType maps each DataItem subtype to a view-type code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each product card
 * with its name, price, badges, coupon state, add-to-cart control and swap-and-save strip. User
 * actions leave the adapter only through the nullable callback fields the host assigns, most of
 * them called with the product and an adapter position. onboardingUtil must be assigned before the
 * first product row binds, and defaultItemHeight is captured once and then shared by all later
 * binds.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemPortraitProductResultBinding
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toSpannable
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.model.SwapSaveState
import com.welvozo.squishedpea.save.utils.RecyclerViewUtils
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.toPriceString
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace

import java.util.Locale

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A ListAdapter whose list updates are diffed by PastPurchasesCarouselDifCallback; remoteConfig
 * gates weighted-item pricing and the swap-and-save strip during binding.
 */
@ExperimentalCoroutinesApi
class PastPurchaseCarouselAdapter(
    val remoteConfig: RemoteConfig
) : ListAdapter<PastPurchasesListViewModel.DataItem, RecyclerView.ViewHolder>(
    PastPurchasesCarouselDifCallback()
) {
    var quantityChangeListener: ((Product, Int) -> Unit)? = null
    /**
     * Called when the swap-and-save strip is tapped, with the product and the position captured
     * when the row was bound.
     */
    var productClickListener: ((ProductData, Int) -> Unit)? = null
    /**
     * Called when the quantity field loses focus and its text parses as an integer, with the
     * product at the holder's current position.
     */
    var addToCartListener: ((ProductData, Int) -> Unit)? = null
    var selectedCoupons = ArrayList<Product.AvailableDisplayCoupon>()
    var appliedCoupons = ArrayList<Product.AvailableDisplayCoupon>()
    var variableWeightListener: ((ProductData, String?, Double) -> Unit)? = null
    /**
     * Called when the heart is tapped while the row is in AddShoppingList state, after the state
     * has flipped to RemoveShoppingList.
     */
    var wishlistListener: ((ProductData) -> Unit)? = null
    /**
     * Called on the opposite heart transition, after the state has flipped to AddShoppingList.
     */
    var removeListener: ((ProductData) -> Unit)? = null
    /**
     * Receives the card's computed height and defaultItemHeight after each product row binds.
     */
    var heightChangeListener: ((newHeight: Int, previousHeight: Int) -> Unit)? = null
    /**
     * Zero means not yet captured; the first product bind with layout params stores the card's
     * layout height here, and later binds leave it unchanged.
     */
    var defaultItemHeight = 0
    /**
     * Each product bind writes isWide and isCompact here, so binding before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingUtil: OnboardingUtil
    /**
     * Called when the whole row is tapped, with the item and the position captured at bind time.
     */
    var itemClickListener: ((PastPurchasesListViewModel.DataItem.ProductItem, Int) -> Unit)? = null // Item Click Listener
    /**
     * Arguments as passed by onCouponClicked: tapped coupon id, first and second coupon ids (empty
     * string when absent), fulfillment state, adapter position and swap-and-save number.
     */
    var couponSaveListener: ((String, String, String, Int, Int, Int) -> Unit)? = null // couponId, Save
    var couponRemoveListener: ((String, String, String, Int, Int, Int) -> Unit)? = null // couponId, Remove
    var viewAllListener: (() -> Unit)? = null
    var swapSaveListener: ((Boolean, Boolean, Int, PastPurchasesListViewModel.DataItem.ProductItem, Boolean, Int, Int) -> Unit)? = null

    /** Row callbacks the cart screen sets on this carousel. */
    var onAddToCart: ((ProductData, Int) -> Unit)? = null
    var onRemoveFromCart: ((ProductData, Int) -> Unit)? = null
    var onProductClick: ((ProductData, Int) -> Unit)? = null
    var onQuantityChanged: ((ProductData, Int) -> Unit)? = null
    var onIncrement: ((ProductData, Int) -> Unit)? = null
    var onDecrement: ((ProductData, Int) -> Unit)? = null
    var onAddToList: ((ProductData, Int) -> Unit)? = null
    var onSponsoredClick: ((ProductData, Int) -> Unit)? = null
    var onClipCoupon: ((ProductData, Int) -> Unit)? = null
    var onScrollToPosition: ((Int, Any?) -> Unit)? = null

    /**
     * Holds only the tile root; onBindViewHolder binds nothing but its click listener.
     */
    inner class ViewAllViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    inner class ProductViewHolder(
        val binding: ItemPortraitProductResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Routes a coupon tap to the save or the remove listener according to isSaveAction; both
         * get the same arguments, with null coupons flattened to empty ids and the position read
         * from absoluteAdapterPosition at tap time rather than at bind time.
         */
        fun onCouponClicked(
            couponId: String,
            fulfillmentState: Int,
            dataItemProduct: PastPurchasesListViewModel.DataItem.ProductItem,
            isSaveAction: Boolean,
            swapAndSaveNumber: Int
        ) {
            if (isSaveAction) {
                couponSaveListener?.invoke(
                    couponId,
                    dataItemProduct.coupon?.id ?: "",
                    dataItemProduct.secondCoupon?.id ?: "",
                    fulfillmentState,
                    absoluteAdapterPosition,
                    swapAndSaveNumber
                )
            } else {
                couponRemoveListener?.invoke(
                    couponId,
                    dataItemProduct.coupon?.id ?: "",
                    dataItemProduct.secondCoupon?.id ?: "",
                    fulfillmentState,
                    absoluteAdapterPosition,
                    swapAndSaveNumber
                )
            }
        }
    }

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_PRODUCT = 1
        private const val VIEW_TYPE_VIEW_ALL = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The bounds check keeps getItem from indexing past the list; with five items, position 5
        // returns VIEW_TYPE_EMPTY.
        if (position in 0 until itemCount) {
            val item = getItem(position)
            return when (item) {
                is PastPurchasesListViewModel.DataItem.ProductItem -> VIEW_TYPE_PRODUCT
                is PastPurchasesListViewModel.DataItem.ViewAllTile -> VIEW_TYPE_VIEW_ALL
                else -> VIEW_TYPE_EMPTY
            }
        }

        return VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PRODUCT -> {
                val binding = ItemPortraitProductResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductViewHolder(binding)
            }
            // The tile layout is checked for two child ids; missingId starts at the image id and
            // changes to the label id only after the image is found, so the exception names the
            // first lookup that failed.
            VIEW_TYPE_VIEW_ALL -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558815, parent, false)
                // The tile layout must contain both its image and its label
                var missingId = 2131363769
                if (ViewBindings.findChildViewById<ImageView>(view, 2131363769) != null) {
                    // The root is cast to MaterialCardView only once the image lookup has
                    // succeeded.
                    val cardView = view as MaterialCardView
                    if (ViewBindings.findChildViewById<TextView>(view, 2131366339) != null) {
                        return ViewAllViewHolder(cardView)
                    }
                    missingId = 2131366339
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Any other code, VIEW_TYPE_EMPTY included, ends here.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                // The cast holds because only ProductItem rows get VIEW_TYPE_PRODUCT and thus a
                // ProductViewHolder.
                val item = getItem(position) as PastPurchasesListViewModel.DataItem.ProductItem
                holder.apply {
                    val context = holder.itemView.context
                    val product = item.mProduct
                    val cartProduct = holder.binding

                    // These shared flags are overwritten on every product bind, so they reflect
                    // the most recently bound row.
                    onboardingUtil.isWide = product.isWide
                    onboardingUtil.isCompact = product.isCompact

                    when (item.shoppingListState) {
                        ShoppingListState.RemoveShoppingList -> {
                            cartProduct.imgFavorite.setImageResource(R.drawable.ic_list_heart_default)
                        }
                        ShoppingListState.AddShoppingList -> {
                            cartProduct.imgFavorite.setImageResource(R.drawable.ic_list_heart_filed)
                        }
                    }
                    // Scans the whole currentList on every bind: if even one product row has
                    // neither coupon, this row's coupon tag is hidden as well, whatever its own
                    // coupons are.
                    val isAnyItemWithoutCoupon = currentList.any { currentItem ->
                        (currentItem is PastPurchasesListViewModel.DataItem.ProductItem &&
                                currentItem.coupon == null && currentItem.secondCoupon == null)
                    }

                    if (isAnyItemWithoutCoupon) {
                        cartProduct.layoutCouponTag.root.visibility = View.GONE
                    }

                    // Coupon views start hidden on each bind; INVISIBLE keeps the saved-coupon
                    // layout and button container's space in the card, while GONE removes the
                    // title and offer details entirely.
                    cartProduct.layoutSavedCoupon.root.visibility = View.INVISIBLE
                    cartProduct.txtCouponTitle.visibility = View.GONE
                    cartProduct.couponButtonsContainer.visibility = View.INVISIBLE
                    cartProduct.tvPlpOfferDetails.visibility = View.GONE
                    // The same placeholder drawable serves while loading and when the load fails.
                    val imageRequestListener =
                        Glide.with(context).load(product.image.url).placeholder(R.drawable.ic_plp_img_placeholder)
                            .error(R.drawable.ic_plp_img_placeholder)
                    imageRequestListener.into(cartProduct.imgProduct)

                    cartProduct.txtProductTitle.text =
                        normalizeWhitespace(product.name).toSpannable(
                            holder.binding.root.context,
                            product.onlineOnlyDisplayAttr?.tooltip,
                        )
                    // The weighted unit-price text is used only when the product is variable
                    // weight and the remote flag is on; otherwise size, quantity and unit code are
                    // formatted and lowercased in the default locale.
                    cartProduct.txtProductBuyIndicator.text =
                        when (product.variableWeight == true && remoteConfig.featureWeightedItems) {
                            true -> context.getString(
                                R.string.weighted_unit_price,
                                product.pricePerUnit,
                                product.unitOfMeasureCode,
                            )

                            else -> {
                                context.getString(
                                    R.string.product_size_unit_price,
                                    product.unitOfMeasureSize,
                                    product.unitOfMeasureQty,
                                    product.unitOfMeasureCode
                                ).lowercase(Locale.getDefault())
                            }
                        }

                    val price = product.pricePerUnit.toPriceString()
                    // Splitting at the decimal point lets the content description read dollars and
                    // cents as integers; a price string "3.49" gives segments "3" and "49", passed
                    // as 3 and 49, so the string must contain a dot.
                    val priceSegments = price.split(".")
                    // A missing onlineOnlyDisplayAttr or wasNow counts as not on sale.
                    val showPricePerWeightSomeDollar = product.onlineOnlyDisplayAttr?.wasNow ?: false

                    // Sale styling uses the sale colour, shows the old price beside the current
                    // one and puts both prices in the card's content description.
                    if (showPricePerWeightSomeDollar) {
                        val regularOldPrice = product.wasPricePerUnit
                        val regularOldPriceSegments = regularOldPrice.toPriceString().split(".")
                        cartProduct.txtProductPrice.setTextColor(context.getColor(R.color.text_sale_price))
                        cartProduct.txtProductPrice.text =
                            context.getString(R.string.product_price, product.pricePerUnit)
                        cartProduct.txtProductRegularPrice.text =
                            context.getString(R.string.product_price, regularOldPrice)
                        cartProduct.txtProductRegularPrice.visibility = View.VISIBLE

                        cartProduct.cardItem.contentDescription =
                            context.getString(
                                R.string.product_on_sale_content_description,
                                product.name,
                                priceSegments[0].toInt(),
                                priceSegments[1].toInt(),
                                regularOldPriceSegments[0].toInt(),
                                regularOldPriceSegments[1].toInt(),
                                product.unitOfMeasureSize,
                                product.unitOfMeasureQty,
                                product.unitOfMeasureCode
                            )

                    } else {
                        // Regular styling hides the old-price view, since a recycled card may
                        // still show it from a sale row.
                        cartProduct.txtProductPrice.setTextColor(context.getColor(R.color.subs_price_text))
                        cartProduct.txtProductPrice.text =
                            context.getString(R.string.product_price, product.pricePerUnit)
                        cartProduct.txtProductRegularPrice.visibility = View.GONE

                        cartProduct.cardItem.contentDescription =
                            context.getString(
                                R.string.product_content_description,
                                product.name,
                                priceSegments[0].toInt(),
                                priceSegments[1].toInt(),
                                product.unitOfMeasureSize,
                                product.unitOfMeasureQty,
                                product.unitOfMeasureCode
                            )
                    }
                    // The rollback badge follows the same sale flag as the price styling.
                    cartProduct.layoutRollBack.root.visibility =
                        if (showPricePerWeightSomeDollar) View.VISIBLE else View.GONE
                    val isItemNew = (product.onlineOnlyDisplayAttr?.isNew == true)
                    // A row that is both on sale and new shows only the rollback badge; otherwise
                    // the new tag follows isNew.
                    if (showPricePerWeightSomeDollar && isItemNew) cartProduct.tvNewTag.root.isVisible = false
                    else cartProduct.tvNewTag.root.visibility =
                        if (isItemNew) View.VISIBLE else View.GONE
                    // Only an explicit true shows the ribbon; null hides it.
                    cartProduct.imgPrimeRibbon.root.visibility =
                        if (product.isPSExclusive == true) View.VISIBLE else View.GONE

                    // 0: out of stock with similar items, 1: out of stock
                    when (item.stockStatus) {
                        0 -> cartProduct.homeButtonAddToCart.setOutOfStockSimilarVisible(true)
                        1 -> cartProduct.homeButtonAddToCart.setOutOfStockVisible(true)
                        else -> {
                            // Any other stock status configures the button for ordering with the
                            // product's weight mode, weight range and current quantity.
                            cartProduct.homeButtonAddToCart.setVariableWeight(product.variableWeight ?: false)
                            cartProduct.homeButtonAddToCart.setWeightRange(product.weightRange)
                            cartProduct.homeButtonAddToCart.setQuantity(product.quantity)
                        }
                    }
                    CouponHelper.bindCouponItem(
                        CouponBindData(
                            item,
                            position = position,
                            binding = cartProduct,
                        )
                    )
                    // The loading state is cleared on every bind because holders are reused across
                    // rows.
                    cartProduct.homeButtonAddToCart.resetLoadingState()
                    cartProduct.homeButtonAddToCart.setOnViewClickListener(
                        AddToCartClickConfigurator(
                            holder,
                            cartProduct,
                            product,
                            item,
                            this@PastPurchaseCarouselAdapter,
                            0
                        )
                    )
                    cartProduct.homeButtonAddToCart.visibility =
                        if (Utility.showAddToCart) View.VISIBLE else View.GONE
                    if (cartProduct.homeButtonAddToCart.visibility != View.VISIBLE) {
                        // With the add-to-cart button hidden, the image gets 16dp top and bottom
                        // margins and zero left and right, since setMargins takes left, top,
                        // right, bottom.
                        val newLeftMargin = 16.0.dpToPixels()
                        val layoutParams =
                            cartProduct.imgProduct.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.setMargins(0, newLeftMargin, 0, newLeftMargin)
                        cartProduct.imgProduct.layoutParams = layoutParams
                    }

                    // With the flag off this block is skipped, and clSwapSave keeps whatever
                    // visibility the layout or an earlier bind left it.
                    if (remoteConfig.featureSwapAndSave) {
                        when (item.swapSaveState) {
                            SwapSaveState.SwapNSaveItemAvailable -> {
                                // An available swap shows the strip only for a product already
                                // selected for swap and save.
                                cartProduct.clSwapSave.visibility =
                                    if (product.isSelectedForSwapAndSave == true) View.VISIBLE else View.GONE
                                cartProduct.clSwapSave.setOnClickListener {
                                    productClickListener?.invoke(product, position)
                                }
                            }
                            SwapSaveState.SwapNSaveItemNotAvailable -> {
                                cartProduct.clSwapSave.visibility = View.GONE
                            }
                        }
                    }

                    // defaultItemHeight is captured from the first bound card before its height is
                    // replaced by the computed one, so the listener can compare each new height
                    // with that first value.
                    val cardViewParam = cartProduct.cardItem.layoutParams
                    if (cardViewParam != null) {
                        if (defaultItemHeight == 0) {
                            defaultItemHeight = cardViewParam.height
                        }
                        cardViewParam.height = RecyclerViewUtils.getCartItemHeight(cartProduct.cardItem)
                        cartProduct.cardItem.layoutParams = cardViewParam
                        heightChangeListener?.invoke(cardViewParam.height, defaultItemHeight)
                    }
                    holder.itemView.setOnClickListener {
                        itemClickListener?.invoke(item, position)
                    }
                    // This listener reads the holder's position when focus changes, not the bound
                    // position, so it acts on whatever item the holder shows at that moment.
                    cartProduct.homeButtonAddToCart.cartItemQtyEditText.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            val adapterPosition = holder.absoluteAdapterPosition
                            // NO_POSITION means the holder is no longer attached to an item, so
                            // nothing is sent; empty or non-numeric text parses to null and is
                            // ignored.
                            if (!hasFocus && adapterPosition != RecyclerView.NO_POSITION) {
                                val quantity = cartProduct.homeButtonAddToCart.cartItemQtyEditText.text
                                    .toString().toIntOrNull()
                                val currentItem = getItem(adapterPosition)
                                if (quantity != null && currentItem is PastPurchasesListViewModel.DataItem.ProductItem) {
                                    addToCartListener?.invoke(currentItem.mProduct, quantity)
                                }
                            }
                        }
                    // The tap flips the item's state and icon straight away, then notifies the
                    // host, without waiting for a new list.
                    cartProduct.imgFavorite.setOnClickListener {
                        if (item.shoppingListState == ShoppingListState.AddShoppingList) {
                            item.shoppingListState = ShoppingListState.RemoveShoppingList
                            cartProduct.imgFavorite.setImageResource(R.drawable.ic_list_heart_default)
                            wishlistListener?.invoke(item.mProduct)
                        } else {
                            item.shoppingListState = ShoppingListState.AddShoppingList
                            cartProduct.imgFavorite.setImageResource(R.drawable.ic_list_heart_filed)
                            removeListener?.invoke(item.mProduct)
                        }
                    }
                }
            }
            is ViewAllViewHolder -> {
                // The tile binds only this click; it carries no item data.
                holder.itemView.setOnClickListener {
                    viewAllListener?.invoke()
                }
            }
        }
    }

    /**
     * Reports through the callback whether any product row has swap and save available, without
     * checking the remote flag; an empty list gives false.
     */
    fun checkSwapAndSaveAvailable(anyRow: (Boolean) -> Unit) {
        val result = currentList.any {
            it is PastPurchasesListViewModel.DataItem.ProductItem
                    && it.swapSaveState == SwapSaveState.SwapNSaveItemAvailable
        }
        anyRow(result)
    }

    /** Whether any row offers swap and save, so the rows need room for it. */
    fun isAnySwapSaveVisible(): Boolean =
        remoteConfig.featureSwapAndSave && currentList.any {
            // Unlike checkSwapAndSaveAvailable, this returns false whenever the remote flag is
            // off.
            it is PastPurchasesListViewModel.DataItem.ProductItem && it.swapSaveState == SwapSaveState.SwapNSaveItemAvailable
        }
}
