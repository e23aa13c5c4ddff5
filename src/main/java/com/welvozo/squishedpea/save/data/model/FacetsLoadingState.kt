package com.welvozo.squishedpea.save.data.model

import com.welvozo.squishedpea.GetCouponsFacetsQuery

/** The coupon facets (filter categories) of the search and filter screens, as they load. */
sealed class FacetsLoadingState {
    object Loading : FacetsLoadingState()

    data class Loaded(val facets: List<GetCouponsFacetsQuery.Facet>) : FacetsLoadingState() {
        /** The same facets, under the name the coupon search screen reads them by. */
        val couponsFacets: List<GetCouponsFacetsQuery.Facet>
            get() = facets
    }

    object Failed : FacetsLoadingState()
}
