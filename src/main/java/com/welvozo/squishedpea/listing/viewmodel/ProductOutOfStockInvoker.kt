/*
 * Wraps ProductOutOfStockViewModel in a Function0 that returns one of two LiveData values, chosen
 * by caseIndex. Each invoke starts the matching view model fetch and returns a new MutableLiveData
 * whose first value is Loading.
 */
package com.welvozo.squishedpea.listing.viewmodel

import androidx.lifecycle.MutableLiveData

// Case 0 builds the product detail state, any other case the similar products state.
class ProductOutOfStockInvoker(val viewModel: ProductOutOfStockViewModel, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Any index other than 0, including negative ones, takes the similar products branch.
        when(caseIndex) {
            0 -> {
                val productDetailsLiveData: MutableLiveData<ProductOutOfStockViewModel.ProductDetailResultState> =
                    MutableLiveData(ProductOutOfStockViewModel.ProductDetailResultState.Loading)

                val productId: String = viewModel.productId

                viewModel.getProductById(productId)

                return productDetailsLiveData
            }
            else -> {

                val similarProductsLiveData: MutableLiveData<ProductOutOfStockViewModel.ProductResultState> =
                    MutableLiveData(ProductOutOfStockViewModel.ProductResultState.Loading)

                viewModel.getSimilarProductList()
                return similarProductsLiveData
            }
        }
    }
}
