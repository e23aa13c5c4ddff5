package com.welvozo.squishedpea.shop.data.repository

import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.TopCategoriesQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.shop.data.model.AisleCategoryItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The shop screen's data: the store's top categories (its aisles).
 */
class ShopRepository(
    private val apolloClient: ApolloClient,
    private val serviceLocation: ServiceLocation,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The top categories of the shopper's current store as aisles, in the server's order. Success
     * with the list, NullOrEmpty when there are none, ErrorResponse when the server answers with
     * errors, Failure when the call fails.
     */
    suspend fun getTopCategories(): PeapodResult<List<AisleCategoryItem?>> = withContext(dispatcher) {
        try {
            val response = apolloClient.query(
                TopCategoriesQuery(serviceLocationId = serviceLocation.storeId.toString())
            ).execute()
            val categories = response.data?.productCategoriesV2?.mapNotNull { it?.category }
            when {
                !categories.isNullOrEmpty() -> PeapodResult.Success(
                    categories.map { category ->
                        AisleCategoryItem(
                            id = category.categoryId?.toString().orEmpty(),
                            name = category.categoryName.orEmpty(),
                            imageUrl = category.cmsCatImageUrl ?: category.catImageURL,
                            categoryCode = category.categoryTreeId?.toString(),
                            categoryId = category.categoryId
                        )
                    }
                )
                response.hasErrors() -> PeapodResult.ErrorResponse(response.errors)
                else -> PeapodResult.NullOrEmpty
            }
        } catch (e: Exception) {
            Timber.e(e, "Error when requesting the top categories")
            PeapodResult.Failure(e)
        }
    }
}
