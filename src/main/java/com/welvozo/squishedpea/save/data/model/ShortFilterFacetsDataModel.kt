package com.welvozo.squishedpea.save.data.model

import com.welvozo.squishedpea.GetCouponsFacetsQuery

/** The facets the coupon sort and filter screen lists. */
data class ShortFilterFacetsDataModel(
    val filterHeaderItemList: List<GetCouponsFacetsQuery.Facet>
)
