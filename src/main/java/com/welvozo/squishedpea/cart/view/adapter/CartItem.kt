package com.welvozo.squishedpea.cart.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SubstituteType

/**
 * One row of the cart list: a section header, the count summary, a product in the cart or a
 * product that was removed from it. CartAdapter gives each kind its own view type.
 */
sealed class CartItem {

    data class Header(val title: String, val isCollapsed: Boolean = false) : CartItem()

    data class Count(
        val productCount: Int,
        val title: String = "",
        val substitutionsAllowed: Boolean = false,
        val isSelectionEnabled: Boolean = false,
    ) : CartItem() {
        var substitutionMessage: String = ""
    }

    data class Item(
        val product: Product,
        val id: Long = 0L,
        var quantity: Int = product.quantity ?: 0,
        var substituteName: String = "",
        var isSubstituteExpanded: Boolean = false,
        var isSubstitutionAllowed: Boolean = product.substitutionAllowed == true,
        val hasSubstitute: Boolean = product.substitute != null,
        val isSubstituteAvailable: Boolean = product.substitute != null,
        var serviceType: ServiceType? = null,
    ) : CartItem() {
        /** Whether the row's substitute details are shown, kept outside the view. */
        var isSubstituteDetailsVisible: Boolean = false

        /** The row's state in the list: edit mode, stock, the server's message, substitution and selection. */
        var isModifyMode: Boolean = false
        var isOutOfStock: Boolean = false
        var message: String? = null
        var hasSubstitution: Boolean = false
        var isSelected: Boolean = false

        /** The row's product as a cart line, the form the coupon binding reads it in. */
        val cartItem: com.welvozo.squishedpea.fragment.CartItem
            get() = product.toCartLine()

        /** The row's id under the name the note and coupon observers read it by. */
        val itemId: Long
            get() = id

        /** The row's substitute choice, as its recommended substitution button hands it to the substitute selection. */
        val substituteChoice: SubstituteSelectionDialogFragment.SelectedSubstituteData
            get() = SubstituteSelectionDialogFragment.SelectedSubstituteData(product.userSubstitution?.productId.orEmpty(), when {
                product.substitutionAllowed != true -> SubstituteType.DO_NOT_SUBSTITUTE
                product.userSubstitution?.name != null -> SubstituteType.RECOMMENDED_SUBSTITUTE
                else -> SubstituteType.BEST_COMPARABLE
            })

        /** The row's id, as the row's click listener finds the row by it. */
        val key: Long
            get() = id

        /** The shopper's note for the item, once one was written. */
        var note: String? = null

        /** Whether the removal's undo bar went by without an undo (false once the shopper undid it). */
        var isUndoPressed: Boolean = false

        /** The coupon and the buy-more-save-more offer shown on the row, once the coupon binding made them. */
        var coupon: CouponCarouselItem.CouponItem? = null
        var bmsmCoupon: CouponCarouselItem.CouponItem? = null
    }

    data class RemovedItem(val product: Product) : CartItem()

    /** The product a cart row shows. */
    data class Product(
        val productId: String = "",
        val name: String? = null,
        val size: String? = null,
        val sizeValue: Double? = null,
        val unitOfMeasure: String? = null,
        val price: Double? = null,
        val regularPrice: Double? = null,
        val quantity: Int? = null,
        val variableWeight: Boolean? = null,
        val weightRange: com.welvozo.squishedpea.fragment.WeightRange? = null,
        val flags: Flags? = null,
        val image: Image = Image(),
        val substitute: Substitute? = null,
        val substitutionAllowed: Boolean? = null,
        val userSubstitution: UserSubstitution? = null,
        val category: String = "",
        val isOutOfStock: Boolean? = null,
        val message: String? = null,
    ) {
        /** The substitute, under the name the list builder reads it by. */
        val substitution: Substitute?
            get() = substitute

        /** This product as a cart line; the cart rows carry no coupon or offer data, so it has none. */
        fun toCartLine() = com.welvozo.squishedpea.fragment.CartItem(
            name = name.orEmpty(),
            id = productId,
            quantity = quantity,
            prodId = productId,
            size = size,
            price = price,
            productForm = "",
            salePrice = price,
            unitPrice = null,
            regularPrice = regularPrice ?: price ?: 0.0,
            totalPrice = (price ?: 0.0) * (quantity ?: 0),
            unitOfMeasure = unitOfMeasure,
            brand = null,
            categories = listOf(category),
            productImage = null,
            hasCoupon = false,
            coupon = null,
            couponMessage = null,
            hasBmsm = false,
            bmsmPodGroupId = null,
            bmsmTiers = null,
            sku = productId,
            isOutOfStock = isOutOfStock,
            productName = name,
            imageUrl = image.large ?: image.medium ?: image.small,
            image = null,
            substituteName = substitute?.name,
            substitutionMessage = message,
            comment = "",
            substitutionsAllowed = substitutionAllowed == true,
            unitLabel = unitOfMeasure,
            maxQuantity = null,
            isVariableWeight = variableWeight == true,
            isSnapEligible = false,
            aisle = null,
            department = null,
            category = category,
            subCategory = null,
            isRestricted = false,
            restrictionMessage = null,
            flags = emptyList(),
            productId = productId,
            promotions = emptyList(),
            upc = null,
            deliveryNote = null,
        )

        /** The product's id, under the name the cart's observers read it by. */
        val id: String
            get() = productId
    }

    data class Flags(val onSale: Boolean? = null)

    data class Image(val small: String? = null, val medium: String? = null, val large: String? = null, val url: String? = null)

    data class Substitute(val name: String? = null, val size: String? = null, val image: Image? = null)

    data class UserSubstitution(val productId: String? = null, val name: String? = null)
}

/** Rows are the same item when their kind and id (or title) match; contents by equality. */
class CartItemDiffCallback : DiffUtil.ItemCallback<CartItem>() {
    override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean = when {
        oldItem is CartItem.Item && newItem is CartItem.Item -> oldItem.id == newItem.id
        oldItem is CartItem.Header && newItem is CartItem.Header -> oldItem.title == newItem.title
        oldItem is CartItem.RemovedItem && newItem is CartItem.RemovedItem ->
            oldItem.product.productId == newItem.product.productId
        else -> oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean = oldItem == newItem
}
