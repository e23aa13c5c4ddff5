package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository
import kotlinx.coroutines.launch
import timber.log.Timber

/** A product's pictures, as the images screen's thumbnails and pager show them. */
class ProductImagesViewModel(private val repo: ProductDetailRepository) : ViewModel() {

    private val _productImages = MutableLiveData<List<Product.CarouselImage>>()
    val productImages: LiveData<List<Product.CarouselImage>> = _productImages

    /** Loads the pictures of the product [productId]; a failed load leaves the list as it was. */
    fun loadProduct(productId: String) {
        viewModelScope.launch {
            when (val result = repo.getProductDetails(productId)) {
                is PeapodResult.Success -> _productImages.value = result.data.carouselImages.orEmpty().filterNotNull()
                else -> Timber.e("Images of %s not loaded: %s", productId, result)
            }
        }
    }
}
