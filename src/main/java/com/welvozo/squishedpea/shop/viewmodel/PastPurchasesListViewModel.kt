package com.welvozo.squishedpea.shop.viewmodel

import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.model.SwapSaveState

/**
 * The past-purchases lists' view model. Its [DataItem]s are the rows of the past-purchases screen
 * and of the past-purchases carousels on home and cart.
 */
class PastPurchasesListViewModel : ViewModel() {

    /**
     * A row of a past-purchases list; [id] is the key the lists' diffs match rows by.
     */
    sealed class DataItem {
        abstract val id: String

        /**
         * The list's header: the count, the sort, the filter chips (one of four may be selected)
         * and whether the list is in select mode or loading.
         */
        data class Header(
            val isVisible: Boolean = true,
            val totalCount: Int = 0,
            val resultCount: Int = 0,
            val sortType: String? = null,
            val isFilterApplied: Boolean = false,
            val isFilterNoResults: Boolean = false,
            val isSelectMode: Boolean = false,
            val isLoading: Boolean = false,
            val chipOneSelected: Boolean = false,
            val chipTwoSelected: Boolean = false,
            val chipThreeSelected: Boolean = false,
            val chipFourSelected: Boolean = false
        ) : DataItem() {
            override val id: String = "header"
        }

        /** A category divider, which folds its products away when not [isExpanded]. */
        data class ProductCategory(
            val name: String,
            val isExpanded: Boolean = true
        ) : DataItem() {
            override val id: String = "category_$name"
        }

        /**
         * A purchased product: the product, whether it is in the cart and how many, its
         * shopping-list state, its stock state (0: out of stock with similar items, 1: out of
         * stock, otherwise in stock) and the coupons shown on it, which change in place as the
         * shopper clips them.
         */
        data class ProductItem(
            var productData: ProductData,
            val isEditMode: Boolean = false,
            val isSelected: Boolean = false,
            val isInCart: Boolean = false,
            val cartQuantity: Int = productData.cartQuantity,
            var shoppingListState: ShoppingListState = ShoppingListState.AddShoppingList,
            val stockStatus: Int = 2,
            val swapSaveState: SwapSaveState = SwapSaveState.SwapNSaveItemNotAvailable,
            var coupon: CouponCarouselItem.CouponItem? = null,
            var bmsmCoupon: CouponCarouselItem.CouponItem? = null,
            var primaryCoupon: CouponDataItem.CouponItem? = null,
            var secondaryCoupon: CouponDataItem.CouponItem? = null,
            val contentKey: String = ""
        ) : DataItem() {
            override val id: String
                get() = productData.productId

            /** The product, as the past-purchases adapters name it. */
            val product: ProductData
                get() = productData

            val mProduct: ProductData
                get() = productData

            val stockState: Int
                get() = stockStatus

            /** The label of the product's first coupon, as analytics reports it. */
            val couponLabel: String?
                get() = productData.availableCoupons?.firstOrNull()?.title

            /** The second coupon of a carousel tile: the secondary coupon. */
            val secondCoupon: CouponDataItem.CouponItem?
                get() = secondaryCoupon
        }

        /** The closing tile of a carousel, leading to the full list. */
        object ViewAllTile : DataItem() {
            override val id: String = "view_all"
        }

        /**
         * The list's footer: how many products are shown of [totalCount], whether more can be
         * loaded, and the loading, empty and error states.
         */
        data class Footer(
            val showCount: Boolean = true,
            val shownCount: Int = 0,
            val totalCount: Int = 0,
            val hasMore: Boolean = false,
            val isLoading: Boolean = false,
            val isEmpty: Boolean = false,
            val isError: Boolean = false
        ) : DataItem() {
            override val id: String = "footer"
        }
    }
}
