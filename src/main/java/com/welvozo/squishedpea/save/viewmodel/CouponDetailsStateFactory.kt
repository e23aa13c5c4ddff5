package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

// type 0 starts loading the coupon details, any other type loads the coupon's products
class CouponDetailsStateFactory(private val viewModel: CouponDetailsViewModel, private val type: Int) :
    Function0<MutableLiveData<*>> {
    /**
     * Each call returns a new LiveData that already holds Loading, starts the matching request and,
     * while observed, takes on the view model's result.
     * couponId is read from the view model at call time.
     */
    override fun invoke(): MutableLiveData<*> {
        when (type) {
            0 -> {
                val couponResult = MediatorLiveData<CouponDetailsViewModel.CouponResultState>(
                    CouponDetailsViewModel.CouponResultState.Loading
                )
                couponResult.addSource(viewModel.couponDetailsResult) { couponResult.value = it }
                val couponId = viewModel.couponId
                // The started job is stored on the view model, replacing any earlier one.
                viewModel.couponDetailJob = viewModel.getCouponDetailInfo(couponId)

                return couponResult
            }
            else -> {
                val productsByPLC = MediatorLiveData<CouponDetailsViewModel.ProductResultState>(
                    CouponDetailsViewModel.ProductResultState.Loading
                )
                productsByPLC.addSource(viewModel.productResultState) { productsByPLC.value = it }
                // The coupon's products load from their first page, which replaces the list,
                // instead of appending the page after the last one loaded.
                viewModel.pageIndex = 0
                viewModel.getCouponProducts(viewModel.couponId)

                return productsByPLC
            }
        }
    }
}
