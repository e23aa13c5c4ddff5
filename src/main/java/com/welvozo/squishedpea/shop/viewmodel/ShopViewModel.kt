package com.welvozo.squishedpea.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import com.welvozo.squishedpea.shop.data.model.ShopCollectionsItem
import com.welvozo.squishedpea.shop.data.repository.ShopRepository
import kotlinx.coroutines.launch

/**
 * The shop tab's model: the store's aisles and the collections row.
 */
class ShopViewModel(
    private val shopRepository: ShopRepository
) : ViewModel() {

    /** The aisles' state. */
    sealed class CategoryState {
        object Loading : CategoryState()
        data class Success(val items: List<AisleCategoryItem>) : CategoryState()
        data class Failure(val message: String?) : CategoryState()
    }

    /** The collections row's state. */
    sealed class CollectionState {
        object Loading : CollectionState()
        data class Success(val items: List<ShopCollectionsItem>) : CollectionState()
        data class Failure(val message: String?) : CollectionState()
    }

    private val _shopAislesState = MutableLiveData<CategoryState>(CategoryState.Loading)
    val shopAislesState: LiveData<CategoryState> = _shopAislesState

    /** Loads the store's top categories as aisles. */
    fun fetchShopAisles() {
        viewModelScope.launch {
            _shopAislesState.value = CategoryState.Loading
            _shopAislesState.value = when (val result = shopRepository.getTopCategories()) {
                is PeapodResult.Success -> CategoryState.Success(result.data.filterNotNull())
                is PeapodResult.ErrorResponse -> CategoryState.Failure(result.errors?.firstOrNull()?.message)
                is PeapodResult.Failure -> CategoryState.Failure(result.error.message)
                PeapodResult.NullOrEmpty -> CategoryState.Success(emptyList())
            }
        }
    }
}
