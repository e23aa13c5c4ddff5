package com.welvozo.squishedpea.deli.product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.welvozo.squishedpea.GetProductByIdQuery
import com.welvozo.squishedpea.application.database.local.LocalDatabase
import com.welvozo.squishedpea.deli.cart.data.local.DeliCart
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem
import com.welvozo.squishedpea.deli.model.dataclass.Store
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentlyViewed
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A deli product's detail: the product as the server has it at the deli store (kept among the recently
 * viewed deli products), whether it is sold by weight, its total price, and what the action button does:
 * add it to the deli cart, or take the cart's item again.
 */
class DeliProductDetailViewModel(
    private val serverClient: ApolloClient,
    private val liveSharedPreferences: LiveSharedPreferences,
    private val deliCart: DeliCart,
    private val localDatabase: LocalDatabase
) : ViewModel() {

    sealed class ProductState {
        object Loading : ProductState()
        data class OnLoadCompleted(val product: Product) : ProductState()
        data class OnError(val message: String?) : ProductState()
    }

    sealed class WeightState {
        object NoWeight : WeightState()
        data class HasWeight(val weight: Double) : WeightState()
        data class UpdateWeight(val weight: Double) : WeightState()
        object ReachMaxWeight : WeightState()
        object ReachMinWeight : WeightState()
    }

    sealed class ButtonState {
        object AddToCart : ButtonState()
        object UpdateItem : ButtonState()
        object UpdateOrderItem : ButtonState()
        object AddToCurrentOrder : ButtonState()
    }

    sealed class TotalPriceState {
        object NoPrice : TotalPriceState()
        data class UpdatePrice(val price: Double) : TotalPriceState()
    }

    sealed class AddItemState {
        object AddItemComplete : AddItemState()
        data class AddItemError(val message: String?) : AddItemState()
    }

    private val mutableProductState = MutableLiveData<ProductState>()
    val productState: LiveData<ProductState> = mutableProductState

    private val mutableWeightState = MutableLiveData<WeightState>()
    val weightState: LiveData<WeightState> = mutableWeightState

    private val mutableButtonState = MutableLiveData<ButtonState>()
    val buttonState: LiveData<ButtonState> = mutableButtonState

    private val mutableTotalPriceState = MutableLiveData<TotalPriceState>()
    val totalPriceState: LiveData<TotalPriceState> = mutableTotalPriceState

    private val mutableAddItemState = MutableLiveData<AddItemState>()
    val addItemState: LiveData<AddItemState> = mutableAddItemState

    /** The product shown, once loaded. */
    var product: Product? = null
        private set

    /** The placed order's item the screen was opened to change, if any. */
    private var orderItem: DeliCartItem? = null

    /**
     * Loads the product [productId] at the deli store; [orderItem] is the placed order's item when the
     * screen changes it ([isUpdate]).
     */
    fun loadProduct(productId: String?, isUpdate: Boolean, orderItem: DeliCartItem?) {
        this.orderItem = orderItem.takeIf { isUpdate }
        val id = productId ?: orderItem?.productId
        if (id == null) {
            mutableProductState.value = ProductState.OnError(null)
            return
        }
        val storeNumber = liveSharedPreferences.sharedPreferences.getString("UserSelectedStore", null)
            ?.let { Gson().fromJson(it, Store::class.java) }?.id.orEmpty()
        mutableProductState.value = ProductState.Loading
        viewModelScope.launch {
            try {
                val found = serverClient.query(GetProductByIdQuery(productIds = id, serviceLocationId = storeNumber))
                    .execute().data?.productByIds?.products?.firstOrNull()?.product
                if (found == null) {
                    mutableProductState.value = ProductState.OnError(null)
                    return@launch
                }
                product = found
                keepRecentlyViewed(found)
                mutableProductState.value = ProductState.OnLoadCompleted(found)
                mutableWeightState.value = found.weightRange?.weightRange?.minValue
                    ?.takeIf { found.variableWeight == true }?.let { WeightState.HasWeight(it) } ?: WeightState.NoWeight
                mutableTotalPriceState.value = found.price?.let { TotalPriceState.UpdatePrice(it) } ?: TotalPriceState.NoPrice
                mutableButtonState.value = when {
                    this@DeliProductDetailViewModel.orderItem != null -> ButtonState.UpdateOrderItem
                    deliCart.items.value.orEmpty().any { it.productId == id } -> ButtonState.UpdateItem
                    else -> ButtonState.AddToCart
                }
            } catch (e: Exception) {
                Timber.e(e)
                mutableProductState.value = ProductState.OnError(e.message)
            }
        }
    }

    /** Puts the product first among the recently viewed deli products (at most five). */
    private fun keepRecentlyViewed(product: Product) {
        localDatabase.deliRecentlyViewedDao().insert(DeliRecentlyViewed(product.prodId?.toString().orEmpty(), product.name.orEmpty()))
    }

    /** Puts one of the product in the deli cart (one more when the cart has it already). */
    fun addOrUpdateItem() {
        val shown = product
        if (shown == null) {
            mutableAddItemState.value = AddItemState.AddItemError(null)
            return
        }
        // The cart takes it at once; the tap itself leaves the screen (the click listener), so no state follows.
        deliCart.add(shown.prodId?.toString().orEmpty(), shown.name.orEmpty(), shown.price ?: 0.0)
    }

    /**
     * The placed order's item: one more of it goes into the deli cart, to be ordered with the cart's
     * next order.
     */
    fun updateOrderItem() {
        if (orderItem == null) {
            mutableAddItemState.value = AddItemState.AddItemError(null)
            return
        }
        addToCurrentOrder()
    }

    /**
     * Adds the product to the deli cart for the current order; these taps stay on the screen, which leaves
     * once the add is complete (DeliProductPriceObserver).
     */
    fun addToCurrentOrder() {
        if (product == null) {
            mutableAddItemState.value = AddItemState.AddItemError(null)
            return
        }
        addOrUpdateItem()
        mutableAddItemState.value = AddItemState.AddItemComplete
    }
}
