package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponFulfillmentState
import kotlinx.coroutines.launch

/**
 * The product detail: the product by id, its types (sizes or flavours) to choose from and the
 * coupons shown on it.
 */
class ProductDetailViewModel(
    private val repo: ProductDetailRepository,
    private val cartRepository: CartRepository
) : ViewModel() {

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
                }
                else -> _productTypes.value = ProductTypeSelectionState.Failure
            }
        }
    }

    private val _cartQuantity = MutableLiveData(0)

    /** The quantity of this product in the cart, as the server last confirmed it (the cart held when loaded). */
    val cartQuantity: LiveData<Int> = _cartQuantity

    /** Sets the cart's quantity of [productId] to [quantity] on the server; the button follows. */
    fun updateCartQuantity(productId: String, quantity: Int) {
        viewModelScope.launch {
            if (cartRepository.updateCartItem(productId, quantity) is PeapodResult.Success) {
                _cartQuantity.value = quantity
            }
        }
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
}
