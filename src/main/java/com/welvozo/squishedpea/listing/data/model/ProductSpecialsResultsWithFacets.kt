package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.ProductSpecialsQuery

/**
 * A page of the store's specials: its products (with the quantities the cart holds), the facets
 * to filter them by, the specials' category and where the page is in the whole list.
 */
data class ProductSpecialsResultsWithFacets(
    val products: List<ProductData>,
    val filters: List<ProductSpecialsQuery.SimpleFacet>?,
    val category: ProductSpecialsQuery.Category?,
    val pagination: ProductSpecialsQuery.Pagination?
)
