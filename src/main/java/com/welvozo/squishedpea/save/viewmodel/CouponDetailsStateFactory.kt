package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.MutableLiveData

// type 0 starts loading the coupon details, any other type loads the coupon's products
class CouponDetailsStateFactory(private val viewModel: CouponDetailsViewModel, private val type: Int) :
    Function0<MutableLiveData<*>> {
    /**
     * Each call returns a new LiveData that already holds Loading and starts the matching request.
     * couponId is read from the view model at call time.
     */
    override fun invoke(): MutableLiveData<*> {
        when (type) {
            0 -> {
                val couponResult = MutableLiveData<CouponDetailsViewModel.CouponResultState>(
                    CouponDetailsViewModel.CouponResultState.Loading
                )
                val couponId = viewModel.couponId
                // The started job is stored on the view model, replacing any earlier one.
                viewModel.couponDetailJob = viewModel.getCouponDetailInfo(couponId)

                return couponResult
            }
            else -> {
                val productsByPLC = MutableLiveData<CouponDetailsViewModel.ProductResultState>(
                    CouponDetailsViewModel.ProductResultState.Loading
                )
                viewModel.getCouponProducts(viewModel.couponId)

                return productsByPLC
            }
        }
    }
}
