package com.welvozo.squishedpea.listing.data.repository

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetFilteredProductsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A buy-more-save-more offer's products: the products of the offer's group at the shopper's
 * store.
 */
class BmsmDetailRepository(
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Success with at most [pageSize] products of the group [bmsmPodGroupId], NullOrEmpty when
     * the group has none, ErrorResponse when the server answers with errors, Failure when the
     * call fails.
     */
    suspend fun getBmsmProducts(bmsmPodGroupId: String, pageSize: Int): PeapodResult<List<Product>> =
        withContext(dispatcher) {
            try {
                val response = apolloClient.query(
                    GetFilteredProductsQuery(
                        filter = "bmsmPodGroupId:$bmsmPodGroupId",
                        serviceLocationId = serviceLocation.storeId.toString()
                    )
                ).execute()
                val products = response.data?.products?.products?.map { it.product }?.take(pageSize)
                when {
                    !products.isNullOrEmpty() -> PeapodResult.Success(products)
                    response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                    else -> PeapodResult.NullOrEmpty
                }
            } catch (e: Exception) {
                Timber.e(e, "Error when requesting the products of the offer %s", bmsmPodGroupId)
                PeapodResult.Failure(e)
            }
        }
}
