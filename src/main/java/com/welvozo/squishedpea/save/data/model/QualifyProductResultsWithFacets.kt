package com.welvozo.squishedpea.save.data.model

import com.welvozo.squishedpea.GetProductsQuery
import com.welvozo.squishedpea.listing.data.model.ProductData

/** A page of the products a coupon applies to, with the facets to filter them by and the total. */
data class QualifyProductResultsWithFacets(
    val products: List<ProductData>,
    val facets: GetProductsQuery.Facet?,
    val total: Int
)
