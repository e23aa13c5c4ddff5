package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetShoppingListInfoQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.data.model.FulFillState
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.utils.CouponHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The out-of-stock screen: the product that is out of stock ([productId]) and the similar products
 * offered in its place. Each LiveData feeds one case of ProductOutOfStockCallback.
 */
class ProductOutOfStockViewModel(
    private val productDetailRepository: ProductDetailRepository,
    val locationRepo: ServiceLocation
) : ViewModel() {

    /** The product the screen was opened for. */
    var productId: String = ""

    /** Built on first read (by [ProductOutOfStockInvoker] case 0), which starts the product's load. */
    @Suppress("UNCHECKED_CAST")
    private val uiStateData: MutableLiveData<ProductDetailResultState> by lazy {
        ProductOutOfStockInvoker(this, 0).invoke() as MutableLiveData<ProductDetailResultState>
    }

    /** The out-of-stock product's details (case 0). */
    fun uiState(): LiveData<ProductDetailResultState> = uiStateData

    /** Coupon clicks on the substitutes' rows (case 2). */
    val uiAction = MutableLiveData<CouponHelper.CouponClickHandler>()

    /** The same coupon clicks, under the name the coupon dispatcher sets them by. */
    val couponClickHandler: MutableLiveData<CouponHelper.CouponClickHandler>
        get() = uiAction

    /** Whether buy-more-save-more offers are shown on the substitutes' coupons. */
    val couponState = ProductListViewModel.CouponState()

    /** No words are searched on this screen. */
    val searchQuery = MutableLiveData<String?>()

    private val clipResult = MutableLiveData<Pair<Int, CouponClipState>>()

    /** A row's coupon after a clip: its row index and its new clip state (case 3). */
    fun couponClipResult(): LiveData<Pair<Int, CouponClipState>> = clipResult

    /** A shopping-list add or remove (case 4). */
    val shoppingListItemState = MutableLiveData<AddShoppingListItemState?>()

    /** The rows as the screen shows them (case 5). */
    val productList = MutableLiveData<List<ProductListViewModel.DataItem>>()

    /** The shopper's shopping list, refreshed (case 6). */
    val shoppingListInfo = MutableLiveData<GetShoppingListInfoQuery.ShoppingListInfo?>()

    /**
     * The similar products' load (case 7), built on first read (by [ProductOutOfStockInvoker]
     * case 1), which starts the load.
     */
    @Suppress("UNCHECKED_CAST")
    val similarProductsState: MutableLiveData<ProductResultState> by lazy {
        ProductOutOfStockInvoker(this, 1).invoke() as MutableLiveData<ProductResultState>
    }

    /** One row's cart or coupon change (case 8). */
    val rowFulfillState = MutableLiveData<FulFillState>()

    /** The product's details for the detail card. */
    val productDetailLiveData = MutableLiveData<ProductData>()

    /** Messages for the shopper: a type ("ALERT" or a plain message) and its text. */
    private val messageFlow = MutableSharedFlow<Pair<String, String>>()
    val messages: SharedFlow<Pair<String, String>> = messageFlow

    /** The product list's cart and shopping-list state. */
    val productListManager = ProductListManager()

    /** The ids of the products on the shopper's shopping list. */
    val shoppingList = ShoppingListIds()

    /** Loads the out-of-stock product's details. */
    fun refresh() {
        viewModelScope.launch {
            when (val result = productDetailRepository.getProductDetails(productId)) {
                is PeapodResult.Success -> {
                    val product = result.data.toListingProduct(0)
                    productDetailLiveData.value = product
                    if (uiStateData.value !is ProductDetailResultState.Success) {
                        uiStateData.value = ProductDetailResultState.Success(product)
                    }
                }
                else -> uiStateData.value = ProductDetailResultState.Errors
            }
        }
    }

    /** Loads the product [productId] for the product card (the screen's state, case 0). */
    fun getProductById(productId: String) {
        viewModelScope.launch {
            uiStateData.value = when (val result = productDetailRepository.getProductDetails(productId)) {
                is PeapodResult.Success -> ProductDetailResultState.Success(result.data.toListingProduct(0))
                else -> ProductDetailResultState.Errors
            }
        }
    }

    /**
     * Loads the products similar to the out-of-stock one: the other products of its category at
     * the shopper's store that are in stock.
     */
    fun getSimilarProductList() {
        viewModelScope.launch {
            val product = (productDetailRepository.getProductDetails(productId) as? PeapodResult.Success)?.data
            val categoryId = product?.productCategoryId
            if (categoryId == null) {
                similarProductsState.value = ProductResultState.Errors
                return@launch
            }
            similarProductsState.value = when (val result = productDetailRepository.getCategoryProducts(categoryId)) {
                is PeapodResult.Success -> {
                    val similar = result.data.map { it.toListingProduct(0) }
                        .filter { it.productId != productId && !it.isOutOfStock }
                    if (similar.isEmpty()) ProductResultState.NoProducts
                    else ProductResultState.Success(similar.mapIndexed { i, p -> ProductListViewModel.DataItem.ProductItem(p, index = i) })
                }
                is PeapodResult.NullOrEmpty -> ProductResultState.NoProducts
                else -> ProductResultState.Errors
            }
        }
    }

    /** The shopper opened the product at [position]. */
    fun onProductClicked(position: Int) {
        productListManager.lastClickedPosition = position
    }

    /** Adds [product] to the cart from the row at [position]. */
    fun onAddToCart(product: ProductData, position: Int) {
        rowFulfillState.value = FulFillState(position = position, quantity = product.cartQuantity + 1, productId = product.productId, isInCart = true)
    }

    /** Removes the product [productId] from the cart from the row at [position]. */
    fun onRemoveFromCart(position: Int, productId: String) {
        rowFulfillState.value = FulFillState(position = position, quantity = 0, productId = productId)
    }

    /** Clips the coupon [couponId] of the row at [position]. */
    fun clipCoupon(position: Int, couponId: String) {
        clipResult.value = position to CouponClipState.ClippedWithoutProducts
        rowFulfillState.value = FulFillState(position = position, couponId = couponId, isClipped = true)
    }

    /**
     * The rows with the row at [position] redrawn: its cart quantity or its coupon's state
     * ([fulFillState]) changed.
     */
    fun buildProductList(
        position: Int,
        column: Int,
        currentList: List<ProductListViewModel.DataItem>,
        fulFillState: Boolean
    ): List<ProductListViewModel.DataItem> {
        val list = currentList.toMutableList()
        val item = list.getOrNull(position)
        if (item is ProductListViewModel.DataItem.ProductItem) {
            list[position] = item.copy(ignoreContentChanges = false)
        }
        return list
    }

    /** The rows' cart quantities and shopping-list ids, as flows the adapter follows. */
    class ProductListManager {
        val cartItems = MutableStateFlow<List<String>>(emptyList())
        val listItems = MutableStateFlow<List<String>>(emptyList())
        var lastClickedPosition: Int = -1
    }

    /** The ids of the products on the shopping list. */
    class ShoppingListIds {
        val itemIds: MutableSet<String> = mutableSetOf()
    }

    sealed class ProductDetailResultState {
        class Success(val productData: ProductData) : ProductDetailResultState()
        object Loading : ProductDetailResultState()
        object Errors : ProductDetailResultState()
    }

    sealed class ProductResultState {
        class Success(val products: List<ProductListViewModel.DataItem>) : ProductResultState()
        object Loading : ProductResultState()
        object Errors : ProductResultState()
        object NoProducts : ProductResultState()
    }
}
