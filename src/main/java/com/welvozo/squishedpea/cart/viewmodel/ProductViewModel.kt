package com.welvozo.squishedpea.cart.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.data.model.dataclass.UpdateCartRequest
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.utils.Event
import com.welvozo.squishedpea.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The activity-scoped model every product list, detail screen and the cart share for changing
 * cart quantities. Each change ends in one [ProductUpdateState] on [updateStateLiveData], which
 * the screens read to redraw the row that sent it. A change goes to the server's basket through
 * [cartRepository] first; only a change the server took counts as done.
 */
class ProductViewModel @Inject constructor(val cartRepository: CartRepository) : ViewModel() {

    sealed class ProductUpdateState {
        /** The update the state is about, for the states that carry one. */
        open val cartItemUpdateData: CartItemUpdateData? get() = null

        data class QuantityUpdateSuccess(val itemUpdateData: CartItemUpdateData) : ProductUpdateState() {
            override val cartItemUpdateData: CartItemUpdateData get() = itemUpdateData
        }
        data class QuantityUpdateError(val itemUpdateData: CartItemUpdateData) : ProductUpdateState() {
            override val cartItemUpdateData: CartItemUpdateData get() = itemUpdateData
        }
        data class QuantityReachedMax(val itemUpdateData: CartItemUpdateData) : ProductUpdateState() {
            override val cartItemUpdateData: CartItemUpdateData get() = itemUpdateData
        }
        data class ProductRestriction(val itemUpdateData: CartItemUpdateData) : ProductUpdateState() {
            override val cartItemUpdateData: CartItemUpdateData get() = itemUpdateData
        }
        data class CancelOrderDialog(val itemUpdateData: CartItemUpdateData) : ProductUpdateState() {
            override val cartItemUpdateData: CartItemUpdateData get() = itemUpdateData

            /** The update the cancel-order dialog is about, as the dialog takes it. */
            val message: CartItemUpdateData get() = itemUpdateData
        }
        data class ShowAddToOrderBottomSheet(val itemUpdateData: CartItemUpdateData) : ProductUpdateState() {
            override val cartItemUpdateData: CartItemUpdateData get() = itemUpdateData
        }
        data class SendEpsilonEvent(val eventType: String) : ProductUpdateState() {
            val eventName: String get() = eventType
        }
        data class SnackBarMessage(
            val itemUpdateData: CartItemUpdateData,
            val message: String,
            val type: String?,
        ) : ProductUpdateState() {
            override val cartItemUpdateData: CartItemUpdateData get() = itemUpdateData
        }
        object HapticFeedback : ProductUpdateState()
    }

    val updateStateLiveData = MutableLiveData<ProductUpdateState?>()

    /** Total quantity of the products this model has put in the cart. */
    val cartCount = MutableLiveData<Int>()

    /** The last update that came through the add-to-order confirmation. */
    val addToCartResult = MutableLiveData<CartItemUpdateData>()

    var omniCartId: String? = null

    private val quantities = linkedMapOf<Long, Int>()

    fun updateCartItem(cartItemUpdateData: CartItemUpdateData) {
        val maxQuantity = cartItemUpdateData.maxQuantity
        if (maxQuantity != null && maxQuantity > 0 && cartItemUpdateData.quantity > maxQuantity) {
            updateStateLiveData.value = ProductUpdateState.QuantityReachedMax(cartItemUpdateData)
            return
        }
        viewModelScope.launch {
            val result = cartRepository.updateCartItem(cartItemUpdateData.productId.toString(), cartItemUpdateData.quantity)
            if (result !is PeapodResult.Success) {
                updateStateLiveData.value = ProductUpdateState.QuantityUpdateError(cartItemUpdateData)
                return@launch
            }
            if (cartItemUpdateData.quantity > 0) {
                quantities[cartItemUpdateData.productId] = cartItemUpdateData.quantity
            } else {
                quantities.remove(cartItemUpdateData.productId)
            }
            cartCount.value = quantities.values.sum()
            productIdsInCart.value = quantities.keys.toSet()
            currentList.value = quantities.toMap()
            cartItemUpdates.value = cartItemUpdateData
            cartUpdate.value = Event(cartItemUpdateData)
            updateStateLiveData.value = ProductUpdateState.QuantityUpdateSuccess(cartItemUpdateData)
        }
    }

    /** Sends a change held back for confirmation; a missing request sends nothing. */
    fun updateCartItem(
        cartItemId: String,
        updateCartRequest: UpdateCartRequest?,
        isMovable: Boolean,
        updatedProductData: Product?
    ) {
        updateCartRequest?.let {
            updateCartItem(
                CartItemUpdateData(
                    productId = it.productId,
                    quantity = it.quantity,
                    cartItemId = cartItemId,
                    isMovable = isMovable,
                    updatedProductData = updatedProductData,
                )
            )
        }
    }

    /** An update confirmed in the add-to-order dialog. */
    fun addToCart(cartItemUpdateData: CartItemUpdateData) {
        updateCartItem(cartItemUpdateData)
        addToCartResult.value = cartItemUpdateData
    }

    /** Each quantity change, once, for the screen that shows the product. */
    val cartUpdate = MutableLiveData<Event<CartItemUpdateData>>()

    /** Each update sent through [addToCart] or [updateCartItem], for the lists that redraw a row. */
    val cartItemUpdates = MutableLiveData<CartItemUpdateData>()

    /** Asks the product screens to reload the cart's quantities. */
    val cartRefresh = MutableLiveData<Event<Unit>?>()

    /** The products whose quantities this model holds in the cart, by product id. */
    val productIdsInCart = MutableLiveData<Set<Long>>(emptySet())

    val errorMessage = MutableLiveData<String?>()
    val productError = MutableLiveData<String?>()

    /** The product id last asked to be added to a list. */
    val addToListEvent = SingleLiveEvent<Int>()
    val recipeEvent = SingleLiveEvent<Any?>()
    val epsilonData = MutableLiveData<Event<Any?>>()

    /** The swap-and-save choices for the product last asked about, and the quantity to swap. */
    val swapSaveItems = MutableLiveData<SwapSaveItems?>()
    val swapSaveQuantity = MutableLiveData<Int>()

    /** The products this model has put in the cart, by product id with their quantity; set again on every change. */
    val currentList = MutableLiveData<Map<Long, Int>>()

    /**
     * The swap-and-save sheet's state: loading, the error or exception of a failed fetch, or the
     * products of its tabs.
     */
    data class SwapSaveState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val exception: Throwable? = null,
        val swapSaveData: SwapSaveData? = null,
    )

    /** The swap-and-save sheet's products, all tabs together. */
    data class SwapSaveData(val swapAndSaveAllTabModels: List<ProductListViewModel.DataItem>)

    val swapSaveState = MutableLiveData<SwapSaveState>()

    /** Asks the screens to reload the cart's quantities. */
    fun refreshCartProducts() {
        cartRefresh.value = Event(Unit)
    }

    /** Sets [product]'s quantity in the cart to [quantity]. */
    fun updateQuantity(product: Any, quantity: Int, sourceType: AddToCartSourceType) {
        val productId = productIdOf(product) ?: return
        updateCartItem(CartItemUpdateData(productId = productId, quantity = quantity, addToCartSourceType = sourceType))
    }

    /** Sets the quantity of [product], shown at [position] of [list], to [quantity]. */
    fun updateQuantity(product: Any, quantity: Int, list: List<*>, position: Int) {
        val productId = productIdOf(product) ?: return
        updateCartItem(CartItemUpdateData(productId = productId, quantity = quantity, position = position))
    }

    /** Sets [product]'s quantity to [quantity] from the list [sourceType] at [position]. */
    fun updateCart(product: Any, quantity: Int, sourceType: AddToCartSourceType, position: Int) {
        val productId = productIdOf(product) ?: return
        updateCartItem(
            CartItemUpdateData(productId = productId, quantity = quantity, position = position, addToCartSourceType = sourceType)
        )
    }

    /** Adds [quantity], as the quantity field holds it, of [product] to the cart. */
    fun addItemToCart(product: Any, quantity: String) = addItemToCart(product, quantity.toIntOrNull() ?: 1)

    /** Adds one of [product] to the cart. */
    fun addToCart(product: Any, sourceType: AddToCartSourceType) {
        val productId = productIdOf(product) ?: return
        val quantity = (quantities[productId] ?: 0) + 1
        addToCart(CartItemUpdateData(productId = productId, quantity = quantity, isAddToCartEvent = true, addToCartSourceType = sourceType))
    }

    /** Sets the cart's quantity of [product] to [quantity], the total the caller's stepper or swap holds. */
    fun addItemToCart(product: Any, quantity: Int) {
        val productId = productIdOf(product) ?: return
        addToCart(CartItemUpdateData(productId = productId, quantity = quantity, isAddToCartEvent = true))
    }

    /** Adds one of [product] to the cart from a list shown in [fragmentManager]'s screen. */
    fun addItemToCart(
        fragmentManager: FragmentManager?,
        addToCartSourceType: AddToCartSourceType,
        product: Any,
        parentFragment: Fragment?
    ) = addToCart(product, addToCartSourceType)

    /** Swaps the product at [position] for the chosen [items]. */
    fun swapItem(items: SwapSaveItems, position: Int) {
        swapSaveItems.value = items
        swapSaveQuantity.value = items.quantity
    }

    /** Asks for the product [productId] to be added to a list. */
    fun addItemToList(productId: Int) {
        addToListEvent.value = productId
    }

    /** Sets the weighted [product]'s quantity in the cart to [weight]. */
    fun updateWeight(product: Any, weight: Int) {
        val productId = productIdOf(product) ?: return
        updateCartItem(CartItemUpdateData(productId = productId, quantity = weight))
    }

    /** Puts [product] on the shopping list. */
    fun toggleFavorite(product: Any?) {
        addItemToList(productIdOf(product ?: return)?.toInt() ?: return)
    }

    private fun productIdOf(product: Any): Long? = when (product) {
        is String -> product.toLongOrNull()
        is ProductData -> product.productId.toLongOrNull()
        is CartItemUpdateData -> product.productId
        is Product -> product.prodId?.toLong()
        else -> null
    }

    /** The update states under the name the shop screens observe them by. */
    val _addProductToCartLiveData: MutableLiveData<ProductUpdateState?>
        get() = updateStateLiveData

    /** Emits each update, for the screens that only need to know the products changed. */
    val productsUpdated: MutableLiveData<CartItemUpdateData>
        get() = cartItemUpdates

    val swapSaveItemsData: MutableLiveData<SwapSaveItems?>
        get() = swapSaveItems

    /** Sets the cart's quantity of [product] to the quantity it carries (its cart quantity). */
    fun updateProduct(product: ProductData) {
        updateCartItem(
            CartItemUpdateData(
                productId = product.productId.toLong(),
                quantity = product.cartQuantity,
                productName = product.name,
                brandName = product.brand,
                price = product.price,
                regularPrice = product.regularPrice,
                size = product.size,
                maxQuantity = product.maxQuantity,
                addToCartSourceType = AddToCartSourceType.ProductDetailFragment
            )
        )
    }

    /** Sends the update the cancel-order dialog held back, once the shopper confirmed it. */
    fun onCancelOrderConfirmed(state: ProductUpdateState.CancelOrderDialog) {
        updateCartItem(state.itemUpdateData)
    }
}
