/*
 * Binds a single-kind shopping list into a RecyclerView: each adapter instance shows only
 * products, only weekly ads or only coupons, chosen by its ShoppingListType, and every row is an
 * item from the submitted ShoppingListData list. onCreateViewHolder builds the holder for that
 * type, and onBindViewHolder casts to it, fills the tile and wires taps to the nullable callback
 * properties that the screen assigns. A group header's text and visibility come from the current
 * sortOrder and the row above, and setLayoutVisibility then narrows the result by sort. Coupon
 * rows let CouponViewHolder.bind set the clip button, fulfilled badge and expiry alert before the
 * adapter fills the remaining fields. DiffUtilCallBack decides which rows of a newly submitted
 * list are the same item.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ItemShoppingListCouponTileBinding
import com.welvozo.squishedpea.databinding.ItemShoppingListProductTileBinding
import com.welvozo.squishedpea.databinding.ItemShoppingListWeeklyAdTileBinding
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.toDisplayData
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.shop.data.model.ShoppingListData
import com.welvozo.squishedpea.type.SortShoppingList
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.formatPrice
import com.welvozo.squishedpea.utils.extension.formatCouponAmount
import com.welvozo.squishedpea.utils.extension.loadImage
import com.welvozo.squishedpea.utils.extension.textFromRes
import com.welvozo.squishedpea.utils.extension.toTitleCase
import java.util.Locale

/**
 * remoteConfig is read only by isWeightedItem, expirationDateHelper is passed to each
 * CouponViewHolder, and listType is fixed for the adapter's life, so one instance never mixes row
 * kinds.
 */
class ShoppingListAdapter(
    private val remoteConfig: RemoteConfig,
    private val expirationDateHelper: CouponExpirationDateHelper,
    private val listType: ShoppingListType,
) : ListAdapter<ShoppingListData, RecyclerView.ViewHolder>(DiffUtilCallBack()) {

    /**
     * Not invoked by the adapter's own code; onPriceClick reads and writes this same property, so
     * assigning either one replaces the other.
     */
    var onProductActionClick: ((productId: String, coupon1Id: String, coupon2Id: String, quantity: Int, position: Int, numDefaultRetries: Int) -> Unit)? =
        null
    /**
     * Receives the product id when a product row's add-to-cart action is tapped.
     */
    var onProductSelected: ((String) -> Unit)? = null

    /**
     * Called with the coupon id ("-1" when the coupon has none) and the bind-time position when a
     * coupon's btnClip is tapped, before clipCoupon.
     */
    var onCouponClipClick: ((couponId: String, position: Int) -> Unit)? = null
    var onCouponShopClick: ((productId: String, coupon1Id: String, coupon2Id: String, quantity: Int, position: Int, pageIndex: Int, numDefaultRetries: Int) -> Unit)? =
        null

    /**
     * Called when a product row's root view is tapped, with the row item and its bind-time
     * position.
     */
    var onSelectionChanged: ((item: ShoppingListData, position: Int) -> Unit)? = null
    /**
     * Fired by a tap on a weekly ad row's root view, with the row item and bind-time position;
     * nothing in the adapter changes sortOrder when it fires.
     */
    var onSortChanged: ((item: ShoppingListData, position: Int) -> Unit)? = null
    /**
     * Fired by a weekly ad row's btnShopNow, with the row item and bind-time position.
     */
    var onWeeklyAdAction: ((item: ShoppingListData, position: Int) -> Unit)? = null

    /**
     * Fired by a tap anywhere on a coupon row with the coupon id or "-1", just before
     * couponItemClick receives the whole row item.
     */
    var onCouponFulfilledClick: ((couponId: String, position: Int) -> Unit)? = null

    /**
     * When true, product rows skip CouponHelper.bindCouponItem, so the coupon part of the product
     * tile is not rebound.
     */
    var isCouponHelperDisabled: Boolean = false

    /** Set by the shopping list screen: whether the products may show the WWE offers. */
    var eligibilityForWwe: Boolean = false

    /** Set by the shopping list screen: a product opened from the savings shown inside a row. */
    var insideSavingsItemClick: ((Any, Int) -> Unit)? = null

    /** Set by the shopping list screen: a coupon row tapped, and a coupon's clip button tapped. */
    var couponItemClick: ((Any, Int) -> Unit)? = null
    var clipCoupon: ((Any, Int) -> Unit)? = null

    /**
     * Fired from cbSelection in every row kind, including taps on checkboxClickableArea, which
     * call toggle() on the box.
     */
    var onItemSelectionToggled: ((item: ShoppingListData, index: Int, isSelected: Boolean) -> Unit)? =
        null
    /**
     * Not invoked by the adapter's own code; onCouponClick reads and writes this same property.
     */
    var onCouponItemClick: ((productId: String, coupon1Id: String, coupon2Id: String, quantity: Int, numDefaultRetries: Int, position: Int) -> Unit)? =
        null

    /** A product row's stepper tap and typed quantity, under the names the row's split-out click calls them by. */
    var onPriceClick: ((productId: String, coupon1Id: String, coupon2Id: String, quantity: Int, position: Int, numDefaultRetries: Int) -> Unit)?
        get() = onProductActionClick
        set(value) {
            onProductActionClick = value
        }
    /**
     * Aliases onCouponItemClick; its parameter order puts numDefaultRetries before position, the
     * reverse of onPriceClick.
     */
    var onCouponClick: ((productId: String, coupon1Id: String, coupon2Id: String, quantity: Int, numDefaultRetries: Int, position: Int) -> Unit)?
        get() = onCouponItemClick
        set(value) {
            onCouponItemClick = value
        }

    /**
     * Drives header text, header visibility and whether the product aisle label shows; assigning
     * it redraws nothing, so rows keep their old headers until they are rebound.
     */
    var sortOrder: SortShoppingList = SortShoppingList.DEPARTMENT_DESC

    val couponItems = arrayListOf<CouponDataItem.CouponItem>()
    val weeklyAdItems = arrayListOf<GetShoppingListQuery.WeeklyAd>()

    /**
     * Binds by listType rather than by what the item holds: the holder cast and the field read
     * (productData, weeklyAd or couponItem) must match, and a row whose field for that type is
     * null returns without binding. Click lambdas capture the position passed here, so callbacks
     * report the bind-time index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shoppingListItem = getItem(position)

        when (listType) {
            ShoppingListType.PRODUCT -> {
                // The cast holds because onCreateViewHolder builds a ProductViewHolder for the
                // same listType; all rows share one view type.
                holder as ProductViewHolder
                val productData = shoppingListItem.productData ?: return

                // A root tap reports the row through onSelectionChanged, separately from the
                // checkbox, whose changes go to onItemSelectionToggled.
                holder.binding.root.setOnClickListener {
                    onSelectionChanged?.invoke(shoppingListItem, position)
                }
                // The wider tap area toggles the box, which fires the checked-change listener
                // attached below.
                holder.binding.checkboxClickableArea.setOnClickListener {
                    holder.binding.cbSelection.toggle()
                }

                //Subcategory name + Subcategory layout
                holder.binding.run {
                    txtSubCategoryName.text = when (sortOrder) {
                        SortShoppingList.DATE_ASC, SortShoppingList.DATE_DESC, SortShoppingList.DEPARTMENT_ASC, SortShoppingList.DEPARTMENT_DESC, SortShoppingList.UNKNOWN__ -> productData.department
                            ?: holder.itemView.context.getString(R.string.txt_sub_cat_other)

                        SortShoppingList.DESCRIPTION_ASC, SortShoppingList.DESCRIPTION_DESC -> productData.name

                        // "Other Aisles" is a literal, unlike the department fallback above, which
                        // comes from a string resource.
                        SortShoppingList.PRODUCT_LOCATION -> productData.aisle ?: "Other Aisles"
                    }
                    // Row 0 always gets a header; later rows get one only when the group key
                    // differs from the row above, e.g. department "Dairy" above "Produce" gives
                    // VISIBLE and two "Dairy" rows give GONE. Description sorts hide it after row
                    // 0, and a row above without productData makes the let return null, which is
                    // not true, so GONE. setLayoutVisibility then applies the sort-wide rule on
                    // top.
                    tvSubCategoryLayout.visibility =
                        if (position > 0) (if (getItem(position - 1).productData?.let { previousItemObject ->
                            productData.let { currentProductObject ->
                                when (sortOrder) {
                                    SortShoppingList.DATE_ASC, SortShoppingList.DATE_DESC, SortShoppingList.DEPARTMENT_ASC, SortShoppingList.DEPARTMENT_DESC, SortShoppingList.UNKNOWN__ -> {
                                        currentProductObject.department != previousItemObject.department
                                    }

                                    SortShoppingList.DESCRIPTION_ASC, SortShoppingList.DESCRIPTION_DESC -> {
                                        false
                                    }

                                    SortShoppingList.PRODUCT_LOCATION -> {
                                        currentProductObject.aisle != previousItemObject.aisle
                                    }

                                }
                            }
                        } == true) View.VISIBLE else View.GONE) else View.VISIBLE

                    //Subcategory select/un select Layout
                    setLayoutVisibility(tvSubCategoryLayout, true)
                }

                holder.binding.cbSelection.run {
                    setOnCheckedChangeListener(null)
                    // This runs before the new listener is attached, so unchecking a recycled box
                    // reports nothing. Selection is never restored from the item.
                    isChecked = false
                    // Attached after the reset, so only later changes are reported, with the row
                    // item and bind-time position.
                    setOnCheckedChangeListener { _, isChecked ->
                        onItemSelectionToggled?.invoke(shoppingListItem, position, isChecked)
                    }
                }
                //Product Item data
                holder.binding.run {
                    val context = root.context
                    txtProductTitle.text = productData.name.toTitleCase()

                    val isWeigthed = productData.isVariableWeight

                    // Weighted items show only unit price and unit of measure; other items prepend
                    // the size and lowercase the whole string in the default locale, unit text
                    // included.
                    txtProductDetails.text = when (isWeightedItem(isWigthed = isWeigthed)) {
                        true -> context.getString(
                            R.string.weighted_product_unit_price,
                            productData.unitPrice,
                            productData.unitOfMeasure
                        )

                        false -> context.getString(
                            R.string.product_size_and_unit_price,
                            productData.size,
                            productData.unitPrice,
                            productData.unitOfMeasure
                        ).lowercase(Locale.getDefault())
                    }

                    val price = productData.price
                    // Splits the formatted price at the dot for the talkback text; if formatPrice
                    // returns "3.49", the parts become 3 and 49.
                    val priceWithoutDecimal = price.formatPrice().split(".")
                    // The headline price is per unit for weighted items and the item price
                    // otherwise, so weighted products show their unitPrice in large text.
                    val unitPrice =
                        (if (isWeightedItem(isWigthed = isWeigthed)) productData.unitPrice else price)

                    // sale price
                    val saleFlag = productData.flags?.onSale ?: false
                    // onSale falls back to false when flags is null, so products without flags
                    // take the regular-price branch.
                    if (saleFlag) {
                        tagSale.visibility = View.VISIBLE

                        val regualerPrice = productData.regularPrice
                        val regualerPriceWithoutDecimal = regualerPrice.formatPrice().split(".")

                        txtProductPrice.setTextColor(context.getColor(R.color.sales_header))
                        txtProductPrice.text =
                            context.getString(R.string.product_price, unitPrice)
                        // For weighted items the regular price view shows weightedPrice rather
                        // than regularPrice.
                        txtProductRegularPrice.text = context.getString(
                            R.string.product_price,
                            if (isWeightedItem(isWigthed = isWeigthed)) productData.weightedPrice else regualerPrice
                        )

                        txtProductRegularPrice.visibility = View.VISIBLE

                        // The talkback text gets the name, the current price as two integers, the
                        // regular price split the same way, then size, unitPrice and unit; the
                        // talkback always uses price, even where the visible headline shows
                        // unitPrice.
                        root.contentDescription = context.getString(
                            R.string.product_sale_talkback_description,
                            productData.name,
                            priceWithoutDecimal[0].toInt(),
                            priceWithoutDecimal[1].toInt(),
                            regualerPriceWithoutDecimal[0].toInt(),
                            regualerPriceWithoutDecimal[1].toInt(),
                            productData.size,
                            productData.unitPrice,
                            productData.unitOfMeasure
                        )
                    } else {
                        // Every view the sale branch changed (tag, price color, regular price,
                        // description) is reset here, because a recycled holder may last have
                        // shown a sale product.
                        tagSale.visibility = View.GONE
                        txtProductPrice.setTextColor(context.getColor(R.color.primary_txt))
                        txtProductPrice.text =
                            context.getString(R.string.product_price, unitPrice)

                        txtProductRegularPrice.visibility = View.GONE

                        root.contentDescription = context.getString(
                            R.string.product_regular_talkback_description,
                            productData.name,
                            priceWithoutDecimal[0].toInt(),
                            priceWithoutDecimal[1].toInt(),
                            productData.size,
                            productData.unitPrice,
                            productData.unitOfMeasure
                        )
                    }

                    // The aisle label is set inside this block and hidden for a product without an
                    // aisle; the product image is loaded for every product.
                    productData.aisle?.let { aisle ->
                        tvProductType.visibility =
                            if (sortOrder != SortShoppingList.PRODUCT_LOCATION) {
                                View.VISIBLE
                            } else {
                                // Under location sort the header already carries the aisle, so the
                                // per-row label is hidden.
                                View.GONE
                            }
                        txtProductAisle(tvProductType, context, aisle)
                    } ?: run {
                        tvProductType.visibility = View.GONE
                    }
                    imgProduct.loadImage(productData.imageUrl.url, null)
                    holder.binding.btnPlpAddToCart.apply {
                        val qty = productData.quantity

                        // 0: out of stock with similar items, 1: out of stock, otherwise in stock
                        when (shoppingListItem.stockState) {
                            0 -> setOutOfStockSimilarVisible(
                                visible = true
                            )

                            1 -> setOutOfStockVisible(
                                visible = true
                            )

                            else -> {
                                // variableWeight takes the raw isVariableWeight flag, not
                                // isWeightedItem, so the remote feature flag does not affect the
                                // control; null counts as false.
                                variableWeight = isWeigthed ?: false
                                weightRange = productData.weightRange
                                quantity = qty
                            }
                        }
                        // Called on every bind, after whichever stock branch ran.
                        resetLoadingState()

                        setOnViewClickListener {
                            // The typed quantity and the stepper go through the row's split-out click
                            // (its type 1 and 0), with the row's product, coupons and position.
                            onQuantityEnteredClick =
                                ShoppingListProductClick(this@ShoppingListAdapter, productData, shoppingListItem, position, 1)::invoke
                            onIncreaseClick =
                                ShoppingListProductClick(this@ShoppingListAdapter, productData, shoppingListItem, position, 0)::invoke
                            // Decrease reuses the increase handler, so both stepper directions run
                            // the same type 0 click.
                            onDecreaseClick = onIncreaseClick
                            // Add to cart skips the split-out click and only reports the product
                            // id to onProductSelected.
                            onAddToCartClick =
                                { this@ShoppingListAdapter.onProductSelected?.invoke(productData.id) }
                        }

                        // The whole cart control is hidden unless Utility.isLargeLayout() is true,
                        // though its state above is still set.
                        visibility = if (Utility.isLargeLayout()) View.VISIBLE else View.GONE
                    }
                }

                // Runs after the tile's text is set, passing the product, position and the whole
                // product binding to CouponHelper.
                if (!isCouponHelperDisabled)
                    CouponHelper.bindCouponItem(
                        CouponBindData(
                            productData,
                            position = position,
                            binding = holder.binding
                        )
                    )
            }

            ShoppingListType.WEEKLYADS -> {
                holder as WeeklyAdViewHolder
                // A row without weeklyAd returns here, before any listener is attached.
                val weeklyAdData = shoppingListItem.weeklyAd ?: return

                holder.binding.root.setOnClickListener {
                    onSortChanged?.invoke(shoppingListItem, position)
                }
                holder.binding.btnShopNow.setOnClickListener {
                    onWeeklyAdAction?.invoke(shoppingListItem, position)
                }
                // Same pattern as product rows: the tap area toggles cbSelection, which reports
                // through its listener.
                holder.binding.checkboxClickableArea.setOnClickListener {
                    holder.binding.cbSelection.toggle()
                }

                //Subcategory name + Subcategory layout
                holder.binding.run {
                    txtSubCategoryName.text = weeklyAdData.categories?.firstOrNull()
                    // Replaces the text set on the line above: date, department, unknown and
                    // location sorts use the first category (null when categories is null or
                    // empty), and description sorts use the description.
                    txtSubCategoryName.text = when (sortOrder) {
                        SortShoppingList.DATE_ASC,
                        SortShoppingList.DATE_DESC,
                        SortShoppingList.DEPARTMENT_ASC,
                        SortShoppingList.DEPARTMENT_DESC,
                        SortShoppingList.UNKNOWN__,
                        SortShoppingList.PRODUCT_LOCATION -> weeklyAdData.categories?.firstOrNull()

                        SortShoppingList.DESCRIPTION_ASC,
                        SortShoppingList.DESCRIPTION_DESC -> weeklyAdData.description
                    }

                    // Headers compare only the first category of this row and the row above; if
                    // either is null, or the sort is description or location, the header is hidden
                    // after row 0. Example: "Meat" above "Bakery" under department sort gives
                    // VISIBLE.
                    tvSubCategoryLayout.visibility =
                        if (position > 0) (if (getItem(position - 1).weeklyAd?.let { previousItemObject ->
                            weeklyAdData.let { currentProductObject ->
                                val prvDepartment = previousItemObject.categories?.firstOrNull()
                                val curDepartment =
                                    currentProductObject.categories?.firstOrNull()
                                if (prvDepartment != null && curDepartment != null) {
                                    when (sortOrder) {
                                        SortShoppingList.DATE_ASC, SortShoppingList.DATE_DESC, SortShoppingList.DEPARTMENT_ASC, SortShoppingList.DEPARTMENT_DESC, SortShoppingList.UNKNOWN__ -> {
                                            prvDepartment != curDepartment
                                        }

                                        SortShoppingList.DESCRIPTION_ASC, SortShoppingList.DESCRIPTION_DESC -> {
                                            false
                                        }

                                        SortShoppingList.PRODUCT_LOCATION -> {
                                            false
                                        }
                                    }
                                } else {
                                    false
                                }
                            }
                        } == true) View.VISIBLE else View.GONE) else View.VISIBLE
                    //Subcategory select/un select Layout
                    setLayoutVisibility(tvSubCategoryLayout, false)

                }
                //selection
                holder.binding.cbSelection.run {
                    // Same reset as product rows: listener removed, box cleared, listener
                    // reattached, so clearing a recycled box is not reported.
                    setOnCheckedChangeListener(null)
                    isChecked = false
                    setOnCheckedChangeListener { _, isChecked ->
                        onItemSelectionToggled?.invoke(shoppingListItem, position, isChecked)
                    }
                }
                //weekly Ad item data
                holder.binding.run {
                    val context = root.context
                    txtWeeklyAdDescription.text = weeklyAdData.description

                    // The save text always uses the sale color here, whereas product rows switch
                    // color by their sale flag.
                    txtWeeklyAdSave.setTextColor(context.getColor(R.color.sales_header))

                    // WeeklyAdsUtils builds the price text from the ad's display data, so its
                    // wording is decided there.
                    txtWeeklyAdSave.text =
                        WeeklyAdsUtils.getPriceText(weeklyAdData.toDisplayData(), context)
                    // The expiration text is set and shown only when a date exists; otherwise it is hidden.
                    weeklyAdData.validTo?.let {
                        txtWeeklyAdExpiration.text =
                            "${txtWeeklyAdExpiration.textFromRes(R.string.txt_exp)} ${DateTimeFormatter.formatDate(it)}"
                        txtWeeklyAdExpiration.visibility = View.VISIBLE
                    } ?: run {
                        txtWeeklyAdExpiration.visibility = View.GONE
                    }
                    txtWeeklyAdProductName.text =
                        weeklyAdData.name?.toTitleCase()

                    // Loads the ad's medium image into the tile.
                    imgWeeklyAdProductImage.loadImage(weeklyAdData.mediumImageUrl, null)
                }
            }

            ShoppingListType.COUPON -> {
                holder as CouponViewHolder
                val couponData = shoppingListItem.couponItem ?: return

                // A coupon without an id reports "-1" to the clip and row callbacks rather than
                // null.
                val couponId = couponData.couponId ?: "-1"
                // bind runs first and sets txtCouponExpiration through expirationDateHelper; the
                // expiration block further down then overwrites that text with the expiry prefix
                // and DateTimeFormatter date, so the later text is what shows.
                holder.bind(couponData)
                holder.binding.run {
                    //Subcategory name + Subcategory layout
                    txtSubCategoryName.text = when (sortOrder) {
                        // Date sorts put the expirationDate value itself in the header,
                        // unformatted, while headers are compared by subCategory.
                        SortShoppingList.DATE_ASC, SortShoppingList.DATE_DESC -> couponData.expirationDate
                        SortShoppingList.DEPARTMENT_ASC, SortShoppingList.DEPARTMENT_DESC, SortShoppingList.PRODUCT_LOCATION, SortShoppingList.UNKNOWN__ -> couponData.subCategory

                        SortShoppingList.DESCRIPTION_ASC, SortShoppingList.DESCRIPTION_DESC -> {
                            couponData.description
                        }
                    }

                    // Compared by subCategory for date, department and unknown sorts; a null
                    // subCategory on either side, or a description or location sort, gives GONE
                    // after row 0. Under date sorts setLayoutVisibility hides it anyway, so only
                    // department and unknown sorts show these headers.
                    tvSubCategoryLayout.visibility =
                        if (position > 0) (if (getItem(position - 1).couponItem?.let { previousItemObject ->
                            couponData.let { currentProductObject ->
                                val prvDepartment = previousItemObject.subCategory
                                val curDepartment = currentProductObject.subCategory
                                if (prvDepartment != null && curDepartment != null) {
                                    when (sortOrder) {
                                        SortShoppingList.DATE_ASC,
                                        SortShoppingList.DATE_DESC,
                                        SortShoppingList.DEPARTMENT_ASC, SortShoppingList.DEPARTMENT_DESC,
                                        SortShoppingList.UNKNOWN__ -> {
                                            curDepartment != prvDepartment
                                        }

                                        SortShoppingList.DESCRIPTION_ASC, SortShoppingList.DESCRIPTION_DESC -> {
                                            false
                                        }

                                        SortShoppingList.PRODUCT_LOCATION -> {
                                            false
                                        }
                                    }
                                } else {
                                    false

                                }
                            }
                        } == true) View.VISIBLE else View.GONE) else View.VISIBLE
                    //Subcategory select/un select Layout
                    setLayoutVisibility(tvSubCategoryLayout, false)

                }

                //selection
                holder.binding.cbSelection.run {
                    setOnCheckedChangeListener(null)
                    isChecked = false
                    setOnCheckedChangeListener { _, isChecked ->
                        onItemSelectionToggled?.invoke(shoppingListItem, position, isChecked)
                    }
                }
                //coupon item data
                holder.binding.txtCouponName.text = couponData.title?.toTitleCase()

                val couponPrice = couponData.couponAmount

                // A null couponAmount makes the chain null, which isNullOrEmpty treats as empty,
                // so the save text hides; so does an amount that formats to an empty string.
                val isSaveTextVisible = !couponPrice?.formatPrice().isNullOrEmpty()
                holder.binding.txtCouponAmountSave.run {
                    if (isSaveTextVisible) {
                        setTextColor(context.getColor(R.color.sales_header))

                        text = couponPrice?.formatCouponAmount()

                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // One tap fires both row callbacks, the id-based one first and then the one taking
                // the whole item; either may be null.
                holder.itemView.setOnClickListener {
                    onCouponFulfilledClick?.invoke(couponId, position)
                    couponItemClick?.invoke(shoppingListItem, position)
                }

                holder.binding.btnClip.run {
                    setOnClickListener {
                        onCouponClipClick?.invoke(couponId, position)
                        clipCoupon?.invoke(shoppingListItem, position)
                    }
                }

                holder.binding.checkboxClickableArea.run {
                    setOnClickListener {
                        holder.binding.cbSelection.toggle()
                    }
                }

                // Reset on every bind so a recycled tile always shows the description on one line.
                holder.binding.txtCouponDescription.maxLines = 1

                holder.binding.txtCouponDescription.text = couponData.description
                // A null date hides the view; otherwise the formatted date follows the expiry
                // prefix resource.
                couponData.expirationDate?.let {
                    holder.binding.txtCouponExpiration.text =
                        "${holder.binding.txtCouponExpiration.textFromRes(R.string.txt_exp)} ${DateTimeFormatter.formatDate(it)}"
                    holder.binding.txtCouponExpiration.visibility = View.VISIBLE
                } ?: run { holder.binding.txtCouponExpiration.visibility = View.GONE }

                holder.binding.imgCouponProductImage.loadImage(couponData.imageUrl, null)
            }
        }
    }

    /**
     * All three tile bindings are inflated on each call, and only the one matching listType goes
     * into the returned holder; viewType is ignored because the adapter has one row kind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val productItemBinding = ItemShoppingListProductTileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val couponItemBinding = ItemShoppingListCouponTileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val weeklyAdItemBinding = ItemShoppingListWeeklyAdTileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return when (listType) {
            ShoppingListType.PRODUCT -> ProductViewHolder(productItemBinding)
            ShoppingListType.WEEKLYADS -> WeeklyAdViewHolder(weeklyAdItemBinding)
            // Coupon holders get the helper from the constructor for their own expiry text and
            // alert.
            ShoppingListType.COUPON -> CouponViewHolder(couponItemBinding, expirationDateHelper)
        }
    }

    companion object

    /**
     * Product rows are matched by product id and coupon rows by coupon id, so a changed field is
     * an in-place change; other rows fall back to full equality. Contents use full equality.
     */
    class DiffUtilCallBack : DiffUtil.ItemCallback<ShoppingListData>() {
        /**
         * Two product rows match by product id, so a quantity change on the same id stays one row
         * and is rebound; a product row set against a coupon row falls through to full equality,
         * which is false.
         */
        override fun areItemsTheSame(
            oldItem: ShoppingListData,
            newItem: ShoppingListData
        ): Boolean {
            return when {
                oldItem.productData != null && newItem.productData != null ->
                    oldItem.productData?.id == newItem.productData?.id

                oldItem.couponItem != null && newItem.couponItem != null ->
                    oldItem.couponItem?.couponId == newItem.couponItem?.couponId

                else -> oldItem == newItem
            }
        }

        /**
         * Any field difference, such as a quantity or clip state, counts as changed content and
         * rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: ShoppingListData,
            newItem: ShoppingListData
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds only the binding; all product binding happens in onBindViewHolder.
     */
    inner class ProductViewHolder(val binding: ItemShoppingListProductTileBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Sets the clip button, progress bar, fulfilled badge and expiry alert for coupon tiles; the
     * adapter calls bind before filling the remaining fields.
     */
    inner class CouponViewHolder(
        val binding: ItemShoppingListCouponTileBinding,
        private val expirationDateHelper: CouponExpirationDateHelper,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Converts the width from dp to pixels, e.g. 150 dp at density 2.0 becomes 300 px, then
         * truncates with toInt(); show decides whether the check view is visible.
         */
        private fun updateClipButtonLayout(width: Float, show: Boolean, context: Context) {
            binding.btnClip.layoutParams = this.binding.btnClip.layoutParams.apply {
                this.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width,
                    context.resources.displayMetrics,
                ).toInt()
            }
            binding.btnClip.refreshDrawableState()

            binding.check.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * The clip state sets the button and check first, then the fulfilled block may hide check
         * again, then the expiry block fills the expiration text and alert; the fulfilled rule
         * only wins because it runs after updateClipButtonLayout.
         */
        fun bind(coupon: CouponDataItem.CouponItem) {
            binding.run {
                // == Clip button ==

                when (coupon.clipState) {
                    // Unclipped shows a 150 dp clip button without the check and hides the
                    // progress bar.
                    CouponClipState.UnClipped -> {
                        btnClip.run {
                            text = textFromRes(R.string.coupon_button_clip)

                            setClipped(false)

                            updateClipButtonLayout(
                                width = 150f,
                                show = false,
                                context = btnClip.context,
                            )

                            visibility = View.VISIBLE
                        }

                        couponClipProgressBar.visibility = View.GONE
                    }

                    // While loading, the button is replaced by the progress bar, and the fulfilled
                    // block below hides the badge.
                    CouponClipState.Loading -> {
                        btnClip.visibility = View.GONE

                        couponClipProgressBar.visibility = View.VISIBLE
                    }

                    // Clipped states narrow the button to 100 dp on large layouts, keep 150 dp
                    // otherwise, and show the check.
                    CouponClipState.ClippedWithoutProducts -> {
                        btnClip.run {
                            text = if (Utility.isLargeLayout()) {
                                textFromRes(R.string.coupon_button_details)
                            } else {
                                textFromRes(R.string.coupon_button_view_details)
                            }

                            setClipped(true)

                            updateClipButtonLayout(
                                width = if (Utility.isLargeLayout()) {
                                    100f
                                } else {
                                    150f
                                },
                                show = true,
                                context = btnClip.context,
                            )

                            // The two clipped states differ only in setHasProducts and the
                            // large-layout label; both use the view-details text on other layouts.
                            this.setHasProducts(false)

                            visibility = View.VISIBLE
                        }

                        couponClipProgressBar.visibility = View.GONE
                    }

                    CouponClipState.ClippedWithProducts -> {
                        btnClip.run {
                            text = if (Utility.isLargeLayout()) {
                                textFromRes(R.string.coupon_button_shop)
                            } else {
                                textFromRes(R.string.coupon_button_view_details)
                            }

                            setClipped(true)

                            updateClipButtonLayout(
                                width = if (Utility.isLargeLayout()) {
                                    100f
                                } else {
                                    150f
                                },
                                show = true,
                                context = btnClip.context,
                            )

                            setHasProducts(true)

                            visibility = View.VISIBLE
                        }

                        couponClipProgressBar.visibility = View.GONE
                    }
                }

                // == Coupon fulfilled ==

                when {
                    // Loading takes precedence over fulfillment, so a coupon being clipped never
                    // shows the fulfilled badge.
                    coupon.clipState == CouponClipState.Loading -> {
                        tvCouponFulfilled.visibility = View.GONE
                    }

                    // A fulfilled coupon shows the badge and hides check, even when the clipped
                    // branch above just showed it.
                    coupon.fulfillmentState == CouponFulfillmentState.FULFILLED -> {
                        tvCouponFulfilled.visibility = View.VISIBLE
                        check.visibility = View.GONE
                    }

                    else -> {
                        tvCouponFulfilled.visibility = View.GONE
                    }
                }

                // == Coupon expiration date ==

                if (coupon.expirationDate != null) {
                    val formattedDate =
                        expirationDateHelper.formatExpirationDate(
                            date = coupon.expirationDate
                        )

                    if (formattedDate.isNotEmpty()) {
                        txtCouponExpiration.text = root.context.getString(
                            R.string.coupon_tile_expiration_date,
                            formattedDate,
                        )
                    }

                    val daysUntilExpiration = expirationDateHelper.daysUntilExpiration(
                        date = coupon.expirationDate
                    )

                    // Maps the day count to an alert: 0 is today, 1 tomorrow, 2 to 6 a days-left
                    // count, and anything else, including negative counts and 7 or more, a full
                    // date. E.g. 4 days gives XDays(4) and the days-left text with 4.
                    val expireDays: CouponExpirationDateHelper.ExpireDays = when {
                        daysUntilExpiration == 0 -> CouponExpirationDateHelper.ExpireDays.Today

                        daysUntilExpiration == 1 -> CouponExpirationDateHelper.ExpireDays.Tomorrow

                        daysUntilExpiration in 2 until 7 -> CouponExpirationDateHelper.ExpireDays.XDays(
                            days = daysUntilExpiration
                        )

                        else -> CouponExpirationDateHelper.ExpireDays.FullDate(
                            day = expirationDateHelper.formatExpirationDate(
                                date = coupon.expirationDate
                            )
                        )
                    }

                    txtCouponExpirationAlert.run {
                        when (expireDays) {
                            is CouponExpirationDateHelper.ExpireDays.Today -> {
                                text = root.context.getString(R.string.ends_today)

                                visibility = View.VISIBLE
                            }

                            is CouponExpirationDateHelper.ExpireDays.Tomorrow -> {
                                text = root.context.getString(R.string.ends_tomorrow)

                                visibility = View.VISIBLE
                            }

                            is CouponExpirationDateHelper.ExpireDays.XDays -> {
                                text = root.context.getString(
                                    R.string.coupon_detail_day_left,
                                    expireDays.days
                                )

                                visibility = View.VISIBLE
                            }

                            is CouponExpirationDateHelper.ExpireDays.FullDate -> {
                                // FullDate carries a formatted date, but this view does not show
                                // it; the alert is just hidden.
                                visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds only the binding; weekly ad binding happens in onBindViewHolder.
     */
    inner class WeeklyAdViewHolder(val binding: ItemShoppingListWeeklyAdTileBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The check is case-sensitive: "Aisle 5" is shown as given, while "5" or "aisle 5" is wrapped
     * in the product_aisle_sl string.
     */
    private fun txtProductAisle(
        tvProductType: TextView,
        context: Context,
        aisle: String,
    ) {
        if (aisle.contains("Aisle")) {
            tvProductType.text = aisle
        } else {
            tvProductType.text = context.getString(R.string.product_aisle_sl, aisle)
        }
    }

    /**
     * Runs after header visibility is computed from the row above and only keeps or hides it,
     * never showing a hidden header: date and description sorts hide every header, location sort
     * keeps the computed value only for product lists, and department and unknown sorts keep it.
     * E.g. a product whose department changed under DATE_ASC is computed VISIBLE, then set to
     * GONE.
     */
    private fun setLayoutVisibility(layout: ConstraintLayout, isProductList: Boolean) {
        layout.visibility =
            when (sortOrder) {
                SortShoppingList.DATE_ASC, SortShoppingList.DATE_DESC, SortShoppingList.DESCRIPTION_ASC, SortShoppingList.DESCRIPTION_DESC -> View.GONE
                SortShoppingList.PRODUCT_LOCATION -> {
                    if (isProductList) {
                        if (layout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    } else {
                        View.GONE
                    }

                }

                SortShoppingList.DEPARTMENT_ASC, SortShoppingList.DEPARTMENT_DESC, SortShoppingList.UNKNOWN__ -> if (layout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
    }

    /**
     * True only when the featureWeightedItems remote flag is on and the product is variable
     * weight; a null flag counts as not weighted.
     */
    private fun isWeightedItem(isWigthed: Boolean?): Boolean =
        remoteConfig.featureWeightedItems && isWigthed == true


    /**
     * Fixed per adapter through the constructor; it selects both the holder type and the bind
     * branch, and each item must carry the matching data field.
     */
    enum class ShoppingListType {
        PRODUCT,
        WEEKLYADS,
        COUPON
    }
}
