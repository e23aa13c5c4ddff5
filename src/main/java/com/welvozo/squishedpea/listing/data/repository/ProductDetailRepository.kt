package com.welvozo.squishedpea.listing.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetFilteredProductsQuery
import com.welvozo.squishedpea.GetProductByIdQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The product detail's data: one product by id at the shopper's current store, with its
 * nutrition, extended info and flags.
 */
class ProductDetailRepository(
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation,
    private val dispatcher: CoroutineDispatcher
) {
    /** The shopper's current store. */
    val storeId: String
        get() = serviceLocation.storeId.toString()

    /**
     * Success with the product, NullOrEmpty when the server knows no such product, ErrorResponse
     * when it answers with errors, Failure when the call fails.
     */
    suspend fun getProductDetails(productId: String): PeapodResult<Product> = withContext(dispatcher) {
        try {
            val response = apolloClient.query(
                GetProductByIdQuery(
                    includeExtendedInfo = Optional.present(true),
                    includeFlags = Optional.present(true),
                    includeNutrition = Optional.present(true),
                    productIds = productId,
                    serviceLocationId = serviceLocation.storeId.toString()
                )
            ).execute()
            val product = response.data?.productByIds?.products?.firstOrNull()?.product
            when {
                product != null -> PeapodResult.Success(product)
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                else -> PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            Timber.e(e, "Error when requesting the product %s", productId)
            PeapodResult.Failure(e)
        }
    }

    /**
     * The products of the category [categoryId] at the shopper's current store (the out-of-stock
     * screen's similar products): Success with them, NullOrEmpty when the category has none,
     * ErrorResponse when the server answers with errors, Failure when the call fails.
     */
    suspend fun getCategoryProducts(categoryId: Int): PeapodResult<List<Product>> = withContext(dispatcher) {
        try {
            val response = apolloClient.query(
                GetFilteredProductsQuery(
                    filter = categoryId.toString(),
                    serviceLocationId = serviceLocation.storeId.toString()
                )
            ).execute()
            val products = response.data?.products?.products?.map { it.product }
            when {
                !products.isNullOrEmpty() -> PeapodResult.Success(products)
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                else -> PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            Timber.e(e, "Error when requesting the products of the category %s", categoryId)
            PeapodResult.Failure(e)
        }
    }
}
