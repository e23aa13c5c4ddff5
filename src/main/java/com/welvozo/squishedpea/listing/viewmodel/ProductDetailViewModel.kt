package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.data.model.QuickFactPair
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository
import com.welvozo.squishedpea.save.data.model.AddShoppingListItemState
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.CouponHelper
import kotlinx.coroutines.launch

/**
 * The product detail: the product by id, its types (sizes or flavours) to choose from, its quick
 * facts, whether it is on the shopping list, the products the shopper might also like and the
 * coupons shown on it.
 */
class ProductDetailViewModel(
    private val repo: ProductDetailRepository,
    private val cartRepository: CartRepository,
    private val shoppingList: ShoppingList
) : ViewModel() {

    /** The shopping session: the shopper's current store, as the coupon taps report it. */
    class Session(val storeId: String)

    val session: Session
        get() = Session(repo.storeId)

    /** The coupon whose details the shopper opened last (none while the taps are still to be reported). */
    val selectedCouponId = MutableLiveData<String?>()

    /** What a tap on a coupon of the detail leads to. */
    val couponClickHandler = MutableLiveData<CouponHelper.CouponClickHandler>()

    /** What a tap on the product's buy-more-save-more offer leads to. */
    val bmsmCouponClickHandler = MutableLiveData<CouponHelper.CouponClickHandler>()

    private val _productTypes = MutableLiveData<ProductTypeSelectionState>()

    /** The product's types, for the type chips. */
    val productTypes: LiveData<ProductTypeSelectionState> = _productTypes

    /** The product last loaded. */
    var product: Product? = null

    private val _productDetails = MutableLiveData<Product>()

    /** The product loaded, for the detail's picture, name, size and price. */
    val productDetails: LiveData<Product> = _productDetails

    /** Whether the shopper allows a substitute for this product. */
    var allowSubstitution = true

    /** The product and the cheaper product the swap-and-save sheet offers for it. */
    var swapProductIds: Pair<String, String>? = null

    /** Loads the product [productId] and its types. */
    fun getProductDetails(productId: String) {
        viewModelScope.launch {
            when (val result = repo.getProductDetails(productId)) {
                is PeapodResult.Success -> {
                    product = result.data
                    _cartQuantity.value = cartRepository.cartDetails?.items
                        ?.firstOrNull { it?.productId == productId }?.quantity ?: 0
                    _productDetails.value = result.data
                    _productTypes.value = ProductTypeSelectionState.Success(result.data.options?.filterNotNull())
                    allQuickFacts = quickFactsOf(result.data)
                    _quickFacts.value = allQuickFacts.take(QUICK_FACTS_SHOWN)
                    loadShoppingListIds()
                    loadYouMightLike(result.data)
                }
                else -> _productTypes.value = ProductTypeSelectionState.Failure
            }
        }
    }

    private val _cartQuantity = MutableLiveData(0)

    /** The quantity of this product in the cart, as the server last confirmed it (the cart held when loaded). */
    val cartQuantity: LiveData<Int> = _cartQuantity

    /**
     * The cart holds [quantity] of [productId], as the server confirmed the change the product model
     * sent; the button follows at once when it is this product (not another product of the screen).
     */
    fun updateCartQuantity(productId: String, quantity: Int) {
        if (productId == product?.prodId?.toString()) _cartQuantity.value = quantity
    }

    private val _productForOrder = MutableLiveData<ProductCart>()

    /** The product to add to an order already placed, once loaded. */
    val productForOrder: LiveData<ProductCart> = _productForOrder

    /** Loads the product [productId] for adding it to the order [orderId]. */
    fun loadProductForOrder(productId: String, orderId: String) {
        viewModelScope.launch {
            val result = repo.getProductDetails(productId)
            if (result is PeapodResult.Success) {
                _productForOrder.value = ProductCart(result.data, orderId)
            }
        }
    }

    /** A product to add to the order whose cart is [cartId]. */
    class ProductCart(val product: Product, val cartId: String)

    /** Every quick fact of the product (its flags that hold), as title and icon address. */
    var allQuickFacts: List<QuickFactPair> = emptyList()
        private set

    private val _quickFacts = MutableLiveData<List<QuickFactPair>>()

    /** The quick facts the card shows before "see all": the first few. */
    val quickFacts: LiveData<List<QuickFactPair>> = _quickFacts

    /** The product's flags that hold, each as a quick fact: its title (no icon: the app holds none for flags). */
    private fun quickFactsOf(product: Product): List<QuickFactPair> {
        val flags = product.flags ?: return emptyList()
        return listOf(
            "Organic" to flags.organic, "Natural" to flags.natural, "Kosher" to flags.kosher,
            "Vegan" to flags.vegan, "Vegetarian" to flags.vegeterian, "Gluten free" to flags.gluten,
            "Dairy free" to flags.dairy, "Lactose free" to flags.lactoseFree, "Wheat free" to flags.wheatFree,
            "Non-GMO" to flags.nonGMO, "Antibiotic free" to flags.antibioticFree, "Hormone free" to flags.hormoneFree,
            "Peanut free" to flags.peanut, "Egg free" to flags.egg
        ).filter { it.second == true }.map { (title, _) -> title to "" }
    }

    private val _shoppingListIds = MutableLiveData<List<String>>()

    /** The ids of the products on the shopper's shopping list, as the server last gave them. */
    val shoppingListIds: LiveData<List<String>> = _shoppingListIds

    private val _shoppingListItemState = MutableLiveData<AddShoppingListItemState>()

    /** Each add to or removal from the shopping list made from the detail, and how it ended. */
    val shoppingListItemState: LiveData<AddShoppingListItemState> = _shoppingListItemState

    /** Reads the shopping list's product ids from the server. */
    private suspend fun loadShoppingListIds() {
        if (shoppingList.refresh() is PeapodResult.Success) _shoppingListIds.value = shoppingList.productIds.toList()
    }

    /** Puts the product [productId] on the shopping list on the server. */
    fun addToShoppingList(productId: String) = updateShoppingList(productId, true)

    /** Takes the product [productId] off the shopping list on the server. */
    fun removeFromShoppingList(productId: String) = updateShoppingList(productId, false)

    private fun updateShoppingList(productId: String, add: Boolean) {
        _shoppingListItemState.value = AddShoppingListItemState.InProgress
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            val item = ShoppingListItem(itemId = productId, type = shoppingListItemType.PRODUCT)
            val response = if (add) shoppingList.addShoppingListItem(item) else shoppingList.deleteShoppingListItem(item)
            _shoppingListItemState.value = if (response == null || response.hasErrors()) {
                AddShoppingListItemState.Failure(response?.errors?.firstOrNull()?.message ?: "The shopping list could not be changed", isAdded = add)
            } else {
                _shoppingListIds.value = shoppingList.productIds.toList()
                AddShoppingListItemState.Success(
                    if (add) ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList, 0, add,
                    AddShoppingListItemState.ShoppingListFrom.PRODUCT_DETAIL, shoppingListItemType.PRODUCT
                )
            }
        }
    }

    private val _ymlProductData = MutableLiveData<YMLProductData>()

    /** The products the shopper might also like: the other products of its category, in stock. */
    val ymlProductData: LiveData<YMLProductData> = _ymlProductData

    /** The you-might-like rows as the card shows them, each with its shopping-list state. */
    val ymlProducts = MutableLiveData<List<ProductYMLData>>()

    private suspend fun loadYouMightLike(product: Product) {
        val categoryId = product.productCategoryId ?: return run { _ymlProductData.value = YMLProductData.Empty }
        val similar = (repo.getCategoryProducts(categoryId) as? PeapodResult.Success)?.data.orEmpty()
            .filter { it.prodId != product.prodId && it.flags?.outOfStock != true }
            .map { ProductYMLData(it.toListingProduct(0)) }
        _ymlProductData.value = if (similar.isEmpty()) YMLProductData.Empty else YMLProductData.Success(similar)
    }

    /** The you-might-like products: none, or the rows to show. */
    sealed class YMLProductData {
        object Empty : YMLProductData()
        data class Success(val products: List<ProductYMLData>) : YMLProductData()
    }

    sealed class ProductTypeSelectionState {
        class Success(val productTypes: List<Product.Option>?) : ProductTypeSelectionState()
        object Failure : ProductTypeSelectionState()
    }

    /**
     * A coupon shown on the product detail or in a coupon list: the coupon, whether it is a
     * manufacturer coupon ([isCoupon]), its title, its clip and fulfillment states and, for a
     * buy-more-save-more offer, its tier and group.
     */
    data class CouponInfoState(
        val coupon: Product.AvailableDisplayCoupon?,
        val isCoupon: Boolean?,
        val couponTitle: String?,
        val clipState: CouponClipState,
        val fulfillmentState: CouponFulfillmentState,
        val bmsmTier: Product.BmsmTier?,
        val isBmsm: Boolean,
        val bmsmPodGroupId: String?
    )

    companion object {
        /** How many quick facts the card shows before "see all". */
        const val QUICK_FACTS_SHOWN = 2
    }
}
