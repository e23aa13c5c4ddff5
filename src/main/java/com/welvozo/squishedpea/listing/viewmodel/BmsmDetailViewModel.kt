package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elralix.repository.ElraLixRepository
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.repository.BmsmDetailRepository
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.repository.SaveRepository

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class BmsmDetailViewModel(
    order: Order,
    private val bmsmDetailRepository: BmsmDetailRepository,
    cart: Cart,
    saveRepository: SaveRepository,
    user: User,
    elraLixRepository: ElraLixRepository,
    serviceLocation: ServiceLocation,
    remoteConfig: RemoteConfig
) : ProductListViewModel(
    cart,
    saveRepository,
    user,
    elraLixRepository,
    remoteConfig,
    serviceLocation
) {

    private val _results = MutableLiveData<ProductResultState>()
    val results: LiveData<ProductResultState> = _results

    fun getBmsmProducts(bmsmPodGroupId: String) {
        viewModelScope.launch {
            // Loading is emitted before the request, and every outcome then replaces it with
            // exactly one final state.
            _results.value = ProductResultState.Loading
            when (val result = bmsmDetailRepository.getBmsmProducts(bmsmPodGroupId, pageSize)) {
                is PeapodResult.Success -> {
                    val items = result.data.mapProducts()
                    val currentProducts = currentProducts()
                    // Fetched items come first, followed by products already held, so fetched [a,
                    // b] with current [c] gives [a, b, c].
                    val newProducts = items + currentProducts

                    _results.value = ProductResultState.Success(items = newProducts)
                }

                is PeapodResult.NullOrEmpty -> {
                    _results.value = ProductResultState.NoProducts
                }

                else -> {
                    // Any result other than Success or NullOrEmpty is reported as Errors.
                    _results.value = ProductResultState.Errors
                }
            }
        }
    }

    sealed class ProductResultState {
        class Success(val items: List<ProductData>) : ProductResultState()
        object Loading : ProductResultState()
        object Errors : ProductResultState()
        object NoProducts : ProductResultState()
    }

    sealed class ProductDetailResultState {
        class Loading : ProductDetailResultState()
        class Errors : ProductDetailResultState()
        class Success : ProductDetailResultState()
    }
}
