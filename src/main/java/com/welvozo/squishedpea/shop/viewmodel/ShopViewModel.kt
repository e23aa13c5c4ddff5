package com.welvozo.squishedpea.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import com.welvozo.squishedpea.shop.data.model.ShopCollectionsItem
import com.welvozo.squishedpea.shop.data.repository.ShopRepository
import kotlinx.coroutines.launch

/**
 * The shop tab's model: the collections row (the all-sales tile) and the store's aisles. The names
 * follow the screen's observers: [shopAislesState] carries the collections row's state and
 * [collectionsState] the aisles' state.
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

    private val _shopAislesState = MutableLiveData<CollectionState>(CollectionState.Loading)
    val shopAislesState: LiveData<CollectionState> = _shopAislesState

    private val _collectionsState = MutableLiveData<CategoryState>(CategoryState.Loading)
    val collectionsState: LiveData<CategoryState> = _collectionsState

    /** The cart badge's count; nothing on this screen posts one yet, so the badge keeps its state. */
    val shopEvent = MutableLiveData<Int?>()

    /** Fills the collections row: the all-sales tile, which opens the store's specials. */
    fun fetchShopAisles() {
        _shopAislesState.value = CollectionState.Success(
            listOf(ShopCollectionsItem.AllSalesItem(R.string.shop_all_sales, R.drawable.ic_category_placeholder_icon))
        )
    }

    /** Loads the store's top categories as aisles. */
    fun fetchCollections() {
        viewModelScope.launch {
            _collectionsState.value = CategoryState.Loading
            _collectionsState.value = when (val result = shopRepository.getTopCategories()) {
                is PeapodResult.Success -> CategoryState.Success(result.data.filterNotNull())
                is PeapodResult.ErrorResponse -> CategoryState.Failure(result.errors?.firstOrNull()?.message)
                is PeapodResult.Failure -> CategoryState.Failure(result.error.message)
                PeapodResult.NullOrEmpty -> CategoryState.Success(emptyList())
            }
        }
    }
}
