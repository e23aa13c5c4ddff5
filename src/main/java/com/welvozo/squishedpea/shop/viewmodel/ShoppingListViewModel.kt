package com.welvozo.squishedpea.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.ClearShoppingListMutation
import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.shop.data.model.CouponItem
import com.welvozo.squishedpea.shop.data.model.ProductItem
import com.welvozo.squishedpea.shop.data.model.ShoppingListData
import com.welvozo.squishedpea.shop.data.model.WeeklyAdsItem
import com.welvozo.squishedpea.shop.data.model.WriteInsItem
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.CartItem
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.SortShoppingList
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.CouponHelper
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The shopping list screen's model: the list's four sections (products, coupons, weekly-ad deals
 * and written-in items) in the sort chosen, the items selected for the menu's actions, and the
 * add, delete and clear calls.
 */
class ShoppingListViewModel(
    private val apolloClient: ApolloClient,
    private val shoppingList: ShoppingList,
    private val user: User,
    private val serviceLocation: ServiceLocation,
    val cartRepository: CartRepository
) : ViewModel() {

    /** Whether a list load is running. */
    sealed class ProgressState {
        object Loading : ProgressState()
        object Done : ProgressState()
    }

    /** A product added to the cart from the list, as the add-to-cart analytics reports it. */
    data class AddedProduct(
        val upc: String?,
        val title: String?,
        val quantity: Double?,
        val price: Double,
        val perUnitPrice: Double,
        val brand: String?,
        val primaryCategory: String?,
        val secondaryCategory: String?,
        val flags: Flags?
    ) {
        data class Flags(
            val isNewArrival: Boolean = false,
            val isOnSale: Boolean = false,
            val isOutOfStock: Boolean = false,
            val isLongTermOutOfStock: Boolean = false
        )
    }

    /** The state of the menu's add-all-to-cart action. */
    sealed class KebabMenuOptionStatus {
        object Loading : KebabMenuOptionStatus()
        data class AddProductSuccess(
            val itemsAdded: List<AddedProduct?>,
            val quantityIncremented: Int,
            val sourceLoc: String?
        ) : KebabMenuOptionStatus()
        data class AddProductFailed(val message: String) : KebabMenuOptionStatus()
        object Idle : KebabMenuOptionStatus()
    }

    /** The products section. */
    val shoppingListEvent = MutableLiveData<ProductItem>()

    /** Whether the list holds anything at all. */
    val productsEvent = MutableLiveData<Boolean>()

    val couponsLiveData = MutableLiveData<CouponItem>()
    val weeklyAdsEvent = MutableLiveData<WeeklyAdsItem>()
    val writeInsEvent = MutableLiveData<WriteInsItem?>()

    /** Fires after items were deleted, with how many. */
    val deleteItemsEvent = MutableLiveData<Int>()

    /** Fires after an item was added to the list, with its id. */
    val addToCartEvent = MutableLiveData<String>()

    /** A message for the shopper. */
    val messageEvent = MutableLiveData<String>()

    /** How many items the list holds. */
    val itemCountEvent = MutableLiveData<Int>()

    /** The state of the add-all-to-cart action. */
    val emptyStateEvent = MutableLiveData<KebabMenuOptionStatus>()

    val loadingLiveData = MutableLiveData<ProgressState>()

    /** The sort the sections are shown in; the sections' own default until the shopper picks one. */
    val sortShoppingListLiveData = MutableLiveData<SortShoppingList>(SortShoppingList.DEPARTMENT_DESC)

    /** A coupon's clip changed: its position. */
    val clipCouponEvent = MutableLiveData<Int>()

    /** A product row changed: its position and the section it is in. */
    val updatedProductItem = MutableLiveData<Pair<Int, ProductItem>>()

    val updateItemEvent: MutableLiveData<Pair<Int, ProductItem>>
        get() = updatedProductItem

    /** The coupons' settings: whether buy-more-save-more offers are on. */
    class CouponState {
        var isBmsmEnabled: Boolean = false
    }

    val couponState = CouponState()

    /** The list's search words, if the shopper searched it. */
    val searchQuery = MutableLiveData<String?>()

    /** What a tap on a coupon asks for: clip it, open it, sign in first, ... */
    val couponClickHandler = MutableLiveData<CouponHelper.CouponClickHandler>()

    /** Fires when the written-in items should be drawn again. */
    val refreshWriteIns = MutableLiveData<Boolean>()

    /** Whether the shopper's list is to be loaded when the screen opens. */
    val listingAcceptance: Boolean = true

    var isProductSelected = false
    var isCouponsItemSelected = false
    var isWeeklyDealItemSelected = false
    var isWriteInItemSelected = false
    var isRemoveItemSelected = false

    var isWriteInsExpanded = false
    var isFavoritesSectionExpanded = false
    var isDealsSectionExpanded = false
    var isItemListSectionExpanded = false

    var addProductItemClicked = false
    var addWeeklyDealsItemClicked = false
    var viewAllCouponsClicked = false

    /** The products ticked for the cart (ShoppingListToggleHandler keeps them), split by how they are shipped. */
    val frozenAndRxFullItems: MutableList<CartItem> = mutableListOf()
    val freshFullItems: MutableList<CartItem> = mutableListOf()

    /** Ids of the products ticked for the cart, and of those that were selected on load. */
    val selectedProductItems: List<String>
        get() = (freshFullItems + frozenAndRxFullItems).map { it.productId }
    val orgSelectedProductItems: MutableList<String> = mutableListOf()

    /** Quantities the shopper set on products of the list, by product id. */
    val savedQuantityMap: MutableMap<String, Int> = mutableMapOf()

    /** The menu actions available, by menu item id. */
    val kebabMenuActionIds: MutableList<Int> = mutableListOf()

    /** Ids of products added to the cart by the last add-all. */
    val addedToCartIds: MutableList<String> = mutableListOf()

    /** The whole list as loaded, as its share text names it. */
    var orgShoppingList: List<String> = emptyList()

    private val pageSize = 100

    /** The products of the list, and those the shopper selected. */
    var allProducts: List<ShoppingListData> = emptyList()

    val selectedProducts: List<ShoppingListData>
        get() = allProducts.filter { selectedProductItems.contains(it.productData?.productId) }

    /** Deletes the products selected on the list. */
    fun deleteSelectedItems() {
        selectedProductItems.forEach { deleteShopListItems(shoppingListItemType.PRODUCT, it) }
        freshFullItems.clear()
        frozenAndRxFullItems.clear()
        isProductSelected = false
    }

    /** Adds the products with the ids [productIds] to the cart; [isSelection] says they were picked one by one. */
    fun addSelectedItemsToCart(productIds: List<String>, isSelection: Boolean) {
        addProductsToCart(allProducts.filter { productIds.contains(it.productData?.productId) }, !isSelection)
    }

    /** Selects every product of the list, each in its kind as a tick puts it. */
    fun selectAllItems() {
        freshFullItems.clear()
        frozenAndRxFullItems.clear()
        allProducts.mapNotNull { it.productData }.forEach {
            if (isFrozenOrRx(it)) frozenAndRxFullItems.add(CartItem(it.productId, 0)) else freshFullItems.add(CartItem(it.productId, 1))
        }
        isProductSelected = selectedProductItems.isNotEmpty()
    }

    /**
     * Adds one of each of [products] not yet in the cart, and one more of those that are;
     * [isAll] says whether the whole list or the selection was added.
     */
    fun addProductsToCart(products: List<ShoppingListData>, isAll: Boolean) {
        viewModelScope.launch {
            emptyStateEvent.value = KebabMenuOptionStatus.Loading
            addedToCartIds.clear()
            val quantities = cartRepository.cartQuantities()
            val added = mutableListOf<AddedProduct?>()
            var incremented = 0
            var failure: String? = null
            for (product in products.mapNotNull { it.productData }) {
                val current = quantities[product.productId] ?: 0
                when (val result = cartRepository.updateCartItem(product.productId, current + 1)) {
                    is PeapodResult.Success -> {
                        addedToCartIds.add(product.productId)
                        if (current > 0) incremented++ else added.add(product.toAddedProduct())
                    }
                    is PeapodResult.ErrorResponse -> failure = result.errors?.firstOrNull()?.message
                    is PeapodResult.Failure -> failure = result.error.message
                    PeapodResult.NullOrEmpty -> Unit
                }
            }
            emptyStateEvent.value = if (failure != null && addedToCartIds.isEmpty()) {
                KebabMenuOptionStatus.AddProductFailed(failure)
            } else {
                KebabMenuOptionStatus.AddProductSuccess(added, incremented, if (isAll) "add all" else "add selected")
            }
        }
    }

    private fun ProductData.toAddedProduct() = AddedProduct(
        upc = upc,
        title = name,
        quantity = 1.0,
        price = price,
        perUnitPrice = regularPrice,
        brand = brand,
        primaryCategory = department,
        secondaryCategory = subCategory,
        flags = null
    )

    /** The id of the list the screen shows. */
    fun currentListId(): String = shoppingList.listId

    /** Loads the list when the shopper's list is accepted for the screen. */
    fun initFetchListingAcceptanceStatus(isAccepted: Boolean) {
        if (isAccepted) {
            viewModelScope.launch {
                shoppingList.refresh()
                fetchShoppingList(currentListId())
            }
        }
    }

    /** Loads list [listId] in the current sort into the four sections. */
    fun fetchShoppingList(listId: String) {
        viewModelScope.launch {
            loadingLiveData.value = ProgressState.Loading
            try {
                val sort = sortShoppingListLiveData.value ?: SortShoppingList.DEPARTMENT_DESC
                val response = apolloClient.query(
                    GetShoppingListQuery(
                        listId = listId,
                        size = pageSize,
                        start = 0,
                        serviceLocationId = serviceLocation.storeId.toString(),
                        sort = sort.rawValue,
                        userId = user.userId
                    )
                ).execute()
                val list = response.data?.shoppingList
                if (list == null) {
                    response.errors?.firstOrNull()?.message?.let { messageEvent.value = it }
                    productsEvent.value = false
                } else {
                    showList(list)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error when requesting the shopping list")
                messageEvent.value = e.message.orEmpty()
            }
            loadingLiveData.value = ProgressState.Done
        }
    }

    private fun showList(list: GetShoppingListQuery.ShoppingList) {
        val quantities = cartRepository.cartQuantities()
        val products = list.products.orEmpty().filterNotNull().map {
            val product = it.product.toListingProduct(0)
            ShoppingListData(productData = product.copy(cartQuantity = quantities[product.productId] ?: 0))
        }
        val coupons = list.coupons.orEmpty().filterNotNull().map { ShoppingListData(coupon = it) }
        val weeklyAds = list.weeklyAds.orEmpty().filterNotNull().map { ShoppingListData(weeklyAd = it) }
        val writeIns = list.text.orEmpty().filterNotNull()
        orgShoppingList = products.mapNotNull { it.productData?.name } +
            coupons.mapNotNull { it.coupon?.title } +
            weeklyAds.mapNotNull { it.weeklyAd?.name } +
            writeIns.mapNotNull { it.name }
        allProducts = products
        val count = products.size + coupons.size + weeklyAds.size + writeIns.size
        // The menu's clear-list action is offered while the list holds something to remove.
        isRemoveItemSelected = count > 0
        // First whether the list holds anything (its observer empties the sections not selected),
        // then the sections, then the count.
        productsEvent.value = count > 0
        shoppingListEvent.value = ProductItem(products)
        couponsLiveData.value = CouponItem(coupons)
        weeklyAdsEvent.value = WeeklyAdsItem(weeklyAds)
        writeInsEvent.value = WriteInsItem(writeIns)
        itemCountEvent.value = count
    }

    /** Two or more products of which at least one is in stock can be added to the cart at once. */
    fun isAddAllAvailable(list: List<ShoppingListData>): Boolean =
        list.size > 1 && list.any { it.productData?.isOutOfStock == false }

    /** Shows the empty state, or the list again. */
    fun toggleEmptyState() {
        productsEvent.value = productsEvent.value != true
    }

    /** Adds the item [id] of kind [type] to the list. */
    fun addShopListItems(type: shoppingListItemType, id: String) {
        viewModelScope.launch {
            val response = shoppingList.addShoppingListItem(ShoppingListItem(itemId = id, type = type))
            if (response?.data?.addShoppingListItems != null && !response.hasErrors()) {
                addToCartEvent.value = id
            } else {
                messageEvent.value = response?.errors?.firstOrNull()?.message.orEmpty()
            }
        }
    }

    /** Writes [text] into the list as a written-in item, then shows the write-ins again. */
    fun addMyEntry(text: String) {
        viewModelScope.launch {
            val response = shoppingList.addShoppingListItem(
                ShoppingListItem(itemId = text, type = shoppingListItemType.TEXT)
            )
            if (response?.data?.addShoppingListItems != null && !response.hasErrors()) {
                refreshWriteIns.value = true
            } else {
                messageEvent.value = response?.errors?.firstOrNull()?.message.orEmpty()
            }
        }
    }

    /** Deletes the item [id] of kind [type] from the list. */
    fun deleteShopListItems(type: shoppingListItemType, id: String) {
        viewModelScope.launch {
            val result = shoppingList.removeShoppingListItem(ShoppingListItem(itemId = id, type = type))
            when (result) {
                is PeapodResult.Success -> deleteItemsEvent.value = 1
                is PeapodResult.ErrorResponse -> messageEvent.value = result.errors?.firstOrNull()?.message.orEmpty()
                is PeapodResult.Failure -> messageEvent.value = result.error.message.orEmpty()
                PeapodResult.NullOrEmpty -> Unit
            }
        }
    }

    /** Removes everything from the list, then shows it again. */
    fun clearShoppingList() {
        viewModelScope.launch {
            try {
                val response = apolloClient.mutation(
                    ClearShoppingListMutation(userId = user.userId, listId = currentListId())
                ).execute()
                if (response.hasErrors()) {
                    messageEvent.value = response.errors?.firstOrNull()?.message.orEmpty()
                } else {
                    fetchShoppingList(currentListId())
                }
            } catch (e: Exception) {
                Timber.e(e, "Error when clearing the shopping list")
                messageEvent.value = e.message.orEmpty()
            }
        }
    }

    companion object {
        /** Frozen and prescription products are shipped apart from the rest of the cart. */
        fun isFrozenOrRx(product: ProductData?): Boolean {
            val department = product?.department.orEmpty()
            return department.contains("Frozen", ignoreCase = true) ||
                department.contains("Pharmacy", ignoreCase = true)
        }
    }
}
