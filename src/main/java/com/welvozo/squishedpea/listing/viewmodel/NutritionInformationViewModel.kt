/*
 * Fetches one product's details and keeps only its nutrition data and extended info.
 * getNutritionInfo fills the public fields before posting Success, so an observer reacting to
 * Success can read them. Any other result posts None and leaves values from an earlier call in
 * place.
 */
package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.NutritionalData
import com.welvozo.squishedpea.listing.data.model.toNutritionalData
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository

import kotlinx.coroutines.launch

class NutritionInformationViewModel(private val repo: ProductDetailRepository) : ViewModel() {

    private val _state = MutableLiveData<NutritionInfoState>()
    val state: LiveData<NutritionInfoState> = _state
    /**
     * Stays null after a successful fetch when the product has no nutritional info.
     */
    var nutritionalData: NutritionalData? = null
    var extendedInfo: Product.ExtendedInfo? = null

    fun getNutritionInfo(id: String) {
        viewModelScope.launch {
            val productResult = repo.getProductDetails(id)
            val infoState = when (productResult) {
                is PeapodResult.Success -> {
                    nutritionalData = productResult.data.nutritionalInfo?.toNutritionalData()
                    extendedInfo = productResult.data.extendedInfo
                    NutritionInfoState.Success
                }
                else -> {
                    NutritionInfoState.None
                }
            }
            // postValue runs after both fields are assigned; the observer is called later on the
            // main thread.
            _state.postValue(infoState)
        }
    }

    sealed class NutritionInfoState {
        object None : NutritionInfoState()
        object Success : NutritionInfoState()
    }
}
