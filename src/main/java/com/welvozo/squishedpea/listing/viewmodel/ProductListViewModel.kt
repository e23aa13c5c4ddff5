package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState

/**
 * The product lists' view model. Its [DataItem]s are the rows every product list shows
 * (results, specials, out-of-stock substitutes, buy-more-save-more and offer pages).
 */
class ProductListViewModel : ViewModel() {

    /**
     * A row of a product list. [id] is the key the lists' diffs match rows by.
     */
    sealed class DataItem {
        abstract fun id(): String

        /** The list's header: its title (a section or shelf name). */
        data class Header(val title: String = "") : DataItem() {
            override fun id(): String = "header_$title"
        }

        /** A category divider inside a list. */
        data class ProductCategory(val title: String) : DataItem() {
            override fun id(): String = "category_$title"
        }

        /**
         * A product row: the product, the quantity the cart holds, its shopping-list state and
         * the coupons shown on it. The coupons and the product change in place as the shopper
         * clips or adds; [ignoreContentChanges] makes the list keep the row as drawn.
         */
        data class ProductItem(
            var productData: ProductData,
            var quantity: Int = productData.cartQuantity,
            val stockStatus: Int = IN_STOCK,
            var shoppingListState: ShoppingListState = ShoppingListState.AddShoppingList,
            var coupon: CouponCarouselItem.CouponItem? = null,
            var bmsmCoupon: CouponCarouselItem.CouponItem? = null,
            val swapNSaveItems: SwapSaveItems? = null,
            val similarProducts: CouponCarouselItem.CouponItem? = null,
            val complimentaryProducts: CouponCarouselItem.CouponItem? = null,
            val sectionIndex: Int = 0,
            val index: Int = 0,
            val title: String = "",
            val addToList: Boolean = false,
            val showViewAllProduct: Boolean = false,
            val isAistaSearchPlaceHolder: Boolean = false,
            var ignoreContentChanges: Boolean = false,
            var addToCartClicked: Boolean = false
        ) : DataItem() {
            /** The product, as the adapters that bind it name it. */
            val product: ProductData
                get() = productData

            val productEntity: ProductData
                get() = productData

            /** The coupon a row shows first, and the buy-more-save-more offer after it. */
            val primaryCoupon: CouponCarouselItem.CouponItem?
                get() = coupon

            val secondaryCoupon: CouponCarouselItem.CouponItem?
                get() = bmsmCoupon

            override fun id(): String = productData.productId

            companion object {
                /** [stockStatus]: out of stock, with similar items to offer. */
                const val OUT_OF_STOCK_SIMILAR = 0

                /** [stockStatus]: out of stock. */
                const val OUT_OF_STOCK = 1

                /** [stockStatus]: in stock, so it can be added to the cart. */
                const val IN_STOCK = 2
            }
        }

        /**
         * The list's footer: how many products are shown ([nextRecord]) of [totalResult]; an
         * invalid footer keeps its space but shows nothing.
         */
        data class Footer(
            val isValid: Boolean = false,
            val nextRecord: Int = 0,
            val totalResult: Int = 0,
            val text: String = ""
        ) : DataItem() {
            override fun id(): String = "footer"
        }

        /** The specials' header: the count label and the sort options. */
        data class HeaderWithItemCountAndSortOptions(val itemsLabel: String) : DataItem() {
            override fun id(): String = "header_with_count"
        }

        /** The header of a bonus offer's qualifying products. */
        data class BonusOfferHeader(val offer: GetBonusOffersListQuery.LoyaltyOffersV2?) : DataItem() {
            override fun id(): String = "bonus_offer_header"
        }

        /** A placeholder row while the swap-and-save choices load. */
        object SwapNSaveLoading : DataItem() {
            override fun id(): String = "swap_n_save_loading"
        }

        /** The specials list had no products. */
        object SpecialNoProducts : DataItem() {
            override fun id(): String = "special_no_products"
        }

        /** The specials could not be loaded. */
        object SpecialProductsApiError : DataItem() {
            override fun id(): String = "special_products_api_error"
        }

        /** A coupon or offer has no qualifying products. */
        object CouponDetailsNoProducts : DataItem() {
            override fun id(): String = "coupon_details_no_products"
        }

        /** The qualifying products could not be loaded. */
        object QualifyingProductsError : DataItem() {
            override fun id(): String = "qualifying_products_error"
        }
    }
}
