package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.rewards.data.repository.RewardsRepository
import kotlinx.coroutines.launch

/**
 * A special offer's details screen: the offer's header row and its qualifying products (with the
 * list's filter and sort), and activating the offer with the user's points.
 */
class SpecialOfferDetailsViewModel(
    private val user: User,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    /** The offer shown. */
    var offerId: String? = null

    /** The rows shown: the offer's header first, then the products. */
    val dataItems: MutableList<ProductListViewModel.DataItem> = mutableListOf()

    private val _productsResponse = MutableLiveData<ProductsPayload>()
    val productsResponse: LiveData<ProductsPayload> = _productsResponse

    private val _errorResponse = MutableLiveData<Any?>()
    val errorResponse: LiveData<Any?> = _errorResponse

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /** Emits when the offer changed (it was activated), so its header is drawn again. */
    private val _offerUpdatedEvent = MutableLiveData<Unit>()
    val offerUpdatedEvent: LiveData<Unit> = _offerUpdatedEvent

    private val _activation = MutableLiveData<ResponseSpecialOffersActivation>()
    val activation: LiveData<ResponseSpecialOffersActivation> = _activation

    val productResultState = MutableLiveData<ProductResultState>()

    private var filter: Any? = null
    private var sort: Any? = null

    /**
     * Loads the products that qualify for the offer. The rewards server names no products for a
     * special offer, so the list ends empty (the "no products" row).
     */
    fun loadProducts() {
        _isLoading.value = true
        productResultState.value = ProductResultState.Loading
        val products = emptyList<ProductListViewModel.DataItem>()
        _productsResponse.value = ProductsPayload(products, nextOfferAvailable = false)
        productResultState.value = if (products.isEmpty()) ProductResultState.NoProducts else ProductResultState.Success(products)
        _isLoading.value = false
    }

    /** Loads the products again with [filter] ([subTitle] is the filter's label). */
    fun filterProducts(filter: Any?, subTitle: Any?) {
        this.filter = filter
        loadProducts()
    }

    /** Loads the products again in the order [sort] names ([subTitle] is its label). */
    fun sortProducts(sort: Any?, subTitle: Any?) {
        this.sort = sort
        loadProducts()
    }

    /** Spends the user's points on the offer; the answer arrives through [activation]. */
    fun activateOffer() {
        val id = offerId ?: return
        viewModelScope.launch {
            val result = rewardsRepository.redeemSpecialOffer(user.loyaltyId, id)
            if (result is PeapodResult.Success && result.data.result.equals("success", ignoreCase = true)) {
                _activation.value = ResponseSpecialOffersActivation.Success
                _offerUpdatedEvent.value = Unit
            } else {
                _activation.value = ResponseSpecialOffersActivation.Failure
            }
        }
    }

    /** The activation's answer, under the name the header's handler (SpecialOfferDetailsCallback2) observes. */
    val offerInfoEvent: LiveData<ResponseSpecialOffersActivation>
        get() = activation

    /** Activates the offer [id] (the header's confirmed buy); the answer arrives through [offerInfoEvent]. */
    fun loadOfferInfo(id: String) {
        offerId = id
        activateOffer()
    }

    /** A qualifying product's cart change (its row's quantity one up or down), which the screen hands to the cart. */
    val cartUpdates = MutableLiveData<CartItemUpdateData>()

    fun addToCart(position: Int, productId: String) = changeCartQuantity(position, productId, 1)

    fun removeFromCart(position: Int, productId: String) = changeCartQuantity(position, productId, -1)

    private fun changeCartQuantity(position: Int, productId: String, step: Int) {
        val row = dataItems.getOrNull(position) as? ProductListViewModel.DataItem.ProductItem ?: return
        cartUpdates.value = CartItemUpdateData(
            productId = productId.toLongOrNull() ?: return,
            quantity = (row.quantity + step).coerceAtLeast(0),
            previousQuantity = row.quantity,
            position = position,
            addToCartSourceType = AddToCartSourceType.SPECIAL_OFFER_LIST_ITEM,
        )
    }

    /** A page of products, and whether another page follows. */
    data class ProductsPayload(
        val payload: List<ProductListViewModel.DataItem>,
        val nextOfferAvailable: Boolean,
    )

    sealed class ResponseSpecialOffersActivation {
        object Success : ResponseSpecialOffersActivation()
        object Failure : ResponseSpecialOffersActivation()
    }

    sealed class ProductResultState {
        object Loading : ProductResultState()
        data class Success(val items: List<ProductListViewModel.DataItem>) : ProductResultState()
        object NoProducts : ProductResultState()
        object Errors : ProductResultState()
    }

    companion object {
        /** The model's product state, after asking for the products again. */
        fun createProductResults(model: SpecialOfferDetailsViewModel): LiveData<ProductResultState> {
            model.loadProducts()
            return model.productResultState
        }
    }
}
