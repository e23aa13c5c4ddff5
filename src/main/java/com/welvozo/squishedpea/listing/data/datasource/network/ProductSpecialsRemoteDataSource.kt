package com.welvozo.squishedpea.listing.data.datasource.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.ProductSpecialsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.helper.Cart
import com.welvozo.squishedpea.listing.data.model.ProductSpecialsResultsWithFacets
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import timber.log.Timber

class ProductSpecialsRemoteDataSource constructor(
    private val serverClient: ApolloClient,
    val cart: Cart
) {

    /**
     * Returns Failure if the request throws, NullOrEmpty if there are no products, otherwise
     * Success with cart quantities attached.
     */
    suspend fun getSpecialProducts(category: String, storeId: String, promoFilter: Optional<String>): PeapodResult<ProductSpecialsResultsWithFacets> =
        try {
            val storeIdOptional = Optional.a(storeId)

            val response = serverClient.query(
                ProductSpecialsQuery(
                    category = category,
                    storeId = storeIdOptional,
                    promoId = promoFilter
                )
            ).execute()

            response.data?.productSpecials?.let { productSpecials ->
                // Attach the quantity currently in the cart to each product
                val products = productSpecials.products?.map { it.product }
                    ?.map {
                        // Products not in the cart get quantity 0; with 2 of id A in the cart, A
                        // gets 2 and others 0.
                        it.toListingProduct(cart.getProductQuantities()[it.id] ?: 0)
                    }
                // A null and an empty product list are treated alike, so Success never carries
                // zero products.
                if (products.isNullOrEmpty()) {
                    PeapodResult.NullOrEmpty
                } else {
                    PeapodResult.Success(
                        ProductSpecialsResultsWithFacets(
                            products = products,
                            filters = productSpecials.filters,
                            category = productSpecials.category,
                            pagination = productSpecials.pagination
                        )
                    )
                }
            } ?: kotlin.run {
                // Missing data or productSpecials also gives NullOrEmpty, not Failure.
                PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            // Exceptions are logged and returned as Failure instead of being rethrown.
            Timber.c(e, "Error When Requesting getSpecialProducts from Graphql")
            PeapodResult.Failure(exception = e)
        }
}
