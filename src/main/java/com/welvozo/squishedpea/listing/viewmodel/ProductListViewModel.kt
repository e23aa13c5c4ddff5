package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elralix.repository.ElraLixRepository
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.rewards.data.model.ShopAndEarnLoyaltyOfferItem
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferDataItem
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.utils.CouponHelper

/**
 * The product lists' view model. Its [DataItem]s are the rows every product list shows
 * (results, specials, out-of-stock substitutes, buy-more-save-more and offer pages).
 */
open class ProductListViewModel() : ViewModel() {

    /** The cart, coupons, shopper, sponsored products, settings and store the lists work with. */
    protected var cart: Cart? = null
    var saveRepository: SaveRepository? = null
    var user: User? = null
    protected var elraLixRepository: ElraLixRepository? = null
    protected var remoteConfig: RemoteConfig? = null
    protected var serviceLocation: ServiceLocation? = null

    constructor(
        cart: Cart,
        saveRepository: SaveRepository,
        user: User,
        elraLixRepository: ElraLixRepository,
        remoteConfig: RemoteConfig,
        serviceLocation: ServiceLocation
    ) : this() {
        this.cart = cart
        this.saveRepository = saveRepository
        this.user = user
        this.elraLixRepository = elraLixRepository
        this.remoteConfig = remoteConfig
        this.serviceLocation = serviceLocation
    }

    /** How many products a page of a list holds. */
    val pageSize = 30

    /** The products the list shows now. */
    protected val shownProducts = mutableListOf<ProductData>()

    fun currentProducts(): List<ProductData> = shownProducts.toList()

    /** The list analytics report a product click under. */
    class AnalyticsInfo(var listName: String? = null)

    val analyticsInfo = AnalyticsInfo()

    /** The row last opened, so the list can scroll back to it. */
    var clickedPosition: Int = -1
        private set

    fun saveClickedPosition(position: Int) {
        clickedPosition = position
    }

    /** A product shown at [position] of the list. */
    fun addProduct(product: ProductData, position: Int) {
        if (shownProducts.none { it.productId == product.productId }) {
            shownProducts.add(position.coerceIn(0, shownProducts.size), product)
        }
    }

    /** The product [prodId] of the row at [position] is no longer shown. */
    fun updateProduct(position: Int, prodId: String) {
        shownProducts.removeAll { it.productId == prodId }
    }

    /** The server's products as the list's products, none in the cart yet. */
    fun List<Product>.mapProducts(): List<ProductData> = map { it.toListingProduct(0) }

    /** What the last coupon click on a row asks for (clip, open details, ...); DoNothing once handled. */
    val couponClickHandler = MutableLiveData<CouponHelper.CouponClickHandler>()

    /** Whether buy-more-save-more offers are shown on the rows' coupons. */
    class CouponState {
        var isBmsmEnabled = false
    }

    val couponState = CouponState()

    /** The words searched in the list, if any. */
    val searchQuery = MutableLiveData<String?>()

    /**
     * A row of a product list. [id] is the key the lists' diffs match rows by.
     */
    sealed class DataItem {
        abstract fun id(): String

        /**
         * The list's header: its title (a section or shelf name); for search results also the
         * on-sale and out-of-stock toggles' state and visibility, the past purchases among the
         * results, how many products the department has, and whether the search found nothing
         * for same-day delivery.
         */
        data class Header(
            val title: String = "",
            val showHideShelf: Boolean = false,
            val isShelfHidden: Boolean = false,
            val showHideOos: Boolean = false,
            val hideOos: Boolean = false,
            val pastPurchaseCount: Int = 0,
            val totalItemsInDepartment: Int = 0,
            val checkSameDayDelivery: Boolean = false
        ) : DataItem() {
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

            /** The product, as the coupon lists' handlers name it. */
            val item: ProductData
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
         * invalid footer keeps its space but shows nothing; [isError] when the next page failed to load.
         */
        data class Footer(
            val isValid: Boolean = false,
            val nextRecord: Int = 0,
            val totalResult: Int = 0,
            val text: String = "",
            val isError: Boolean = false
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

        /** The header of a coupon's qualifying products: the coupon and its shopping-list state. */
        data class CouponHeader(
            val coupon: CouponDataItem.CouponItem,
            val shoppingListState: ShoppingListState
        ) : DataItem() {
            override fun id(): String = "coupon_header"
        }

        /** The header of a special offer's products: the offer. */
        data class SpecialOfferHeader(val offer: RewardsLoyaltyOfferDataItem) : DataItem() {
            override fun id(): String = "special_offer_header"
        }

        /** The header of a shop-and-earn offer's products: the offer. */
        data class ShopAndEarnHeader(val offer: ShopAndEarnLoyaltyOfferItem?) : DataItem() {
            override fun id(): String = "shop_and_earn_header"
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
