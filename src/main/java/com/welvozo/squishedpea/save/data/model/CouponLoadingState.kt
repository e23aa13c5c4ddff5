package com.welvozo.squishedpea.save.data.model

/**
 * A coupon list load: Loading for a full search or a next page, Loaded with the carousel's tiles,
 * LoadedWithPagination with the rows of a paged list, Failed when no coupon matched, Error when the
 * call itself failed; SignIn when a guest's tap on a carousel coupon sends the shopper to sign in.
 */
sealed class CouponLoadingState {
    data class Loading(val searchType: CouponSearchType) : CouponLoadingState()

    data class Loaded(val coupons: List<CouponCarouselItem>) : CouponLoadingState()

    data class LoadedWithPagination(val coupons: List<CouponDataItem>) : CouponLoadingState()

    object Failed : CouponLoadingState()

    object Error : CouponLoadingState()

    object SignIn : CouponLoadingState()
}
