/*
 * Runs the product specials GraphQL query through the Apollo client and turns the response into a
 * result for the listing layer. Each product is converted to a listing product carrying the
 * quantity already in the cart, matched by product id as a string. Missing data, missing specials
 * or no products yield NullOrEmpty, while any exception from the query is logged and returned as
 * Failure.
 */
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

    suspend fun getSpecialProducts(filter: String, serviceLocationId: String, first: Optional.Present<Int>): PeapodResult<ProductSpecialsResultsWithFacets> =
        try {
            // The page size goes to the query as a string, so a first of 20 becomes pagination
            // "20".
            val response = serverClient.query(
                ProductSpecialsQuery(
                    filter = filter,
                    pagination = first.value.toString(),
                    serviceLocationId = serviceLocationId
                )
            ).execute()

            response.data?.productSpecials?.let { productSpecials ->
                // Attach the quantity currently in the cart to each product
                val cartQuantities = cart.details?.items.orEmpty().filterNotNull()
                    .associate { it.productId?.toString() to (it.quantity ?: 0) }
                val products = productSpecials.products.map { it.product }
                    ?.map {
                        // A product not found in the cart, or a cart item with no quantity, gets
                        // quantity 0.
                        it.toListingProduct(cartQuantities[it.prodId?.toString()] ?: 0)
                    }
                // An empty product list is treated like a missing one, not as a successful empty
                // page.
                if (products.isNullOrEmpty()) {
                    PeapodResult.NullOrEmpty
                } else {
                    PeapodResult.Success(
                        ProductSpecialsResultsWithFacets(
                            products = products,
                            filters = productSpecials.simpleFacets,
                            category = productSpecials.category,
                            pagination = productSpecials.pagination
                        )
                    )
                }
            } ?: kotlin.run {
                PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            Timber.e(e, "Error When Requesting getSpecialProducts from Graphql")
            PeapodResult.Failure(error = e)
        }
}
